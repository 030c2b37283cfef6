package com;

/**
 * The wire format's shared constants and the look-ahead that mergeFrom uses to size a repeated
 * field before reading it.
 */
public final class ProtoWire {

    /**
     * Shared empty arrays that clear() gives the repeated and bytes fields; having no elements,
     * they can be shared among all instances.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[][] EMPTY_BYTES_ARRAY = new byte[0][];
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    /** The wire types, held in the low three bits of a tag. */
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED64 = 1;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    static final int WIRETYPE_START_GROUP = 3;
    static final int WIRETYPE_END_GROUP = 4;
    static final int WIRETYPE_FIXED32 = 5;

    private ProtoWire() {
    }

    /**
     * Called just after tag was read: returns how many records with that tag stand back to back
     * from there, at least 1, and leaves the position where it was, so mergeFrom can size the
     * new array before it reads the values.
     */
    public static int getRepeatedFieldArrayLength(ProtoInput input, int tag) {
        int arrayLength = 1;
        int startPos = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            arrayLength++;
        }
        input.rewindToPosition(startPos);
        return arrayLength;
    }
}
