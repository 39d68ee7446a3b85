package unnamed;

public enum t42 {
	START,
	STOP,
	STOP_AND_RESET_REPLAY_CACHE
}
