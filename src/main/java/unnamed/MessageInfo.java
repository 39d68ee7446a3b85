/*
 * Immutable layout description of a message: its default instance, an info string and its
 * supporting objects.
 */
package unnamed;

public final class MessageInfo {
	public final MessageBase instance;
	public final String info;
	public final Object[] objects;

	public MessageInfo(MessageBase instance, String info, Object[] objects) {
		this.instance = instance;
		this.info = info;
		this.objects = objects;
	}
}
