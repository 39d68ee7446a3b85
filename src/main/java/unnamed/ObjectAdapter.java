package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectAdapter extends ki2 {
	public static final ToNumberFactory DOUBLE_FACTORY;
	public final jg2 numberStrategy;
	public final jr0 gson;

	public static Serializable beginNested(y01 reader, z01 token) throws f71 {
		switch (token) {
			case BEGIN_ARRAY:
				reader.a();
				return new ArrayList();
			case BEGIN_OBJECT:
				reader.b();
				return new m41(true);
			default:
				return null;
		}
	}

	// Reads nested arrays and objects iteratively, keeping the open containers on a stack.
	@Override
	public final Object b(y01 in) throws f71 {
		z01 token = in.F();
		Object current;
		Serializable nested = beginNested(in, token);
		if (nested == null) {
			return this.readPrimitive(in, token);
		} else {
			ArrayDeque stack = new ArrayDeque();
			current = nested;
			while (true) {
				boolean isNested = in.s();
				if (!isNested) {
					if (current instanceof List) {
						in.i();
					} else {
						in.j();
					}
					if (stack.isEmpty()) {
						return current;
					}
					current = stack.removeLast();
					continue;
				}
				String key = null;
				if (current instanceof Map) {
					key = in.z();
				}
				z01 valueToken = in.F();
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
				if (isNested) {
					stack.addLast(current);
					current = nested;
				}
			}
		}
	}

	@Override
	public final void c(g11 out, Object value) throws IOException {
		if (value == null) {
			out.p();
		} else {
			Class clazz = value.getClass();
			ki2 typeAdapter = this.gson.c(new sj2<>(clazz));
			if (typeAdapter instanceof ObjectAdapter) {
				out.d();
				out.j();
			} else {
				typeAdapter.c(out, value);
			}
		}
	}

	public final Serializable readPrimitive(y01 reader, z01 token) throws f71 {
		switch (token) {
			case STRING:
				return reader.D();
			case NUMBER:
				return this.numberStrategy.a(reader);
			case BOOLEAN:
				return reader.v();
			case NULL:
				reader.B();
				return null;
			default:
				Errors.unexpectedToken(token, "Unexpected token: ");
				return null;
		}
	}

	public ObjectAdapter(jr0 gson, jg2 numberStrategy) {
		super();
		this.gson = gson;
		this.numberStrategy = numberStrategy;
	}

	static {
		jg2 strategy = jg2.DOUBLE;
		DOUBLE_FACTORY = new ToNumberFactory(1, strategy);
	}
}
