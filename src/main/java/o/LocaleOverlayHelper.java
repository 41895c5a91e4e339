/*
 * A Processor that hands each Dimension to a replaceable callback and returns it unchanged; the
 * next process call uses whatever setCallback last stored.
 */
package o;

import kotlin.Unit;

final class LocaleOverlayHelper extends Processor {
	private Action<? super Dimension, Unit> callback;
	
	public LocaleOverlayHelper(final Action<? super Dimension, Unit> callback) {
		super();
		this.callback = callback;
	}
	
	@Override
	public final Dimension process(final Dimension size) {
		callback.invoke(size);
		return size;
	}
	
	public final void setCallback(final Action<? super Dimension, Unit> value) {
		if (value != callback) {
			callback = value;
		}
	}
}
