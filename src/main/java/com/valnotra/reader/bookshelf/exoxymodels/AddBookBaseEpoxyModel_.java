/*
 * Concrete model for the add-book item that adds four optional listeners and fluent setters to the
 * abstract base. The bind, unbind and visibility callbacks each forward to their matching listener
 * when it is set, and otherwise only do the parent's work. Every listener setter calls onMutation
 * before storing the value, while the id, layout, span and show/hide overrides only call the
 * parent and return this with the concrete type. equals and hashCode look at whether each listener
 * is set, never at which listener it is.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.ViewParent;

import shared.ModelController;
import shared.SpanSizes;
import shared.GeneratedModel;
import shared.BindingContext;
import shared.OnModelBoundListener;
import shared.OnModelUnboundListener;
import shared.OnModelVisibilityChangedListener;
import shared.OnModelVisibilityStateChangedListener;

public class AddBookBaseEpoxyModel_ extends AddBookBaseEpoxyModel implements GeneratedModel<AddBookBaseEpoxyModel.Holder>, AddBookBaseEpoxyModelBuilder {
    /**
     * Each listener field stays null until its setter runs and is nulled again by reset; a null
     * field means the matching callback is skipped.
     */
    private OnModelBoundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(ModelController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final BindingContext holder, final AddBookBaseEpoxyModel.Holder object,
            final int position) {
        // Runs with the message naming the add-to-bind window; the holder and binding context are
        // not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final AddBookBaseEpoxyModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // Listener gets this model, the holder and the position, then the state check runs, so
            // a change the listener makes to the model is also covered by that check.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AddBookBaseEpoxyModel_ onBind(
            OnModelBoundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelBoundListener) {
        // onMutation runs before the field is overwritten, so it acts while the model still holds
        // the old listener; the other three setters follow the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(AddBookBaseEpoxyModel.Holder object) {
        // Parent unbind runs first and the unbound listener last, the reverse of the visibility
        // callbacks below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AddBookBaseEpoxyModel_ onUnbind(
            OnModelUnboundListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddBookBaseEpoxyModel.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // Listener is told before the parent handles the state change; note the argument order
            // differs, with the holder before the state.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AddBookBaseEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, AddBookBaseEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Same listener-then-parent order as above, forwarding all four visibility
            // measurements unchanged.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AddBookBaseEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AddBookBaseEpoxyModel_, AddBookBaseEpoxyModel.Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ id(CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ spanSizeOverride(SpanSizes.SpanSizeCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddBookBaseEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected AddBookBaseEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // Holder is created empty; the parent argument is not used here.
        return new Holder();
    }

    @Override
    public AddBookBaseEpoxyModel_ reset() {
        // Listeners are cleared before the parent reset, so after reset every callback is skipped
        // until a setter runs again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddBookBaseEpoxyModel_)) return false;
        // Parent equality is checked first; the listener checks below only run for models already
        // equal there.
        if (!super.equals(o)) return false;
        AddBookBaseEpoxyModel_ that = (AddBookBaseEpoxyModel_) o;
        // Only presence is compared: a model with listener A equals one with listener B, while one
        // with a listener and one without differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals; with parent hash h and only the bound
        // listener set, the result is 923521h + 29791, wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, so the text comes from the parent's toString after an empty
        // brace pair.
        return "AddBookBaseEpoxyModel_{" +
            "}" + super.toString();
    }

}
