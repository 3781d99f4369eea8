// Stand-in written for this project: the content types of the replacement Gemini client (see
// GenerativeModel.kt). Only text parts are used.
package com.google.ai.client.generativeai.type

interface Part

class TextPart(val text: String) : Part

class Content(val role: String? = "user", val parts: List<Part>) {
    class Builder {
        @JvmField var role: String? = "user"
        @JvmField var parts: MutableList<Part> = ArrayList()

        fun text(text: String): Builder = apply { parts.add(TextPart(text)) }

        fun build(): Content = Content(role, parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()
