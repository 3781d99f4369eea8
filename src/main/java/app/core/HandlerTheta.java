/*
 * Singleton FieldEncoder; class initialization calls Descriptors.build once on FieldTagValue(1)
 * wrapped in FieldTag annotations and a single tagged layer numbered 2. encode formats the item
 * and then casts the context, so a non-EncoderContext context throws ClassCastException first.
 */
package app.core;

import encoding.EncoderContext;
import encoding.FieldEncoder;
import meta.Descriptors;
import ui.StringFormatter;

public final class HandlerTheta implements FieldEncoder {
    public static final HandlerTheta INSTANCE = new HandlerTheta();

    static {
        Descriptors.build(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object item, Object encoderContext) {
        StringFormatter.format(item);
        EncoderContext context = (EncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
