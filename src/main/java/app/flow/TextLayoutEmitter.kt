/*
 * Accumulates streamed text chunks into a shared string and, after each chunk, tries to parse the
 * text so far as a JSON array, passing the first array that parses to the overlay along with the
 * text blocks.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import com.google.ai.client.generativeai.type.GenerateContentResponse as TextChunk
import com.google.mlkit.vision.text.Text.TextBlock
import org.json.JSONArray
import org.json.JSONException
import overlay.TranslationOverlay
import kotlin.jvm.internal.Ref

internal class TextLayoutEmitter(
    private val state: Ref.ObjectRef<String>,
    private val repository: TranslationOverlay,
    private val error: List<TextBlock>
) : FlowCollector<TextChunk> {
    override suspend fun emit(value: TextChunk) {
        // A chunk with null text is ignored and leaves the accumulated state unchanged.
        state.element += value.text ?: return

        // parse the longest prefix that ends in a closing bracket, closing an unfinished array if needed
        array@ for (i in state.element.indices.reversed()) {
            val array: JSONArray? = try {
                // For the text [{"a":1},{"b" the scan from the end stops at the first }, takes
                // [{"a":1} and closes it as [{"a":1}] before parsing.
                val jsonSegment = state.element.substring(0..i)
                when (state.element[i]) {
                    ']' -> JSONArray(jsonSegment)
                    '}' -> JSONArray("$jsonSegment]")
                    else -> continue@array
                }
            } catch (e: JSONException) {
                // A failed parse of the longest candidate ends this emit without trying shorter
                // prefixes, so the next chunk tries again.
                return
            }
            if (array != null) {
                // Returning here stops the scan after the first successful parse.
                return repository.showTranslations(array, error)
            }
        }
    }
}
