/*
 * A two-argument function reference to integer max. It unboxes both Numbers with intValue and
 * returns the larger as an Integer.
 */
package o;

final class MaxOperation extends FunctionReference implements Function2 {
	public static final MaxOperation INSTANCE = new MaxOperation();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return max(((Number) obj).intValue(), ((Number) obj2).intValue());
	}

	private static Integer max(int i, int i2) {
		return Math.max(i, i2);
	}

	MaxOperation() {
		// Describes the target as a two-argument max taking two ints and returning an int.
		super(2, MathFunctions.class, "max", "max(II)I", 1);
	}
}
