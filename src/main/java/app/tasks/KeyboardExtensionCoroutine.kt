/*
 * Runs one keyboard extension request against Gemini as a coroutine body. The constructor keeps
 * the task and the optional OCR result, and invoke starts keyboardExtensionCoroutine under the
 * caller's continuation. That method fills the extension's prompt with the recognised text and
 * builds a chat. It then streams the reply into task.progress and calls ServiceTask.sendResult
 * once the stream ends or fails.
 */
package app.tasks

import ai.ContentPart
import com.google.ai.client.generativeai.GenerativeModel as GenerativeRequest
import com.google.ai.client.generativeai.type.Content as Message
import com.google.ai.client.generativeai.type.HarmCategory as SafetyCategory
import app.tasks.safetySetting as SafetySetting
import com.google.ai.client.generativeai.type.content
import com.google.ai.client.generativeai.Chat as ChatSession
import app.support.AppLog
import app.support.AppPreferences
import events.TaskFailure
import com.google.mlkit.vision.text.Text as OcrResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The Gemini chat of one tapped keyboard extension, as the block that KeyboardTask launches: the
 * reply streams into the task's progress.
 */
class KeyboardExtensionCoroutine(
    private val task: KeyboardTask,
    private val result: OcrResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Wraps the suspend call in a lambda and starts it without passing through a dispatcher,
     * returning either its result or the suspension marker so that the caller's continuation
     * resumes it later.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { keyboardExtensionCoroutine(task, result) }.startCoroutineUninterceptedOrReturn(continuation)


    suspend fun keyboardExtensionCoroutine(task: KeyboardTask, ocrResult: OcrResult?) {
        val model = AppPreferences.modelName()
        val safetySettings = listOf(
            SafetySetting(SafetyCategory.HARASSMENT),
            SafetySetting(SafetyCategory.HATE_SPEECH),
            SafetySetting(SafetyCategory.SEXUALLY_EXPLICIT),
            SafetySetting(SafetyCategory.DANGEROUS_CONTENT)
        )
        val request = GenerativeRequest(model, AppPreferences.getGeminiApiKey(), null, safetySettings)
        // A null input text becomes an empty caption, which selects the prompt-only branch below.
        val caption = task.keyboard.inputText.orEmpty().trim().toString()
        val promptText = task.keyboard.entity
        val context = ocrResult?.text ?: ""

        // Every {{context}} placeholder is replaced by the OCR text; with no OCR result it is
        // replaced by an empty string.
        val prompt = promptText.prompt.replace("{{context}}", context).trim().toString()

        val history = mutableListOf<Message>()
        val currentPrompt: String

        // Without a caption the filled prompt is sent directly; otherwise it goes into the history and the caption is sent.
        if (caption.isEmpty()) {
            currentPrompt = prompt
        } else {
            currentPrompt = caption
            history.add(content("user", ContentPart(prompt, 3)))
        }

        // The chat gets a copy of the history, which holds either nothing or the filled prompt.
        val controller = ChatSession(request, history.toMutableList())

        try {
            var response = ""

            // Each chunk is appended and the whole text so far is published, so chunks "Hel" then
            // "lo" give the updates "Hel" and "Hello".
            controller.sendMessageStream(currentPrompt).collect { content ->
                response += content.text.orEmpty()
                task.progress.update(response)
            }

            ServiceTask.sendResult(task)

        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failure.
            if (e is CancellationException) throw e
            AppLog.error("KeyboardExtensionTask", "execute, id=" + task.id, e)
            task.listener.dispatch(TaskFailure(e, 12, task))
            ServiceTask.sendResult(task)
        }
    }
}
