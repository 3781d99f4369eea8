/*
 * Holds per-class encoder tables and options in the shape JsonDataEncoder takes. There are value
 * encoders for String, Boolean and Date by default, plus object encoders added through
 * registerEncoder. Registering a class in one map removes it from the other, so each class keeps
 * at most one encoder.
 */
package app.json;

import app.encoding.ObjectEncoder;
import app.registration.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
    public static final PrimitiveEncoder booleanEncoder;
    public static final MapEntryEncoder mapEntryEncoder;
    public static final DateEncoder dateEncoder;
    public static final PrimitiveEncoder stringEncoder;
    public final HashMap customEncoders;

    public boolean ignoreNullValues;
    public final MapEntryEncoder fallbackEncoder;
    public final HashMap encoders;

    static {
        // The four default encoders are shared static instances, so every registry starts with the
        // same objects. The fallback is the type-0 MapEntryEncoder, which throws for any value
        // that reaches it.
        mapEntryEncoder = new MapEntryEncoder(0);
        stringEncoder = new PrimitiveEncoder(0);
        booleanEncoder = new PrimitiveEncoder(1);
        dateEncoder = new DateEncoder();
    }

    public EncoderRegistry() {
        this.customEncoders = new HashMap<>();
        this.encoders = new HashMap<>();
        this.fallbackEncoder = EncoderRegistry.mapEntryEncoder;
        this.ignoreNullValues = false;
        this.encoders.put(String.class, EncoderRegistry.stringEncoder);
        this.customEncoders.remove(String.class);
        this.encoders.put(Boolean.class, EncoderRegistry.booleanEncoder);
        this.customEncoders.remove(Boolean.class);
        DateEncoder dateValueEncoder = EncoderRegistry.dateEncoder;
        this.encoders.put(Date.class, dateValueEncoder);
        this.customEncoders.remove(Date.class);
    }

    @Override
    public EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
        // Returns this so registrations can be chained. A later registration for the same class
        // replaces the earlier one.
        this.customEncoders.put(type, encoder);
        this.encoders.remove(type);
        return this;
    }
}
