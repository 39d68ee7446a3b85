/*
 * Reads any JSON value into plain Java values through Gson: arrays become ArrayList, objects
 * become LinkedTreeMap, and numbers follow the configured ToNumberPolicy. Containers are read with
 * an explicit stack instead of recursion. Writing hands each value to Gson's adapter for its
 * runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectAdapter extends TypeAdapter {
	/**
	 * Built once in the static block with the DOUBLE policy.
	 */
	public static final ToNumberFactory DOUBLE_FACTORY;
	public final ToNumberPolicy numberStrategy;
	public final Gson gson;

	/**
	 * For an opening bracket or brace, consumes it and returns an empty container. For any other
	 * token it consumes nothing and returns null, which read uses to tell containers from
	 * primitives.
	 */
	public static Serializable beginNested(JsonReader reader, JsonToken token) throws IOException {
		switch (token) {
			case BEGIN_ARRAY:
				reader.beginArray();
				return new ArrayList();
			case BEGIN_OBJECT:
				reader.beginObject();
				return new LinkedTreeMap(true);
			default:
				return null;
		}
	}

	// Reads nested arrays and objects iteratively, keeping the open containers on a stack.
	@Override
	public final Object read(JsonReader in) throws IOException {
		JsonToken token = in.peek();
		Object current;
		Serializable nested = beginNested(in, token);
		if (nested == null) {
			return this.readPrimitive(in, token);
		} else {
			// Example with [1,{"a":2}]: the root list receives 1. The new map is added to the
			// list, the list is pushed and the map becomes current, which receives "a"→2. When the
			// map ends, the list is popped. When the list ends, the stack is empty and the list is
			// returned.
			ArrayDeque stack = new ArrayDeque();
			current = nested;
			while (true) {
				boolean isNested = in.hasNext();
				if (!isNested) {
					if (current instanceof List) {
						in.endArray();
					} else {
						in.endObject();
					}
					if (stack.isEmpty()) {
						return current;
					}
					current = stack.removeLast();
					continue;
				}
				// Names are read only inside objects. Inside arrays the key stays null.
				String key = null;
				if (current instanceof Map) {
					key = in.nextName();
				}
				JsonToken valueToken = in.peek();
				nested = beginNested(in, valueToken);
				isNested = nested != null;
				if (nested == null) {
					nested = this.readPrimitive(in, valueToken);
				}
				if (current instanceof List) {
					List list = (List) current;
					list.add(nested);
				} else {
					Map map = (Map) current;
					map.put(key, nested);
				}
				// A child container is attached to its parent before the code descends into it, so
				// popping back needs no extra step.
				if (isNested) {
					stack.addLast(current);
					current = nested;
				}
			}
		}
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			Class clazz = value.getClass();
			TypeAdapter typeAdapter = this.gson.getAdapter(TypeToken.get(clazz));
			// When the runtime class resolves to an ObjectAdapter, as a bare Object does,
			// delegating would only lead back here, so an empty object is written instead.
			if (typeAdapter instanceof ObjectAdapter) {
				out.beginObject();
				out.endObject();
			} else {
				typeAdapter.write(out, value);
			}
		}
	}

	public final Serializable readPrimitive(JsonReader reader, JsonToken token) throws IOException {
		switch (token) {
			case STRING:
				return reader.nextString();
			case NUMBER:
				// The policy chooses the Number type returned.
				return this.numberStrategy.readNumber(reader);
			case BOOLEAN:
				return reader.nextBoolean();
			case NULL:
				reader.nextNull();
				return null;
			default:
				// Covers names and end tokens. Null is returned if the call returns.
				Errors.unexpectedToken(token, "Unexpected token: ");
				return null;
		}
	}

	public ObjectAdapter(Gson gson, ToNumberPolicy numberStrategy) {
		super();
		this.gson = gson;
		this.numberStrategy = numberStrategy;
	}

	static {
		ToNumberPolicy strategy = ToNumberPolicy.DOUBLE;
		DOUBLE_FACTORY = new ToNumberFactory(1, strategy);
	}
}
