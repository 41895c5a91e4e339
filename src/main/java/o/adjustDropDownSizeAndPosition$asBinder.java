/*
 * Traversal callback that read() passes to Toolbar1.getDefaultImpl. The shared state starts true;
 * it is set to false once a pending node is met, so read() then skips selectTarget.
 */
package o;

// Clears the flag and stops traversal once a pending node is found
final class adjustDropDownSizeAndPosition$asBinder extends accessgetBookshelfp implements getOnPerformSearch {
    final setupViewlambda0.getDefaultImpl $state;

    @Override
    public final Object invoke(Object obj) {
        adjustDropDownSizeAndPosition node = (adjustDropDownSizeAndPosition) obj;
        if (adjustDropDownSizeAndPosition.isPending(node)) {
            this.$state.asInterface = false;
            // The constants are static, so reaching them through a null-typed cast needs no
            // instance and throws no NullPointerException.
            return ((ToolbarExternalSyntheticLambda0.Traversal.asInterface) null).CancelTraversal;
        }
        return ((ToolbarExternalSyntheticLambda0.Traversal.asInterface) null).ContinueTraversal;
    }

    adjustDropDownSizeAndPosition$asBinder(setupViewlambda0.getDefaultImpl state) {
        super(1);
        this.$state = state;
    }
}
