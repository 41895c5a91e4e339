/*
 * Adds Epoxy model plumbing to NoCustomFontEpoxyModel, which shows a single message chosen by a
 * string resource id. Fluent setters call onMutation, store a value or an optional listener, and
 * return this so calls can be chained. When Epoxy binds a view, handlePreBind checks the model
 * first, then the base bind runs, then handlePostBind calls the bound listener and checks again.
 * Unbind and visibility events are passed on to whichever listener is set. equals and hashCode
 * look at the message id and at whether each listener is set, not at which listener it is.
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

/***
 * Represents message, that there are no custom fonts.
 */
public class NoCustomFontEpoxyModel_ extends NoCustomFontEpoxyModel
    implements GeneratedModel<NoCustomFontEpoxyModel.Holder>, NoCustomFontEpoxyModelBuilder {
  /**
   * Each listener is optional, and null means none is set; reset clears all four, and equality
   * only sees whether each one is set.
   */
  private OnModelBoundListener<NoCustomFontEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NoCustomFontEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NoCustomFontEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NoCustomFontEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation records the model's state at add
    // time, which the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before the view is bound and fails if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs before the second check, so a change made during bind or inside the
    // listener is still caught.
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoCustomFontEpoxyModel_ onBind(
      OnModelBoundListener<NoCustomFontEpoxyModel_, Holder> onModelBoundListener) {
    // onMutation comes before the field write so Epoxy can reject edits to a model that is already
    // added; every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // Base cleanup runs before the listener, the reverse of the visibility callbacks, where the
    // listener runs before super.
    super.unbind(object);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoCustomFontEpoxyModel_ onUnbind(
      OnModelUnboundListener<NoCustomFontEpoxyModel_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      Holder object) {
    // The listener receives the Epoxy visibility state constant unchanged, and then the base class
    // handles it.
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoCustomFontEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoCustomFontEpoxyModel_, Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoCustomFontEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoCustomFontEpoxyModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ messageResId(int messageResId) {
    // Stores the resource id through the base setter; the no-argument overload below reads it
    // back.
    onMutation();
    super.setMessageResId(messageResId);
    return this;
  }

  public int messageResId() {
    return super.getMessageResId();
  }

  @Override
  public NoCustomFontEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overloads only delegate to EpoxyModel and narrow the
    // return type for chaining, so they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ id(CharSequence key,
      CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoCustomFontEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh, empty Holder, and Epoxy attaches the view to it when it binds.
    return new Holder();
  }

  @Override
  public NoCustomFontEpoxyModel_ reset() {
    // Returns the model to a blank state before the base reset: no listeners and a message id of
    // 0.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMessageResId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoCustomFontEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoCustomFontEpoxyModel_ that = (NoCustomFontEpoxyModel_) o;
    // Only whether each listener is null is compared, so a model rebuilt with a new listener
    // instance but the same message id still equals the old one, and Epoxy's diff does not rebind
    // it.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getMessageResId() != that.getMessageResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, where each listener adds 1 if set and 0 if not. For example, with base hash
    // s, no listeners and message id 5, the result is s·31⁴ after the four listener steps and
    // s·31⁵+5 after the last one.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getMessageResId();
    return result;
  }

  @Override
  public String toString() {
    // Only the message id is printed here, and the base model's own text is appended after it.
    return "NoCustomFontEpoxyModel_{"
        + "messageResId=" + getMessageResId()
        + "}"
        + super.toString();
  }
}
