/*
 * Callback for selectTarget's walk. It stores each pending node that keeps its selection, so later
 * matches overwrite earlier ones. It returns TRUE every time.
 */
package o;

final class adjustDropDownSizeAndPosition$asInterface extends accessgetBookshelfp implements getOnPerformSearch {
    final setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> $holder;

    adjustDropDownSizeAndPosition$asInterface(setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> holder) {
        super(1);
        this.$holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        adjustDropDownSizeAndPosition node = (adjustDropDownSizeAndPosition) obj;
        if (node.keepSelection && adjustDropDownSizeAndPosition.isPending(node)) {
            this.$holder.getDefaultImpl = node;
        }
        return Boolean.TRUE;
    }
}
