/*
 * Checks the configured model name and key by sending one fixed greeting prompt, then posts a
 * VerifyFinishedEvent with the trimmed reply, or logs the error and posts a failure event if the
 * call throws.
 */
package app.ai

import ai.ContentPart
import android.app.Application
import com.google.ai.client.generativeai.GenerativeModel as GenerativeRequest
import com.google.ai.client.generativeai.type.content
import app.support.AppLog
import app.support.AppPreferences
import io.github.fensalio.talsanex.R

suspend fun AiViewModel.verify() {
    val model = GenerativeRequest(AppPreferences.modelName(), AppPreferences.getGeminiApiKey())
    runCatching {
        val response = model.generateContent(
            content("user", ContentPart(getApplication<Application>().getString(R.string.hello_gemini)))
        )
        // Reply text that is null is posted as null.
        events.post(VerifyFinishedEvent(response.text?.trim()), false)
    }.onFailure { t ->
        AppLog.error("GeminiViewModel", "verify", t)
        events.post(VerifyFinishedEvent.failure(t), false)
    }
}
