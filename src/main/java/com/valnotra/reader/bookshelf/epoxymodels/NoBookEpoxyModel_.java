/*
 * Concrete Epoxy model for the no-book placeholder that adds optional bind, unbind and visibility
 * listeners on top of NoBookEpoxyModel and implements NoBookEpoxyModelBuilder. Setters call
 * onMutation before storing a listener, addTo registers the model with debug validation, and the
 * pre- and post-bind hooks check that the model's state has not changed since it was added. That
 * check relies on equals and hashCode, which count only whether each listener is set, not which
 * instance it is. The bind listener fires after binding, the unbind listener after super.unbind,
 * and the visibility listeners before the superclass handlers.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.valnotra.reader.bookshelf.epoxymodels.NoBookEpoxyModel.Holder;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoBookEpoxyModel_ extends NoBookEpoxyModel implements GeneratedModel<Holder>, NoBookEpoxyModelBuilder {
    /**
     * Listener slots are null until set through the builder and are cleared again by reset.
     */
    private OnModelBoundListener<NoBookEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
    
    private OnModelUnboundListener<NoBookEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    
    private OnModelVisibilityChangedListener<NoBookEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    
    private OnModelVisibilityStateChangedListener<NoBookEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    
    @Override
    public void addTo(final EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Called after super.addTo, so the validation snapshot is taken of the model as it was
        // added to this controller.
        this.addWithDebugValidation(epoxyController);
    }
    
    @Override
    public void handlePostBind(final Holder holder, final int n) {
        // The listener runs before the check, so a listener that changes the model makes the check
        // fail with the bind-call message.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, n);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
    }
    
    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final Holder holder, final int n) {
        // Catches changes made between addTo and binding, e.g. a setter called on a model already
        // in the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }
    
    @Override
    public NoBookEpoxyModel_ onBind(final OnModelBoundListener<NoBookEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel) {
        // onMutation comes before the assignment so Epoxy can detect a change to a model that has
        // already been added to a controller.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ onUnbind(final OnModelUnboundListener<NoBookEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }
    
    @Override
    public void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final Holder holder) {
        // The listener sees the visibility values before the superclass handler runs.
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, n, n2, n3, n4);
        }
        super.onVisibilityChanged(n, n2, n3, n4, holder);
    }
    
    @Override
    public NoBookEpoxyModel_ onVisibilityChanged(final OnModelVisibilityChangedListener<NoBookEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }
    
    @Override
    public void onVisibilityStateChanged(final int n, final Holder holder) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, n);
        }
        super.onVisibilityStateChanged(n, holder);
    }
    
    @Override
    public NoBookEpoxyModel_ onVisibilityStateChanged(final OnModelVisibilityStateChangedListener<NoBookEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }
    
    @Override
    protected Holder createNewHolder(final ViewParent viewParent) {
        // The parent is not used; each call gives a fresh Holder whose view lookup is set up in
        // its constructor.
        return new Holder();
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoBookEpoxyModel_)) {
            return false;
        }
        // super.equals runs first, so any base-state difference returns false before the listeners
        // are compared.
        if (!super.equals(o)) {
            return false;
        }
        final NoBookEpoxyModel_ noBookEpoxyModel_ = (NoBookEpoxyModel_)o;
        // Only presence matters: two models each holding a different bound listener are equal,
        // while one with a listener and one without are not.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (noBookEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (noBookEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (noBookEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (noBookEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds each listener's presence in as 1 or 0 in the same order as equals; with
        // super.hashCode() at 0 and only the bound listener set, ((1*31+0)*31+0)*31+0 gives 29791.
        return ((((super.hashCode() * 31 + ((this.onModelBoundListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31 + ((this.onModelUnboundListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31 + ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31 + ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) ? 0 : 1));
    }
    
    @Override
    public NoBookEpoxyModel_ id(final long n) {
        // Each id overload delegates to Epoxy's id handling and returns this typed as
        // NoBookEpoxyModel_, so chains keep the concrete type.
        super.id(n);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ id(final CharSequence charSequence, final CharSequence... array) {
        super.id(charSequence, array);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ id(final Number... array) {
        super.id(array);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ layout(final int n) {
        super.layout(n);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ reset() {
        // Clears every listener before super.reset, so a reused model carries no callbacks into
        // its next configuration.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ show() {
        super.show();
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ show(final boolean b) {
        super.show(b);
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ hide() {
        super.hide();
        return this;
    }
    
    @Override
    public NoBookEpoxyModel_ spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
    
    @Override
    public String toString() {
        // Listeners are not printed; the braces stay empty and the base model's text follows.
        return "NoBookEpoxyModel_{}" + super.toString();
    }
    
    @Override
    public void unbind(final Holder holder) {
        // The unbind listener runs after super.unbind, so it sees the holder once the base unbind
        // has finished.
        super.unbind(holder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
