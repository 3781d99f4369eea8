package app.tasks

import ai.ContentPart
import ai.GenerativeRequest
import aitypes.GenerationConfigBuilder
import aitypes.RequestConfig
import aitypes.SafetyCategory
import aitypes.SafetySetting
import builders.ContentFactory
import app.support.AppLog
import common.AppPreferences
import events.TaskFailure
import json.JsonArray
import json.JsonException
import json.JsonWrapper
import ocr.TextBlock
import search.SearchActionLambda

object TranslationBlocksCoroutine {
    suspend fun translationBlocksCoroutine(task: TranslationTask, blocks: List<TextBlock>) {
        val systemInstruction = AppPreferences.textRecognitionLanguage()
        // Only these four recognition languages map to a target locale; any other value means
        // recognition is off and the task fails with code 13 before a request is made.
        val langCode = when (systemInstruction) {
            "korean" -> "ko-KR"
            "japanese" -> "ja"
            "chinese" -> "zh-Hans"
            "latin" -> "en-US"
            else -> {
                AppLog.logWarn("TranslationTask", "execute, but text recognition is disabled, id=" + task.id, null)
                task.listener.dispatch(TaskFailure(task, 13, emptyList<Any>()))
                TaskFinisher.finish(task)
                return
            }
        }
        // Only blocks with bounds are translated
        val textBlocks = blocks.filter { it.bounds != null }
        // Indices are positions within the filtered list, so they can differ from positions in the
        // original blocks. A block with null text is sent as an empty string.
        val jsonArray = JsonArray(textBlocks.mapIndexed { index, block ->
            val text = block.text ?: ""
            try {
                val json = JsonWrapper()
                json.put("index", index)
                json.put("text", text)
                json
            } catch (e: JsonException) {
                AppLog.logError("TranslationTask", "buildBlockJsonObject", e)
                null
            }
        }).toString()

        // The array's string form is not empty even with no blocks, so this guard only fires on an
        // empty string.
        val blocksStr = jsonArray.ifEmpty { "" }
        if (blocksStr.isEmpty()) {
            AppLog.logWarn("TranslationTask", "execute, but block array string is empty, id=" + task.id, null)
            task.listener.dispatch(TaskFailure(task, 13, emptyList<Any>()))
            TaskFinisher.finish(task)
            return
        }

        val modelName = AppPreferences.modelName()
        val config = GenerationConfigBuilder()
        // The builder is filled before its format and options are read into the request config.
        TranslationGenerationConfig.invoke(config)
        val requestConfig = RequestConfig(config.format, config.options)
        val safetySettings = listOf(
            SafetySetting(SafetyCategory.HARASSMENT),
            SafetySetting(SafetyCategory.HATE_SPEECH),
            SafetySetting(SafetyCategory.SEXUALLY_EXPLICIT),
            SafetySetting(SafetyCategory.DANGEROUS_CONTENT)
        )
        val request = GenerativeRequest(modelName, requestConfig, safetySettings, ContentFactory.content("system", SearchActionLambda(task, 4, langCode)))

        try {
            var response = ""
            // Chunks accumulate as in the keyboard task. Errors are dispatched as code 12 and the
            // task is not finished on that path.
            request.generateStream(ContentFactory.content("user", ContentPart(blocksStr, 2))).collect { content ->
                response += content
                task.progress.update(response)
            }

            TaskFinisher.finish(task)
        } catch (e: Throwable) {
            AppLog.logError("TranslationTask", "execute, id=" + task.id, e)
            task.listener.dispatch(TaskFailure(e, 12, task))
        }
    }
}
