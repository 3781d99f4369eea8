// Stand-in written for this project: the chat of the replacement Gemini client (see
// GenerativeModel.kt). Each message is sent after the history, and both the message and the
// model's whole reply join the history once the reply has streamed in full.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Chat(private val model: GenerativeModel, val history: MutableList<Content> = ArrayList()) {
    fun sendMessageStream(prompt: String): Flow<GenerateContentResponse> =
        flow {
            val message = content("user") { text(prompt) }
            val reply = StringBuilder()
            model.generateContentStream(*history.toTypedArray(), message).collect {
                reply.append(it.text.orEmpty())
                emit(it)
            }
            history.add(message)
            history.add(content("model") { text(reply.toString()) })
        }
}
