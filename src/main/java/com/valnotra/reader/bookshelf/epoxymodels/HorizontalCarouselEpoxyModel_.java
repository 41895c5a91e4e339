/*
 * Describes one horizontal carousel row for an Epoxy list. Callers set values through chained
 * setters and add the model to a controller, and Epoxy then builds a HorizontalCarouselEpoxy view
 * and binds these values onto it. A BitSet records which options were set: addTo requires the
 * controller, einkConfiguration, move-intercept listener and model list, and within the sizing and
 * padding groups it decides which view setter receives a value. When a view is rebound from an
 * earlier model of this type, only values that differ are pushed again. equals and hashCode cover
 * the same fields so Epoxy's diffing can tell when a row changed.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.ViewGroup;

import java.util.BitSet;
import java.util.List;

import com.airbnb.epoxy.Carousel;
import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;

public class HorizontalCarouselEpoxyModel_ extends EpoxyModel<HorizontalCarouselEpoxy>
    implements GeneratedModel<HorizontalCarouselEpoxy>, HorizontalCarouselEpoxyModelBuilder {
  // Bits 6/7 (size options) and 8/9/10 (padding options) are mutually exclusive groups.
  private final BitSet assignedAttributes = new BitSet(11);
  /**
   * Optional callback run from handlePostBind. Like the other three listeners, equals and hashCode
   * count it only by whether it is null.
   */
  private OnModelBoundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelBoundListener;

  private OnModelUnboundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelVisibilityChangedListener;

  /**
   * Required and non-null once set. It is compared with equals, so a new but equal configuration
   * does not trigger a rebind of this value.
   */
  private EinkConfiguration einkConfiguration;

  /**
   * Not tracked in the BitSet, so the default 0 is passed to the view even when the setter was
   * never called.
   */
  private int backgroundColor = 0;

  private OnMoveEventInterceptListener onMoveEventInterceptListener;

  private EpoxyController epoxyController;

  /**
   * Required. It is compared with List.equals, so rebinding depends on the element models'
   * equality rather than on list identity.
   */
  private List<? extends EpoxyModel<?>> models;

  private boolean hasFixedSize = false;

  /**
   * Bound by the full bind whenever bit 7 is not set, so the default 0F reaches the view when no
   * sizing option was chosen.
   */
  private float numViewsToShowOnScreen = 0F;

  private int initialPrefetchItemCount = 0;

  private int paddingRes = 0;

  /**
   * -1 is the unset value. reset and the other two padding setters restore it, and bind passes it
   * to setPaddingDp when no padding option is set.
   */
  private int paddingDp = -1;

  private Carousel.Padding padding;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for setEpoxyController");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for einkConfiguration");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnMoveEventInterceptListener");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public HorizontalCarouselEpoxy buildView(ViewGroup parent) {
    // The view is created in code rather than inflated from a layout, taking the parent's full
    // width and a height that wraps its content.
    HorizontalCarouselEpoxy v = new HorizontalCarouselEpoxy(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HorizontalCarouselEpoxy object,
      final int position) {
    // Fails if the model's state changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HorizontalCarouselEpoxy object) {
    // Full bind for a fresh view or one last bound by another model type: every value is pushed,
    // and each either/or group picks exactly one setter.
    super.bind(object);
    object.setEpoxyController(epoxyController);
    // Bit 8 selects paddingRes. Otherwise bit 10 without bit 9 selects padding. Otherwise
    // paddingDp is used, which is -1 when no padding option was set, so a model given only
    // padding(p) calls setPadding(p).
    if (assignedAttributes.get(8)) {
      object.setPaddingRes(paddingRes);
    }
    else if (!assignedAttributes.get(9) && assignedAttributes.get(10)) {
      object.setPadding(padding);
    }
    else {
      object.setPaddingDp(paddingDp);
    }
    object.backgroundColor(backgroundColor);
    object.einkConfiguration(einkConfiguration);
    object.setHasFixedSize(hasFixedSize);
    // Only a model whose last sizing call was initialPrefetchItemCount (bit 7) sends that count.
    // Any other model sends numViewsToShowOnScreen.
    if (!assignedAttributes.get(6) && assignedAttributes.get(7)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setOnMoveEventInterceptListener(onMoveEventInterceptListener);
    object.setModels(models);
  }

  @Override
  public void bind(HorizontalCarouselEpoxy object, EpoxyModel previousModel) {
    // instanceof is false for null too, so both a null earlier model and a different type fall
    // back to the full bind, since there are no fields to compare.
    if (!(previousModel instanceof HorizontalCarouselEpoxyModel_)) {
      bind(object);
      return;
    }
    HorizontalCarouselEpoxyModel_ that = (HorizontalCarouselEpoxyModel_) previousModel;
    super.bind(object);
    // Compared only by null-ness, so replacing one non-null controller with another does not call
    // setEpoxyController again.
    if ((epoxyController == null) != (that.epoxyController == null)) {
      object.setEpoxyController(epoxyController);
    }
    // Padding is pushed only if the chosen option's value differs from the earlier model's. A
    // padding object is set unconditionally when the earlier model did not use bit 10, since its
    // padding field is then null or stale.
    if (assignedAttributes.get(8)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    }
    else if (assignedAttributes.get(9)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    }
    else if (assignedAttributes.get(10)) {
      if(that.assignedAttributes.get(10)) {
        if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
          object.setPadding(padding);
        }
      }
      else {
        object.setPadding(padding);
      }
    }
    else if (that.assignedAttributes.get(8)|| that.assignedAttributes.get(9) || that.assignedAttributes.get(10)) {
      object.setPaddingDp(paddingDp);
    }
    if (backgroundColor != that.backgroundColor) {
      object.backgroundColor(backgroundColor);
    }
    // Null-safe equals check, so two null configurations count as unchanged.
    if ((einkConfiguration != null ? !einkConfiguration.equals(that.einkConfiguration) : that.einkConfiguration != null)) {
      object.einkConfiguration(einkConfiguration);
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    // Sizing follows the same pattern. Float.compare treats NaN as equal to NaN, so a NaN value is
    // not pushed again on every rebind.
    if (assignedAttributes.get(6)) {
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    else if (assignedAttributes.get(7)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    }
    else if (that.assignedAttributes.get(6) || that.assignedAttributes.get(7)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // Like the controller, the listener is compared only by null-ness.
    if ((onMoveEventInterceptListener == null) != (that.onMoveEventInterceptListener == null)) {
      object.setOnMoveEventInterceptListener(onMoveEventInterceptListener);
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
  }

  @Override
  public void handlePostBind(HorizontalCarouselEpoxy object, int position) {
    // The validation runs after the listener, so it also covers any change the listener makes to
    // this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onBind(
      OnModelBoundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    // onMutation runs before the assignment so the Epoxy base class can reject changes to a model
    // that was already added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalCarouselEpoxy object) {
    // The unbound listener runs before object.clear(), so it sees the view as it was bound.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onUnbind(
      OnModelUnboundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalCarouselEpoxy object) {
    // The listener is notified before the base class handles the same state change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalCarouselEpoxy object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ einkConfiguration(
      EinkConfiguration einkConfiguration) {
    // Null is rejected before the bit is set, so a failed call leaves the model unchanged, and
    // addTo still reports the value as missing.
    if (einkConfiguration == null) {
      throw new IllegalArgumentException("einkConfiguration cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.einkConfiguration = einkConfiguration;
    return this;
  }

  public EinkConfiguration einkConfiguration() {
    return einkConfiguration;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ backgroundColor(int backgroundColor) {
    // Sets no bit, unlike the required setters.
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onMoveEventInterceptListener(
      OnMoveEventInterceptListener onMoveEventInterceptListener) {
    // Same null rule as einkConfiguration: bit 2 is set only after the check passes.
    if (onMoveEventInterceptListener == null) {
      throw new IllegalArgumentException("onMoveEventInterceptListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onMoveEventInterceptListener = onMoveEventInterceptListener;
    return this;
  }

  public OnMoveEventInterceptListener onMoveEventInterceptListener() {
    return onMoveEventInterceptListener;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ epoxyController(EpoxyController epoxyController) {
    if (epoxyController == null) {
      throw new IllegalArgumentException("epoxyController cannot be null");
    }
    assignedAttributes.set(3);
    onMutation();
    this.epoxyController = epoxyController;
    return this;
  }

  public EpoxyController epoxyController() {
    return epoxyController;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ models(List<? extends EpoxyModel<?>> models) {
    // The list reference is stored as given. Later changes to its contents change equals and
    // hashCode, which the pre-bind and post-bind checks compare against the state at addTo.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.models = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ hasFixedSize(boolean hasFixedSize) {
    // Sets no bit, so false is bound unless changed.
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Choosing this option clears bit 7 and zeroes the prefetch count, so equals and hashCode see
    // no stale value from the other option. For example, initialPrefetchItemCount(3) followed by
    // numViewsToShowOnScreen(2.5f) leaves a count of 0 and only bit 6 set.
    assignedAttributes.set(6);
    assignedAttributes.clear(7);
    this.initialPrefetchItemCount = 0;
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Mirror of numViewsToShowOnScreen: this sets bit 7, clears bit 6, and returns the float to
    // 0F.
    assignedAttributes.set(7);
    assignedAttributes.clear(6);
    this.numViewsToShowOnScreen = 0F;
    onMutation();
    this.initialPrefetchItemCount = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ paddingRes(int paddingRes) {
    // Clears the other two padding choices back to their defaults (-1 and null), so only one
    // padding option is ever marked and compared.
    assignedAttributes.set(8);
    assignedAttributes.clear(9);
    paddingDp = -1;
    assignedAttributes.clear(10);
    padding = null;
    onMutation();
    this.paddingRes = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ paddingDp(int paddingDp) {
    // paddingRes goes back to 0 and padding to null, leaving bit 9 as the only padding bit.
    assignedAttributes.set(9);
    assignedAttributes.clear(8);
    paddingRes = 0;
    assignedAttributes.clear(10);
    padding = null;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ padding(Carousel.Padding padding) {
    // The padding object itself may be null. No null check is done here, unlike the required
    // setters.
    assignedAttributes.set(10);
    assignedAttributes.clear(8);
    paddingRes = 0;
    assignedAttributes.clear(9);
    paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(long id) {
    // Each id overload delegates to the base class and returns this so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the carousel take a whole row in a grid.
    return totalSpanCount;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    einkConfiguration = null;
    backgroundColor = 0;
    onMoveEventInterceptListener = null;
    epoxyController = null;
    models = null;
    hasFixedSize = false;
    numViewsToShowOnScreen = 0F;
    initialPrefetchItemCount = 0;
    paddingRes = 0;
    paddingDp = -1;
    padding = null;
    super.reset();
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout-based type, since no layout resource exists for this view.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state when it is recycled.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    // Compares the same fields that the rebind diff uses, so Epoxy's diffing and the partial bind
    // agree on what changed.
    if (o == this) return true;
    if (!(o instanceof HorizontalCarouselEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    HorizontalCarouselEpoxyModel_ that = (HorizontalCarouselEpoxyModel_) o;
    // Listeners match if both are null or both are non-null, whatever callbacks they hold.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((einkConfiguration != null ? !einkConfiguration.equals(that.einkConfiguration) : that.einkConfiguration != null)) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if ((onMoveEventInterceptListener == null) != (that.onMoveEventInterceptListener == null)) {
      return false;
    }
    if ((epoxyController == null) != (that.epoxyController == null)) {
      return false;
    }
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare counts 0.0f and -0.0f as different and NaN as equal to NaN.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A listener adds 1 when present and 0 when absent, matching the null-only comparison in
    // equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (einkConfiguration != null ? einkConfiguration.hashCode() : 0);
    result = 31 * result + backgroundColor;
    result = 31 * result + (onMoveEventInterceptListener != null ? 1 : 0);
    result = 31 * result + (epoxyController == null ? 0 : 1);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // 0.0f and -0.0f both contribute 0 because != treats them as equal, and any other value
    // contributes its bit pattern. Equal models therefore still get equal hashes.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's description is appended after the closing
    // brace.
    return "HorizontalCarouselEpoxyModel_{"
        + "einkConfiguration_EinkConfiguration=" + einkConfiguration
        + ", backgroundColor_Int=" + backgroundColor
        + ", onMoveEventInterceptListener_OnMoveEventInterceptListener=" + onMoveEventInterceptListener
        + ", epoxyController_EpoxyController=" + epoxyController
        + ", models_List=" + models
        + ", hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", padding_Padding=" + padding
        + "}"
        + super.toString();
  }
}
