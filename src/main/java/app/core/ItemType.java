/*
 * Item types, each with a fixed integer code from 0 to 3 that getCode returns regardless of
 * declaration order.
 */
package app.core;

public enum ItemType implements CodedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    public final int code;

    ItemType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
