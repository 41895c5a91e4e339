/*
 * Callback for commitPending's walk: the first pending node fills the empty holder, and after that
 * only pending nodes that keep their selection replace it.
 */
package o;

final class adjustDropDownSizeAndPosition$getDefaultImpl extends accessgetBookshelfp implements getOnPerformSearch {
    final setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> $holder;

    adjustDropDownSizeAndPosition$getDefaultImpl(setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> holder) {
        super(1);
        this.$holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        adjustDropDownSizeAndPosition node = (adjustDropDownSizeAndPosition) obj;
        // Example: pending A without keepSelection, then pending B with it, then pending C without
        // it. The holder becomes A, then B, and stays at B.
        if (this.$holder.getDefaultImpl == null && adjustDropDownSizeAndPosition.isPending(node)) {
            this.$holder.getDefaultImpl = node;
        } else if (this.$holder.getDefaultImpl != null && node.keepSelection && adjustDropDownSizeAndPosition.isPending(node)) {
            this.$holder.getDefaultImpl = node;
        }
        return Boolean.TRUE;
    }
}
