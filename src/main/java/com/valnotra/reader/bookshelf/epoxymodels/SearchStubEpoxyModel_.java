/*
 * Adds four optional Epoxy callbacks to the search stub model: bound, unbound, visibility-state
 * and visibility-change. It also overrides the chainable setters so they return this type. Each
 * listener setter calls onMutation before storing its value. Binding is checked on both sides by
 * validateStateHasNotChangedSinceAdded, so the model must stay unchanged from addTo until binding
 * ends. Listener fields count in equals and hashCode only by whether they are set, and reset
 * clears all four before handing off to the parent.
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

public class SearchStubEpoxyModel_ extends SearchStubEpoxyModel
    implements GeneratedModel<SearchStubEpoxyModel.Holder>, SearchStubEpoxyModelBuilder {
  /**
   * Invoked from handlePostBind once the view is bound; null means no callback.
   */
  private OnModelBoundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind after the parent's unbind has already run.
   */
  private OnModelUnboundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller comes first; addWithDebugValidation then lets Epoxy record
    // this model's state as the baseline for the later validation calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchStubEpoxyModel.Holder object,
      final int position) {
    // Runs before binding and compares the current state with the baseline recorded when the model
    // was added; the message names the phase in which a difference was found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchStubEpoxyModel.Holder object, int position) {
    // The bound listener runs before the check below, so a listener that changes this model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchStubEpoxyModel_ onBind(
      OnModelBoundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener) {
    // Called before the field changes so Epoxy can reject a change to a model that is already
    // added to a controller; the other three listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ onUnbind(
      OnModelUnboundListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchStubEpoxyModel_, SearchStubEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("MethodInconsistency")
  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      SearchStubEpoxyModel.Holder object) {
    // The user listener fires first, then the parent's own handling runs with the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings("MethodInconsistency")
  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchStubEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(SearchStubEpoxyModel.Holder object) {
    // The parent's unbind runs before the unbound listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchStubEpoxyModel_ id(long p0) {
    // Each id, layout, span and visibility override only delegates to the parent and narrows the
    // return type, so calls can be chained through the builder interface.
    super.id(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ id(Number... p0) {
    super.id(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ id(CharSequence p0, CharSequence... p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ layout(int p0) {
    super.layout(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ show(boolean p0) {
    super.show(p0);
    return this;
  }

  @Override
  public SearchStubEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SearchStubEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is ignored; every call returns a fresh holder.
    return new SearchStubEpoxyModel.Holder();
  }

  @Override
  public SearchStubEpoxyModel_ reset() {
    // Listeners are cleared before super.reset so that nothing from the earlier configuration
    // survives the reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchStubEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchStubEpoxyModel_ that = (SearchStubEpoxyModel_) o;
    // Only whether each listener is set is compared, not which listener it is. Two models with
    // different non-null bound listeners and equal parent state are therefore equal, so swapping
    // one listener for another does not count as a change.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) {
      return false;
    }
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31. With only the bound listener set
    // and parent hash h, the result is h*923521 + 29791, that is h*31^4 + 31^3.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no fields of its own to print, so the braces stay empty and the parent's text
    // follows.
    return "SearchStubEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
