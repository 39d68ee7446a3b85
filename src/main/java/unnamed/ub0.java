package unnamed;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

/**
 * The entries of an enum: an unmodifiable list over its constants, in declaration order.
 */
public final class ub0 extends AbstractList implements EnumEntries {
	public final Enum[] entries;

	public ub0(Enum[] entries) {
		this.entries = entries;
	}

	@Override
	public final Object get(int index) {
		return this.entries[index];
	}

	@Override
	public final int size() {
		return this.entries.length;
	}
}
