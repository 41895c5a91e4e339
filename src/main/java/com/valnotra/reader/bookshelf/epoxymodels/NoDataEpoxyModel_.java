/*
 * Backs the empty-state item in an Epoxy list. It extends NoDataEpoxyModel with chainable setters
 * for the span count, the message resource and four Epoxy lifecycle listeners, and it forwards
 * bind, unbind and visibility events to whichever listeners are set. Each setter that changes
 * state calls onMutation before writing, so Epoxy can reject changes made after the model was
 * added to a controller. The two bind hooks check that the state has not changed since the add, or
 * during the bind itself. equals and hashCode compare the two values and only whether each
 * listener is present, which Epoxy's diffing relies on.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoDataEpoxyModel_ extends NoDataEpoxyModel implements GeneratedModel<NoDataEpoxyModel.Holder>, NoDataEpoxyModelBuilder {
    /**
     * A null listener field means the matching callback is skipped; the fields are written only
     * through the chainable listener setters below and cleared by reset.
     */
    private OnModelBoundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The parent adds the model first, then addWithDebugValidation records the state that the
        // validate calls in the bind hooks later compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final NoDataEpoxyModel.Holder holder, final int i) {
        // The check runs before the view is bound; i is the adapter position and appears in the
        // error if the check fails.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(final NoDataEpoxyModel.Holder holder, final int i) {
        // The listener runs before the second check, so a bound listener that changes the model is
        // caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public NoDataEpoxyModel_ onBind(OnModelBoundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> listener) {
        // Listener presence counts toward equals and hashCode, so setting one is a state change
        // and onMutation must run before the field is written.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs first and the listener is told afterwards, which is the reverse
        // of the visibility hooks below.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public NoDataEpoxyModel_ onUnbind(OnModelUnboundListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener is told before the parent handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public NoDataEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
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
    public NoDataEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NoDataEpoxyModel_, NoDataEpoxyModel.Holder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public NoDataEpoxyModel_ spanCount(int spanCount) {
        // spanCount and messageResId both feed equals and hashCode, so changing either after the
        // model is added makes the bind-time validation fail.
        onMutation();
        super.setSpanCount(spanCount);
        return this;
    }

    /**
     * Plain read with no mutation check, returning the value stored in the parent.
     */
    public int spanCount() {
        return super.getSpanCount();
    }

    @Override
    public NoDataEpoxyModel_ messageResId(int messageResId) {
        onMutation();
        super.setMessageResId(messageResId);
        return this;
    }

    public int messageResId() {
        return super.getMessageResId();
    }

    /**
     * The id, layout, span-size-override, show and hide overrides below delegate to the parent and
     * only narrow the return type so calls can be chained.
     */
    @Override
    public NoDataEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ id(Number... arr) {
        super.id(arr);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ id(CharSequence str) {
        super.id(str);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ id(CharSequence str, CharSequence... arr) {
        super.id(str, arr);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ id(CharSequence str, long id) {
        super.id(str, id);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NoDataEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NoDataEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected NoDataEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on every call; the model does not cache it.
        return new NoDataEpoxyModel.Holder();
    }

    @Override
    public NoDataEpoxyModel_ reset() {
        // All four listeners and both values are cleared before the parent's reset, so no listener
        // and no old span or message survives into the model's next use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setSpanCount(0);
        super.setMessageResId(0);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof NoDataEpoxyModel_))
            return false;
        // The parent's state must match before the fields of this class are compared.
        if (!super.equals(obj))
            return false;
        NoDataEpoxyModel_ that = (NoDataEpoxyModel_) obj;
        // Listeners are compared only by presence, so two models with different non-null bound
        // listeners still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (getSpanCount() != that.getSpanCount()) {
            return false;
        }
        return getMessageResId() == that.getMessageResId();
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next part; a listener adds 1 if set and 0 if
        // not. For example, with only the bound listener set, the four listener steps add 1, 0, 0,
        // 0 in that order, and int overflow just wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getSpanCount();
        result = 31 * result + getMessageResId();
        return result;
    }

    @Override
    public String toString() {
        // Only the two values are shown; the listeners are left out, and the parent's text follows
        // the closing brace.
        return "NoDataEpoxyModel_{" +
                "spanCount=" + getSpanCount() +
                ", messageResId=" + getMessageResId() +
                "}" + super.toString();
    }
}
