/*
 * Wraps a ViewGroup in a Touchable built on that view group.
 */
package o;

import android.view.ViewGroup;

public final class TouchFactory {
	public static final Touchable create(ViewGroup viewGroup) {
		return (Touchable) new ViewGroupTouchable(viewGroup);
	}
}
