/*
 * Defines message classes that read and write themselves in the Protocol Buffers wire format.
 * Request is the top-level message, and it holds Pair, Header, Payload, Index and Mode instances
 * as nested or repeated fields. Each class follows the same cycle: clear() sets the defaults, and
 * mergeFrom reads tags from a ProtoInput and dispatches on them. computeSerializedSize and writeTo
 * walk the fields with the same tests and skip fields that still hold their default, and deepCopy
 * builds a copy. Fields are public and mutable with no locking, and tags a class does not
 * recognise go to storeUnknownField on the ExtensibleMessage base.
 */
package com;

import java.util.Arrays;

/**
 * Groups the message classes as static nested types; the interface declares no methods of its own.
 */
public interface RequestMessages {

    /**
     * Top-level message with 23 fields using wire field numbers 1 to 4 and 6 to 24. No case in
     * mergeFrom handles field number 5, so a field with that number is handed to storeUnknownField
     * like any other unknown tag.
     */
    public static final class Request extends ExtensibleMessage implements Cloneable {
        
        /**
         * Field 1, signed 64-bit varint; written only when non-zero.
         */
        public long timestamp;        
        /**
         * Field 17; its tag, 136, needs two varint bytes, as every tag for field numbers 16 and up
         * does.
         */
        public long sequence;        
        /**
         * Field 21, int64; zero is not written.
         */
        public long duration;        
        /**
         * Field 2. It must stay non-null because size and write call equals on it directly; the
         * empty string counts as unset.
         */
        public String label;        
        /**
         * Field 11, int32; zero is not written.
         */
        public int priority;        
        /**
         * Field 12, int32; zero is not written.
         */
        public int retryCount;        
        /**
         * Field 10; only true is written, since false is the default.
         */
        public boolean enabled;        
        /**
         * Field 3, repeated Pair messages. Null slots are skipped on size and write, and parsing
         * appends to the array rather than replacing it.
         */
        public Pair[] entries;        
        /**
         * Field 4, bytes; skipped when its contents equal ProtoWire.EMPTY_BYTES, the value clear()
         * gives it.
         */
        public byte[] payload;        
        /**
         * Field 9; null means absent, and parsing merges into an existing Header instead of
         * replacing it.
         */
        public Header header;        
        /**
         * Field 6, bytes; same default test as payload.
         */
        public byte[] signature;        
        /**
         * Field 8, string; must be non-null for size and write.
         */
        public String host;        
        /**
         * Field 13, string; must be non-null for size and write.
         */
        public String path;        
        /**
         * Field 7, an Index message; null means absent.
         */
        public Index metadata;        
        /**
         * Field 14, string; must be non-null for size and write.
         */
        public String token;        
        /**
         * Field 15, unsigned varint. Its default is 180000, not 0, so a value of 0 is written and
         * 180000 is not.
         */
        public long timeoutMillis;        
        /**
         * Field 16, a Payload message; null means absent.
         */
        public Payload body;        
        /**
         * Field 18, bytes; skipped when equal to ProtoWire.EMPTY_BYTES.
         */
        public byte[] nonce;        
        /**
         * Field 24, the highest field number in Request, with the two-byte tag 194.
         */
        public String locale;        
        /**
         * Field 19. Parsing accepts only 0, 1 and 2, and zero is not written.
         */
        public int encoding;        
        /**
         * Field 20, repeated int32. It is accepted in unpacked form (tag 160) or packed form (tag
         * 162), but always written unpacked.
         */
        public int[] flags;        
        /**
         * Field 22, int64; zero is not written.
         */
        public long expiry;        
        /**
         * Field 23, a Mode message; null means absent.
         */
        public Mode options;        

        /**
         * Starts from the defaults set by clear(), so every String field is non-null before any
         * size or write call dereferences it.
         */
        public Request() {
            clear();
        }

        /**
         * Starts from the base class total and adds the encoded size of each field that differs
         * from its clear() default. It checks fields in the same order and with the same tests as
         * writeTo, so the two methods must change together or the reported size will not match the
         * bytes actually written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0L) {
                size += ProtoOutput.computeInt64Size(1, this.timestamp);
            }
            // An empty label is the default and takes no bytes; a null label would throw here
            // rather than count as unset.
            if (!this.label.equals("")) {
                size += ProtoOutput.computeStringSize(2, this.label);
            }
            // Each non-null element costs its tag plus a length prefix and body, as
            // computeMessageSize reports; null elements are skipped just as writeTo skips them.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Pair element = entries[i];
                    if (element != null) {
                        size += ProtoOutput.computeMessageSize(3, element);
                    }
                }
            }
            // Compares contents, not identity, so any zero-length array equal to EMPTY_BYTES adds
            // nothing.
            if (!Arrays.equals(this.payload, ProtoWire.EMPTY_BYTES)) {
                size += ProtoOutput.computeBytesSize(4, this.payload);
            }
            if (!Arrays.equals(this.signature, ProtoWire.EMPTY_BYTES)) {
                size += ProtoOutput.computeBytesSize(6, this.signature);
            }
            if (this.metadata != null) {
                size += ProtoOutput.computeMessageSize(7, this.metadata);
            }
            if (!this.host.equals("")) {
                size += ProtoOutput.computeStringSize(8, this.host);
            }
            if (this.header != null) {
                size += ProtoOutput.computeMessageSize(9, this.header);
            }
            if (this.enabled != false) {
                size += ProtoOutput.computeBoolSize(10, this.enabled);
            }
            if (this.priority != 0) {
                size += ProtoOutput.computeInt32Size(11, this.priority);
            }
            if (this.retryCount != 0) {
                size += ProtoOutput.computeInt32Size(12, this.retryCount);
            }
            if (!this.path.equals("")) {
                size += ProtoOutput.computeStringSize(13, this.path);
            }
            if (!this.token.equals("")) {
                size += ProtoOutput.computeStringSize(14, this.token);
            }
            // 180000 is the clear() default, so only other values cost bytes; a timeout of 0 does
            // take space here.
            if (this.timeoutMillis != 180000L) {
                size += ProtoOutput.computeUInt64Size(15, this.timeoutMillis);
            }
            if (this.body != null) {
                size += ProtoOutput.computeMessageSize(16, this.body);
            }
            if (this.sequence != 0L) {
                size += ProtoOutput.computeInt64Size(17, this.sequence);
            }
            if (!Arrays.equals(this.nonce, ProtoWire.EMPTY_BYTES)) {
                size += ProtoOutput.computeBytesSize(18, this.nonce);
            }
            if (this.encoding != 0) {
                size += ProtoOutput.computeInt32Size(19, this.encoding);
            }
            // Flags are written unpacked with one tag per element, so the total is the sum of the
            // varint bodies plus one tag per element.
            if (flags != null && flags.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < flags.length; i++) {
                    dataSize += ProtoOutput
                        .computeInt32SizeNoTag(flags[i]);
                }
                size += dataSize;
                // Every element carries tag 160, which is 20 << 3 | 0 and needs two varint bytes
                // because it exceeds 127; three flags therefore add 6 bytes of tags on top of
                // their bodies.
                size += 2 * flags.length;
            }
            if (this.duration != 0L) {
                size += ProtoOutput.computeInt64Size(21, this.duration);
            }
            if (this.expiry != 0L) {
                size += ProtoOutput.computeInt64Size(22, this.expiry);
            }
            if (this.options != null) {
                size += ProtoOutput.computeMessageSize(23, this.options);
            }
            if (!this.locale.equals("")) {
                size += ProtoOutput.computeStringSize(24, this.locale);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 or storeUnknownField declines one, merging each
         * recognised field into this instance. Scalars and strings overwrite, nested messages
         * merge into the instance already present, and repeated fields append. A tag is field
         * number << 3 | wire type, so 8 is field 1 as a varint and 18 is field 2 length-delimited.
         */
        public Request mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the message and returns this instance.
                    case 0:
                        return this;
                    default:
                    {
                        // Unrecognised tags, including any for field number 5, go to the base
                        // class. A false result stops parsing and returns what has been read so
                        // far. The default label's place before the other cases does not affect
                        // Java switch dispatch.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 = field 1, varint; a repeated occurrence replaces the earlier value.
                    case 8: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                    // Tag 18 = field 2, length-delimited string.
                    case 18: {
                        this.label = input.readString();
                        break;
                    }
                    // Tag 26 = field 3, one length-delimited Pair per tag.
                    case 26: {
                        // arrayLength sizes the new array. The loop below reads exactly that many
                        // elements and reads the repeated tag between them, so the count must
                        // match the run of tag 26 at this point in the input.
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 26);
                        // Existing entries are kept and new ones appended. With 2 existing entries
                        // and a run of 3, the new array has 5 slots, and slots 2 to 4 are filled
                        // from input.
                        int i = entries == null ? 0 : entries.length;
                        Pair[] newArray = new Pair[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(entries, 0, newArray, 0, i);
                        // Stops one short of the end, so the tag after the final element is left
                        // for the outer loop's readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Pair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = new Pair();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element is read, so entries keeps its old
                        // array if reading fails partway.
                        entries = newArray;
                        break;
                    }
                    // Tag 34 = field 4, bytes; a later occurrence replaces an earlier one.
                    case 34: {
                        this.payload = input.readBytes();
                        break;
                    }
                    // Tag 50 = field 6.
                    case 50: {
                        this.signature = input.readBytes();
                        break;
                    }
                    // Tag 58 = field 7. readMessage merges into the existing Index, so two
                    // occurrences combine instead of the second replacing the first.
                    case 58: {
                        if (this.metadata == null) {
                            this.metadata = new Index();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    // Tag 66 = field 8.
                    case 66: {
                        this.host = input.readString();
                        break;
                    }
                    // Tag 74 = field 9; same merge-into-existing rule as metadata.
                    case 74: {
                        if (this.header == null) {
                            this.header = new Header();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    // Tag 80 = field 10, varint boolean.
                    case 80: {
                        this.enabled = input.readBool();
                        break;
                    }
                    // Tag 88 = field 11.
                    case 88: {
                        this.priority = input.readInt32();
                        break;
                    }
                    // Tag 96 = field 12.
                    case 96: {
                        this.retryCount = input.readInt32();
                        break;
                    }
                    // Tag 106 = field 13.
                    case 106: {
                        this.path = input.readString();
                        break;
                    }
                    // Tag 114 = field 14.
                    case 114: {
                        this.token = input.readString();
                        break;
                    }
                    // Tag 120 = field 15, read as unsigned to match writeUInt64.
                    case 120: {
                        this.timeoutMillis = input.readUInt64();
                        break;
                    }
                    // Tag 130 = field 16; from field 16 up, tags take two varint bytes.
                    case 130: {
                        if (this.body == null) {
                            this.body = new Payload();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                    // Tag 136 = field 17.
                    case 136: {
                        this.sequence = input.readInt64();
                        break;
                    }
                    // Tag 146 = field 18.
                    case 146: {
                        this.nonce = input.readBytes();
                        break;
                    }
                    // Tag 152 = field 19. The varint is always consumed, but values other than 0,
                    // 1 and 2 are dropped and the previous value stays, so reading 7 after 1
                    // leaves encoding at 1.
                    case 152: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            {
                                this.encoding = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Unpacked form of field 20: tag 160 = 20 << 3 | 0, one varint per tag,
                    // appended like entries.
                    case 160: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 160);
                        int i = flags == null ? 0 : flags.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(flags, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readInt32();
                        flags = newArray;
                        break;
                    }
                    // Packed form of field 20: tag 162 = 20 << 3 | 2, one length prefix followed
                    // by back-to-back varints.
                    case 162: {
                        // Packed form: count the elements first, then read them.
                        int length = input.readRawVarint32();
                        // The limit confines counting and reading to this field's bytes, and the
                        // previous limit is returned so popLimit can restore it.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Going back to the start lets the same values be read again into an array
                        // sized by the count just taken.
                        input.rewindToPosition(startPos);
                        int i = flags == null ? 0 : flags.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(flags, 0, newArray, 0, i);
                        // Unlike the unpacked loop, this reads to the very end with no tags
                        // between values, since a packed run has none.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        flags = newArray;
                        // Restores the enclosing limit. It must come after every element is read,
                        // so the next readTag sees the rest of the message.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 168 = field 21.
                    case 168: {
                        this.duration = input.readInt64();
                        break;
                    }
                    // Tag 176 = field 22.
                    case 176: {
                        this.expiry = input.readInt64();
                        break;
                    }
                    // Tag 186 = field 23; merges into an existing Mode.
                    case 186: {
                        if (this.options == null) {
                            this.options = new Mode();
                        }
                        input.readMessage(this.options);
                        break;
                    }
                    // Tag 194 = field 24.
                    case 194: {
                        this.locale = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes the known fields in ascending field number, 1 through 24, skipping any at its
         * default, then hands over to the base class. The throws clause passes
         * ProtoOutput.OutOfSpaceException to the caller.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            // Each guard here mirrors the matching one in computeSerializedSize; changing one
            // without the other breaks the size the caller relies on.
            if (this.timestamp != 0L) {
                output.writeInt64(1, this.timestamp);
            }
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
            // Null elements are skipped, matching the size count.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Pair element = entries[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!Arrays.equals(this.payload, ProtoWire.EMPTY_BYTES)) {
                output.writeBytes(4, this.payload);
            }
            if (!Arrays.equals(this.signature, ProtoWire.EMPTY_BYTES)) {
                output.writeBytes(6, this.signature);
            }
            if (this.metadata != null) {
                output.writeMessage(7, this.metadata);
            }
            if (!this.host.equals("")) {
                output.writeString(8, this.host);
            }
            if (this.header != null) {
                output.writeMessage(9, this.header);
            }
            if (this.enabled != false) {
                output.writeBool(10, this.enabled);
            }
            if (this.priority != 0) {
                output.writeInt32(11, this.priority);
            }
            if (this.retryCount != 0) {
                output.writeInt32(12, this.retryCount);
            }
            if (!this.path.equals("")) {
                output.writeString(13, this.path);
            }
            if (!this.token.equals("")) {
                output.writeString(14, this.token);
            }
            // Matches the size test: 180000 is skipped and every other value, 0 included, is
            // written.
            if (this.timeoutMillis != 180000L) {
                output.writeUInt64(15, this.timeoutMillis);
            }
            if (this.body != null) {
                output.writeMessage(16, this.body);
            }
            if (this.sequence != 0L) {
                output.writeInt64(17, this.sequence);
            }
            if (!Arrays.equals(this.nonce, ProtoWire.EMPTY_BYTES)) {
                output.writeBytes(18, this.nonce);
            }
            if (this.encoding != 0) {
                output.writeInt32(19, this.encoding);
            }
            // Written one tag per value, never packed, which is the layout the size computation
            // counts with 2 tag bytes each.
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    output.writeInt32(20, flags[i]);
                }
            }
            if (this.duration != 0L) {
                output.writeInt64(21, this.duration);
            }
            if (this.expiry != 0L) {
                output.writeInt64(22, this.expiry);
            }
            if (this.options != null) {
                output.writeMessage(23, this.options);
            }
            if (!this.locale.equals("")) {
                output.writeString(24, this.locale);
            }
            // Runs last, so base class output follows every known field.
            super.writeTo(output);
        }

        /**
         * Lets code holding a ProtoMessage parse into this type; the result is this same instance,
         * returned by mergeFrom.
         */
        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * Resets every field to its default and returns this for chaining. Most of these defaults
         * are the exact values the size and write code test for and skip.
         */
        public Request clear() {
            this.timestamp = 0L;
            this.sequence = 0L;
            this.duration = 0L;
            this.label = "";
            this.priority = 0;
            this.retryCount = 0;
            this.enabled = false;
            // Shares the single cached zero-length array from Pair.emptyArray() instead of
            // allocating one per message.
            this.entries = Pair.emptyArray();
            this.payload = ProtoWire.EMPTY_BYTES;
            this.header = null;
            this.signature = ProtoWire.EMPTY_BYTES;
            this.host = "";
            this.path = "";
            this.metadata = null;
            this.token = "";
            // The one non-zero default in Request; size and write compare against this same
            // 180000.
            this.timeoutMillis = 180000L;
            this.body = null;
            this.nonce = ProtoWire.EMPTY_BYTES;
            this.locale = "";
            this.encoding = 0;
            this.flags = ProtoWire.EMPTY_INT_ARRAY;
            this.expiry = 0L;
            this.options = null;
            // Unknown field data kept by the base class is dropped as well.
            this.unknownFieldData = null;
            // -1 cannot be a real size, so no size computed for the old values remains.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns the deep copy from clone(), typed as the base class.
         */
        @Override
        public ExtensibleMessage copy() {
            return (Request) clone();
        }

        /**
         * Routes Object.clone to deepCopy, so clone(), copy() and copyMessage() all produce the
         * same deep copy.
         */
        @Override
        public Object clone() {
            return deepCopy();
        }

        /**
         * Same deep copy, typed as ProtoMessage.
         */
        @Override
        public ProtoMessage copyMessage() {
            return (Request)clone();
        }

        /**
         * Compares every field: arrays through Arrays.equals or ProtoInternal.arrayEquals, and
         * strings and nested messages with null-aware checks. Null and empty unknown field data
         * count as equal, matching hashCode, which maps both to 0.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Request is final, so only another Request can pass this check.
            if (!(o instanceof Request)) return false;
            Request other = (Request)o;
            if (this.timestamp != other.timestamp) return false;
            if (this.sequence != other.sequence) return false;
            if (this.duration != other.duration) return false;
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            }
            else if (!this.label.equals(other.label)) {
                return false;
            }
            if (this.priority != other.priority) return false;
            if (this.retryCount != other.retryCount) return false;
            if (this.enabled != other.enabled) return false;
            if (!ProtoInternal.arrayEquals(this.entries, other.entries)) {
                return false;
            }
            if (!Arrays.equals(this.payload, other.payload)) return false;
            if (this.header == null) {
                if (other.header != null) {
                    return false;
                }
            }
            else if (!this.header.equals(other.header)) {
                return false;
            }
            if (!Arrays.equals(this.signature, other.signature)) return false;
            if (this.host == null) {
                if (other.host != null) {
                    return false;
                }
            }
            else if (!this.host.equals(other.host)) {
                return false;
            }
            if (this.path == null) {
                if (other.path != null) {
                    return false;
                }
            }
            else if (!this.path.equals(other.path)) {
                return false;
            }
            if (this.metadata == null) {
                if (other.metadata != null) {
                    return false;
                }
            }
            else if (!this.metadata.equals(other.metadata)) {
                return false;
            }
            if (this.token == null) {
                if (other.token != null) {
                    return false;
                }
            }
            else if (!this.token.equals(other.token)) {
                return false;
            }
            if (this.timeoutMillis != other.timeoutMillis) return false;
            if (this.body == null) {
                if (other.body != null) {
                    return false;
                }
            }
            else if (!this.body.equals(other.body)) {
                return false;
            }
            if (!Arrays.equals(this.nonce, other.nonce)) return false;
            if (this.locale == null) {
                if (other.locale != null) {
                    return false;
                }
            }
            else if (!this.locale.equals(other.locale)) {
                return false;
            }
            if (this.encoding != other.encoding) return false;
            if (!ProtoInternal.arrayEquals(this.flags, other.flags)) {
                return false;
            }
            if (this.expiry != other.expiry) return false;
            if (this.options == null) {
                if (other.options != null) {
                    return false;
                }
            }
            else if (!this.options.equals(other.options)) {
                return false;
            }
            // When this side has no unknown data, the other side must also have none or an empty
            // set; otherwise the two collections are compared with equals.
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * Starts from super.copy(), the base class copy, then replaces the nested messages,
         * entries and flags with copies of their own. payload, signature and nonce are not
         * replaced here and keep whatever super.copy() gave the copy. Calling super.copy() rather
         * than copy() matters: copy() leads to clone() and back to this method, which would
         * recurse without end.
         */
        public Request deepCopy() {
            Request copy;
            try {
                copy = (Request) super.copy();
            } catch (CloneNotSupportedException e) {
                // Treats CloneNotSupportedException as impossible for this Cloneable class and
                // turns it into an unchecked error.
                throw new AssertionError(e);
            }
            // Null slots stay null in the copy. A zero-length entries array is left as
            // super.copy() set it, since there is nothing inside to copy.
            if (this.entries != null && this.entries.length > 0) {
                copy.entries = new Pair[this.entries.length];
                for (int i = 0; i < this.entries.length; i++) {
                    if (this.entries[i] != null) {
                        copy.entries[i] = this.entries[i].deepCopy();
                    }
                }
            }
            if (this.header != null) {
                copy.header = this.header.deepCopy();
            }
            if (this.metadata != null) {
                copy.metadata = this.metadata.deepCopy();
            }
            if (this.body != null) {
                copy.body = this.body.deepCopy();
            }
            if (this.flags != null && this.flags.length > 0) {
                // clone() on an int array gives separate storage, so changing the copy's flags
                // does not touch this message's flags.
                copy.flags = this.flags.clone();
            }
            if (this.options != null) {
                copy.options = this.options.deepCopy();
            }
            return copy;
        }

        /**
         * Mixes every field that equals compares, using the 17-and-31 scheme. The class name goes
         * in first, so different message types with equal field values still hash differently.
         * Longs are folded as x ^ (x >>> 32), the same as Long.hashCode, and booleans map to 1231
         * or 1237 as in Boolean.hashCode.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + (int) (this.timestamp ^ (this.timestamp >>> 32));
            result = 31 * result + (int) (this.sequence ^ (this.sequence >>> 32));
            result = 31 * result + (int) (this.duration ^ (this.duration >>> 32));
            result = 31 * result + (this.label == null ? 0 : this.label.hashCode());
            result = 31 * result + this.priority;
            result = 31 * result + this.retryCount;
            result = 31 * result + (this.enabled ? 1231 : 1237);
            result = 31 * result + ProtoInternal.arrayHashCode(this.entries);
            result = 31 * result + Arrays.hashCode(this.payload);
            result = 31 * result + (this.header == null ? 0 : this.header.hashCode());
            result = 31 * result + Arrays.hashCode(this.signature);
            result = 31 * result + (this.host == null ? 0 : this.host.hashCode());
            result = 31 * result + (this.path == null ? 0 : this.path.hashCode());
            result = 31 * result + (this.metadata == null ? 0 : this.metadata.hashCode());
            result = 31 * result + (this.token == null ? 0 : this.token.hashCode());
            result = 31 * result + (int) (this.timeoutMillis ^ (this.timeoutMillis >>> 32));
            result = 31 * result + (this.body == null ? 0 : this.body.hashCode());
            result = 31 * result + Arrays.hashCode(this.nonce);
            result = 31 * result + (this.locale == null ? 0 : this.locale.hashCode());
            result = 31 * result + this.encoding;
            result = 31 * result + ProtoInternal.arrayHashCode(this.flags);
            result = 31 * result + (int) (this.expiry ^ (this.expiry >>> 32));
            result = 31 * result + (this.options == null ? 0 : this.options.hashCode());
            // Null and empty unknown data both add 0, the same rule equals uses.
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }
    }


    /**
     * Message of two strings, field 1 key and field 2 value, used as the repeated element of
     * Request.entries.
     */
    public static final class Pair extends ExtensibleMessage implements Cloneable {
        
        /**
         * Tag 10 on the wire; must be non-null for size and write, and empty means unset.
         */
        public String key;        
        /**
         * Tag 18 on the wire; same non-null rule as key.
         */
        public String value;        

        public Pair() {
            clear();
        }

        /**
         * Sizes only non-empty strings, in the same order writeTo uses.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += ProtoOutput.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += ProtoOutput.computeStringSize(2, this.value);
            }
            return size;
        }

        /**
         * Same tag loop as Request.mergeFrom. Tags 10 and 18 overwrite the strings, so a later
         * occurrence replaces an earlier one, and any other tag goes to storeUnknownField.
         */
        public Pair mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Key then value, empty strings omitted, base class output last.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        /**
         * Generic entry point that returns this same Pair after merging.
         */
        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * Both strings go back to empty, the value size and write skip.
         */
        public Pair clear() {
            this.key = "";
            this.value = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Deep copy through clone(), typed as the base class.
         */
        @Override
        public ExtensibleMessage copy() {
            return (Pair) clone();
        }

        @Override
        public Object clone() {
            return deepCopy();
        }

        @Override
        public ProtoMessage copyMessage() {
            return (Pair)clone();
        }

        /**
         * Null-aware string comparison; unknown data follows the same null-or-empty rule as
         * Request.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Pair)) return false;
            Pair other = (Pair)o;
            if (this.key == null) {
                if (other.key != null) {
                    return false;
                }
            }
            else if (!this.key.equals(other.key)) {
                return false;
            }
            if (this.value == null) {
                if (other.value != null) {
                    return false;
                }
            }
            else if (!this.value.equals(other.value)) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * Nothing to replace after super.copy(), since both fields are Strings, which are
         * immutable.
         */
        public Pair deepCopy() {
            try {
                return (Pair) super.copy();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Same scheme as Request.hashCode over key, value and unknown data.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + (this.key == null ? 0 : this.key.hashCode());
            result = 31 * result + (this.value == null ? 0 : this.value.hashCode());
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }

        /**
         * Lazily created zero-length array shared by every caller; volatile so the double-checked
         * locking in emptyArray publishes it correctly.
         */
        private static volatile Pair[] emptyCache;
        /**
         * The outer null check avoids taking ProtoInternal.LAZY_INIT_LOCK once the array exists.
         * The inner check, inside the lock, stops two racing threads from each creating one.
         * Because the array has no elements, sharing it gives callers nothing to change.
         */
        public static Pair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Pair[0];
                    }
                }
            }
            return emptyCache;
        }
    }


    /**
     * Message with an int32 number (field 1), a name (field 2) and a description (field 3);
     * Request.header holds one.
     */
    public static final class Header extends ExtensibleMessage implements Cloneable {
        
        public int number;        
        public String name;        
        public String description;        

        public Header() {
            clear();
        }

        /**
         * Zero and empty strings are defaults and add nothing; each tag here is one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.number != 0) {
                size += ProtoOutput.computeInt32Size(1, this.number);
            }
            if (!this.name.equals("")) {
                size += ProtoOutput.computeStringSize(2, this.name);
            }
            if (!this.description.equals("")) {
                size += ProtoOutput.computeStringSize(3, this.description);
            }
            return size;
        }

        /**
         * Tags 8, 18 and 26 map to fields 1, 2 and 3; each overwrites, and unknown tags go to
         * storeUnknownField.
         */
        public Header mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.number = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 3 in order, then the base class output.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            if (this.number != 0) {
                output.writeInt32(1, this.number);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            super.writeTo(output);
        }

        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * Resets to zero and empty strings, the values writeTo omits.
         */
        public Header clear() {
            this.number = 0;
            this.name = "";
            this.description = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ExtensibleMessage copy() {
            return (Header) clone();
        }

        @Override
        public Object clone() {
            return deepCopy();
        }

        @Override
        public ProtoMessage copyMessage() {
            return (Header)clone();
        }

        /**
         * Compares number, then the two strings null-aware, then unknown data.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Header)) return false;
            Header other = (Header)o;
            if (this.number != other.number) return false;
            if (this.name == null) {
                if (other.name != null) {
                    return false;
                }
            }
            else if (!this.name.equals(other.name)) {
                return false;
            }
            if (this.description == null) {
                if (other.description != null) {
                    return false;
                }
            }
            else if (!this.description.equals(other.description)) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * Only super.copy() is needed: the fields are an int and immutable Strings.
         */
        public Header deepCopy() {
            try {
                return (Header) super.copy();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Same 17-and-31 scheme over the three fields and unknown data.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + this.number;
            result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
            result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }
    }


    /**
     * Message with raw data (field 1), repeated byte chunks (field 2), a compressed flag (field 3)
     * and a type string (field 4); Request.body holds one.
     */
    public static final class Payload extends ExtensibleMessage implements Cloneable {
        
        /**
         * Skipped on size and write when equal to ProtoWire.EMPTY_BYTES.
         */
        public byte[] data;        
        /**
         * Must be non-null for size and write; empty means unset.
         */
        public String type;        
        /**
         * Null elements are skipped on size and write, and parsing appends to the existing array.
         */
        public byte[][] chunks;        
        /**
         * Only true is written.
         */
        public boolean compressed;        

        public Payload() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.data, ProtoWire.EMPTY_BYTES)) {
                size += ProtoOutput.computeBytesSize(1, this.data);
            }
            // Tag 18 = 2 << 3 | 2 fits in one byte, so each non-null chunk adds 1 tag byte plus
            // its length-prefixed body. Two chunks of 3 and 5 bytes cost (1+1+3) + (1+1+5) = 12.
            if (chunks != null && chunks.length > 0) {
                int dataSize = 0;
                int elementCount = 0;
                for (int i = 0; i < chunks.length; i++) {
                    byte[] element = chunks[i];
                    if (element != null) {
                        elementCount++;
                        dataSize += ProtoOutput.computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * elementCount;
            }
            if (this.compressed != false) {
                size += ProtoOutput.computeBoolSize(3, this.compressed);
            }
            if (!this.type.equals("")) {
                size += ProtoOutput.computeStringSize(4, this.type);
            }
            return size;
        }

        /**
         * Tags 10, 18, 24 and 34 map to fields 1 to 4. data, compressed and type overwrite, while
         * chunks append.
         */
        public Payload mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.data = input.readBytes();
                        break;
                    }
                    case 18: {
                        // Same run-length approach as Request.entries: read the counted elements,
                        // with the repeated tag read between them but not after the last.
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 18);
                        int i = chunks == null ? 0 : chunks.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0)
                            System.arraycopy(chunks, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readBytes();
                        chunks = newArray;
                        break;
                    }
                    case 24: {
                        this.compressed = input.readBool();
                        break;
                    }
                    case 34: {
                        this.type = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Writes fields 1 to 4 in order, one tag per non-null chunk, then the base class output.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            if (!Arrays.equals(this.data, ProtoWire.EMPTY_BYTES)) {
                output.writeBytes(1, this.data);
            }
            if (chunks != null && chunks.length > 0) {
                for (int i = 0; i < chunks.length; i++) {
                    byte[] element = chunks[i];
                    if (element != null) {
                        output.writeBytes(2, element);
                    }
                }
            }
            if (this.compressed != false) {
                output.writeBool(3, this.compressed);
            }
            if (!this.type.equals("")) {
                output.writeString(4, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * Restores the defaults that size and write compare against.
         */
        public Payload clear() {
            this.data = ProtoWire.EMPTY_BYTES;
            this.type = "";
            this.chunks = ProtoWire.EMPTY_BYTES_ARRAY;
            this.compressed = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ExtensibleMessage copy() {
            return (Payload) clone();
        }

        @Override
        public Object clone() {
            return deepCopy();
        }

        @Override
        public ProtoMessage copyMessage() {
            return (Payload)clone();
        }

        /**
         * data is compared by contents with Arrays.equals, chunks through
         * ProtoInternal.arrayEquals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Payload)) return false;
            Payload other = (Payload)o;
            if (!Arrays.equals(this.data, other.data)) return false;
            if (this.type == null) {
                if (other.type != null) {
                    return false;
                }
            }
            else if (!this.type.equals(other.type)) {
                return false;
            }
            if (!ProtoInternal.arrayEquals(this.chunks, other.chunks)) {
                return false;
            }
            if (this.compressed != other.compressed) return false;
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * chunks.clone() copies only the outer array, so the inner byte arrays are the same
         * objects in both messages, and writing into a chunk's bytes shows in both. data is not
         * replaced here.
         */
        public Payload deepCopy() {
            Payload copy;
            try {
                copy = (Payload) super.copy();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            if (this.chunks != null && this.chunks.length > 0) {
                copy.chunks = this.chunks.clone();
            }
            return copy;
        }

        /**
         * Same 17-and-31 scheme; compressed maps to 1231 or 1237.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + Arrays.hashCode(this.data);
            result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
            result = 31 * result + ProtoInternal.arrayHashCode(this.chunks);
            result = 31 * result + (this.compressed ? 1231 : 1237);
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }
    }


    /**
     * Message of five repeated fields: names (1) and tags (2) as strings, counts (3) as int32, and
     * timestamps (4) and offsets (5) as int64; Request.metadata holds one. The three numeric
     * fields accept packed and unpacked input but are written unpacked.
     */
    public static final class Index extends ExtensibleMessage implements Cloneable {
        
        public String[] names;        
        public String[] tags;        
        public int[] counts;        
        public long[] timestamps;        
        public long[] offsets;        

        public Index() {
            clear();
        }

        /**
         * Every field number here is below 16, so each tag is one byte, which gives the 1 *
         * elementCount terms. Null strings are neither counted nor written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (names != null && names.length > 0) {
                int dataSize = 0;
                int elementCount = 0;
                for (int i = 0; i < names.length; i++) {
                    String element = names[i];
                    if (element != null) {
                        elementCount++;
                        dataSize += ProtoOutput
                            .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * elementCount;
            }
            if (tags != null && tags.length > 0) {
                int dataSize = 0;
                int elementCount = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        elementCount++;
                        dataSize += ProtoOutput
                            .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * elementCount;
            }
            // For example, counts {1, 300} have varint bodies of 1 and 2 bytes plus 2 tag bytes, 5
            // in all.
            if (counts != null && counts.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < counts.length; i++) {
                    dataSize += ProtoOutput
                        .computeInt32SizeNoTag(counts[i]);
                }
                size += dataSize;
                size += 1 * counts.length;
            }
            if (timestamps != null && timestamps.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < timestamps.length; i++) {
                    dataSize += ProtoOutput
                        .computeInt64SizeNoTag(timestamps[i]);
                }
                size += dataSize;
                size += 1 * timestamps.length;
            }
            if (offsets != null && offsets.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < offsets.length; i++) {
                    dataSize += ProtoOutput
                        .computeInt64SizeNoTag(offsets[i]);
                }
                size += dataSize;
                size += 1 * offsets.length;
            }
            return size;
        }

        /**
         * Each numeric field has two cases: a varint tag with one element per tag, and a
         * length-delimited tag for a packed run. Both append to the same array, so input mixing
         * the two forms keeps values in arrival order.
         */
        public Index mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1 string; appended after any names already present.
                    case 10: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 10);
                        int i = names == null ? 0 : names.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(names, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readString();
                        names = newArray;
                        break;
                    }
                    // Tag 18 = field 2 string, handled the same way as names.
                    case 18: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 18);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(tags, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                    // Tag 24 = field 3 unpacked; its packed form is tag 26 below.
                    case 24: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 24);
                        int i = counts == null ? 0 : counts.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(counts, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readInt32();
                        counts = newArray;
                        break;
                    }
                    // Tag 26 = 3 << 3 | 2, a packed run of int32 values.
                    case 26: {
                        // Packed form: count the elements first, then read them.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = counts == null ? 0 : counts.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(counts, 0, newArray, 0, i);
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        counts = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 32 = field 4 unpacked.
                    case 32: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 32);
                        int i = timestamps == null ? 0 : timestamps.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(timestamps, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readInt64();
                        timestamps = newArray;
                        break;
                    }
                    // Tag 34 = field 4 packed; the counting pass uses readInt64, so each step
                    // consumes one whole varint whatever its width.
                    case 34: {
                        // Packed form: count the elements first, then read them.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = timestamps == null ? 0 : timestamps.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(timestamps, 0, newArray, 0, i);
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        timestamps = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 40 = field 5 unpacked.
                    case 40: {
                        int arrayLength = ProtoWire.getRepeatedFieldArrayLength(input, 40);
                        int i = offsets == null ? 0 : offsets.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(offsets, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // For the last repeated element, we don't need to call
                        // readTag.
                        newArray[i] = input.readInt64();
                        offsets = newArray;
                        break;
                    }
                    // Tag 42 = field 5 packed, handled the same way as timestamps.
                    case 42: {
                        // Packed form: count the elements first, then read them.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = offsets == null ? 0 : offsets.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(offsets, 0, newArray, 0, i);
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        offsets = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Writes all five fields unpacked, one tag per element, in field order 1 to 5, which is
         * the layout computeSerializedSize counts.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            if (names != null && names.length > 0) {
                for (int i = 0; i < names.length; i++) {
                    String element = names[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (counts != null && counts.length > 0) {
                for (int i = 0; i < counts.length; i++) {
                    output.writeInt32(3, counts[i]);
                }
            }
            if (timestamps != null && timestamps.length > 0) {
                for (int i = 0; i < timestamps.length; i++) {
                    output.writeInt64(4, timestamps[i]);
                }
            }
            if (offsets != null && offsets.length > 0) {
                for (int i = 0; i < offsets.length; i++) {
                    output.writeInt64(5, offsets[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * Every array goes back to its ProtoWire default; the size and write loops run only when
         * an array is non-empty.
         */
        public Index clear() {
            this.names = ProtoWire.EMPTY_STRING_ARRAY;
            this.tags = ProtoWire.EMPTY_STRING_ARRAY;
            this.counts = ProtoWire.EMPTY_INT_ARRAY;
            this.timestamps = ProtoWire.EMPTY_LONG_ARRAY;
            this.offsets = ProtoWire.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ExtensibleMessage copy() {
            return (Index) clone();
        }

        @Override
        public Object clone() {
            return deepCopy();
        }

        @Override
        public ProtoMessage copyMessage() {
            return (Index)clone();
        }

        /**
         * Compares all five arrays through ProtoInternal.arrayEquals, then unknown data.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Index)) return false;
            Index other = (Index)o;
            if (!ProtoInternal.arrayEquals(this.names, other.names)) {
                return false;
            }
            if (!ProtoInternal.arrayEquals(this.tags, other.tags)) {
                return false;
            }
            if (!ProtoInternal.arrayEquals(this.counts, other.counts)) {
                return false;
            }
            if (!ProtoInternal.arrayEquals(this.timestamps, other.timestamps)) {
                return false;
            }
            if (!ProtoInternal.arrayEquals(this.offsets, other.offsets)) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * Each non-empty array is cloned, so the copy's arrays can be changed without touching
         * this Index. The strings inside names and tags are shared, and since Strings are
         * immutable they cannot change through either message.
         */
        public Index deepCopy() {
            Index copy;
            try {
                copy = (Index) super.copy();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
            if (this.names != null && this.names.length > 0) {
                copy.names = this.names.clone();
            }
            if (this.tags != null && this.tags.length > 0) {
                copy.tags = this.tags.clone();
            }
            if (this.counts != null && this.counts.length > 0) {
                copy.counts = this.counts.clone();
            }
            if (this.timestamps != null && this.timestamps.length > 0) {
                copy.timestamps = this.timestamps.clone();
            }
            if (this.offsets != null && this.offsets.length > 0) {
                copy.offsets = this.offsets.clone();
            }
            return copy;
        }

        /**
         * Same 17-and-31 scheme over the five arrays and unknown data.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + ProtoInternal.arrayHashCode(this.names);
            result = 31 * result + ProtoInternal.arrayHashCode(this.tags);
            result = 31 * result + ProtoInternal.arrayHashCode(this.counts);
            result = 31 * result + ProtoInternal.arrayHashCode(this.timestamps);
            result = 31 * result + ProtoInternal.arrayHashCode(this.offsets);
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }
    }


    /**
     * Single-field message whose kind (field 1) defaults to -1 rather than 0; Request.options
     * holds one.
     */
    public static final class Mode extends ExtensibleMessage implements Cloneable {
        
        /**
         * mergeFrom stores only values -1 through 17; -1 is the default and is never written.
         */
        public int kind;        

        public Mode() {
            clear();
        }

        /**
         * A kind of 0 is written here, unlike the zero-default fields elsewhere, because the
         * skipped value is -1.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kind != -1) {
                size += ProtoOutput.computeInt32Size(1, this.kind);
            }
            return size;
        }

        /**
         * Tag 8 = field 1. Values outside -1 to 17 are read and discarded, leaving kind as it was,
         * so reading 18 after 3 keeps 3.
         */
        public Mode mergeFrom(ProtoInput input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            {
                                this.kind = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes kind only when it is not -1, then the base class output.
         */
        @Override
        public void writeTo(ProtoOutput output)
                throws ProtoOutput.OutOfSpaceException {
            if (this.kind != -1) {
                output.writeInt32(1, this.kind);
            }
            super.writeTo(output);
        }

        @Override
        public ProtoMessage mergeFromGeneric(ProtoInput input) {
            return mergeFrom(input);
        }

        /**
         * -1 is the default, matching the test in size and write.
         */
        public Mode clear() {
            this.kind = -1;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ExtensibleMessage copy() {
            return (Mode) clone();
        }

        @Override
        public Object clone() {
            return deepCopy();
        }

        @Override
        public ProtoMessage copyMessage() {
            return (Mode)clone();
        }

        /**
         * Compares kind, then unknown data under the null-or-empty rule.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Mode)) return false;
            Mode other = (Mode)o;
            if (this.kind != other.kind) return false;
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty())
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            else
                return this.unknownFieldData.equals(other.unknownFieldData);
        }

        /**
         * Only super.copy() is needed, as the single field is an int.
         */
        public Mode deepCopy() {
            try {
                return (Mode) super.copy();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Same 17-and-31 scheme over kind and unknown data.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + this.kind;
            result = 31 * result + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
            return result;
        }
    }
}
