/*
 * Translates the text blocks recognised on one screen through Gemini as a coroutine body started
 * by invoke. The text recognition setting chooses a language code, or ends the task with failure
 * 13. Blocks with bounds are serialised as a JSON array of index and text objects and sent as one
 * user message. The request carries a system instruction from SearchActionLambda and a generation
 * config shaped by ResponseSchemaConfig, and the streamed reply accumulates in task.progress.
 * Every path ends with ServiceTask.sendResult.
 */
package app.tasks

import ai.ContentPart
import com.google.ai.client.generativeai.GenerativeModel as GenerativeRequest
import com.google.ai.client.generativeai.type.GenerationConfig.Builder as GenerationConfigBuilder
import com.google.ai.client.generativeai.type.HarmCategory as SafetyCategory
import app.tasks.safetySetting as SafetySetting
import com.google.ai.client.generativeai.type.content
import app.support.AppLog
import app.support.AppPreferences
import events.TaskFailure
import org.json.JSONArray as JsonArray
import org.json.JSONException as JsonException
import org.json.JSONObject as JsonWrapper
import com.google.mlkit.vision.text.Text.TextBlock
import search.SearchActionLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The Gemini translation of one screen's recognised blocks, as the block that TranslationTask
 * launches: the reply (a JSON array of blocks) streams into the task's progress.
 */
class TranslationBlocksCoroutine(
    private val task: TranslationTask,
    private val blocks: List<TextBlock>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend body under the caller's continuation, returning its result or the
     * suspension marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { translationBlocksCoroutine(task, blocks) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun translationBlocksCoroutine(task: TranslationTask, blocks: List<TextBlock>) {
        // Only the four listed settings map to a code; any other value fails the task and returns
        // early after sendResult, before a request is built.
        val systemInstruction = AppPreferences.getTextRecognition()
        val langCode = when (systemInstruction) {
            "korean" -> "ko-KR"
            "japanese" -> "ja"
            "chinese" -> "zh-Hans"
            "latin" -> "en-US"
            else -> {
                AppLog.warn("TranslationTask", "execute, but text recognition is disabled, id=" + task.id, null)
                task.listener.dispatch(TaskFailure(task, 13, emptyList<Any>()))
                ServiceTask.sendResult(task)
                return
            }
        }
        // Only blocks with bounds are translated
        val textBlocks = blocks.filter { it.boundingBox != null }
        // Indexes count positions in the filtered list, so for blocks A without bounds, then B and
        // C, the objects are B at index 0 and C at index 1; a null block text is sent as an empty
        // string.
        val jsonArray = JsonArray(textBlocks.mapIndexed { index, block ->
            val text = block.text ?: ""
            try {
                val json = JsonWrapper()
                json.put("index", index)
                json.put("text", text)
                json
            } catch (e: JsonException) {
                // A block whose object cannot be built is logged and mapped to null instead of
                // stopping the task.
                AppLog.error("TranslationTask", "buildBlockJsonObject", e)
                null
            }
        }).toString()

        val blocksStr = jsonArray.ifEmpty { "" }
        // This exit reports the same failure code 13 and finishes the task the same way as the
        // language branch.
        if (blocksStr.isEmpty()) {
            AppLog.warn("TranslationTask", "execute, but block array string is empty, id=" + task.id, null)
            task.listener.dispatch(TaskFailure(task, 13, emptyList<Any>()))
            ServiceTask.sendResult(task)
            return
        }

        val modelName = AppPreferences.modelName()
        val config = GenerationConfigBuilder()
        // The builder is passed to ResponseSchemaConfig before build, so whatever it sets becomes
        // part of requestConfig.
        ResponseSchemaConfig.instance.invoke(config)
        val requestConfig = config.build()
        val safetySettings = listOf(
            SafetySetting(SafetyCategory.HARASSMENT),
            SafetySetting(SafetyCategory.HATE_SPEECH),
            SafetySetting(SafetyCategory.SEXUALLY_EXPLICIT),
            SafetySetting(SafetyCategory.DANGEROUS_CONTENT)
        )
        // The system instruction is produced by SearchActionLambda for this task with the chosen
        // language code.
        val request = GenerativeRequest(modelName, AppPreferences.getGeminiApiKey(), requestConfig, safetySettings, content("system") { SearchActionLambda(task, 4, langCode).invoke(this) })

        try {
            var response = ""
            // Chunks accumulate as in the keyboard task. Errors are dispatched as code 12 and the
            // task is then finished, as on the other failure paths.
            request.generateContentStream(content("user", ContentPart(blocksStr, 2))).collect { content ->
                response += content.text.orEmpty()
                task.progress.update(response)
            }

            ServiceTask.sendResult(task)
        } catch (e: Throwable) {
            // Cancellation is rethrown so it propagates rather than being dispatched as failure
            // 12.
            if (e is CancellationException) throw e
            AppLog.error("TranslationTask", "execute, id=" + task.id, e)
            task.listener.dispatch(TaskFailure(e, 12, task))
            ServiceTask.sendResult(task)
        }
    }
}
