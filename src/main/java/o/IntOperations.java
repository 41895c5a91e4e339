/*
 * Holds one shared min and one shared max integer operation. invokeIntOp applies whatever
 * operation a source supplies to two ints and unboxes the result.
 */
package o;

public final class IntOperations {
	private static final IntOperation MIN = new IntOperation(MinOperation.INSTANCE);
	private static final IntOperation MAX = new IntOperation(MaxOperation.INSTANCE);

	public static final int invokeIntOp(OperationSource view, int i, int i2) {
		return ((Number) view.operation().invoke(i, i2)).intValue();
	}

	public static final IntOperation min() {
		return MIN;
	}

	public static final IntOperation max() {
		return MAX;
	}
}
