/*
 * Holds the settings for a horizontally scrolling carousel item and applies them to a
 * HorizontalCarouselEpoxy view that it builds in code. Callers chain setters that return this
 * model; each setter calls onMutation before storing its value, and most also mark a bit in
 * assignedAttributes_epoxyGeneratedModel. addTo then requires the controller, e-ink configuration,
 * move listener and model list to be set. When the view is bound, handlePreBind, one of the bind
 * overloads and handlePostBind run in turn, and unbind later clears the view. equals and hashCode
 * compare values, but compare listeners and the controller only by whether they are present.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.ViewGroup;

import java.util.BitSet;
import java.util.List;

import o.EinkConfiguration;
import o.EpoxyController;
import o.EpoxyModel;
import o.EpoxyViewHolder;
import o.GeneratedModel;
import o.OnModelBoundListener;
import o.OnModelUnboundListener;
import o.OnModelVisibilityChangedListener;
import o.OnModelVisibilityStateChangedListener;
import o.OnMoveEventInterceptListener;
import o.Padding;

/**
 * Epoxy model for {@link HorizontalCarouselEpoxy}.
 *
 * @see HorizontalCarouselEpoxyModelBuilder
 */
public class HorizontalCarouselEpoxyModel_ extends EpoxyModel<HorizontalCarouselEpoxy>
    implements GeneratedModel<HorizontalCarouselEpoxy>, HorizontalCarouselEpoxyModelBuilder {
  /**
   * Optional callbacks, called from handlePostBind, unbind and the two visibility hooks. equals
   * and hashCode only check whether each one is null, so two models with different non-null
   * listeners still count as equal.
   */
  private OnModelBoundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Tracks which attributes have been set; the padding group (8-10) and the size group (6-7) are mutually exclusive.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(11);

  /**
   * Optional and tracked by no bit, so the full bind always pushes it and passes 0 when it was
   * never set.
   */
  private int backgroundColor_Int = 0;

  /**
   * Required attribute tracked by bit 1. The setter rejects null, so after a successful set it is
   * non-null until reset.
   */
  private EinkConfiguration einkConfiguration_EinkConfiguration;

  /**
   * Required attribute tracked by bit 2. equals, hashCode and the diffing bind look only at
   * whether it is null, so replacing one listener with another does not change equality and is not
   * pushed on rebind.
   */
  private OnMoveEventInterceptListener onMoveEventInterceptListener_OnMoveEventInterceptListener;

  /**
   * Required attribute tracked by bit 3. Like the move listener, it is compared only by null-ness.
   */
  private EpoxyController epoxyController_EpoxyController;

  /**
   * Required attribute tracked by bit 4. Unlike the controller, it is compared with List.equals,
   * so a list with equal elements counts as unchanged.
   */
  private List<? extends EpoxyModel<?>> models_List;

  private boolean hasFixedSize_Boolean = false;

  /**
   * Size choice tracked by bit 6. The other size setter sets it back to 0.0f, so a stale value
   * never affects equality.
   */
  private float numViewsToShowOnScreen_Float = 0.0f;

  /**
   * Size choice tracked by bit 7. numViewsToShowOnScreen sets it back to 0.
   */
  private int initialPrefetchItemCount_Int = 0;

  /**
   * Padding choice tracked by bit 8. It returns to 0 whenever another padding form is chosen.
   */
  private int paddingRes_Int = 0;

  /**
   * Padding choice tracked by bit 9, with a default of -1. bind falls back to setPaddingDp when
   * neither of the other padding forms is chosen, so a model with no padding passes -1.
   */
  private int paddingDp_Int = -1;

  /**
   * Padding choice tracked by bit 10. It returns to null whenever another padding form is chosen.
   */
  private Padding padding_Padding = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The four required-attribute checks run only after super.addTo and addWithDebugValidation
    // have been called. A missing value throws IllegalStateException at add time, and the
    // controller bit is checked first.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setEpoxyController");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for einkConfiguration");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnMoveEventInterceptListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public HorizontalCarouselEpoxy buildView(ViewGroup parent) {
    // The view is built from the parent's context and given match-parent width and wrap-content
    // height, because getDefaultLayout and layout refuse layout resources.
    HorizontalCarouselEpoxy v = new HorizontalCarouselEpoxy(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HorizontalCarouselEpoxy object,
      final int position) {
    // Runs before either bind overload, so any change made to the model after it was added is
    // reported with the position being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HorizontalCarouselEpoxy object) {
    // Full bind: every value is pushed, starting with the controller and ending with the model
    // list. For padding, bit 8 selects the resource. Otherwise bit 10 without bit 9 selects the
    // Padding object, and every other case, including no padding chosen, uses paddingDp. For size,
    // bit 7 without bit 6 selects the prefetch count, and otherwise numViewsToShowOnScreen is
    // pushed, which is 0.0f when neither was set.
    super.bind(object);
    object.setEpoxyController(epoxyController_EpoxyController);
    if (assignedAttributes_epoxyGeneratedModel.get(8)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (!assignedAttributes_epoxyGeneratedModel.get(9) && assignedAttributes_epoxyGeneratedModel.get(10)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.backgroundColor(backgroundColor_Int);
    object.einkConfiguration(einkConfiguration_EinkConfiguration);
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (!assignedAttributes_epoxyGeneratedModel.get(6) && assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setOnMoveEventInterceptListener(onMoveEventInterceptListener_OnMoveEventInterceptListener);
    object.setModels(models_List);
  }

  @Override
  public void bind(HorizontalCarouselEpoxy object, EpoxyModel previousModel) {
    // Diffing bind: if the previous model is of another class, nothing can be compared, so this
    // falls back to the full bind.
    if (!(previousModel instanceof HorizontalCarouselEpoxyModel_)) {
      bind(object);
      return;
    }
    HorizontalCarouselEpoxyModel_ that = (HorizontalCarouselEpoxyModel_) previousModel;
    super.bind(object);
    // The controller is pushed only when exactly one of the two models has one. When both are set,
    // a different controller instance is not pushed.
    if (((epoxyController_EpoxyController == null) != (that.epoxyController_EpoxyController == null))) {
      object.setEpoxyController(epoxyController_EpoxyController);
    }
    // Only the padding form this model chose is compared with the previous model's field of the
    // same form. A Padding object is always pushed if the previous model did not also use one.
    if (assignedAttributes_epoxyGeneratedModel.get(8)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(9)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(10)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(10)) {
        if (!(padding_Padding != null ? padding_Padding.equals(that.padding_Padding) : that.padding_Padding == null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(8) || that.assignedAttributes_epoxyGeneratedModel.get(9) || that.assignedAttributes_epoxyGeneratedModel.get(10)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (backgroundColor_Int != that.backgroundColor_Int) {
      object.backgroundColor(backgroundColor_Int);
    }
    if (!(einkConfiguration_EinkConfiguration != null ? einkConfiguration_EinkConfiguration.equals(that.einkConfiguration_EinkConfiguration) : that.einkConfiguration_EinkConfiguration == null)) {
      object.einkConfiguration(einkConfiguration_EinkConfiguration);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Same scheme for the size pair. If neither bit is set here but the previous model set one,
    // numViewsToShowOnScreen is pushed with its 0.0f default to replace the old setting.
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(6) || that.assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    if (((onMoveEventInterceptListener_OnMoveEventInterceptListener == null) != (that.onMoveEventInterceptListener_OnMoveEventInterceptListener == null))) {
      object.setOnMoveEventInterceptListener(onMoveEventInterceptListener_OnMoveEventInterceptListener);
    }
    // The list is compared with equals, so the view receives setModels only when the contents
    // differ or exactly one side is null.
    if (!(models_List != null ? models_List.equals(that.models_List) : that.models_List == null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public void handlePostBind(final HorizontalCarouselEpoxy object, int position) {
    // The bound listener runs before the validation check, so a change it makes to the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onBind(
      OnModelBoundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    // Setting a listener counts as a mutation, because listener presence takes part in equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalCarouselEpoxy object) {
    // The unbound listener is called before object.clear(), so it can still see the view's bound
    // state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onUnbind(
      OnModelUnboundListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalCarouselEpoxy object) {
    // The listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalCarouselEpoxy object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // As with the state hook, the listener is called first and the base class handles the change
    // afterwards.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselEpoxyModel_, HorizontalCarouselEpoxy> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ backgroundColor(int backgroundColor) {
    // Tracked by no bit and not required, so any int, including 0, is accepted without a check.
    onMutation();
    this.backgroundColor_Int = backgroundColor;
    return this;
  }

  public int backgroundColor() {
    return backgroundColor_Int;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ einkConfiguration(EinkConfiguration einkConfiguration) {
    // A null value is rejected before bit 1 is set, so after a failed call the bit stays clear and
    // addTo will still throw.
    if (einkConfiguration == null) {
      throw new IllegalArgumentException("einkConfiguration cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.einkConfiguration_EinkConfiguration = einkConfiguration;
    return this;
  }

  public EinkConfiguration einkConfiguration() {
    return einkConfiguration_EinkConfiguration;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ onMoveEventInterceptListener(
      OnMoveEventInterceptListener onMoveEventInterceptListener) {
    // Same order as the other required setters: validate, mark bit 2, then store.
    if (onMoveEventInterceptListener == null) {
      throw new IllegalArgumentException("onMoveEventInterceptListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onMoveEventInterceptListener_OnMoveEventInterceptListener = onMoveEventInterceptListener;
    return this;
  }

  public OnMoveEventInterceptListener onMoveEventInterceptListener() {
    return onMoveEventInterceptListener_OnMoveEventInterceptListener;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ epoxyController(EpoxyController epoxyController) {
    // Null is rejected, so the only way this field becomes null again is reset.
    if (epoxyController == null) {
      throw new IllegalArgumentException("epoxyController cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.epoxyController_EpoxyController = epoxyController;
    return this;
  }

  public EpoxyController epoxyController() {
    return epoxyController_EpoxyController;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ models(List<? extends EpoxyModel<?>> models) {
    // An empty list passes this check; only null is refused.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ hasFixedSize(boolean hasFixedSize) {
    // A plain optional flag with no bit; it defaults to false, and the full bind always pushes it.
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Chooses the size mode. Bit 7 is cleared and the prefetch count reset, so after
    // initialPrefetchItemCount(3) followed by numViewsToShowOnScreen(2.5f), only bit 6 is set and
    // the count is 0.
    assignedAttributes_epoxyGeneratedModel.set(6);
    assignedAttributes_epoxyGeneratedModel.clear(7);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // The mirror of numViewsToShowOnScreen: the float goes back to 0.0f, so bind and equals see
    // only the prefetch count.
    assignedAttributes_epoxyGeneratedModel.set(7);
    assignedAttributes_epoxyGeneratedModel.clear(6);
    this.numViewsToShowOnScreen_Float = 0.0f;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ paddingRes(int paddingRes) {
    // Clears the other two padding bits and restores their defaults (-1 and null), which keeps
    // only one padding form marked.
    assignedAttributes_epoxyGeneratedModel.set(8);
    assignedAttributes_epoxyGeneratedModel.clear(9);
    this.paddingDp_Int = -1;
    assignedAttributes_epoxyGeneratedModel.clear(10);
    this.padding_Padding = null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ paddingDp(int paddingDp) {
    // Restores paddingRes to 0 and clears the Padding object, so a later equals compares only the
    // chosen dp value.
    assignedAttributes_epoxyGeneratedModel.set(9);
    assignedAttributes_epoxyGeneratedModel.clear(8);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(10);
    this.padding_Padding = null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ padding(Padding padding) {
    // Unlike the required setters this accepts null. Bit 10 is still set, so the full bind would
    // then call setPadding(null).
    assignedAttributes_epoxyGeneratedModel.set(10);
    assignedAttributes_epoxyGeneratedModel.clear(8);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(9);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Padding paddingPadding() {
    return padding_Padding;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this model, so calls can still
    // be chained.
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
    // Layout resources are refused because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselEpoxyModel_ spanSizeOverride(SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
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
    // Returns the full span count, so in a 3-column grid this item takes all 3 columns of its row.
    return (totalSpanCount);
  }

  @Override
  public int getViewType() {
    // Returns 0 for every instance.
    return 0;
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public HorizontalCarouselEpoxyModel_ reset() {
    // Restores every field to its declared default, including paddingDp -1, and clears all bits.
    // After this, addTo throws until the four required attributes are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    backgroundColor_Int = 0;
    einkConfiguration_EinkConfiguration = null;
    onMoveEventInterceptListener_OnMoveEventInterceptListener = null;
    epoxyController_EpoxyController = null;
    models_List = null;
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0.0f;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners, the move listener and the controller are compared by null-ness only. The
    // configuration, list and Padding object use equals, and the float uses Float.compare, so NaN
    // equals NaN while 0.0f and -0.0f differ.
    if (this == o) {
      return true;
    }
    if (!(o instanceof HorizontalCarouselEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalCarouselEpoxyModel_ that = (HorizontalCarouselEpoxyModel_) o;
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
    if (backgroundColor_Int != that.backgroundColor_Int) {
      return false;
    }
    if (!(einkConfiguration_EinkConfiguration != null ? einkConfiguration_EinkConfiguration.equals(that.einkConfiguration_EinkConfiguration) : that.einkConfiguration_EinkConfiguration == null)) {
      return false;
    }
    if (((onMoveEventInterceptListener_OnMoveEventInterceptListener == null) != (that.onMoveEventInterceptListener_OnMoveEventInterceptListener == null))) {
      return false;
    }
    if (((epoxyController_EpoxyController == null) != (that.epoxyController_EpoxyController == null))) {
      return false;
    }
    if (!(models_List != null ? models_List.equals(that.models_List) : that.models_List == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (!(padding_Padding != null ? padding_Padding.equals(that.padding_Padding) : that.padding_Padding == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with the factor 31. Listeners and the controller add 1 or 0, which
    // matches how equals compares them.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + backgroundColor_Int;
    result = 31 * result + (einkConfiguration_EinkConfiguration != null ? einkConfiguration_EinkConfiguration.hashCode() : 0);
    result = 31 * result + (onMoveEventInterceptListener_OnMoveEventInterceptListener != null ? 1 : 0);
    result = 31 * result + (epoxyController_EpoxyController != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // A float equal to +0.0f, which includes -0.0f, adds 0; any other value adds its bit pattern.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four model listeners are left out of the text, but all stored attribute values and the
    // base class's own text are included.
    return "HorizontalCarouselEpoxyModel_{"
        + "backgroundColor_Int=" + backgroundColor_Int
        + ", einkConfiguration_EinkConfiguration=" + einkConfiguration_EinkConfiguration
        + ", onMoveEventInterceptListener_OnMoveEventInterceptListener=" + onMoveEventInterceptListener_OnMoveEventInterceptListener
        + ", epoxyController_EpoxyController=" + epoxyController_EpoxyController
        + ", models_List=" + models_List
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + "}"
        + super.toString();
  }
}
