/*
 * Converts between JSON strings and java.net.URL through Gson. JSON null and the literal string
 * "null" both read as null, and a null URL is written as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String url = in.nextString();
        if (url.equals("null")) return null;
        // A malformed string throws MalformedURLException, an IOException, out of read.
        return new URL(url);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        URL url = (URL) value;
        // toExternalForm gives the full URL string, which read can parse back.
        out.value(url == null ? null : url.toExternalForm());
    }
}
