/*
 * Sets up a generative-model request so that it answers in JSON matching a fixed schema: an array
 * whose elements are objects with an integer index and a string text. It is a one-argument Kotlin
 * lambda that is applied to a GenerationConfig.Builder receiver and changes that builder in place.
 */
package app.tasks;

import com.google.ai.client.generativeai.type.FunctionType;
import com.google.ai.client.generativeai.type.GenerationConfig;
import com.google.ai.client.generativeai.type.Schema;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseSchemaConfig extends Lambda implements Function1 {

  /**
   * The lambda holds no state, so one shared instance can serve every request; arity 1 matches the
   * single receiver argument of invoke.
   */
  public static final ResponseSchemaConfig instance = new ResponseSchemaConfig(1);

  public ResponseSchemaConfig(int arity) {
    super(arity);
  }

  @Override
  public Object invoke(Object obj) {
    final GenerationConfig.Builder config = (GenerationConfig.Builder) obj;
    Intrinsics.checkNotNullParameter(config, "$this$generationConfig");

    // The response format is List<Block>.
    config.responseMimeType = "application/json";
    // The map is sized for the two properties and keeps insertion order, so index is listed before
    // text.
    final LinkedHashMap properties = new LinkedHashMap<>(MapsKt.mapCapacity(2));
    MapsKt.putAll(
        properties,
        new Pair[] {
          new Pair(
              "index",
              new Schema("index", "The block index", null, null, null, null, null, null, FunctionType.INTEGER)),
          new Pair(
              "text",
              new Schema("text", "The translated text", null, null, null, null, null, null, FunctionType.STRING))
        });
    // The outer schema is an array of the object schema, and the required list marks both index
    // and text as required in each element.
    config.responseSchema =
        new Schema(
            "blocks",
            "The **OCR** text blocks",
            null,
            null,
            null,
            null,
            null,
            new Schema(
                "block",
                "A translated block",
                null,
                null,
                null,
                properties,
                CollectionsKt.listOf(new String[] {"index", "text"}),
                null,
                FunctionType.OBJECT),
            FunctionType.ARRAY);
    // Returns Unit because the only effect is the change made to the builder.
    return Unit.INSTANCE;
  }
}
