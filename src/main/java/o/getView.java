/*
 * Function object that captures scope, scale, layout, callback and block, and on invoke forwards
 * them with its unboxed argument to setView.e1.
 */
package o;

public final class getView implements getOnPerformSearch {
	public final setDisplayShowHomeEnabled layout;
	public final getOnPerformSearch block;
	public final float scale;
	public final setTitle callback;
	public final setupViewlambda0.onTransact scope;

	@Override
	public final Object invoke(Object value) {
		// The argument must be a Long; any other type throws ClassCastException.
		return setView.e1(scope, scale, layout, callback, block, ((Long) value).longValue());
	}

	public getView(setupViewlambda0.onTransact scope, float scale, setDisplayShowHomeEnabled layout, setTitle callback, getOnPerformSearch block) {
		this.scope = scope;
		this.scale = scale;
		this.layout = layout;
		this.callback = callback;
		this.block = block;
	}
}
