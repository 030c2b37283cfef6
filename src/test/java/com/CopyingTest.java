/*
 * Checks that each way of copying a Request gives an equal message of the same class. It also
 * checks that a deep copy shares no mutable part with its original, and that equals and hashCode
 * go by field values. requestWithUnknownField() builds a new message on each call, so it also
 * serves as an untouched reference.
 */
package com;

import static com.WritingTest.fullRequest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.RequestMessages.Payload;
import com.RequestMessages.Request;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * Copying messages, and comparing and hashing them.
 */
class CopyingTest {

    /** fullRequest() with an unknown field 99 read into it. */
    static Request requestWithUnknownField() {
        // mergeFrom returns the message it read into, so the unknown record is added to the full
        // request itself.
        return fullRequest().mergeFrom(new ProtoInput(WritingTest.bytes("980601")));
    }

    @Test
    void deepCopyIsEqualAndOwnsItsParts() {
        Request original = requestWithUnknownField();
        Request copy = original.deepCopy();
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());

        // Each change reaches a different level: a nested message, an element of a repeated
        // message field, a primitive array and, through mergeFrom, the unknown-field list.
        copy.header.name = "changed";
        copy.entries[0].key = "changed";
        copy.flags[0] = 42;
        copy.mergeFrom(new ProtoInput(WritingTest.bytes("a00602")));
        // The original is compared with a newly built message rather than a saved one, since any
        // part shared with the copy would have changed on both sides.
        assertEquals(requestWithUnknownField(), original);
    }

    @Test
    void everyCopyCallGivesAnEqualMessageOfTheSameClass() throws Exception {
        Request original = requestWithUnknownField();
        // copy() starts from super.clone(), which keeps the runtime class that assertSame checks.
        Object[] copies = {original.copy(), original.clone(), original.copyMessage()};
        for (Object copy : copies) {
            assertSame(Request.class, copy.getClass());
            assertNotSame(original, copy);
            assertEquals(original, copy);
        }
    }

    @Test
    void comparesAndHashesByValue() {
        Request other = fullRequest();
        // One differing scalar field is enough to make the messages unequal.
        other.retryCount = 4;
        assertNotEquals(fullRequest(), other);

        Request nullEntries = new Request();
        // A null array must compare and hash like the empty one a new Request holds, as
        // ProtoInternal.arrayEquals and arrayHashCode treat them.
        nullEntries.entries = null;
        assertEquals(new Request(), nullEntries);
        assertEquals(new Request().hashCode(), nullEntries.hashCode());

        Payload first = new Payload();
        first.chunks = new byte[][] {{1, 2}};
        Payload second = new Payload();
        second.chunks = new byte[][] {{1, 2}};
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        // The set finds a separately built message only if equal messages hash alike.
        Set<Request> set = new HashSet<>();
        set.add(fullRequest());
        assertTrue(set.contains(fullRequest()));
    }
}
