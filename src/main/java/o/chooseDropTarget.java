/*
 * Holds one list item view and binds models to it. With saveViewState, the constructor snapshots
 * the view hierarchy's state so getDefaultImpl can put it back later, and the view's id is kept
 * across both steps. bind gives every model hook one target: the holder object that a
 * convertToRelativeDirection model creates, or the item view when there is none. The hooks run in
 * a fixed order: pre-bind handler, preBind, one bind overload, post-bind handler, and then the
 * model is recorded.
 */
package o;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class chooseDropTarget extends RecyclerView.ParcelableVolumeInfo {
    /**
     * Payloads from the latest bind; they reach the model only when no previously bound model was
     * given.
     */
    List<Object> payloads;
    public getNewListSize model;
    /**
     * Created while the field is null and the model is a convertToRelativeDirection; once set, it
     * replaces itemView as every hook's target.
     */
    public GridLayoutManager boundView;
    /**
     * Set to null in every bind right after the holder-creation step, so only a first bind can
     * pass a real parent to createNewHolder.
     */
    private ViewParent parent;
    private onDrawOver.asInterface savedState;

    public chooseDropTarget(ViewParent parent2, View itemView, boolean saveViewState) {
        super(itemView);
        this.parent = parent2;
        if (saveViewState) {
            this.savedState = new onDrawOver.asInterface();
            View view = this.itemView;
            // The id read here is reapplied after the save, so the view leaves this block with the
            // id it had on entry.
            int itemId = view.getId();
            onDrawOver.asInterface.asInterface(view);
            view.saveHierarchyState(this.savedState);
            view.setId(itemId);
        }
    }

    // restores the view state saved in the constructor
    final void getDefaultImpl() {
        onDrawOver.asInterface it = this.savedState;
        // Does nothing when the holder was built without saveViewState.
        if (it != null) {
            View view = this.itemView;
            int itemId = view.getId();
            onDrawOver.asInterface.asInterface(view);
            view.restoreHierarchyState(it);
            view.setId(itemId);
        }
    }

    public final void bind(getNewListSize model2, getNewListSize<?> previouslyBoundModel, List<Object> payloads2, int position) {
        Object view;
        boolean isRebind;
        this.payloads = payloads2;
        if (this.boundView == null && (model2 instanceof convertToRelativeDirection)) {
            this.boundView = ((convertToRelativeDirection) model2).createNewHolder(this.parent);
            GridLayoutManager gridLayoutManager = this.boundView;
            View view2 = this.itemView;
            gridLayoutManager.bindView(view2);
        }
        this.parent = null;
        // canDropOver models get a handler call before and after the bind, each given the same
        // target and position.
        if (model2 instanceof canDropOver) {
            isRebind = true;
        } else {
            isRebind = false;
        }
        if (isRebind) {
            canDropOver canDropOver = (canDropOver) model2;
            GridLayoutManager it = this.boundView;
            if (it != null) {
                view = it;
            } else {
                view = this.itemView;
            }
            canDropOver.handlePreBind(this, view, position);
        }
        Object preBindTarget = this.boundView;
        getNewListSize modelToPreBind = model2;
        if (preBindTarget == null) {
            preBindTarget = this.itemView;
        }
        modelToPreBind.preBind(preBindTarget, previouslyBoundModel);
        // A previous model takes priority, and payloads are then ignored; with no previous model,
        // an empty payload list means a plain bind, otherwise the payloads are passed along.
        if (previouslyBoundModel != null) {
            getNewListSize boundModelHolder = model2;
            Object bindingModelHolder = this.boundView;
            if (bindingModelHolder == null) {
                bindingModelHolder = this.itemView;
            }
            boundModelHolder.bind(bindingModelHolder, previouslyBoundModel);
        } else if (this.payloads.isEmpty()) {
            getNewListSize boundModelHolder2 = model2;
            Object bindingModelHolder2 = this.boundView;
            if (bindingModelHolder2 == null) {
                bindingModelHolder2 = this.itemView;
            }
            boundModelHolder2.bind(bindingModelHolder2);
        } else {
            getNewListSize boundModelHolder3 = model2;
            Object bindingModelHolder3 = this.boundView;
            if (bindingModelHolder3 == null) {
                bindingModelHolder3 = this.itemView;
            }
            boundModelHolder3.bind(bindingModelHolder3, this.payloads);
        }
        if (isRebind) {
            canDropOver canDropOver2 = (canDropOver) model2;
            GridLayoutManager it2 = this.boundView;
            if (it2 != null) {
                view = it2;
            } else {
                view = this.itemView;
            }
            canDropOver2.handlePostBind(view, position);
        }
        // Set last, so while the hooks run this field still holds the model from the previous
        // bind.
        this.model = model2;
    }

    @Override
    public String toString() {
        return "EpoxyViewHolder{epoxyModel=" + this.model + ", view=" + this.itemView + ", super=" + super.toString() + '}';
    }
}
