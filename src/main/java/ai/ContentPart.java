package ai;

import com.google.ai.client.generativeai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builder block of a Gemini content that holds one text part, as in content(role) { text(s) }.
 * kind only tells the call sites apart (2 translation blocks, 3 keyboard-extension prompt).
 */
public final class ContentPart extends Lambda<Unit> implements Function1<Content.Builder, Unit> {
    public final String text;
    public final int kind;

    /**
     * kind only tells call sites apart; invoke adds the same text part whatever it is.
     */
    public ContentPart(String text, int kind) {
        super(1);
        this.text = text;
        this.kind = kind;
    }

    public ContentPart(String text) {
        this(text, 0);
    }

    @Override
    public Unit invoke(Content.Builder builder) {
        // A null builder throws here, before any text is added.
        Intrinsics.checkNotNullParameter(builder, "$this$content");
        builder.text(text);
        return Unit.INSTANCE;
    }
}
