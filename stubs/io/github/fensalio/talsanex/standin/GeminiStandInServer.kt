// Stand-in written for this project: a plain local server in place of Google's Gemini service,
// which can't be had here. It speaks the part of the REST API that the replacement client in
// stubs/com/google/ai/client/generativeai uses, :generateContent and :streamGenerateContent (SSE),
// and answers from the request itself:
// - a key it was not started with gets the service's invalid-key error;
// - with a responseSchema (the translation), each {index, text} block of the last user message
//   comes back with its text marked "[<code>] ", the code from `into language "<code>"` in the
//   system instruction;
// - otherwise "Echo: " and the user messages' texts, in order, joined with " | ".
// start() gives the base URL that the property "generativeai.endpoint" is set to.
package io.github.fensalio.talsanex.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

class GeminiStandInServer(private val apiKeys: Set<String>) {
    private var server: HttpServer? = null

    // Listens on loopback at a port the system picks, and returns the base URL.
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1beta/models/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        this.server = server
        return "http://" + server.address.hostString + ":" + server.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        // Only the key query parameter is read; the service also takes the key from an
        // x-goog-api-key header.
        if (query["key"]?.let { it in apiKeys } != true) {
            return reply(exchange, 400, "application/json", JSONObject().put("error", JSONObject()
                .put("code", 400)
                .put("message", "API key not valid. Please pass a valid API key.")
                .put("status", "INVALID_ARGUMENT")
                .put("details", JSONArray().put(JSONObject()
                    .put("@type", "type.googleapis.com/google.rpc.ErrorInfo")
                    .put("reason", "API_KEY_INVALID")
                    .put("domain", "googleapis.com")))).toString())
        }
        val answer = answer(JSONObject(exchange.requestBody.reader().readText()))
        when (exchange.requestURI.path.substringAfterLast(':')) {
            "generateContent" -> reply(exchange, 200, "application/json", response(answer, true))
            "streamGenerateContent" -> {
                // Always answers as server-sent events, whatever alt says; the service sends them
                // only with alt=sse and otherwise one JSON array.
                val chunks = chunks(answer)
                val events = chunks.mapIndexed { i, chunk -> "data: " + response(chunk, i == chunks.lastIndex) + "\r\n\r\n" }
                reply(exchange, 200, "text/event-stream", events.joinToString(""))
            }
            else -> reply(exchange, 404, "application/json", JSONObject().put("error", JSONObject()
                .put("code", 404).put("message", "Not found").put("status", "NOT_FOUND")).toString())
        }
    }

    private fun answer(request: JSONObject): String {
        val contents = request.getJSONArray("contents")
        val userTexts = (0 until contents.length()).map { contents.getJSONObject(it) }
            .filter { it.optString("role", "user") == "user" }
            .map { text(it) }
        if (request.optJSONObject("generationConfig")?.has("responseSchema") != true) {
            return "Echo: " + userTexts.joinToString(" | ")
        }
        val instruction = request.optJSONObject("systemInstruction")?.let { text(it) }.orEmpty()
        val language = Regex("into language \"([^\"]*)\"").find(instruction)?.groupValues?.get(1)
        val blocks = JSONArray(userTexts.last())
        val translated = JSONArray()
        for (i in 0 until blocks.length()) {
            val block = blocks.getJSONObject(i)
            translated.put(JSONObject().put("index", block.getInt("index")).put("text", "[$language] " + block.getString("text")))
        }
        return translated.toString()
    }

    private fun text(content: JSONObject): String {
        val parts = content.getJSONArray("parts")
        return (0 until parts.length()).joinToString("") { parts.getJSONObject(it).optString("text") }
    }

    // Splits the answer into three pieces at most, never inside a surrogate pair.
    private fun chunks(answer: String): List<String> {
        val size = maxOf(1, (answer.length + 2) / 3)
        val chunks = ArrayList<String>()
        var start = 0
        do {
            var end = minOf(answer.length, start + size)
            if (end < answer.length && Character.isLowSurrogate(answer[end])) end++
            chunks.add(answer.substring(start, end))
            start = end
        } while (start < answer.length)
        return chunks
    }

    private fun response(text: String, last: Boolean): String {
        val candidate = JSONObject()
            .put("content", JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", text))))
            .put("index", 0)
        if (last) candidate.put("finishReason", "STOP")
        return JSONObject().put("candidates", JSONArray().put(candidate)).toString()
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", "$type; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
