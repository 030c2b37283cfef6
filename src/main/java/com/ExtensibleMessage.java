package com;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A message that keeps the fields its mergeFrom does not know and writes them back after its
 * known fields, so a reader built from an older field list passes newer data on unchanged.
 */
public abstract class ExtensibleMessage extends ProtoMessage {

    /**
     * One record per unknown field, its tag and value bytes just as they were read; null until
     * the first one arrives. ByteBuffer compares and hashes by content, so the list does too.
     */
    protected List<ByteBuffer> unknownFieldData;

    /**
     * Counts the unknown records; each message adds its known fields to this.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unknownFieldData != null) {
            for (ByteBuffer record : this.unknownFieldData) {
                size += record.array().length;
            }
        }
        return size;
    }

    /**
     * Writes the unknown records byte for byte; each message calls this after its known fields.
     */
    @Override
    public void writeTo(ProtoOutput output) throws ProtoOutput.OutOfSpaceException {
        if (this.unknownFieldData != null) {
            for (ByteBuffer record : this.unknownFieldData) {
                output.writeRawBytes(record.array());
            }
        }
    }

    /**
     * Reads past the field that tag starts and keeps its bytes in unknownFieldData. Returns
     * false, keeping nothing, for an end-group tag, which ends the message being read.
     */
    protected boolean storeUnknownField(ProtoInput input, int tag) {
        int start = input.getLastTagStart();
        if (!input.skipField(tag)) {
            return false;
        }
        int end = input.getPosition();
        input.rewindToPosition(start);
        if (this.unknownFieldData == null) {
            this.unknownFieldData = new ArrayList<>();
        }
        this.unknownFieldData.add(ByteBuffer.wrap(input.readRawBytes(end - start)));
        return true;
    }

    /**
     * The shallow copy each deepCopy() starts from. It copies the object without calling the
     * subclass's clone(), which calls deepCopy() and would loop, and gives the copy its own list
     * of unknown records; the records themselves are never changed, so they are shared.
     */
    public ExtensibleMessage copy() throws CloneNotSupportedException {
        ExtensibleMessage copy = (ExtensibleMessage) super.clone();
        if (this.unknownFieldData != null) {
            copy.unknownFieldData = new ArrayList<>(this.unknownFieldData);
        }
        return copy;
    }
}
