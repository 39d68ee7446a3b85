/*
 * Plugs into Gson's factory chain, passing its stored number policy to every adapter it makes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// Makes an ObjectAdapter for Object and nothing else; kind names the factory and selects no behaviour.
public final class ToNumberFactory implements TypeAdapterFactory {
	public final ToNumberPolicy strategy;

	@Override
	public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// Returning null is Gson's signal to ask its next registered factory, so subclasses of
		// Object and all other types fall through.
		if (type.getRawType() == Object.class) {
			return new ObjectAdapter(gson, this.strategy);
		}
		return null;
	}

	public ToNumberFactory(int kind, ToNumberPolicy strategy) {
		this.strategy = strategy;
	}
}
