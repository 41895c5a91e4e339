/*
 * One-argument function that calls moveFocus with the stored index on a DropDownListViewApi30Impl
 * and returns the Boolean result.
 */
package o;

final class FocusCheckAt extends accessgetBookshelfp implements getOnPerformSearch {
    final int index;

    @Override
    public final Object invoke(Object obj) {
        return checkFocusable((DropDownListViewApi30Impl) obj);
    }

    private Boolean checkFocusable(DropDownListViewApi30Impl dropDownView) {
        return dropDownView.moveFocus(index);
    }

    FocusCheckAt(int i) {
        super(1);
        index = i;
    }
}
