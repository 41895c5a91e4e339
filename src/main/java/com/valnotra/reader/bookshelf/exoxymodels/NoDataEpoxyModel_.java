/*
 * Concrete model for the empty-list state that adds chainable setters, bind-time checks and value
 * equality on top of NoDataEpoxyModel. Each setter that writes this class's own state calls
 * onMutation before writing. The pre-bind and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so a change made after the model was added is reported
 * with the message for that stage. Equality, hashCode and reset cover the same state: whether each
 * of the four callbacks is set, the span count and the message resource.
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

/**
 * Implements NoDataEpoxyModelBuilder with covariant returns, so a chain started on this class
 * keeps access to getters such as spanCount() and messageResId().
 */
public class NoDataEpoxyModel_ extends NoDataEpoxyModel implements getVerticalMargin<NoDataEpoxyModel.Holder>, NoDataEpoxyModelBuilder {
  /**
   * The four callback slots are filled only through the builder methods and cleared by reset;
   * equals and hashCode look only at whether each one is null.
   */
  private isInVerticalChain<NoDataEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private setCompanionWidget<NoDataEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private setDimensionRatio<NoDataEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private resetSolverVariables<NoDataEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(getMaxHeight controller) {
    // The superclass add runs first, then addWithDebugValidation with the same controller; the
    // bind hooks below then check against the state the model had when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final hasBaseline holder, final Holder object, final int position) {
    // The holder arguments do not feed the check; only the stage message and the position are
    // passed on.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Repeats the check after binding, so a change made from inside the bind call itself is
    // reported with its own message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoDataEpoxyModel_ onBind(isInVerticalChain<NoDataEpoxyModel_, Holder> listener) {
    // onMutation is called before the field is written, and each of the six setters that write
    // this class's own state follows this same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  @Override
  public NoDataEpoxyModel_ onUnbind(setCompanionWidget<NoDataEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoDataEpoxyModel_ onVisibilityStateChanged(
      setDimensionRatio<NoDataEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoDataEpoxyModel_ onVisibilityChanged(
      resetSolverVariables<NoDataEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoDataEpoxyModel_ spanCount(int spanCount) {
    onMutation();
    super.setSpanCount(spanCount);
    return this;
  }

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

  @Override
  public NoDataEpoxyModel_ id(long id) {
    // The id, layout, span-override, show and hide overloads only delegate to the superclass and
    // return this to keep the chain typed as NoDataEpoxyModel_; they do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoDataEpoxyModel_ spanSizeOverride(getVerticalBiasPercent.onTransact spanSizeOverride) {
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
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is not consulted, so every call yields a fresh Holder.
    return new Holder();
  }

  @Override
  public NoDataEpoxyModel_ reset() {
    // The four callbacks are cleared, and span count and message resource are set to 0, before the
    // superclass reset runs; the method returns this so a reset model can be rebuilt in one chain.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanCount(0);
    super.setMessageResId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoDataEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoDataEpoxyModel_ that = (NoDataEpoxyModel_) o;
    // Only the presence of each callback is compared, not which object it is. Two models with
    // different callbacks are therefore equal once super.equals passes and the span count and
    // message resource match.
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
    if (getSpanCount() != that.getSpanCount()) {
      return false;
    }
    if (getMessageResId() != that.getMessageResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike. For example, if super.hashCode()
    // is 1, no callbacks are set, span count is 2 and message resource is 3: the four callback
    // steps give 31^4 = 923521, then 923521 * 31 + 2 = 28629153, and 28629153 * 31 + 3 =
    // 887503746.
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
    // Lists only the span count and message resource, followed by the superclass text; the
    // callbacks are left out.
    return "NoDataEpoxyModel_{" +
        "spanCount=" + getSpanCount() +
        ", messageResId=" + getMessageResId() +
        "}" + super.toString();
  }
}
