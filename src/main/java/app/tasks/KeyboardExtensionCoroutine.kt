package app.tasks

import ai.ContentPart
import ai.GenerativeRequest
import aitypes.Message
import aitypes.SafetyCategory
import aitypes.SafetySetting
import builders.ContentFactory
import chat.ChatSession
import app.support.AppLog
import common.AppPreferences
import events.TaskFailure
import ocr.OcrResult

object KeyboardExtensionCoroutine {
    suspend fun keyboardExtensionCoroutine(task: KeyboardTask, ocrResult: OcrResult?) {
        val model = AppPreferences.modelName()
        val safetySettings = listOf(
            SafetySetting(SafetyCategory.HARASSMENT),
            SafetySetting(SafetyCategory.HATE_SPEECH),
            SafetySetting(SafetyCategory.SEXUALLY_EXPLICIT),
            SafetySetting(SafetyCategory.DANGEROUS_CONTENT)
        )
        val request = GenerativeRequest(model, null, safetySettings)
        val caption = task.input.text.trim().toString()
        val promptText = task.input.command
        val context = ocrResult?.text ?: ""

        // Every "{{context}}" placeholder is replaced with the OCR text, or with an empty string
        // when there is no OCR result, then the result is trimmed.
        val prompt = promptText.prompt.replace("{{context}}", context).trim().toString()

        val history = mutableListOf<Message>()
        val currentPrompt: String

        // Without a caption the filled prompt is sent directly; otherwise it goes into the history and the caption is sent.
        if (caption.isEmpty()) {
            currentPrompt = prompt
        } else {
            currentPrompt = caption
            history.add(ContentFactory.content("user", ContentPart(prompt, 3)))
        }

        // The session gets a copy of the history, so later changes to the local list do not reach
        // it.
        val controller = ChatSession(request, history.toMutableList())

        try {
            var response = ""

            // Each streamed chunk is appended, and progress always receives the full text so far
            // rather than the latest piece.
            controller.sendMessageStream(currentPrompt).collect { content ->
                response += content
                task.progress.update(response)
            }

            TaskFinisher.finish(task)

        } catch (e: Throwable) {
            AppLog.logError("KeyboardExtensionTask", "execute, id=" + task.id, e)
            task.listener.dispatch(TaskFailure(e, 12, task))
        }
    }
}
