/*
 * Checks mergeFrom against bytes produced by write() and against hand-made hex input. The cases
 * cover round trips, repeated values split over several records, a second merge into the same
 * message, and values outside their range. They also cover unknown fields kept byte for byte, and
 * input that must make ProtoInput throw IllegalArgumentException.
 */
package com;

import static com.WritingTest.bytes;
import static com.WritingTest.fullRequest;
import static com.WritingTest.hex;
import static com.WritingTest.pair;
import static com.WritingTest.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.RequestMessages.Header;
import com.RequestMessages.Index;
import com.RequestMessages.Mode;
import com.RequestMessages.Pair;
import com.RequestMessages.Request;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/**
 * Reading bytes into messages with mergeFrom.
 */
class ReadingTest {

    @Test
    void readsBackWhatWasWritten() throws Exception {
        Request original = fullRequest();
        // write() sizes the array exactly, so mergeFrom reads every written byte and nothing more.
        Request read = new Request().mergeFrom(new ProtoInput(write(original)));
        assertEquals(original, read);
    }

    @Test
    void readsPackedAndUnpackedNumbersInWireOrder() {
        // Records for the same repeated field may stand apart in the input; their values are
        // appended in the order they are read, so flags ends up holding the values of all its
        // records.
        Request request = new Request().mergeFrom(new ProtoInput(bytes(
                "a20103010203 a00104 a2010105")));
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, request.flags);

        // Index's counts, timestamps and offsets are checked separately, so one field's records
        // must not end up in another field's array.
        Index index = new Index().mergeFrom(new ProtoInput(bytes(
                "1a020102 1803 22020405 2006 2a0107 2808")));
        assertArrayEquals(new int[] {1, 2, 3}, index.counts);
        assertArrayEquals(new long[] {4, 5, 6}, index.timestamps);
        assertArrayEquals(new long[] {7, 8}, index.offsets);
    }

    @Test
    void secondMergeAppendsAndMergesInto() throws Exception {
        Request first = new Request();
        first.label = "a";
        first.entries = new Pair[] {pair("k1", "")};
        first.flags = new int[] {1};
        first.header = new Header();
        first.header.number = 5;
        Request second = new Request();
        second.label = "b";
        second.entries = new Pair[] {pair("k2", "")};
        second.flags = new int[] {2};
        second.header = new Header();
        second.header.name = "n";

        // The second mergeFrom reads into the message the first one returned. The later label
        // replaces the earlier one, and entries and flags are appended. The nested header is
        // merged field by field rather than replaced, so number comes from the first input and
        // name from the second.
        Request read = new Request().mergeFrom(new ProtoInput(write(first)));
        read.mergeFrom(new ProtoInput(write(second)));
        assertEquals("b", read.label);
        assertEquals(Arrays.asList(pair("k1", ""), pair("k2", "")), Arrays.asList(read.entries));
        assertArrayEquals(new int[] {1, 2}, read.flags);
        assertEquals(5, read.header.number);
        assertEquals("n", read.header.name);
    }

    @Test
    void dropsValuesOutsideTheirRange() throws Exception {
        // Of the two records for encoding, only the first is expected to survive because the other
        // is out of range. Writing the message back yields only that first record.
        Request request = new Request().mergeFrom(new ProtoInput(bytes("980101 980105")));
        assertEquals(1, request.encoding);
        assertEquals("980101", hex(write(request)));

        // Mode drops its out-of-range record the same way, so kind keeps the earlier value instead
        // of falling back to its default.
        Mode mode = new Mode().mergeFrom(new ProtoInput(bytes("0803 0812")));
        assertEquals(3, mode.kind);
    }

    @Test
    void keepsUnknownFieldsAndWritesThemBack() throws Exception {
        // Field 99 as a varint, four and eight fixed bytes, a length-delimited value and a group.
        byte[] input = bytes("12026162 98069601 9d0601020304 99060102030405060708"
                + "9a0602aabb 9b060801 9c06");
        Request request = new Request().mergeFrom(new ProtoInput(input));
        assertEquals("ab", request.label);
        // Unknown records are counted and written exactly as read, after the known fields. The
        // input already has label first, so both its size and its bytes match.
        assertEquals(input.length, request.getSerializedSize());
        assertArrayEquals(input, write(request));

        // An end-group tag with no group open ends the message and is not kept.
        Request ended = new Request().mergeFrom(new ProtoInput(bytes("12026162 0c 1201 7a")));
        assertEquals("ab", ended.label);
        assertNull(ended.unknownFieldData);
    }

    @Test
    void throwsOnBrokenInput() throws Exception {
        byte[] written = write(fullRequest());
        // Dropping the last byte cuts the final value short, so checkAvailable finds fewer bytes
        // before the end than that value needs.
        byte[] truncated = Arrays.copyOf(written, written.length - 1);
        // Every case below must fail with IllegalArgumentException, which checkAvailable raises
        // when a length or read passes the limit in force. For a nested message, that limit is the
        // one pushLimit set for the header.
        assertThrows(IllegalArgumentException.class,
                () -> new Request().mergeFrom(new ProtoInput(truncated)));
        // The header claims five bytes, but the input holds two.
        assertThrows(IllegalArgumentException.class,
                () -> new Request().mergeFrom(new ProtoInput(bytes("4a050801"))));
        // A nested length that runs past the header's own end.
        assertThrows(IllegalArgumentException.class,
                () -> new Request().mergeFrom(new ProtoInput(bytes("4a04 1205616263"))));
        // An eleven-byte varint.
        assertThrows(IllegalArgumentException.class,
                () -> new Request().mergeFrom(new ProtoInput(bytes("08ffffffffffffffffffff01"))));
    }
}
