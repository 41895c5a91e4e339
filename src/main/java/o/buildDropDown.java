/*
 * Builds a removePromptView from three ints by passing them, a true flag and the observer from
 * MenuPopupWindow.MediaSessionCompatToken() to drawDividersHorizontal.e1.
 */
package o;

public final class buildDropDown {
    public static removePromptView create(int i, int i2, int i3) {
        return createWithObserver(i, i2, i3, true, (ListPopupWindowPopupDataSetObserver) MenuPopupWindow.MediaSessionCompatToken());
    }

    private static removePromptView createWithObserver(int i, int i2, int i3, boolean z, ListPopupWindowPopupDataSetObserver listPopupWindowPopupDataSetObserver) {
        return drawDividersHorizontal.e1(i, i2, i3, true, listPopupWindowPopupDataSetObserver);
    }
}
