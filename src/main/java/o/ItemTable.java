/*
 * Two groups of static helpers. One binary-searches a list of items sorted by key, where a
 * negative key is first shifted by a given offset. The other reads and writes records packed in
 * int arrays. In each record, slot 0 and slot 2 are set at init, slot 1 holds flag bits, slot 3
 * holds a value and slot 4 holds a base count. The public methods only forward to the private
 * ones.
 */
package o;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// Each entry in the int arrays occupies five consecutive slots.
public final class ItemTable {
	private static final Item findItem(ArrayList<Item> parcelItemList, int i, int i2) {
		int binarySearch = binarySearch(parcelItemList, i, i2);
		if (binarySearch >= 0) {
			return parcelItemList.get(binarySearch);
		}
		return null;
	}

	/**
	 * The list must be sorted by adjusted key, where a negative key has i2 added. Returns the
	 * match index or -(insertion point + 1). For keys [2,5,9], searching 5 gives 1. Searching 6
	 * ends with i3=2 and gives -3.
	 */
	private static final int binarySearch(ArrayList<Item> parcelItemList, int i, int i2) {
		int i3 = 0;
		int size = parcelItemList.size() - 1;
		while (i3 <= size) {
			int i4 = (i3 + size) >>> 1;
			int key = parcelItemList.get(i4).getKey();
			if (key < 0) {
				key += i2;
			}
			int compare = Checks.compare(key, i);
			if (compare < 0) {
				i3 = i4 + 1;
			} else if (compare <= 0) {
				return i4;
			} else {
				size = i4 - 1;
			}
		}
		return -(i3 + 1);
	}

	/**
	 * Turns a miss into its insertion point, so -3 becomes 2. A hit is returned unchanged.
	 */
	private static final int indexOfItem(ArrayList<Item> parcelItemList, int i, int i2) {
		int binarySearch = binarySearch(parcelItemList, i, i2);
		return binarySearch >= 0 ? binarySearch : -(binarySearch + 1);
	}

	/**
	 * Base count in slot 4, plus the number of set bits at bit 30 and above of the flags. With
	 * only bit 30 set, this adds 1.
	 */
	private static final int getCount(int[] iArr, int i) {
		int i2 = i * 5;
		return iArr[i2 + 4] + Integer.bitCount(iArr[i2 + 1] >> 30);
	}

	/**
	 * A record index past the end gives the array length instead of throwing. Otherwise bits 29
	 * and up are counted: with bits 30 and 29 set, the shift gives 3, so 2 is added.
	 */
	private static final int childCountOf(int[] iArr, int i) {
		int i2 = i * 5;
		return i2 >= iArr.length ? iArr.length : iArr[i2 + 4] + Integer.bitCount(iArr[i2 + 1] >> 29);
	}

	/**
	 * Same as above, but counting from bit 28. With bits 30, 29 and 28 set, 3 is added.
	 */
	private static final int leafCountOf(int[] iArr, int i) {
		int i2 = i * 5;
		return iArr[i2 + 4] + Integer.bitCount(iArr[i2 + 1] >> 28);
	}

	private static final void setLeafFlag(int[] iArr, int i, boolean z) {
		int i2 = (i * 5) + 1;
		// The mask clears bit 27 and the OR sets it, so bit 27 ends up set for any z.
		iArr[i2] = (iArr[i2] & -134217729) | 134217728;
	}

	private static final void setFlagBit(int[] iArr, int i, boolean z) {
		int i2 = (i * 5) + 1;
		// Clears bit 26 and then sets it only when z is true. All other bits are kept.
		iArr[i2] = (iArr[i2] & -67108865) | ((z ? 1 : 0) << 26);
	}

	private static final void writeFlags(int[] iArr, int i, int i2) {
		int i3 = (i * 5) + 1;
		// Keeps bits 26 and up and ORs i2 into the low bits. i2 is not masked, so it must fit in
		// bits 0 to 25.
		iArr[i3] = (iArr[i3] & -67108864) | i2;
	}

	private static final int readValue(int[] iArr, int i) {
		return iArr[(i * 5) + 3];
	}

	private static final void writeValue(int[] iArr, int i, int i2) {
		iArr[(i * 5) + 3] = i2;
	}

	private static final void writeItem(int[] iArr, int i, int i2, boolean z, boolean z2, boolean z3, int i3, int i4) {
		int i5 = i * 5;
		iArr[i5] = i2;
		// Overwrites every flag bit, so bits 27 and 26 and the low flags are cleared. With the
		// first and third booleans true, slot 1 becomes 0x50000000.
		iArr[i5 + 1] = ((z ? 1 : 0) << 30) | ((z2 ? 1 : 0) << 29) | ((z3 ? 1 : 0) << 28);
		iArr[i5 + 2] = i3;
		// The value slot is reset to 0 each time a record is initialised.
		iArr[i5 + 3] = 0;
		iArr[i5 + 4] = i4;
	}

	public static final Item getItem(ArrayList list, int i, int i2) {
		return findItem(list, i, i2);
	}

	public static final void setLeaf(int[] iArr, int i) {
		setLeafFlag(iArr, i, true);
	}

	public static final int indexOf(ArrayList list, int i, int i2) {
		return binarySearch(list, i, i2);
	}

	public static final int getSize(int[] iArr, int i) {
		return getCount(iArr, i);
	}

	public static final void setFlags(int[] iArr, int i, int i2) {
		writeFlags(iArr, i, i2);
	}

	public static final int getItemIndex(ArrayList list, int i, int i2) {
		return indexOfItem(list, i, i2);
	}

	public static final int getLeafCount(int[] iArr, int i) {
		return leafCountOf(iArr, i);
	}

	public static final void setItemValue(int[] iArr, int i, int i2) {
		writeValue(iArr, i, i2);
	}

	public static final void initItem(int[] iArr, int i, int i2, boolean z, boolean z2, boolean z3, int i3, int i4) {
		writeItem(iArr, i, i2, z, z2, z3, i3, i4);
	}

	public static final int getChildCount(int[] iArr, int i) {
		return childCountOf(iArr, i);
	}

	public static final void setFlag(int[] iArr, int i, boolean z) {
		setFlagBit(iArr, i, z);
	}

	public static final int getValue(int[] iArr, int i) {
		return readValue(iArr, i);
	}

	public static final void unsupported() {
		throw new ConcurrentModificationException();
	}
}
