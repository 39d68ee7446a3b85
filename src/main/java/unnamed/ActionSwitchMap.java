/*
 * Maps each SharingCommand constant's ordinal to a case number (START 1, STOP 2,
 * STOP_AND_RESET_REPLAY_CACHE 3), so a switch on a command can index a plain int table.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class ActionSwitchMap {
	public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

	static {
		int[] map = new int[SharingCommand.values().length];
		// If a constant is missing at run time, NoSuchFieldError is caught and that slot stays 0,
		// matching no case.
		try {
			map[SharingCommand.START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[SharingCommand.STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$kotlinx$coroutines$flow$SharingCommand = map;
	}
}
