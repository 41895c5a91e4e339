/*
 * Captures a list and a flag so that a later asBinder call can hand them, with its view and params
 * arguments, to isSupportedActivity.access$3700; the int argument is ignored.
 */
package o;

import java.util.List;

public final class coerceToText implements isSupportedActivity.read {
    public final List items;
    public final boolean flag;

    public coerceToText(List items, boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    @Override
    public final Object asBinder(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer params, int i) {
        return isSupportedActivity.access$3700(this.items, this.flag, listViewCompat, params);
    }
}
