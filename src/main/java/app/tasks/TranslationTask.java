/*
 * Gets OCR text blocks ready for translation. execute collects the recognized blocks and sends a
 * result at once when there are none; otherwise it launches a TranslationBlocksCoroutine in the
 * task's IO scope. The prompt describes the input as a JSON array of index and text objects and
 * asks for the text to be translated into a target language while each index stays the same.
 */
package app.tasks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.support.AppLog;

import com.google.mlkit.vision.text.Text;

import io.github.fensalio.talsanex.app.A11yService;

import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

public final class TranslationTask extends ServiceTask {

  /**
   * This field shadows the inherited service field and holds the same object.
   */
  public final A11yService service;

  public final String prompt;

  public TranslationTask(final A11yService service) {
    super(service);

    this.service = service;
    // %s is a format slot for the target language. The example pairs show that each output index
    // must equal its input index, which is how a translation maps back to its source block.
    this.prompt =
        """
        Given the following **OCR** text blocks represented as a JSON array as shown below:

        ```json
        [
          {
            "index": int field, the block index.
            "text": string field, the block text.
          }
        ]
        ```

        Please extract the most **meaningful** and **readable** blocks from the JSON array,
        then translate the extracted "text" field into language "%s",
        and keep the "index" field **unchanged**.

        For example, the input JSON array is:

        ```json
        [
          {
            "index": 0,
            "text": "text0"
          },
          {
            "index": 1,
            "text": "text1"
          }
        ]
        ```

        The output JSON array should be:

        ```json
        [
          {
            "index": 0,
            "text": "translated_text0"
          },
          {
            "index": 1,
            "text": "translated_text1"
          }
        ]
        ```

        The translation should be faithfulness, expressiveness and elegance.""";
  }

  @Override
  public void execute(final Text result) {
    final List blocks;
    if (result != null) {
      // A read-only view, so code that receives the list cannot change the recognizer's block list
      // through it.
      blocks = Collections.unmodifiableList(result.getTextBlocks());
    } else {
      blocks = null;
    }

    // A null result becomes an empty list, so a missing recognition takes the same early path as a
    // result with zero blocks.
    final List nonNulls = blocks != null ? blocks : EmptyList.INSTANCE;
    final int size = nonNulls.size();

    AppLog.info(
        "TranslationTask", "execute, id=" + id + ", size=" + size, null);

    // With nothing to translate, the result is sent right away and no coroutine is started.
    if (nonNulls.isEmpty()) {
      ServiceTask.sendResult(this);
      return;
    }

    final TranslationBlocksCoroutine block =
        new TranslationBlocksCoroutine(this, nonNulls, null);
    BuildersKt.launch(lock, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }
}
