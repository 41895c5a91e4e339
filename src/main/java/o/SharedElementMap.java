/*
 * Holds default constants: a zero int and a one-element array holding a style attribute resource.
 */
package o;

public final class SharedElementMap {

	public static final class Defaults {
		public static final int DEFAULT_INT = 0;
		public static final int[] DEFAULT_INTS = new int[]{R.attr.categoricalSwitcherStyle};
	}
}
