/*
 * Pairs a default message instance with a fresh instance made from it through dynamicMethod 4.
 */
package unnamed;

public final class DefaultBuilder {
	public final MessageBase defaultInstance;
	public final MessageBase instance;

	public DefaultBuilder(MessageBase defaultInstance) {
		this.defaultInstance = defaultInstance;
		this.instance = (MessageBase) defaultInstance.dynamicMethod(4, null);
	}
}
