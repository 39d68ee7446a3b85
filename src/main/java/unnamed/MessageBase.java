/*
 * Base for message classes, with a process-wide registry mapping each class to its default
 * instance.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Message base; dynamicMethod(method, arg): 1 initialized flag, 3 message info, 4 new instance,
// 5 builder, 6 default instance.
public abstract class MessageBase {
	/**
	 * ConcurrentHashMap lets registration and lookup run on different threads; it rejects null
	 * keys and values with NullPointerException.
	 */
	private static final Map defaultInstances = new ConcurrentHashMap();

	public static void registerDefaultInstance(Class clazz, MessageBase defaultInstance) {
		// Registering a class again replaces its earlier default.
		defaultInstances.put(clazz, defaultInstance);
	}

	// Null until the message class has been loaded.
	public static MessageBase defaultFor(Class clazz) {
		return (MessageBase) defaultInstances.get(clazz);
	}

	public abstract Object dynamicMethod(int method, MessageBase arg);
}
