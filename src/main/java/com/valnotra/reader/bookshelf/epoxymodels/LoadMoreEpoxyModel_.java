/*
 * Adds to LoadMoreEpoxyModel the chainable setters and the listener hooks that Epoxy calls. Each
 * setter returns this, and each listener or span-count setter first goes through onMutation. Four
 * optional listeners are kept in fields and called from the bind, unbind and visibility callbacks
 * alongside the base behaviour. The debug checks run around binding and compare against the state
 * recorded when the model was added to a controller. equals and hashCode look only at the span
 * count and at whether each listener is set, so replacing one non-null listener with another
 * leaves the model unchanged for diffing.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.lang.CharSequence;
import java.lang.Integer;
import java.lang.Number;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;

/**
 * Generated file. Do not modify! */
public class LoadMoreEpoxyModel_ extends LoadMoreEpoxyModel implements GeneratedModel<View>, LoadMoreEpoxyModelBuilder {
  /**
   * Optional listeners set through the chainable methods below. Null means there is no listener,
   * and reset clears all four.
   */
  private OnModelBoundListener<LoadMoreEpoxyModel_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LoadMoreEpoxyModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LoadMoreEpoxyModel_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LoadMoreEpoxyModel_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LoadMoreEpoxyModel_() {
    super();
  }

  /**
   * addWithDebugValidation follows the base add, so that handlePreBind and handlePostBind can
   * later compare the model with the state it was added in.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails with the given message if the model's state changed after it was
   * added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LoadMoreEpoxyModel_ onBind(OnModelBoundListener<LoadMoreEpoxyModel_, View> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadMoreEpoxyModel_ onUnbind(OnModelUnboundListener<LoadMoreEpoxyModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final View object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LoadMoreEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadMoreEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadMoreEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadMoreEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ spanCount(@Nullable Integer spanCount) {
    onMutation();
    super.setSpanCount(spanCount);
    return this;
  }

  @Nullable
  public Integer spanCount() {
    return super.getSpanCount();
  }

  @Override
  public LoadMoreEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadMoreEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSpanCount(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadMoreEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadMoreEpoxyModel_ that = (LoadMoreEpoxyModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((getSpanCount() != null ? !getSpanCount().equals(that.getSpanCount()) : that.getSpanCount() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals checks, each listener as 1 or 0, so models that are
    // equal get equal hashes. For example, with only a bound listener and no span count, the steps
    // add 1, 0, 0, 0 and 0, each after a multiply by 31.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getSpanCount() != null ? getSpanCount().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the span count is printed ahead of the base string; the listeners are left out.
    return "LoadMoreEpoxyModel_{" +
        "spanCount=" + getSpanCount() +
        "}" + super.toString();
  }
}
