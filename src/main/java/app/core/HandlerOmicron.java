/*
 * Singleton FieldEncoder; class initialization calls Descriptors.build once on FieldTagValue(1)
 * under one FieldTag annotation with no tagged layer. encode formats the item and then casts the
 * context, so a non-EncoderContext context throws ClassCastException first.
 */
package app.core;

import encoding.EncoderContext;
import encoding.FieldEncoder;
import meta.Descriptors;
import ui.StringFormatter;

public final class HandlerOmicron implements FieldEncoder {
    public static final HandlerOmicron INSTANCE = new HandlerOmicron();

    static {
        Descriptors.build(Descriptors.annotate(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void encode(Object item, Object encoderContext) {
        StringFormatter.format(item);
        EncoderContext context = (EncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
