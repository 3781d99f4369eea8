// Stand-in written for this project: what the replacement Gemini client (see GenerativeModel.kt)
// hands back, a response's text or one of these exceptions.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(val text: String?)

abstract class GoogleGenerativeAIException(message: String) : RuntimeException(message)

class InvalidAPIKeyException(message: String) : GoogleGenerativeAIException(message)

class PromptBlockedException(message: String) : GoogleGenerativeAIException(message)

class ResponseStoppedException(message: String) : GoogleGenerativeAIException(message)

class QuotaExceededException(message: String) : GoogleGenerativeAIException(message)

class ServerException(message: String) : GoogleGenerativeAIException(message)

class UnknownException(message: String) : GoogleGenerativeAIException(message)
