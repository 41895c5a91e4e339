/*
 * A tree of saved entries. Each node has a children list, created only when first needed, whose
 * items are either plain entries compared with accessgetBookshelfViewModel.onTransact or nested
 * states. asBinder inserts an entry taken from a view, placing it before the branch that contains
 * an anchor. getRoot follows the last unflagged nested state at each level down to the deepest
 * one. onTransact removes an offset wherever it occurs and prunes nodes left empty, using its
 * boolean result to tell the parent whether the child still holds anything.
 */
package o;

import java.util.ArrayList;

public final class ActionMenuPresenterSavedState {
    public ArrayList<Object> children;
    public int flags;
    public boolean getDefaultImpl;
    public String onTransact;

    public final void asBinder(setShowFooterView view, int anchorIndex, int entryIndex) {
        ArrayList<Object> list = this.children;
        // The list is created on first insertion, so a node that never had children keeps children
        // as null.
        if (list == null) {
            list = new ArrayList<>();
            this.children = list;
        }
        int index = 0;
        // A negative anchorIndex, or an anchor for which the view gives no offset, leaves index at
        // 0, so the new entry goes to the front.
        if (anchorIndex >= 0) {
            postAddActionBarHideOffset offset = view.MediaSessionCompatResultReceiverWrapper(anchorIndex);
            if (offset != null) {
                int size = list.size();
                for (; index < size; index++) {
                    Object obj = list.get(index);
                    // Matches either the offset itself or a nested state whose subtree contains
                    // it, so the entry lands just before that whole nested branch.
                    if (accessgetBookshelfViewModel.onTransact(obj, offset) || ((obj instanceof ActionMenuPresenterSavedState) && ((ActionMenuPresenterSavedState) obj).asInterface(offset))) {
                        list.add(index, view.entryFor(entryIndex));
                        return;
                    }
                }
                index = -1;
            }
        }
        list.add(index, view.entryFor(entryIndex));
    }

    final ActionMenuPresenterSavedState getRoot() {
        ArrayList<Object> list = this.children;
        Object last = null;
        if (list != null) {
            // Scans backwards, so only the last nested state that is not flagged is followed.
            for (int i = list.size() - 1; i >= 0; i--) {
                Object obj = list.get(i);
                if (obj instanceof ActionMenuPresenterSavedState && !((ActionMenuPresenterSavedState) obj).getDefaultImpl) {
                    last = obj;
                    break;
                }
            }
        }
        ActionMenuPresenterSavedState state = null;
        if (last instanceof ActionMenuPresenterSavedState) {
            state = (ActionMenuPresenterSavedState) last;
        }
        // Recurses into the chosen child; when no unflagged child exists, this node is the root.
        if (state != null) {
            ActionMenuPresenterSavedState root = state.getRoot();
            if (root != null) {
                return root;
            }
        }
        return this;
    }

    /**
     * Depth-first search that reports whether the offset appears anywhere in this node's subtree.
     */
    private final boolean asInterface(postAddActionBarHideOffset offset) {
        ArrayList<Object> list = this.children;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object obj = list.get(i);
                if (accessgetBookshelfViewModel.onTransact(obj, offset) || ((obj instanceof ActionMenuPresenterSavedState) && ((ActionMenuPresenterSavedState) obj).asInterface(offset))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes every entry equal to the offset, along with nested states that become empty. It
     * returns false only when this node's own list ends up empty. A node whose children was
     * already null returns true.
     */
    public final boolean onTransact(postAddActionBarHideOffset offset) {
        ArrayList<Object> list = this.children;
        if (list != null) {
            int size = list.size();
            // Walks backwards so that removing an item does not shift the indices still to be
            // visited.
            for (int i = size - 1; i >= 0; i--) {
                Object obj = list.get(i);
                if (obj instanceof postAddActionBarHideOffset) {
                    if (accessgetBookshelfViewModel.onTransact(obj, offset)) {
                        list.remove(i);
                    }
                } else if ((obj instanceof ActionMenuPresenterSavedState) && !((ActionMenuPresenterSavedState) obj).onTransact(offset)) {
                    list.remove(i);
                }
            }
            // Setting children to null and returning false lets the parent remove this node in its
            // own pass.
            if (list.isEmpty()) {
                this.children = null;
                return false;
            }
        }
        return true;
    }
}
