/*
 * Value encoder that writes a String for type code 0 and a Boolean for any other code, through the
 * ValueContext it is given.
 */
package app.json;

import app.encoding.ValueContext;
import app.encoding.ValueEncoder;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        switch (type) {
            case 0:
                ((ValueContext) context).writeString((String) value);
                break;
            default:
                ((ValueContext) context).writeBoolean((Boolean) value);
                break;
        }
    }
}
