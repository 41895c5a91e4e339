/*
 * Concrete search stub model that adds four optional lifecycle listeners and bind-time checks on
 * top of SearchStubEpoxyModel. Builder setters call onMutation, store the value and return this
 * for chaining. On binding, handlePreBind checks that the model was not changed since it was
 * added, then handlePostBind calls the bound listener and checks again. Unbind, visibility and
 * reset all consult the same four listener fields. Equality and hash codes count only whether each
 * listener is set, not which one it is.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.ViewParent;

import o.getMaxHeight;
import o.getVerticalBiasPercent;
import o.getVerticalMargin;
import o.hasBaseline;
import o.isInVerticalChain;
import o.resetSolverVariables;
import o.setCompanionWidget;
import o.setDimensionRatio;

public class SearchStubEpoxyModel_ extends SearchStubEpoxyModel implements getVerticalMargin<SearchStubEpoxyModel.Holder>, SearchStubEpoxyModelBuilder {
    /**
     * Each of these four is null until its setter runs and is cleared again by reset; a null field
     * simply skips the call.
     */
    private isInVerticalChain<SearchStubEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private setCompanionWidget<SearchStubEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private resetSolverVariables<SearchStubEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private setDimensionRatio<SearchStubEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(getMaxHeight modelCollector) {
        // Base addTo runs first, then the debug-validation add, which pairs with the checks in
        // handlePreBind and handlePostBind.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(hasBaseline viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The bound listener runs before the second check, so any change a listener makes to the
        // model falls inside the window that this check covers.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SearchStubEpoxyModel_ onBind(isInVerticalChain<SearchStubEpoxyModel_, Holder> onModelBoundListener) {
        // Each listener setter calls onMutation before writing its field and returns this for
        // chaining.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // Base unbind runs before the unbound listener, which is the reverse of the visibility
        // methods below, where the listener runs first.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public SearchStubEpoxyModel_ onUnbind(setCompanionWidget<SearchStubEpoxyModel_, Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener sees the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public SearchStubEpoxyModel_ onVisibilityStateChanged(setDimensionRatio<SearchStubEpoxyModel_, Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public SearchStubEpoxyModel_ onVisibilityChanged(resetSolverVariables<SearchStubEpoxyModel_, Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(long id) {
        // Each id overload only forwards to the base and narrows the return type to
        // SearchStubEpoxyModel_, so chains keep access to the listener setters.
        super.id(id);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ spanSizeOverride(getVerticalBiasPercent.onTransact callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchStubEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        // Each call builds a fresh, empty Holder; the view parent is not used.
        return new Holder();
    }

    @Override
    public SearchStubEpoxyModel_ reset() {
        // All four listeners are nulled before the base reset runs, so a reset model compares
        // equal on these fields to one that never had listeners.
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
        if (!(obj instanceof SearchStubEpoxyModel_)) {
            return false;
        }
        SearchStubEpoxyModel_ searchStubEpoxyModel_ = (SearchStubEpoxyModel_) obj;
        if (!super.equals(obj)) {
            return false;
        }
        // Listeners are compared only by being set or not, so two models that each hold a
        // different bound listener still pass this check.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (searchStubEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (searchStubEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (searchStubEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (searchStubEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals by adding 1 or 0 per listener. Worked example: if super.hashCode() is 0
        // and only the bound listener is set, the result is ((1*31+0)*31+0)*31+0 = 29791. With
        // only the visibility-changed listener set, it is 1. Int arithmetic wraps on overflow.
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prefixes the base description; this class adds no fields of its own to it.
        return "SearchStubEpoxyModel_{}" + super.toString();
    }
}
