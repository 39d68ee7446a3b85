/*
 * Exercises the Object adapter from ObjectAdapter.DOUBLE_FACTORY for reading and writing arbitrary
 * JSON, and UrlAdapter's round trip between strings and URLs, including null handling.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class JsonAdaptersTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(ObjectAdapter.DOUBLE_FACTORY).create();
    private final TypeAdapter<Object> any = ObjectAdapter.DOUBLE_FACTORY.create(gson, TypeToken.get(Object.class));

    @Test
    public void readsAnyJson() throws Exception {
        Object o = any.fromJson("{\"z\":[1,\"x\",true,null,{\"b\":[]}],\"a\":null}");
        assertTrue(o instanceof LinkedTreeMap);
        // Numbers come back as doubles (1 as 1.0), objects as LinkedTreeMap keeping key order z
        // then a, and nulls are kept.
        assertEquals("{z=[1.0, x, true, null, {b=[]}], a=null}", o.toString());
        JsonReader in = new JsonReader(new StringReader("{\"k\":1}"));
        in.beginObject();
        // Reading from inside an object, where the next token is a name, is rejected rather than
        // skipped.
        assertEquals("Unexpected token: NAME",
                assertThrows(IllegalStateException.class, () -> any.read(in)).getMessage());
    }

    @Test
    public void writesPlainValues() {
        // Writing keeps each number's own type, so the Integer 1 stays 1 while 2.5 stays 2.5.
        assertEquals("[1,2.5]", any.toJson(List.of(1, 2.5)));
        assertEquals("{\"k\":\"v\"}", any.toJson(Map.of("k", "v")));
        assertEquals("{}", any.toJson(new Object()));
        assertEquals("null", any.toJson(null));
    }

    @Test
    public void readsAndWritesUrls() throws Exception {
        UrlAdapter urls = new UrlAdapter();
        Object url = urls.fromJson("\"https://example.org/a?b=1\"");
        assertEquals("\"https://example.org/a?b=1\"", urls.toJson(url));
        // The text "null" inside a string reads as null just like a JSON null; a string with no
        // scheme throws.
        assertNull(urls.fromJson("\"null\""));
        assertNull(urls.fromJson("null"));
        assertThrows(MalformedURLException.class, () -> urls.fromJson("\"example.org\""));
        assertEquals("null", urls.toJson(null));
    }
}
