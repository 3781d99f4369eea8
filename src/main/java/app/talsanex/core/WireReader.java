/*
 * Decodes protocol buffer wire data from a byte array. Each reader takes a start offset and
 * returns the offset just past what it consumed. Decoded values come back through the shared
 * registers object: a holds 32-bit varints, b holds 64-bit varints, and c holds byte slices or
 * finished messages. The next read overwrites these values, so a caller must take each one before
 * reading again. The larger readers build on readVarint32 and the fixed-width readers, and nested
 * messages and groups recurse through the schema.
 */
package app.talsanex.core;

import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.D_2;
import com.google.android.gms.internal.play_billing.H_2;
import com.google.android.gms.internal.play_billing.K_2;
import com.google.android.gms.internal.play_billing.Z_2;
import com.google.android.gms.internal.play_billing.h0_2;
import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.t_2;

public abstract class WireReader {

    /**
     * Reads a varint length and then that many bytes. Example: data 03 61 62 63 from offset 0
     * gives length 3 at offset 1, passes 3 <= 4 - 1, stores a 3-byte slice in c and returns 4.
     */
    public static int readBytes(byte[] data, int position, r_2 result) throws K_2 {
        int readVarint32 = readVarint32(data, position, result);
        int i = result.a;
        // A varint that decodes above Integer.MAX_VALUE arrives negative and is rejected.
        if (i < 0) {
            throw K_2.b();
        }
        // Comparing against the remaining count, instead of adding i to the offset, cannot
        // overflow.
        if (i > data.length - readVarint32) {
            throw K_2.d();
        }
        if (i == 0) {
            result.c = t_2.n;
            return readVarint32;
        }
        result.c = t_2.j(data, readVarint32, i);
        return readVarint32 + i;
    }

    /**
     * Assembles four bytes little-endian with the sign bits masked off, so 01 02 03 04 gives
     * 0x04030201; four bytes must remain.
     */
    public static int readFixed32(byte[] data, int position) {
        int i = data[position] & 255;
        int i2 = data[position + 1] & 255;
        int i3 = data[position + 2] & 255;
        return (data[position + 3] & 255) << 24 | i | (i2 << 8) | (i3 << 16);
    }

    /**
     * Creates a fresh instance from the schema and fills it up to limit or the end-group tag. The
     * schema's c is applied before the instance is published in registers.c.
     */
    public static int readMessage(h0_2 messageSchema, byte[] data, int position,
            int limit, int endGroupTag, r_2 registers) {
        C_2 defaultInstance = messageSchema.b();
        int pos = readMessageInto(defaultInstance, messageSchema, data, position, limit, endGroupTag, registers);
        messageSchema.c(defaultInstance);
        registers.c = defaultInstance;
        return pos;
    }

    /**
     * Reads one length-delimited element, then keeps reading while the next tag equals tag, adding
     * each new instance to list. The caller has already consumed the first tag.
     */
    public static int readRepeatedMessage(h0_2 messageSchema,
            int tag, byte[] data, int position, int limit, H_2 list, r_2 registers) throws K_2 {
        C_2 defaultInstance = messageSchema.b();
        int pos = readNestedMessage(defaultInstance, messageSchema, data, position, limit, registers);
        messageSchema.c(defaultInstance);
        registers.c = defaultInstance;
        list.add(defaultInstance);

        while (pos < limit) {
            int pos2 = readVarint32(data, pos, registers);
            // Returning pos instead of pos2 leaves the unmatched tag unread for the caller.
            if (tag != registers.a) {
                return pos;
            }

            defaultInstance = messageSchema.b();
            pos = readNestedMessage(defaultInstance, messageSchema, data, pos2, limit, registers);
            messageSchema.c(defaultInstance);
            registers.c = defaultInstance;
            list.add(defaultInstance);
        }
        return pos;
    }

    /**
     * Reads a length prefix, then varints until that many bytes are used. Example: 03 01 96 01
     * gives end 1 + 3 = 4; 01 yields 1 at offset 2, and 96 01 yields 150 at offset 4, which equals
     * the end.
     */
    public static int readPackedInt32s(byte[] data, int position, H_2 output, r_2 registers) throws K_2 {
        D_2 d_2 = (D_2) output;
        int readVarint32 = readVarint32(data, position, registers);
        int i = registers.a + readVarint32;
        while (readVarint32 < i) {
            readVarint32 = readVarint32(data, readVarint32, registers);
            d_2.i(registers.a);
        }
        // A final varint that runs past the declared end, or a negative length, leaves the
        // position unequal to the end.
        if (readVarint32 != i) {
            throw K_2.d();
        }
        return readVarint32;
    }

    /**
     * Skips one field according to its wire type and records its value in unknownFields under tag.
     * Field number 0 (tag >>> 3) is invalid.
     */
    public static int skipField(int tag, byte[] data, int offset, int limit, k0_2 unknownFields, r_2 registers) throws K_2 {
        if ((tag >>> 3) == 0) {
            throw new K_2("Protocol message contained an invalid tag (zero).");
        }
        // Wire types handled here: 0 varint, 1 eight bytes, 2 length-delimited, 3 group, 5 four
        // bytes. Types 4, 6 and 7 are rejected.
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType == 5) {
                            unknownFields.c(tag, readFixed32(data, offset));
                            return offset + 4;
                        }
                        throw new K_2("Protocol message contained an invalid tag (zero).");
                    } else {
                        // The end tag keeps the field number and sets wire type 4: tag 11 (field
                        // 1, type 3) gives (11 & -8) | 4 = 12.
                        int endTag = (tag & -8) | 4;
                        int i = 0;
                        k0_2 newInstance = k0_2.b();
                        while (offset < limit) {
                            offset = readVarint32(data, offset, registers);
                            i = registers.a;
                            if (i == endTag) {
                                break;
                            }
                            // Inner fields are skipped recursively into a fresh set, which is
                            // stored under tag once the end tag is found.
                            offset = skipField(i, data, offset, limit, newInstance, registers);
                        }
                        // Running out of data before the end tag, or overshooting limit, fails.
                        if (offset > limit || i != endTag) {
                            throw K_2.c();
                        }
                        unknownFields.c(tag, newInstance);
                        return offset;
                    }
                } else {
                    offset = readVarint32(data, offset, registers);
                    int i2 = registers.a;
                    if (i2 < 0) {
                        throw K_2.b();
                    }
                    if (i2 > data.length - offset) {
                        throw K_2.d();
                    }
                    if (i2 == 0) {
                        unknownFields.c(tag, t_2.n);
                    } else {
                        unknownFields.c(tag, t_2.j(data, offset, i2));
                    }
                    return offset + i2;
                }
            } else {
                unknownFields.c(tag, readFixed64(data, offset));
                return offset + 8;
            }
        } else {
            // Type-0 values are read as 64-bit varints and come back in b.
            offset = readVarint64(data, offset, registers);
            unknownFields.c(tag, registers.b);
            return offset;
        }
    }

    /**
     * A non-negative first byte is a complete one-byte varint (0 to 127). Any other first byte
     * goes, sign-extended, to the slow path along with the next offset.
     */
    public static int readVarint32(byte[] data, int offset, r_2 registers) {
        int offset2 = offset + 1;
        int value = data[offset];
        if (value >= 0) {
            registers.a = value;
            return offset2;
        } else {
            return readVarint32Slow(value, data, offset2, registers);
        }
    }

    /**
     * Adds seven bits from each byte, lowest group first, and stops at the first byte whose top
     * bit is clear. Example: 96 01 gives 0x16 | (1 << 7) = 150 and returns the offset after the
     * 01.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int offset, r_2 registers) {
        int result = firstByte & 127;
        int offset2 = offset + 1;
        byte b = data[offset];
        result |= (b & Byte.MAX_VALUE) << 7;
        if (b >= 0) {
            registers.a = result;
            return offset2;
        }
        offset = offset2 + 1;
        int b2 = data[offset2];
        result |= (b2 & Byte.MAX_VALUE) << 14;
        if (b2 >= 0) {
            registers.a = result;
            return offset;
        }
        offset2 = offset + 1;
        int b3 = data[offset];
        result |= (b3 & Byte.MAX_VALUE) << 21;
        if (b3 >= 0) {
            registers.a = result;
            return offset2;
        }
        offset = offset2 + 1;
        int b4 = data[offset2];
        // The fifth byte is not masked, because shifting by 28 keeps only its low four bits, and
        // those fill the top of the int.
        result |= b4 << 28;
        if (b4 >= 0) {
            registers.a = result;
            return offset;
        }
        // Skip the remaining bytes of an over-long varint.
        while (true) {
            offset2 = offset + 1;
            if (data[offset] >= 0) {
                registers.a = result;
                return offset2;
            }
            offset = offset2;
        }
    }

    /**
     * Reads one varint, then keeps reading while each value is preceded by tag, adding all of them
     * to the int list. When a different tag appears, the returned offset sits before that tag.
     */
    public static int readPackedFixed32s(int tag, byte[] data, int offset, int limit, H_2 list, r_2 registers) {
        D_2 intList = (D_2) list;
        int offset2 = readVarint32(data, offset, registers);
        intList.i(registers.a);
        while (offset2 < limit) {
            int next = readVarint32(data, offset2, registers);
            if (tag != registers.a) {
                break;
            }
            offset2 = readVarint32(data, next, registers);
            intList.i(registers.a);
        }
        return offset2;
    }

    /**
     * Uses the same seven-bit grouping into a long. Example: 80 01 gives (-128 & 127) | (1 << 7) =
     * 128 and returns offset + 2.
     */
    public static int readVarint64(byte[] data, int offset, r_2 registers) {
        int offset2 = offset + 1;
        long result = data[offset];
        if (result >= 0) {
            registers.b = result;
            return offset2;
        }
        offset = offset2 + 1;
        long b = data[offset2];
        result = (result & 127L) | ((b & 127L) << 7);
        // From here offset2 serves as the shift amount, starting at 7 and growing by 7 with each
        // further byte.
        offset2 = 7;
        while (b < 0) {
            b = data[offset];
            offset2 += 7;
            result |= (b & 127L) << offset2;
            offset++;
        }
        registers.b = result;
        return offset;
    }

    /**
     * The schema must be a Z_2, whose t parses up to limit or endGroupTag, and the filled message
     * is then stored in c.
     */
    public static int readMessageInto(Object message,
            h0_2 schema, byte[] data,
            int position, int limit, int endGroupTag, r_2 registers) {
        position = ((Z_2) schema).t(message, data, position, limit, endGroupTag, registers);
        registers.c = message;
        return position;
    }

    /**
     * Reads an inline length prefix, checks that it fits before limit, and lets the schema parse
     * exactly pos to pos + size. Example: byte 02 at position 5 gives pos 6 and returns 8.
     */
    public static int readNestedMessage(Object message,
            h0_2 schema, byte[] data, int position, int limit, r_2 registers) throws K_2 {
        int pos = position + 1;
        int size = data[position];
        if (size < 0) {
            pos = readVarint32Slow(size, data, pos, registers);
            size = registers.a;
        }
        // Comparing against limit - pos avoids overflow, and a length that decodes negative also
        // fails here.
        if (size < 0 || size > limit - pos) {
            throw K_2.d();
        }
        int limitEnd = pos + size;
        schema.d(message, data, pos, limitEnd, registers);
        registers.c = message;
        return limitEnd;
    }

    /**
     * Reads eight bytes little-endian, and & 255L keeps each byte from sign-extending into the
     * higher bits.
     */
    public static long readFixed64(byte[] data, int position) {
        return (data[position] & 255L)
                | ((data[position + 1] & 255L) << 8)
                | ((data[position + 2] & 255L) << 16)
                | ((data[position + 3] & 255L) << 24)
                | ((data[position + 4] & 255L) << 32)
                | ((data[position + 5] & 255L) << 40)
                | ((data[position + 6] & 255L) << 48)
                | ((data[position + 7] & 255L) << 56);
    }

}
