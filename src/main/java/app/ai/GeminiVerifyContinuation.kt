package app.ai

import app.ai.model.ContentPart
import app.ai.model.GenerativeRequest
import app.core.PairFactory
import app.support.AppLog
import app.util.AppPreferences

suspend fun AiViewModel.verify() {
    val model = GenerativeRequest(AppPreferences.apiKey(), null)
    // Any failure from the request, including the key lookup's result being rejected, is caught
    // and reported as a failed state rather than thrown.
    runCatching {
        val response = model.generateContent(
            PairFactory.content("user", ContentPart(appContext().getString(R.string.hello_gemini)))
        )
        // The reply text can be null, so trimming applies only when text is present.
        events.update(GeminiUiState(Result.success(response.text?.trim())), false)
    }.onFailure { t ->
        AppLog.logError("GeminiViewModel", "verify", t)
        events.update(GeminiUiState(Result.failure(t)), false)
    }
}
