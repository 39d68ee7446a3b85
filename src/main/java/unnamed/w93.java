package unnamed;

public final class w93 {
	public final t53 instance;
	public final String info;
	public final Object[] objects;

	public w93(t53 instance, String info, Object[] objects) {
		this.instance = instance;
		this.info = info;
		this.objects = objects;
	}
}
