package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Message base; m(method, arg): 1 initialized flag, 3 message info, 4 new instance, 5 builder, 6 default instance.
public abstract class t53 {
	private static final Map defaultInstances = new ConcurrentHashMap();

	public static void h(Class clazz, t53 defaultInstance) {
		defaultInstances.put(clazz, defaultInstance);
	}

	// Null until the message class has been loaded.
	public static t53 defaultFor(Class clazz) {
		return (t53) defaultInstances.get(clazz);
	}

	public abstract Object m(int method, t53 arg);
}
