package com;

/**
 * The base of every message: each one counts, writes and reads its own fields, and this class
 * ties the size it counts to the bytes it writes.
 */
public abstract class ProtoMessage {

    /**
     * The size that getSerializedSize() last computed, or -1 until it has run; clear() sets it
     * back to -1, since a cleared message no longer has that size.
     */
    protected int cachedSize = -1;

    /**
     * Returns the bytes the fields take on the wire. Nothing is counted here; each message adds
     * its own fields to what super.computeSerializedSize() returns.
     */
    protected int computeSerializedSize() {
        return 0;
    }

    /**
     * Computes the bytes that writeTo() will put down and keeps the result in cachedSize, so a
     * caller can size the buffer before writing.
     */
    public int getSerializedSize() {
        int size = computeSerializedSize();
        this.cachedSize = size;
        return size;
    }

    /**
     * Writes the fields that differ from their defaults, exactly the bytes that
     * getSerializedSize() counts.
     */
    public abstract void writeTo(ProtoOutput output) throws ProtoOutput.OutOfSpaceException;

    /**
     * Reads records into this message through its own mergeFrom(), so ProtoInput.readMessage()
     * can read a nested message without knowing its class.
     */
    public abstract ProtoMessage mergeFromGeneric(ProtoInput input);

    /**
     * Returns a deep copy of this message as the base type, for callers that do not know its
     * class.
     */
    public abstract ProtoMessage copyMessage();
}
