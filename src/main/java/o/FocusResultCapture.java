/*
 * One-argument function that calls moveFocus with the stored index and also writes the Boolean
 * result into the shared holder's getDefaultImpl field. The caller can therefore read the last
 * outcome after the function has run.
 */
package o;

final class FocusResultCapture extends accessgetBookshelfp implements getOnPerformSearch {
    final setupViewlambda0.onTransact<Boolean> result;
    final int index;

    @Override
    public final Object invoke(Object obj) {
        return capture((DropDownListViewApi30Impl) obj);
    }

    private Boolean capture(DropDownListViewApi30Impl dropDownView) {
        result.getDefaultImpl = dropDownView.moveFocus(index);
        return result.getDefaultImpl;
    }

    FocusResultCapture(setupViewlambda0.onTransact<Boolean> result, int i) {
        super(1);
        this.result = result;
        index = i;
    }
}
