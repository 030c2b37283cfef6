package com;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads records from a byte array from its start. A limit confines reading to the bytes of one
 * nested message or packed field; input that ends inside a value, or that is malformed, throws
 * IllegalArgumentException, since mergeFrom declares no checked exception.
 */
public final class ProtoInput {

    private final byte[] buffer;
    private int position;
    /** The index reading may not pass: the end of the array, or of the value pushLimit set. */
    private int limit;
    /** Where the tag that readTag last returned starts, so an unknown field keeps its bytes. */
    private int lastTagStart;

    /**
     * Reads buffer from index 0 to its end.
     */
    public ProtoInput(byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    /**
     * Returns the next tag, or 0 where the input or the limit in force ends, which is where
     * mergeFrom stops.
     */
    public int readTag() {
        if (this.position == this.limit) {
            return 0;
        }
        this.lastTagStart = this.position;
        return readRawVarint32();
    }

    /**
     * The low 32 bits of the varint, so a negative int32 written in ten bytes reads back.
     */
    public int readInt32() {
        return (int) readRawVarint64();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public long readUInt64() {
        return readRawVarint64();
    }

    /**
     * Any varint other than 0 is true.
     */
    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    /**
     * Reads the length, then that many bytes as UTF-8.
     */
    public String readString() {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    /**
     * Reads the length, then returns a new array holding that many bytes.
     */
    public byte[] readBytes() {
        return readRawBytes(readRawVarint32());
    }

    /**
     * Reads the length, then has msg merge that many bytes, with reading confined to them so
     * msg stops at its end.
     */
    public void readMessage(ProtoMessage msg) {
        int length = readRawVarint32();
        int oldLimit = pushLimit(length);
        msg.mergeFromGeneric(this);
        popLimit(oldLimit);
    }

    /**
     * The low 32 bits of the next varint, as lengths and tags are read.
     */
    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    /**
     * Confines reading to the next length bytes and returns the limit in force before, which
     * popLimit puts back.
     */
    public int pushLimit(int length) {
        checkAvailable(length);
        int oldLimit = this.limit;
        this.limit = this.position + length;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        this.limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return this.limit - this.position;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Moves back to pos, as the packed cases of mergeFrom do to read again what they counted.
     */
    public void rewindToPosition(int pos) {
        this.position = pos;
    }

    int getLastTagStart() {
        return this.lastTagStart;
    }

    /**
     * Reads past the value of a field with this tag, by its wire type, and a group up to its
     * matching end. Returns false for an end-group tag, which has no value.
     */
    boolean skipField(int tag) {
        switch (tag & 7) {
            case ProtoWire.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case ProtoWire.WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case ProtoWire.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            case ProtoWire.WIRETYPE_START_GROUP:
                int innerTag;
                do {
                    innerTag = readTag();
                } while (innerTag != 0 && skipField(innerTag));
                if (innerTag != ((tag & ~7) | ProtoWire.WIRETYPE_END_GROUP)) {
                    throw new IllegalArgumentException(
                            "Group of tag " + tag + " has no matching end");
                }
                return true;
            case ProtoWire.WIRETYPE_END_GROUP:
                return false;
            case ProtoWire.WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw new IllegalArgumentException("Invalid wire type in tag " + tag);
        }
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Varint longer than ten bytes");
    }

    private byte readRawByte() {
        checkAvailable(1);
        return this.buffer[this.position++];
    }

    byte[] readRawBytes(int length) {
        checkAvailable(length);
        this.position += length;
        return Arrays.copyOfRange(this.buffer, this.position - length, this.position);
    }

    private void skipRawBytes(int length) {
        checkAvailable(length);
        this.position += length;
    }

    /**
     * Throws unless length bytes are left before the limit, so no read runs past the end of the
     * input or of the nested value it is in.
     */
    private void checkAvailable(int length) {
        if (length < 0 || length > this.limit - this.position) {
            throw new IllegalArgumentException(
                    "Input ends inside a value at position " + this.position);
        }
    }
}
