/*
 * Streams an event batch as JSON through Gson's JsonWriter: a clientInfo object built from the
 * constructor's values, then the events converted recursively. Callers must call encode once and
 * then finish, and must flush or close the writer themselves.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes an event batch as one JSON object, {"clientInfo":{...},"events":[...]}: encode writes all
 * but the closing brace, finish closes it. Nothing is flushed or closed here.
 */
public final class JsonEncoder {
    public final Writer writer;
    private final JsonWriter json;
    private final String clientType;
    private final String clientId;
    private final int osVersion;
    private final String appVersion;

    public JsonEncoder(Writer writer, String clientType, String clientId, int osVersion, String appVersion) {
        this.writer = writer;
        // The JsonWriter tracks the open nesting between encode and finish, so both calls must go
        // to this same encoder.
        this.json = new JsonWriter(writer);
        this.clientType = clientType;
        this.clientId = clientId;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public void encode(EventBatch batch) throws EncodingException, IOException {
        this.json.beginObject();
        this.json.name("clientInfo").beginObject();
        this.json.name("clientType").value(this.clientType);
        this.json.name("clientId").value(this.clientId);
        this.json.name("osVersion").value(this.osVersion);
        this.json.name("appVersion").value(this.appVersion);
        this.json.endObject();
        // The events key is written here and its value right after, so writeValue must emit
        // exactly one value.
        this.json.name("events");
        writeValue(batch.events);
    }

    public void finish() throws IOException {
        this.json.endObject();
    }

    /**
     * null, strings, numbers, booleans, maps (keys as strings) and iterables; anything else has
     * no encoding.
     */
    private void writeValue(Object value) throws EncodingException, IOException {
        if (value == null) {
            // A null anywhere, whole list or element, becomes JSON null.
            this.json.nullValue();
        } else if (value instanceof String) {
            this.json.value((String) value);
        } else if (value instanceof Number) {
            // Gson rejects NaN and infinite numbers unless lenient, throwing
            // IllegalArgumentException.
            this.json.value((Number) value);
        } else if (value instanceof Boolean) {
            this.json.value((Boolean) value);
        } else if (value instanceof Map) {
            this.json.beginObject();
            Iterator it = ((Map) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys go through String.valueOf, so the key 1 becomes "1" and a null key becomes
                // "null".
                this.json.name(String.valueOf(entry.getKey()));
                writeValue(entry.getValue());
            }
            this.json.endObject();
        } else if (value instanceof Iterable) {
            this.json.beginArray();
            Iterator it = ((Iterable) value).iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            this.json.endArray();
        } else {
            // Output written before this throw stays in the writer, leaving the JSON unfinished.
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getName());
        }
    }
}
