/*
 * Concrete add-series model that a controller receives and binds. Each builder setter calls
 * onMutation before storing its value and returns this for chaining. handlePreBind and
 * handlePostBind wrap binding with checks that, per their messages, fail if the model changed
 * after being added or during bind. Unbind and visibility events go to optional listeners, and
 * equals and hashCode compare the listeners only by whether they are set.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.ViewParent;

import common.EpoxyController;
import common.GeneratedModel;
import common.ModelViewHolder;
import common.OnModelBoundListener;
import common.OnModelUnboundListener;
import common.OnModelVisibilityChangedListener;
import common.OnModelVisibilityStateChangedListener;
import common.SpanSizeOverrides;

public class AddSeriesEpoxyModel_ extends AddSeriesEpoxyModel implements GeneratedModel<AddSeriesEpoxyModel.Holder>, AddSeriesEpoxyModelBuilder {
    /**
     * Optional callbacks, each null until its builder method is called; reset clears all four.
     */
    private OnModelBoundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    protected AddSeriesEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // The parent is not used; the Holder finds its button itself through its view delegate.
        return new AddSeriesEpoxyModel.Holder();
    }

    @Override
    public void handlePreBind(ModelViewHolder viewHolder, AddSeriesEpoxyModel.Holder holder, int position) {
        // Per its message, this check fails if the model was altered after being added to the
        // controller and before binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AddSeriesEpoxyModel.Holder object, int position) {
        // The bound listener runs before the second check, so a listener that changes the model is
        // caught by it.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AddSeriesEpoxyModel_ onBind(OnModelBoundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener) {
        // Every setter here calls onMutation before storing its value, so a change made after the
        // model was added goes through that hook.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AddSeriesEpoxyModel.Holder holder) {
        // The base unbind runs first; the unbound listener then sees the holder.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public AddSeriesEpoxyModel_ onUnbind(OnModelUnboundListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AddSeriesEpoxyModel.Holder holder) {
        // The listener is told before the base class, the reverse of unbind's order.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public AddSeriesEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AddSeriesEpoxyModel.Holder holder) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Forwards the visible fractions and pixel sizes unchanged, reordered so the model and
            // holder come first.
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public AddSeriesEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, AddSeriesEpoxyModel.Holder> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ spanCount(int spanCount) {
        this.onMutation();
        // Stores through the base setter after onMutation and returns this same instance for
        // chaining.
        super.setSpanCount(spanCount);
        return this;
    }

    /**
     * The no-argument form is a getter: it returns the stored value without calling onMutation.
     */
    public int spanCount() {
        return super.getSpanCount();
    }

    @Override
    public AddSeriesEpoxyModel_ onBookshelfSeriesAddClickListener(OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener) {
        this.onMutation();
        super.setOnBookshelfSeriesAddClickListener(onBookshelfSeriesAddClickListener);
        return this;
    }

    public OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener() {
        return super.getOnBookshelfSeriesAddClickListener();
    }

    @Override
    public AddSeriesEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ spanSizeOverride(SpanSizeOverrides.Callback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AddSeriesEpoxyModel_ reset() {
        // Restores defaults: four callbacks null, spanCount 0 and no click listener, set through
        // the plain setters so onMutation is not called, before the base reset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setSpanCount(0);
        super.setOnBookshelfSeriesAddClickListener((OnBookshelfSeriesAddClickListener)null);
        super.reset();
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller first, then runs addWithDebugValidation on it.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AddSeriesEpoxyModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AddSeriesEpoxyModel_ that = (AddSeriesEpoxyModel_)o;
            // Listeners are compared only by whether each is set, so two models holding different
            // non-null listeners still count as equal; spanCount is compared by value.
            if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.getSpanCount() != that.getSpanCount()) {
                return false;
            } else {
                if (this.getOnBookshelfSeriesAddClickListener() == null != (that.getOnBookshelfSeriesAddClickListener() == null)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 0 or 1 and spanCount adds its value. With super hash
        // h, no listeners set and spanCount 3, the result is 31 to the sixth power times h plus
        // 93, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.getSpanCount();
        result = 31 * result + (this.getOnBookshelfSeriesAddClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes the click listener's own toString text and appends the base class's text.
        return "AddSeriesEpoxyModel_{spanCount=" + this.getSpanCount() + ", onBookshelfSeriesAddClickListener=" + this.getOnBookshelfSeriesAddClickListener() + "}" + super.toString();
    }
}
