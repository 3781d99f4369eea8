/*
 * Singleton FieldEncoder; class initialization calls Descriptors.build once on FieldTagValue(1)
 * wrapped in FieldTag annotations and tagged layers 2 then 3, from the inside out. encode formats
 * the item and then casts the context, so a non-EncoderContext context throws ClassCastException
 * first.
 */
package app.core;

import encoding.EncoderContext;
import encoding.FieldEncoder;
import meta.Descriptors;
import ui.StringFormatter;

public final class HandlerPhi implements FieldEncoder {
    public static final HandlerPhi INSTANCE = new HandlerPhi();

    static {
        Descriptors.build(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, Descriptors.tagged(
                Descriptors.annotate(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object item, Object encoderContext) {
        StringFormatter.format(item);
        EncoderContext context = (EncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
