/*
 * Parses a JSON object reply with Gson's streaming reader, keeping one numeric field and skipping
 * all others.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads the backend's JSON reply; value is its nextRequestWaitMillis (a number or a numeric
 * string), 0 when the reply names none.
 */
public final class ServerResponseReader {
    public final long value;

    public ServerResponseReader(long value) {
        this.value = value;
    }

    public static ServerResponseReader parse(BufferedReader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long value = 0;
        // A reply that isn't a JSON object throws here instead of returning 0.
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // If the name repeats, the last value wins; a non-numeric value makes nextLong
                // throw.
                value = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new ServerResponseReader(value);
    }
}
