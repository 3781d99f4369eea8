// Stand-in written for this project: a small client for Gemini's REST API, in place of the
// com.google.ai.client.generativeai library, which no registry serves. It holds only the members
// that the app calls. Requests go to the endpoint named by the JVM system property
// "generativeai.endpoint" (Google's https://generativelanguage.googleapis.com by default).
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.GoogleGenerativeAIException
import com.google.ai.client.generativeai.type.InvalidAPIKeyException
import com.google.ai.client.generativeai.type.PromptBlockedException
import com.google.ai.client.generativeai.type.QuotaExceededException
import com.google.ai.client.generativeai.type.ResponseStoppedException
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.Schema
import com.google.ai.client.generativeai.type.ServerException
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.UnknownException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class GenerativeModel(
    val modelName: String,
    val apiKey: String,
    val generationConfig: GenerationConfig? = null,
    val safetySettings: List<SafetySetting>? = null,
    val systemInstruction: Content? = null,
) {
    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse =
        withContext(Dispatchers.IO) {
            val connection = post("generateContent", prompt)
            try {
                parseResponse(JSONObject(connection.inputStream.reader().readText()))
            } finally {
                connection.disconnect()
            }
        }

    // The service answers with server-sent events, one whole response in each "data:" line.
    fun generateContentStream(vararg prompt: Content): Flow<GenerateContentResponse> =
        flow {
            val connection = post("streamGenerateContent", prompt, "alt=sse&")
            try {
                connection.inputStream.bufferedReader().useLines { lines ->
                    for (line in lines) {
                        if (line.startsWith("data:")) emit(parseResponse(JSONObject(line.substring(5))))
                    }
                }
            } finally {
                connection.disconnect()
            }
        }.flowOn(Dispatchers.IO)

    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history.toMutableList())

    private fun post(method: String, prompt: Array<out Content>, query: String = ""): HttpURLConnection {
        val endpoint = System.getProperty("generativeai.endpoint", "https://generativelanguage.googleapis.com")
        val key = URLEncoder.encode(apiKey, "UTF-8")
        val connection = URL("$endpoint/v1beta/models/$modelName:$method?${query}key=$key").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
        connection.outputStream.use { it.write(requestBody(prompt).toString().toByteArray()) }
        val code = connection.responseCode
        if (code != HttpURLConnection.HTTP_OK) {
            val body = connection.errorStream?.reader()?.readText().orEmpty()
            connection.disconnect()
            throw errorFor(code, body)
        }
        return connection
    }

    private fun requestBody(prompt: Array<out Content>): JSONObject {
        val body = JSONObject().put("contents", JSONArray(prompt.map { it.toJson() }))
        systemInstruction?.let { body.put("systemInstruction", it.toJson()) }
        // Only the MIME type and schema reach the request; the library also sends settings such as
        // temperature and output-token limits.
        generationConfig?.let { config ->
            body.put("generationConfig", JSONObject()
                .putOpt("responseMimeType", config.responseMimeType)
                .putOpt("responseSchema", config.responseSchema?.toJson()))
        }
        safetySettings?.let { settings ->
            body.put("safetySettings", JSONArray(settings.map {
                JSONObject()
                    .put("category", "HARM_CATEGORY_" + it.harmCategory.name)
                    .put("threshold", "BLOCK_" + it.threshold.name)
            }))
        }
        return body
    }

    private fun errorFor(code: Int, body: String): GoogleGenerativeAIException {
        val message = runCatching { JSONObject(body).getJSONObject("error").getString("message") }.getOrDefault(body)
        return when {
            "API_KEY_INVALID" in body || "API key not valid" in message -> InvalidAPIKeyException(message)
            code == 429 -> QuotaExceededException(message)
            code >= 500 -> ServerException(message)
            else -> UnknownException("HTTP $code: $message")
        }
    }

    private fun parseResponse(json: JSONObject): GenerateContentResponse {
        val candidate = json.optJSONArray("candidates")?.optJSONObject(0)
        val blockReason = json.optJSONObject("promptFeedback")?.optString("blockReason").orEmpty()
        if (candidate == null && blockReason.isNotEmpty()) throw PromptBlockedException("Prompt was blocked: $blockReason")
        val finishReason = candidate?.optString("finishReason").orEmpty()
        if (finishReason.isNotEmpty() && finishReason !in setOf("STOP", "MAX_TOKENS", "FINISH_REASON_UNSPECIFIED")) {
            throw ResponseStoppedException("Content generation stopped. Reason: $finishReason")
        }
        val parts = candidate?.optJSONObject("content")?.optJSONArray("parts")
            ?: return GenerateContentResponse(null)
        return GenerateContentResponse((0 until parts.length()).joinToString("") { parts.getJSONObject(it).optString("text") })
    }

    private fun Content.toJson(): JSONObject =
        JSONObject().putOpt("role", role).put("parts", JSONArray(parts.map { JSONObject().put("text", (it as TextPart).text) }))

    private fun Schema.toJson(): JSONObject =
        JSONObject()
            .put("type", type.name)
            .put("description", description)
            .putOpt("format", format)
            .putOpt("nullable", nullable)
            .putOpt("enum", enum?.let { JSONArray(it) })
            .putOpt("properties", properties?.let { map -> JSONObject(map.mapValues { it.value.toJson() }) })
            .putOpt("required", required?.let { JSONArray(it) })
            .putOpt("items", items?.toJson())
}
