/*
 * Keeps distinct long values in insertion order in a growable array, where size counts the leading
 * slots in use. add rejects duplicates with a linear scan, both removals shift later entries left,
 * and clear only resets size.
 */
package o;

import java.util.Arrays;

public final class LongArraySet {
	private long[] values = new long[ 2 ];
	private int size;

	public final int size() {
		return size;
	}

	/**
	 * Callers must keep index below size; only the array length is checked, so a slot past size
	 * returns an old value.
	 */
	public final long valueAt(int index) {
		return LongIds.of(values[index]);
	}

	public final boolean remove(long key) {
		for (int index = 0; index < size; index++) {
			if (key == values[index]) {
				// shift the following entries one slot to the left
				for (int i = index; i < size - 1; i++) {
					values[i] = values[i + 1];
				}
				size--;
				return true;
			}
		}
		return false;
	}

	/**
	 * An index at or past size leaves the set unchanged and returns false.
	 */
	public final boolean removeAt(int index) {
		if (index < size) {
			for (int i = index; i < size - 1; i++) {
				values[i] = values[i + 1];
			}
			size--;
			return true;
		}
		return false;
	}

	public final boolean isEmpty() {
		return size == 0;
	}

	public final boolean add(long value) {
		if (!contains(value)) {
			final int index = size;

			// When the array is full, for example size 2 with capacity 2, put grows it to max(3,
			// 4) = 4 slots before storing.
			if (index >= values.length) {
				put(index, value);
			} else {
				values[ index ] = value;
				if (index >= size) {
					size = index + 1;
				}
			}

			return true;
		}
		return false;
	}

	private void put(int index, long value) {
		int toUse = values.length;
		if (index >= toUse) {

			final long[] original = toUse > index ? values : grow(index + 1);
			original[ index ] = value;
		} else {
			values[index] = value;
		}

		if (index >= size) {
			size = index + 1;
		}
	}

	// at least doubles the capacity
	private long[] grow(int newSize) {
		final long[] original = values;
		long[] data = Arrays.copyOf(original, Math.max(newSize, original.length << 1));
		values = data;

		return data;
	}

	public final void clear() {
		// Old values stay in the array but are never seen, because every scan stops at size.
		size = 0;
	}

	public final boolean contains(long value) {
		final long[] items = values;
		final int s = size;
		for (int i = 0; i < s; i++) {
			if (items[i] == value) {
				return true;
			}
		}
		return false;
	}
}
