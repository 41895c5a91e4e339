/*
 * Concrete no-book model that adds four optional callbacks (bind, unbind, visibility and
 * visibility state) on top of NoBookEpoxyModel and implements its builder. Each callback setter
 * calls onMutation before storing its listener. validateStateHasNotChangedSinceAdded runs both
 * before and after binding, so changes made between adding the model to a controller and binding
 * it are caught. Equality and hashing look only at whether each callback is set, not at which one
 * it is.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.ViewParent;

import o.BindInfo;
import o.GeneratedModel;
import o.ItemModel;
import o.ModelController;
import o.OnBindListener;
import o.OnUnbindListener;
import o.OnVisibilityChangedListener;
import o.OnVisibilityStateChangedListener;

public class NoBookEpoxyModel_ extends NoBookEpoxyModel implements GeneratedModel<NoBookEpoxyModel.Holder>, NoBookEpoxyModelBuilder {
    /**
     * Each listener may stay null. Every call site checks for null before invoking, and reset sets
     * all four back to null.
     */
    private OnBindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnUnbindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnVisibilityChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnVisibilityStateChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(NoBookEpoxyModel.Holder holder, int position) {
        // The bound listener runs before the post-bind check, so a listener that changes this
        // model during the call makes that check fail with the bind message.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(BindInfo bindInfo, NoBookEpoxyModel.Holder holder, int position) {
        // Runs before any binding work, catching changes made to the model after it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(ModelController modelController) {
        super.addTo(modelController);
        // Runs after the superclass has added the model, with the same controller.
        addWithDebugValidation(modelController);
    }

    @Override
    public NoBookEpoxyModel_ onBind(OnBindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onBindListener) {
        // Records the change before storing the listener, so the add and bind validation can see
        // that the model was mutated.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onBindListener;
        return this;
    }

    @Override
    public void unbind(NoBookEpoxyModel.Holder holder) {
        // The inherited unbind runs before the listener is told.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public NoBookEpoxyModel_ onUnbind(OnUnbindListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onUnbindListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onUnbindListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NoBookEpoxyModel.Holder holder) {
        // The listener is told before the inherited handling runs; onVisibilityChanged keeps the
        // same order.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public NoBookEpoxyModel_ onVisibilityStateChanged(OnVisibilityStateChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NoBookEpoxyModel.Holder holder) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public NoBookEpoxyModel_ onVisibilityChanged(OnVisibilityChangedListener<NoBookEpoxyModel_, NoBookEpoxyModel.Holder> onVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(long id) {
        // Each id overload forwards to the superclass and returns this typed as NoBookEpoxyModel_,
        // which keeps chained calls on the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ spanSizeOverride(ItemModel.SpanSizeOverride spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ show() {
        // show, show(boolean) and hide also forward to the superclass and return this, so they can
        // sit in a chain.
        super.show();
        return this;
    }

    @Override
    public NoBookEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NoBookEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected NoBookEpoxyModel.Holder createNewHolder(ViewParent viewParent) {
        // Returns a new Holder each time; its views are reached through the delegate declared in
        // NoBookEpoxyModel.Holder.
        return new NoBookEpoxyModel.Holder();
    }

    @Override
    public NoBookEpoxyModel_ reset() {
        // Clears the callbacks first, then lets the superclass reset its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The type check comes before super.equals, so a model of another class is never equal.
        if (!(obj instanceof NoBookEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NoBookEpoxyModel_ that = (NoBookEpoxyModel_) obj;
        // Only null-ness is compared, so two models holding different non-null bound listeners are
        // equal, while a model with a listener never equals one without.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by adding 1 or 0 for each listener, multiplying by 31 at each step. With
        // super.hashCode() equal to 5 and only the bound listener set, ((5·31+1)·31+0)·31+0)·31+0
        // = 4647396. Larger values wrap around in int arithmetic.
        return ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1));
    }

    @Override
    public String toString() {
        // Prints no fields of its own in front of the inherited text.
        return "NoBookEpoxyModel_{}" + super.toString();
    }
}
