/*
 * Callback that stores every pending node it visits in the holder, with later nodes replacing
 * earlier ones.
 */
package o;

final class adjustDropDownSizeAndPosition$onTransact extends accessgetBookshelfp implements getOnPerformSearch {
    final setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> $holder;

    adjustDropDownSizeAndPosition$onTransact(setupViewlambda0.onTransact<adjustDropDownSizeAndPosition> holder) {
        super(1);
        this.$holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        adjustDropDownSizeAndPosition node = (adjustDropDownSizeAndPosition) obj;
        // Non-pending nodes, and pending nodes without keepSelection, let the walk carry on into
        // their children.
        ToolbarExternalSyntheticLambda0.Traversal.asInterface action = ((ToolbarExternalSyntheticLambda0.Traversal.asInterface) null).ContinueTraversal;
        if (adjustDropDownSizeAndPosition.isPending(node)) {
            this.$holder.getDefaultImpl = node;
            if (node.keepSelection) {
                // A pending node that keeps its selection has its subtree skipped, so none of its
                // descendants can replace it in the holder.
                return ((ToolbarExternalSyntheticLambda0.Traversal.asInterface) null).SkipSubtreeAndContinueTraversal;
            }
        }
        return action;
    }
}
