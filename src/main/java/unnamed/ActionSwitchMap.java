package unnamed;

public abstract class ActionSwitchMap {
	public static final int[] $SwitchMap$unnamed$t42;

	static {
		int[] map = new int[t42.values().length];
		try {
			map[t42.START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[t42.STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[t42.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$t42 = map;
	}
}
