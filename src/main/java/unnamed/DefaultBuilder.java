package unnamed;

public final class DefaultBuilder {
	public final t53 defaultInstance;
	public final t53 instance;

	public DefaultBuilder(t53 defaultInstance) {
		this.defaultInstance = defaultInstance;
		this.instance = (t53) defaultInstance.m(4, null);
	}
}
