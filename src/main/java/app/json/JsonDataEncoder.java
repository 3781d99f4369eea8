/*
 * Writes an object graph as JSON through an Android JsonWriter wrapped around the given Writer.
 * encodeValue picks an output form by runtime type and recurses into arrays, collections and maps.
 * For other objects it calls per-class object or value encoders, which write back through this
 * same instance via writeString, writeBoolean, add and addLong. encodeField writes a named member
 * and decides how null is handled. Callers must keep the writer's nesting valid, because names may
 * appear only inside an object.
 */
package app.json;

import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.RequestContext;
import app.encoding.ValueContext;
import app.encoding.ValueEncoder;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoder
        implements ValueContext, RequestContext {
    /**
     * Set to true in the constructor and final, so checkActive always passes for this instance.
     */
    public final boolean active;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * All output goes through this one writer, so every nested encode call shares the nesting
     * state it tracks.
     */
    public final JsonWriter writer;

    public JsonDataEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override

    public ValueContext writeString(String value) throws IOException {
        this.checkActive();
        this.writer.value(value);
        return this;
    }

    @Override

    public ValueContext writeBoolean(boolean bl) throws IOException {
        this.checkActive();
        this.writer.value(bl);
        return this;
    }

    @Override

    public RequestContext add(FieldDescriptor descriptor, Object object) throws IOException {
        return this.encodeField(object, descriptor.name);
    }

    @Override

    public RequestContext addLong(FieldDescriptor descriptor, long l) throws IOException {
        // Unlike add, a long is always written with its name, since it cannot be null.
        String string = descriptor.name;
        this.checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(string);
        this.checkActive();
        jsonWriter.value(l);
        return this;
    }

    public JsonDataEncoder encodeValue(Object object) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // Null becomes JSON null here whatever ignoreNullValues says; members are dropped only in
        // encodeField.
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Number is checked before the array branch, so boxed numbers are written directly as
        // numbers.
        if (object instanceof Number) {
            jsonWriter.value((Number) object);
            return this;
        }
        boolean bl = object.getClass().isArray();
        if (bl) {
            if (object instanceof byte[]) {
                byte[] bytes = (byte[]) object;
                this.checkActive();
                // A byte array becomes one Base64 string rather than an array of numbers, and flag
                // 2 is NO_WRAP, so no line breaks are added. Example: bytes {1,2,3} become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (object instanceof int[]) {
                int[] nArray = (int[]) object;
                int n = nArray.length;
                for (int i = 0; i < n; ++i) {
                    int n2 = nArray[i];
                    jsonWriter.value(n2);
                }
            } else if (object instanceof long[]) {
                long[] longs = (long[]) object;
                int n = longs.length;
                for (int i = 0; i < n; ++i) {
                    long l = longs[i];
                    this.checkActive();
                    jsonWriter.value(l);
                }
            } else if (object instanceof double[]) {
                double[] doubles = (double[]) object;
                int n = doubles.length;
                for (int i = 0; i < n; ++i) {
                    double d = doubles[i];
                    jsonWriter.value(d);
                }
            } else if (object instanceof boolean[]) {
                boolean[] booleans = (boolean[]) object;
                int n = booleans.length;
                for (int i = 0; i < n; ++i) {
                    boolean element = booleans[i];
                    jsonWriter.value(element);
                }
            } else if (object instanceof Number[]) {
                Number[] numbers = (Number[]) object;
                int n = numbers.length;
                for (int i = 0; i < n; ++i) {
                    Number number = numbers[i];
                    this.encodeValue(number);
                }
            } else {
                Object[] objects = (Object[]) object;
                int n = objects.length;
                for (int i = 0; i < n; ++i) {
                    Object element = objects[i];
                    this.encodeValue(element);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Any Collection becomes a JSON array in its iteration order.
        if (object instanceof Collection) {
            Collection collection = (Collection) object;
            jsonWriter.beginArray();
            for (Object element : collection) {
                this.encodeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }
        boolean isMap = object instanceof Map;
        if (isMap) {
            Map map = (Map) object;
            jsonWriter.beginObject();
            // Each entry goes through encodeField, so when ignoreNullValues is set, an entry with
            // a null value is dropped entirely.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    Object value = entry.getValue();
                    this.encodeField(value, name);
                } catch (ClassCastException classCastException) {
                    // Map keys must be Strings. Any other key type makes the cast fail, and that
                    // failure is rethrown as an EncodingException with the original as its cause.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), classCastException);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        // Lookup is by exact runtime class, so a subclass does not match an encoder registered for
        // its parent. Object encoders get an enclosing JSON object to fill with fields, while
        // value encoders below write one value with no wrapper.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(object.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(object, this);
            jsonWriter.endObject();
            return this;
        }
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(object.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(object, this);
            return this;
        }
        // Enums without a registered encoder are written as their constant name.
        boolean isEnum = object instanceof Enum;
        if (isEnum) {
            String name = ((Enum) object).name();
            this.checkActive();
            jsonWriter.value(name);
            return this;
        }
        // Anything left goes to the fallback inside an object that has already been begun. With
        // the registry's default fallback this throws, leaving that object open.
        jsonWriter.beginObject();
        this.fallbackEncoder.encode(object, this);
        jsonWriter.endObject();
        return this;
    }

    public JsonDataEncoder encodeField(Object object, String string) throws IOException {
        // Example with member "a" and a null value: with ignoreNullValues nothing is written, not
        // even the name; without it the output is "a":null.
        boolean bl = this.ignoreNullValues;
        JsonWriter jsonWriter = this.writer;
        if (bl) {
            if (object != null) {
                this.checkActive();
                jsonWriter.name(string);
                this.encodeValue(object);
            }
            return this;
        }
        this.checkActive();
        jsonWriter.name(string);
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        this.encodeValue(object);
        return this;
    }

    public void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
