// Stand-in written for this project: the generation config and response schema of the replacement
// Gemini client (see GenerativeModel.kt). Java sets the Builder's fields directly and calls Schema's
// full constructor, passing null for each unused argument.
package com.google.ai.client.generativeai.type

class GenerationConfig internal constructor(val responseMimeType: String?, val responseSchema: Schema?) {
    class Builder {
        @JvmField var responseMimeType: String? = null
        @JvmField var responseSchema: Schema? = null

        fun build(): GenerationConfig = GenerationConfig(responseMimeType, responseSchema)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig =
    GenerationConfig.Builder().apply(init).build()

class Schema(
    val name: String,
    val description: String,
    val format: String? = null,
    val nullable: Boolean? = null,
    val enum: List<String>? = null,
    val properties: Map<String, Schema>? = null,
    val required: List<String>? = null,
    val items: Schema? = null,
    val type: FunctionType,
)

// The names are sent as they stand, as the REST API's upper-case type names.
enum class FunctionType { STRING, INTEGER, ARRAY, OBJECT }
