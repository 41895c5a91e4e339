/*
 * One step of a focus search over DropDownListViewApi30Impl candidates. The step returns false at
 * the start view and throws if the candidate matches the view that
 * compat.AudioAttributesImplBaseParcelizer() returns. Otherwise it defers to the wrapped block.
 */
package o;

final class FocusSearchStep extends accessgetBookshelfp implements getOnPerformSearch {
    final DropDownListViewApi30Impl start;
    final touchModeDrawsInPressedStateCompat compat;
    final getOnPerformSearch<DropDownListViewApi30Impl, Boolean> search;

    @Override
    public final Object invoke(Object obj) {
        return step((DropDownListViewApi30Impl) obj);
    }

    FocusSearchStep(DropDownListViewApi30Impl dropDownView, touchModeDrawsInPressedStateCompat owner,
                    getOnPerformSearch<? super DropDownListViewApi30Impl, Boolean> block) {
        super(1);
        start = dropDownView;
        compat = owner;
        // The unchecked cast only narrows the wildcard; the block is only ever invoked with a
        // DropDownListViewApi30Impl.
        this.search = (getOnPerformSearch<DropDownListViewApi30Impl, Boolean>) block;
    }

    private Boolean step(DropDownListViewApi30Impl dropDownView) {
        // Arriving back at the starting view gives false without calling the block.
        if (accessgetBookshelfViewModel.onTransact(dropDownView, start)) {
            return false;
        }
        // This check comes after the start check, so if the start view equals this view, the
        // result is false rather than an exception.
        if (accessgetBookshelfViewModel.onTransact(dropDownView, compat.AudioAttributesImplBaseParcelizer())) {
            throw new IllegalStateException("Focus search landed at the root.".toString());
        }
        return (Boolean) search.invoke(dropDownView);
    }
}
