/*
 * Object encoder whose behavior depends on a type code. Code 1 writes a map entry as two fields,
 * key and value, through a RequestContext. Every other code throws an EncodingException naming the
 * value's class.
 */
package app.json;

import app.encoding.EncodingException;
import app.encoding.ObjectEncoder;
import app.encoding.RequestContext;
import app.proto.ProtoEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        switch (type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());

            case 1:
                // Here the value must be a Map.Entry and the context a RequestContext. Both halves
                // go through add, so the context decides how a null key or value is handled.
                Map.Entry entry = (Map.Entry) value;
                RequestContext objectEncoderContext = (RequestContext) context;
                objectEncoderContext.add(ProtoEncoderContext.MAP_KEY_FIELD, entry.getKey());
                objectEncoderContext.add(ProtoEncoderContext.MAP_VALUE_FIELD, entry.getValue());
                break;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());

        }
    }
}
