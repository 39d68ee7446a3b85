package unnamed;

/**
 * Utilities for enum entries.
 */
public abstract class EnumUtil {

	public static final ub0 entriesOf(Enum[] es) {
		return new ub0(es);
	}
}
