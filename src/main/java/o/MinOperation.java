/*
 * A two-argument function reference to integer min. It unboxes both Numbers with intValue and
 * returns the smaller as an Integer.
 */
package o;

final class MinOperation extends FunctionReference implements Function2 {
	public static final MinOperation INSTANCE = new MinOperation();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return min(((Number) obj).intValue(), ((Number) obj2).intValue());
	}

	private static Integer min(int i, int i2) {
		return Math.min(i, i2);
	}

	MinOperation() {
		// Describes the target as a two-argument min taking two ints and returning an int.
		super(2, MathFunctions.class, "min", "min(II)I", 1);
	}
}
