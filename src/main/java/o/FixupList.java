/*
 * Keeps two operation queues, pendingFixups and realizedFixups, which are filled by paired calls
 * and then executed against a node. asInterface(config, i, vm) pushes an insert operation onto
 * pendingFixups and a node operation onto realizedFixups, both carrying i. onTransact() needs
 * realizedFixups to hold something and hands pendingFixups to it. asBinder(...) runs pendingFixups
 * on the given node, builder and transitions, but first reports an error unless realizedFixups
 * passes its asInterface check. The error messages call the paired steps insertNode() and
 * endNodeInsert(), so every insert must be matched by an end before execution.
 */
package o;

import kotlin.Unit;

public final class FixupList extends getAutoSizeTextType {
    private final getAutoSizeTextAvailableSizes pendingFixups = new getAutoSizeTextAvailableSizes();
    private final getAutoSizeTextAvailableSizes realizedFixups = new getAutoSizeTextAvailableSizes();

    public final boolean hasPendingFixups() {
        return this.pendingFixups.asInterface();
    }

    public final void getDefaultImpl() {
        this.realizedFixups.asBinder();
        this.pendingFixups.asBinder();
    }

    public final void asBinder(removeActionBarHideOffset<?> abstractNode, setShowFooterView abstractTreeBuilder, ActivityChooserViewActivityChooserViewAdapter abstractTransitionImpl, getEmojiTextViewHelper abstractTransitionImpl2) {
        if (!this.realizedFixups.asInterface()) {
            // The check comes before execution, so operations applied while insertions are
            // unmatched are still reported, even though execution then continues.
            setActionBarHideOffset.onTransact("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
        }
        // The stored parameters are applied here against the node, builder and two transition
        // objects passed in.
        this.pendingFixups.onTransact(abstractNode, abstractTreeBuilder, abstractTransitionImpl, abstractTransitionImpl2);
    }

    public final void asInterface(BookListUiConfig<? extends Object> bookListUiConfig, int i, postAddActionBarHideOffset booksActionsViewModel) {
        getAutoSizeTextAvailableSizes fixups = this.pendingFixups;
        getAutoSizeMaxTextSize insertOperation = (getAutoSizeMaxTextSize) getAutoSizeMaxTextSize.AudioAttributesImplApi21Parcelizer.onTransact;
        fixups.asInterface(insertOperation);
        getAutoSizeTextAvailableSizes scope = ((getAutoSizeTextAvailableSizes.asBinder) null).wrap(fixups);
        ((getAutoSizeTextAvailableSizes.asBinder) null).getDefaultImpl(scope, getAutoSizeMaxTextSize.MediaDescriptionCompat.parameter(0), bookListUiConfig);
        // stores i as the first int argument of the operation just pushed
        scope.asBinder[scope.asInterface - scope.operations[scope.write - 1].asBinder()] = i;
        ((getAutoSizeTextAvailableSizes.asBinder) null).getDefaultImpl(scope, getAutoSizeMaxTextSize.MediaDescriptionCompat.parameter(1), booksActionsViewModel);
        // Called with the same operation that was pushed, which closes the block of parameter
        // writes for it.
        fixups.asBinder(insertOperation);
        getAutoSizeTextAvailableSizes realized = this.realizedFixups;
        getAutoSizeMaxTextSize nodeOperation = (getAutoSizeMaxTextSize) getAutoSizeMaxTextSize.MediaSessionCompatToken.getDefaultImpl;
        realized.asInterface(nodeOperation);
        getAutoSizeTextAvailableSizes realizedScope = ((getAutoSizeTextAvailableSizes.asBinder) null).wrap(realized);
        // Uses the same slot arithmetic as the pending operation, so the node operation stores the
        // same i as the insert operation queued alongside it.
        realizedScope.asBinder[realizedScope.asInterface - realizedScope.operations[realizedScope.write - 1].asBinder()] = i;
        ((getAutoSizeTextAvailableSizes.asBinder) null).getDefaultImpl(realizedScope, getAutoSizeMaxTextSize.MediaDescriptionCompat.parameter(0), booksActionsViewModel);
        realized.asBinder(nodeOperation);
    }

    public final void onTransact() {
        if (!this.realizedFixups.isNotEmpty()) {
            // Reached when an end call has no matching insert, because the realized queue is
            // empty.
            setActionBarHideOffset.onTransact("Cannot end node insertion, there are no pending operations that can be realized.");
        }
        this.realizedFixups.asBinder(this.pendingFixups);
    }

    /**
     * Queues an apply operation on pendingFixups. The value becomes parameter 0 and the block,
     * wrapped by onDeleteBookRemotelyClicked.asBinder with 2, becomes parameter 1. The block is
     * not called here.
     */
    public final <V, T> void onTransact(V value, getBook<? super T, ? super V, Unit> block) {
        getAutoSizeTextAvailableSizes fixups = this.pendingFixups;
        getAutoSizeMaxTextSize applyOperation = (getAutoSizeMaxTextSize) getAutoSizeMaxTextSize.ApplyBlock.onTransact;
        fixups.asInterface(applyOperation);
        getAutoSizeTextAvailableSizes scope = ((getAutoSizeTextAvailableSizes.asBinder) null).wrap(fixups);
        ((getAutoSizeTextAvailableSizes.asBinder) null).getDefaultImpl(scope, getAutoSizeMaxTextSize.MediaDescriptionCompat.parameter(0), value);
        ((getAutoSizeTextAvailableSizes.asBinder) null).getDefaultImpl(scope, getAutoSizeMaxTextSize.MediaDescriptionCompat.parameter(1), onDeleteBookRemotelyClicked.asBinder(block, 2));
        fixups.asBinder(applyOperation);
    }
}
