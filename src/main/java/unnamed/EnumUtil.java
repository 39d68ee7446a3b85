/*
 * Turns an array of enum constants into a Kotlin EnumEntries list, keeping the array's order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Utilities for enum entries.
 */
public abstract class EnumUtil {

	public static final EnumEntries entriesOf(Enum[] es) {
		return EnumEntriesKt.enumEntries(es);
	}
}
