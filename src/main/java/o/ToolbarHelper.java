/*
 * Ensures the host has a getLogo, creating one and attaching it through getDefaultImpl when
 * MediaSessionCompatQueueItem returns null. It then registers that getLogo, as an inflateMenu,
 * with the host's insets object, together with a search value and the given callback.
 */
package o;

import kotlin.Unit;

public final class ToolbarHelper {
    public static final <T extends o.ActionState & ToolbarController> void setup(T host, BookListUiConfig<Unit> bookListUiConfig) {
        getLogo logo = host.MediaSessionCompatQueueItem();
        if (logo == null) {
            logo = new getLogo(host);
            host.getDefaultImpl(logo);
        }
        setContentInsetsAbsolute insets = ThemedSpinnerAdapter.AudioAttributesCompatParcelizer(host).PlaybackStateCompatCustomAction();
        inflateMenu menu = (inflateMenu) logo;
        getOnPerformSearch search = getLogo.e1.onTransact();
        setContentInsetsAbsolute.getDefaultImpl(insets).asBinder(menu, search, bookListUiConfig);
    }
}
