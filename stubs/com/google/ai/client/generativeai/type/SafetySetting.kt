// Stand-in written for this project: the safety settings of the replacement Gemini client (see
// GenerativeModel.kt). They are sent as "HARM_CATEGORY_" + category and "BLOCK_" + threshold.
package com.google.ai.client.generativeai.type

class SafetySetting(val harmCategory: HarmCategory, val threshold: BlockThreshold)

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class BlockThreshold { LOW_AND_ABOVE, MEDIUM_AND_ABOVE, ONLY_HIGH, NONE }
