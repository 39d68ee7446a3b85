/*
 * Bundles an index, offset, length and byte array into a key whose equality and hash depend on all
 * four values.
 */
package unnamed;

import java.util.Arrays;

public final class ByteKey {
	public final int offset;
	public final int length;
	/**
	 * The array is stored as passed, so changing its contents later changes equals and hashCode
	 * for a key already in a map.
	 */
	public final byte[] bytes;
	public final int index;

	public ByteKey(int index, int offset, int length, byte[] bytes) {
		this.index = index;
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && ByteKey.class == other.getClass()) {
			ByteKey that = (ByteKey) other;
			// Compares the whole array by content, not just the offset..length range.
			return this.index == that.index && this.offset == that.offset && this.length == that.length && Arrays.equals(this.bytes, that.bytes);
		} else {
			return false;
		}
	}

	public final int hashCode() {
		// With index 2, array hash h, offset 4 and length 5, this gives ((2*31 + h)*31 + 4)*31 +
		// 5.
		return (((this.index * 31 + Arrays.hashCode(this.bytes)) * 31 + this.offset) * 31) + this.length;
	}
}
