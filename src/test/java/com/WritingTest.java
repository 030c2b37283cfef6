/*
 * Checks that new and cleared messages hold their defaults and write no bytes, and that writeTo
 * puts down exactly what getSerializedSize() counts. It also pins the exact wire bytes for a few
 * fields and checks that null elements of repeated fields are passed over. The static helpers
 * build pairs, the fully set Request, exactly sized output, and byte arrays from spaced hex.
 */
package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.RequestMessages.Header;
import com.RequestMessages.Index;
import com.RequestMessages.Mode;
import com.RequestMessages.Pair;
import com.RequestMessages.Payload;
import com.RequestMessages.Request;
import java.util.HexFormat;
import org.junit.jupiter.api.Test;

/**
 * Creating, resetting and writing messages; the other test classes share fullRequest() and
 * write().
 */
class WritingTest {

    /**
     * ReadingTest compares such pairs with equals, so distinct instances with the same key and
     * value count as the same entry.
     */
    static Pair pair(String key, String value) {
        Pair pair = new Pair();
        pair.key = key;
        pair.value = value;
        return pair;
    }

    /** A Request with all 23 fields set, nested messages filled and repeated fields of two. */
    static Request fullRequest() {
        Request request = new Request();
        // These values give varints of several sizes: 1L << 40 has 41 significant bits, so its
        // varint takes six bytes, and the negative values take ten.
        request.timestamp = 1L << 40;
        request.sequence = -5L;
        request.duration = 7L;
        request.label = "ab";
        request.priority = -1;
        request.retryCount = 3;
        request.enabled = true;
        request.entries = new Pair[] {pair("k1", "v1"), pair("k2", "v2")};
        request.payload = new byte[] {1, 2};
        request.header = new Header();
        request.header.number = 5;
        request.header.name = "h";
        request.header.description = "d";
        request.signature = new byte[] {3};
        request.host = "host";
        request.path = "/p";
        request.metadata = new Index();
        request.metadata.names = new String[] {"a", "b"};
        request.metadata.tags = new String[] {"t", "u"};
        // The -1 makes one element of a repeated field take ten bytes on its own.
        request.metadata.counts = new int[] {1, -1};
        request.metadata.timestamps = new long[] {2L, 3L};
        request.metadata.offsets = new long[] {4L, 5L};
        request.token = "tok";
        request.timeoutMillis = 5000L;
        request.body = new Payload();
        request.body.data = new byte[] {9};
        request.body.type = "bin";
        request.body.chunks = new byte[][] {{1}, {2, 3}};
        request.body.compressed = true;
        request.nonce = new byte[] {4};
        request.locale = "fr";
        // ReadingTest shows mergeFrom drops out-of-range values, so readsBackWhatWasWritten passes
        // only if this value is one mergeFrom keeps.
        request.encoding = 2;
        request.flags = new int[] {1, 2};
        request.expiry = 99L;
        request.options = new Mode();
        request.options.kind = 3;
        return request;
    }

    /** Writes message into an array of exactly getSerializedSize() bytes. */
    static byte[] write(ProtoMessage message) throws Exception {
        // The array cannot grow, so it is sized first; writing past its end throws
        // OutOfSpaceException.
        byte[] buffer = new byte[message.getSerializedSize()];
        message.writeTo(new ProtoOutput(buffer));
        return buffer;
    }

    static byte[] bytes(String hex) {
        // The spaces only group records for the reader and are removed before parsing.
        return HexFormat.of().parseHex(hex.replace(" ", ""));
    }

    static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    @Test
    void newAndClearedMessagesHoldTheirDefaults() throws Exception {
        Request request = new Request();
        assertEquals("", request.label);
        assertEquals(0, request.entries.length);
        assertEquals(0, request.flags.length);
        // The default timeoutMillis is not zero, yet the new message still writes zero bytes. So a
        // field at its default is left out even when that default is nonzero.
        assertEquals(180000L, request.timeoutMillis);
        assertNull(request.header);
        assertEquals(0, write(request).length);
        // Mode's kind likewise defaults to -1 and is not written.
        assertEquals(-1, new Mode().kind);
        assertEquals(0, write(new Mode()).length);
        // Both calls must return the same shared instance, the lazily built value that
        // ProtoInternal.LAZY_INIT_LOCK guards.
        assertSame(Pair.emptyArray(), Pair.emptyArray());

        // clear() returns the message, so it chains. Because getSerializedSize() recomputes rather
        // than reading cachedSize, the cleared message counts zero bytes.
        Request cleared = fullRequest().clear();
        assertEquals(new Request(), cleared);
        assertEquals(0, cleared.getSerializedSize());
    }

    @Test
    void writesTheCountedBytesAndNoMore() throws Exception {
        Request request = fullRequest();
        byte[] written = write(request);
        assertEquals(written.length, request.getSerializedSize());
        // One byte short is enough, since the final write finds the position already at the
        // array's end and throws.
        byte[] tooShort = new byte[written.length - 1];
        assertThrows(ProtoOutput.OutOfSpaceException.class,
                () -> request.writeTo(new ProtoOutput(tooShort)));
    }

    @Test
    void writesTheWireFormat() throws Exception {
        Request request = new Request();
        request.label = "ab";
        request.header = new Header();
        request.header.number = -1;
        // -1 differs from the field's default, so it is written, sign-extended to ten bytes.
        request.timeoutMillis = -1L;
        request.flags = new int[] {1, 2};
        // A nested header is written behind the length its own getSerializedSize() returns, ahead
        // of its fields.
        assertEquals("12026162"
                // Header.number -1 is sign-extended to ten bytes: 11 in the header with its tag.
                + "4a0b08ffffffffffffffffff01"
                + "78ffffffffffffffffff01"
                // Field 20's tag takes two bytes.
                + "a00101a00102", hex(write(request)));

        Request utf8 = new Request();
        // The two characters take two and three bytes in UTF-8, so the length prefix is the byte
        // count, five, not the character count, two.
        utf8.label = "\u00e9\u20ac";
        assertEquals("1205c3a9e282ac", hex(write(utf8)));
    }

    @Test
    void passesOverNullElements() throws Exception {
        Request request = new Request();
        request.entries = new Pair[] {null, pair("k", ""), null};
        // Only the non-null pair is written; ProtoInternal.arrayEquals passes over nulls the same
        // way, so equality agrees with the bytes.
        assertEquals("1a030a016b", hex(write(request)));

        Payload payload = new Payload();
        // Null elements of a byte[][] field are passed over the same way.
        payload.chunks = new byte[][] {null, {7}};
        assertEquals("120107", hex(write(payload)));
    }
}
