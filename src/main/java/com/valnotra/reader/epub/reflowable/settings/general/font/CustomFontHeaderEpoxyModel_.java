/*
 * Wraps the header row model in an Epoxy-style generated model that adds chainable setters,
 * optional bind, unbind and visibility listeners, and checks that the model is not changed after
 * use. Each setter that changes state calls onMutation() first. handlePreBind and handlePostBind
 * then check that nothing changed after the model was added to a controller or during bind.
 * equals() and hashCode() cover the title resource id and whether each listener is present, which
 * is the state those checks and Epoxy diffing compare. reset() puts every field back to its
 * default.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CustomFontHeaderEpoxyModel_ extends CustomFontHeaderEpoxyModel implements GeneratedModel<CustomFontHeaderEpoxyModel.StickyHolder>, CustomFontHeaderEpoxyModelBuilder {
	// The listeners are called from the bind, unbind and visibility methods; they take part in
	// equals() and hashCode().
	private OnModelBoundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		// The superclass add runs first, and then addWithDebugValidation registers the model with
		// the controller, so the checks in handlePreBind and handlePostBind have a reference state
		// to compare against.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder_, final CustomFontHeaderEpoxyModel.StickyHolder object_,
			final int position_) {
		// Epoxy throws here if the model's state has changed since it was added. Because
		// hashCode() covers the title id and listener presence, calling titleResId() or setting a
		// listener after adding the model fails at this point.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
	}

	@Override
	public void handlePostBind(CustomFontHeaderEpoxyModel.StickyHolder object_, int position_) {
		// The bound listener runs before the second check, so a listener that changes the model
		// during the bind call is also caught.
		if (this.onModelBoundListener_epoxyGeneratedModel != null) {
			this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object_, position_);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position_);
	}

	@Override
	public CustomFontHeaderEpoxyModel_ onBind(
			OnModelBoundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> listener) {
		// onMutation() runs before the field is assigned, so Epoxy can reject a listener change
		// made after the model was added to a controller.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(CustomFontHeaderEpoxyModel.StickyHolder object) {
		// The superclass unbind runs before the listener, which is the reverse of the two
		// visibility callbacks below, where the listener is notified first.
		super.unbind(object);
		if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
			this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	@Override
	public CustomFontHeaderEpoxyModel_ onUnbind(
			OnModelUnboundListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState,
			final CustomFontHeaderEpoxyModel.StickyHolder object) {
		if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public CustomFontHeaderEpoxyModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
			final int visibleHeight, final int visibleWidth,
			final CustomFontHeaderEpoxyModel.StickyHolder object) {
		if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public CustomFontHeaderEpoxyModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<CustomFontHeaderEpoxyModel_, CustomFontHeaderEpoxyModel.StickyHolder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ onAddFontClickListener(
			OnAddFontClickListener onAddFontClickListener) {
		onMutation();
		// The value is stored in the superclass field, so the header model's own bind code reads
		// this listener.
		super.setOnAddFontClickListener(onAddFontClickListener);
		return this;
	}

	/**
	 * This overload takes no argument, so it reads the value instead of setting it.
	 */
	public OnAddFontClickListener onAddFontClickListener() {
		return super.getOnAddFontClickListener();
	}

	@Override
	public CustomFontHeaderEpoxyModel_ titleResId(int titleResId) {
		onMutation();
		super.setTitleResId(titleResId);
		return this;
	}

	public int titleResId() {
		return super.getTitleResId();
	}

	/**
	 * This and the following id, layout, show and hide overrides only narrow the return type so
	 * chained calls keep this class. The work is done by the superclass.
	 */
	@Override
	public CustomFontHeaderEpoxyModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ show() {
		super.show();
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public CustomFontHeaderEpoxyModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected CustomFontHeaderEpoxyModel.StickyHolder createNewHolder(ViewParent parent) {
		// A new empty holder is created for each view; the parent argument is not used.
		return new CustomFontHeaderEpoxyModel.StickyHolder();
	}

	@Override
	public CustomFontHeaderEpoxyModel_ reset() {
		// Every listener is cleared and the title id is set to 0, so a reset model equals a
		// freshly built one.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setOnAddFontClickListener(null);
		super.setTitleResId(0);
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CustomFontHeaderEpoxyModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		CustomFontHeaderEpoxyModel_ that = (CustomFontHeaderEpoxyModel_) o;
		// Listeners are compared only by whether they are null, so replacing one listener with
		// another does not make two models unequal. The click listener at the check below is
		// compared the same way.
		if ((onModelBoundListener_epoxyGeneratedModel == null)
				!= (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null)
				!= (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((getOnAddFontClickListener() == null) != (that.getOnAddFontClickListener() == null)) {
			return false;
		}
		if (getTitleResId() != that.getTitleResId()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener adds 1 or 0. With super hash h, no listeners and titleResId 5, the result
		// is h·31⁶ + 5, wrapping on int overflow.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (getOnAddFontClickListener() != null ? 1 : 0);
		result = 31 * result + getTitleResId();
		return result;
	}

	@Override
	public String toString() {
		return "CustomFontHeaderEpoxyModel_{"
				+ "onAddFontClickListener=" + getOnAddFontClickListener()
				+ ", titleResId=" + getTitleResId()
				+ "}"
				+ super.toString();
	}
}
