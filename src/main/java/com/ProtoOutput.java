package com;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes records into a byte array from its start. Each write puts down the tag, the varint of
 * (field number << 3 | wire type), then the value; the static compute methods return the bytes
 * the same write would take, so a message can count itself before it is written.
 */
public final class ProtoOutput {

    /**
     * Thrown when a write does not fit in what is left of the array, which happens when the
     * array is smaller than getSerializedSize() reported.
     */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(int position, int limit) {
            super("Out of space: position " + position + ", limit " + limit);
        }
    }

    private final byte[] buffer;
    private int position;

    /**
     * Writes into buffer, starting at index 0.
     */
    public ProtoOutput(byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
    }

    /**
     * A negative int32 is sign-extended to 64 bits first, so it takes ten bytes as an int64
     * would; a reader that takes the low 32 bits gets it back.
     */
    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        writeInt64(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeTag(fieldNumber, ProtoWire.WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    /**
     * The varint of the 64-bit two's-complement value, the same bytes as writeInt64.
     */
    public void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException {
        writeInt64(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException {
        writeTag(fieldNumber, ProtoWire.WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    /**
     * Writes the UTF-8 bytes of value behind their length.
     */
    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes value as it is behind its length.
     */
    public void writeBytes(int fieldNumber, byte[] value) throws OutOfSpaceException {
        writeTag(fieldNumber, ProtoWire.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(value.length);
        writeRawBytes(value);
    }

    /**
     * Writes the nested message behind its size, so a reader knows where it ends.
     */
    public void writeMessage(int fieldNumber, ProtoMessage value) throws OutOfSpaceException {
        writeTag(fieldNumber, ProtoWire.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(value.getSerializedSize());
        value.writeTo(this);
    }

    /**
     * Copies bytes that are already encoded, such as the unknown fields a message keeps.
     */
    void writeRawBytes(byte[] value) throws OutOfSpaceException {
        if (value.length > this.buffer.length - this.position) {
            throw new OutOfSpaceException(this.position, this.buffer.length);
        }
        System.arraycopy(value, 0, this.buffer, this.position, value.length);
        this.position += value.length;
    }

    private void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
        writeRawVarint64((fieldNumber << 3) | wireType);
    }

    private void writeRawVarint64(long value) throws OutOfSpaceException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawByte(int value) throws OutOfSpaceException {
        if (this.position == this.buffer.length) {
            throw new OutOfSpaceException(this.position, this.buffer.length);
        }
        this.buffer[this.position++] = (byte) value;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    /**
     * Counts the tag, the length varint and the nested message; the nested size is kept in its
     * cachedSize on the way.
     */
    public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint64Size(size) + size;
    }

    /**
     * Ten bytes for a negative value, which is sign-extended as writeInt32 writes it.
     */
    public static int computeInt32SizeNoTag(int value) {
        return computeRawVarint64Size(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    /**
     * The length varint and the UTF-8 bytes.
     */
    public static int computeStringSizeNoTag(String value) {
        return computeBytesSizeNoTag(value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The length varint and the bytes.
     */
    public static int computeBytesSizeNoTag(byte[] value) {
        return computeRawVarint64Size(value.length) + value.length;
    }

    private static int computeTagSize(int fieldNumber) {
        return computeRawVarint64Size(fieldNumber << 3);
    }

    /**
     * One byte for each seven bits up to the highest bit set, at least one, at most ten.
     */
    private static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
