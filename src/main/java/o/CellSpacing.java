/*
 * Injectable holder of two vertical cell spacings, resolved once to pixels from resources at
 * construction. It also has a static classifier that maps a settings object to a RequestType.
 */
package o;

import android.content.res.Resources;

import javax.inject.Inject;

public final class CellSpacing {
    public final int defaultSpacing;
    public final int groupSpacing;

    @Inject
    public CellSpacing(Resources resources) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density, so the fields are already device-specific.
        this.defaultSpacing = resources.getDimensionPixelSize(zendesk.support.R.dimen.zui_cell_vertical_spacing_default);
        this.groupSpacing = resources.getDimensionPixelSize(zendesk.support.R.dimen.zui_cell_vertical_spacing_group);
    }

    /**
     * Chooses by runtime subtype: IconCompatParcelizer gives RESPONSE,
     * RemoteActionCompatParcelizer or AudioAttributesCompatParcelizer give QUERY, and anything
     * else, including null, gives NONE.
     */
    public static RequestType classify(BookshelfViewModelrequestUserSettings1 settings) {
        if (settings instanceof BookshelfViewModelrequestUserSettings1.IconCompatParcelizer) {
            return RequestType.RESPONSE;
        }
        if ((settings instanceof BookshelfViewModelrequestUserSettings1.RemoteActionCompatParcelizer) || (settings instanceof BookshelfViewModelrequestUserSettings1.AudioAttributesCompatParcelizer)) {
            return RequestType.QUERY;
        }
        return RequestType.NONE;
    }

    public enum RequestType {
        QUERY,
        RESPONSE,
        NONE
    }
}
