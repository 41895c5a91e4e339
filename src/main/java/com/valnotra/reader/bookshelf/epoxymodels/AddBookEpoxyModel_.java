/*
 * Concrete Epoxy model for the add-book tile. Each setter calls onMutation before storing a value
 * and returns this for chaining. The four optional lifecycle listeners are held here and invoked
 * from the matching Epoxy callbacks. addTo registers the model for debug validation, and
 * handlePreBind and handlePostBind check that no state changed between adding and binding or
 * during binding. equals and hashCode track only whether each listener and the item size are set,
 * not their values.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import android.view.ViewParent;

import com.valnotra.reader.bookshelf.OnBookAddClickListener;

import com.airbnb.epoxy.GeneratedModel;
import com.valnotra.reader.bookshelf.utils.ItemSize;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;


public class AddBookEpoxyModel_ extends AddBookEpoxyModel implements GeneratedModel<AddBookEpoxyModel.Holder>, AddBookEpoxyModelBuilder {
	/**
	 * Four optional hooks set through the builder; reset() clears all of them.
	 */
	private OnModelBoundListener<AddBookEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<AddBookEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<AddBookEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<AddBookEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController payload) {
		super.addTo(payload);
		// Records the model's hash after the usual add, so later binds can detect changes.
		addWithDebugValidation(payload);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
		// Fails if the hash changed after the model was added, which catches setters called too
		// late; the position goes into the error.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(Holder holder, int position) {
		// The bound listener runs before the check below, so a mutation made inside it is also
		// reported.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public AddBookEpoxyModel_ onBind(OnModelBoundListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> boundListener) {
		// onMutation comes before the write, letting Epoxy reject changes to a model already added
		// to a controller.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = boundListener;
		return this;
	}

	@Override
	public void unbind(Holder holder) {
		// Base unbind runs before the listener, the reverse of the visibility callbacks below,
		// which call the listener first.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public AddBookEpoxyModel_ onUnbind(OnModelUnboundListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> unboundListener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = unboundListener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Holder holder) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public AddBookEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> visibilityStateChangedListener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = visibilityStateChangedListener;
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
	public AddBookEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddBookEpoxyModel_, AddBookEpoxyModel.Holder> visibilityChangedListener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = visibilityChangedListener;
		return this;
	}

	@Override
	public AddBookEpoxyModel_ listener(OnBookAddClickListener onBookAddClickListener) {
		onMutation();
		// Stores into the parent's field, which the click handler reads.
		super.setListener(onBookAddClickListener);
		return this;
	}

	public OnBookAddClickListener listener() {
		return super.getListener();
	}

	@Override
	public AddBookEpoxyModel_ itemSize(ItemSize itemSize) {
		onMutation();
		// A null size, also set by reset, makes bind skip view sizing.
		super.setItemSize(itemSize);
		return this;
	}

	public ItemSize itemSize() {
		return super.getItemSize();
	}

	@Override
	public AddBookEpoxyModel_ id(long id) {
		// The id overloads only narrow the return type; the id is computed in the base.
		super.id(id);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ layout(int layoutRes) {
		// Overrides the default item_add_book layout for this model.
		super.layout(layoutRes);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
		super.spanSizeOverride(callback);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ show() {
		// The visibility toggles also only narrow the return type.
		super.show();
		return this;
	}

	@Override
	public AddBookEpoxyModel_ show(boolean z) {
		super.show(z);
		return this;
	}

	@Override
	public AddBookEpoxyModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected AddBookEpoxyModel.Holder createNewHolder(ViewParent viewParent) {
		// A fresh, empty Holder; Epoxy binds its views to the inflated layout before bind runs.
		return new AddBookEpoxyModel.Holder();
	}

	@Override
	public AddBookEpoxyModel_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		// Clears the listener and size too, so a reset model carries none of its earlier state
		// into reuse.
		super.setListener(null);
		super.setItemSize(null);
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof AddBookEpoxyModel_)) {
			return false;
		}
		// Base equality covers the id, layout and shown state.
		if(!super.equals(obj)) {
			return false;
		}
		AddBookEpoxyModel_ other = (AddBookEpoxyModel_) obj;
		if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (other.onModelBoundListener_epoxyGeneratedModel == null)) return false;
		if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (other.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
		if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (other.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (other.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		// Only nullness is compared, so two models with different non-null listeners or item sizes
		// are equal here.
		if((getListener() == null) != (other.getListener() == null)) return false;
		return (getItemSize() == null) == (other.getItemSize() == null);
	}

	@Override
	public int hashCode() {
		// Each flag adds 1 times 31 raised to its distance from the end: a set item size adds 1, a
		// set listener adds 31, and a set bound listener adds 31^5.
		return (((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getListener() != null ? 1 : 0)) * 31) + (getItemSize() == null ? 0 : 1);
	}

	@Override
	public String toString() {
		// Prints the listener and item size through their own toString, then appends the base
		// model's text.
		return "AddBookEpoxyModel_{listener=" + getListener() + ", itemSize=" + getItemSize() + "}" + super.toString();
	}
}
