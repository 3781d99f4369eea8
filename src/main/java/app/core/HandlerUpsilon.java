/*
 * Singleton FieldEncoder; class initialization calls Descriptors.build once on FieldTagValue(1)
 * wrapped in FieldTag annotations and six tagged layers numbered 2 through 7, from the inside out.
 * Tag 2 wraps the innermost value and tag 7 is outermost. encode formats the item and then casts
 * the context, so a non-EncoderContext context throws ClassCastException first.
 */
package app.core;

import encoding.EncoderContext;
import encoding.FieldEncoder;
import meta.Descriptors;
import ui.StringFormatter;

public final class HandlerUpsilon implements FieldEncoder {
    public static final HandlerUpsilon INSTANCE = new HandlerUpsilon();

    static {
        Descriptors.build(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object item, Object encoderContext) {
        StringFormatter.format(item);
        EncoderContext context = (EncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
