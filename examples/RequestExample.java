/*
 * Builds one Request with a nested header, two pairs, a flags array and a one-chunk body, writes
 * it to a byte array, reads the bytes into a fresh Request and prints each field that came back.
 * It ends by checking the result against the original with equals.
 */
import com.ProtoInput;
import com.ProtoOutput;
import com.RequestMessages.Header;
import com.RequestMessages.Pair;
import com.RequestMessages.Payload;
import com.RequestMessages.Request;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Fills a Request, writes it into an array sized by getSerializedSize(), reads the bytes back
 * with mergeFrom and prints what came back.
 */
public class RequestExample {

    public static void main(String[] args) throws ProtoOutput.OutOfSpaceException {
        Request request = new Request();
        request.label = "greeting";
        request.header = new Header();
        request.header.number = 7;
        request.header.name = "example";
        Pair first = new Pair();
        first.key = "lang";
        first.value = "en";
        Pair second = new Pair();
        second.key = "tone";
        second.value = "warm";
        request.entries = new Pair[] {first, second};
        request.flags = new int[] {1, 2, 3};
        request.body = new Payload();
        request.body.type = "text";
        request.body.chunks = new byte[][] {"hello".getBytes(StandardCharsets.UTF_8)};

        // The array gets exactly the counted size. Any shorter and writeTo throws
        // OutOfSpaceException, which is why main declares it.
        byte[] buffer = new byte[request.getSerializedSize()];
        request.writeTo(new ProtoOutput(buffer));
        // ProtoInput reads to the array's end, where readTag returns 0 and mergeFrom stops, so the
        // whole buffer is read as one message.
        Request read = new Request().mergeFrom(new ProtoInput(buffer));

        System.out.println("bytes written: " + buffer.length);
        System.out.println("label: " + read.label);
        System.out.println("header: " + read.header.number + " " + read.header.name);
        for (Pair entry : read.entries) {
            System.out.println("entry: " + entry.key + " = " + entry.value);
        }
        System.out.println("flags: " + Arrays.toString(read.flags));
        // The chunk comes back as bytes, so it is decoded with the same UTF-8 charset it was
        // encoded with.
        String chunk = new String(read.body.chunks[0], StandardCharsets.UTF_8);
        System.out.println("body: " + read.body.type + " " + chunk);
        // This prints true only if every field compared by equals survived the round trip.
        System.out.println("equals original: " + read.equals(request));
    }
}
