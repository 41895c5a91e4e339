/*
 * Builds and binds one row of the custom font list for an Epoxy RecyclerView. Its chained setters
 * fill the base model's properties and return the model, so a controller can build a row in one
 * expression. Four optional listeners are stored here and called from the bind, unbind and
 * visibility callbacks. equals and hashCode cover each property set here but count listeners only
 * by whether they are set, so Epoxy's diffing rebinds a row when its data changes but not when
 * only a listener instance does. addTo records the model's state when it is added, and the
 * pre-bind and post-bind checks compare against that record.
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
import com.valnotra.common.model.BookFontStyle;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated model for {@link CustomFontFamilyEpoxyModel} (Epoxy's generator form).
 */
public class CustomFontFamilyEpoxyModel_ extends CustomFontFamilyEpoxyModel
    implements GeneratedModel<CustomFontFamilyEpoxyModel.Holder>, CustomFontFamilyEpoxyModelBuilder {
  /**
   * These are optional callbacks set through onBind, onUnbind and the two visibility setters; null
   * means none, and reset clears all four.
   */
  private OnModelBoundListener<CustomFontFamilyEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CustomFontFamilyEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CustomFontFamilyEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CustomFontFamilyEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first; addWithDebugValidation then records the model's hash at that point,
    // which is the baseline the bind-time checks compare with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // A hash that differs from the one recorded in addTo means a setter ran after the model was
    // added, and Epoxy's debug validation reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bound listener runs after the base bind, so the holder is already filled; it must not
    // change the model, because the check that follows would catch that.
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CustomFontFamilyEpoxyModel_ onBind(
      OnModelBoundListener<CustomFontFamilyEpoxyModel_, Holder> onModelBoundListener) {
    // onMutation runs before the change so that Epoxy's validation can reject edits to a model
    // that has already been added; each setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base model's unbind runs first, so the unbound listener sees the holder after that step.
    super.unbind(object);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CustomFontFamilyEpoxyModel_ onUnbind(
      OnModelUnboundListener<CustomFontFamilyEpoxyModel_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      Holder object) {
    // Here the listener runs before the base handler, the reverse of the order in unbind; the
    // percentage callback below keeps the same order.
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CustomFontFamilyEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomFontFamilyEpoxyModel_, Holder> onModelVisibilityStateChangedListener) {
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
  public CustomFontFamilyEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomFontFamilyEpoxyModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ familyName(String familyName) {
    // Each property setter marks the mutation, stores the value through the base setter, and
    // returns this for chaining.
    onMutation();
    super.setFamilyName(familyName);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ availableStyles(Set<BookFontStyle> availableStyles) {
    onMutation();
    super.setAvailableStyles(availableStyles);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ fontPath(String fontPath) {
    onMutation();
    super.setFontPath(fontPath);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ onFontFamilyClickListener(Function0<Unit> onFontFamilyClickListener) {
    onMutation();
    super.setOnFontFamilyClickListener(onFontFamilyClickListener);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ onDeleteFontFamilyClickListener(OnDeleteFontFamilyClickListener onDeleteFontFamilyClickListener) {
    onMutation();
    super.setOnDeleteFontFamilyClickListener(onDeleteFontFamilyClickListener);
    return this;
  }

  /**
   * The id, layout, span and show/hide overloads only delegate to the base model and narrow the
   * return type, so a chain can go on to this class's setters.
   */
  @Override
  public CustomFontFamilyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ id(CharSequence key,
      CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CustomFontFamilyEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The holder starts bare and the parent is not used; Epoxy hands the holder its item view when
   * binding.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public CustomFontFamilyEpoxyModel_ reset() {
    // Listeners and properties return to their defaults (null, and false for selected) before the
    // base model resets its own settings, so a reused model starts like a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.familyName = null;
    this.availableStyles = null;
    super.setFontPath(null);
    super.setSelected(false);
    this.onFontFamilyClickListener = null;
    super.setOnDeleteFontFamilyClickListener(null);
    super.reset();
    return this;
  }

  /**
   * Equality is what Epoxy's diffing relies on: same class, equal base state, then each property
   * in turn.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CustomFontFamilyEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustomFontFamilyEpoxyModel_ that = (CustomFontFamilyEpoxyModel_) o;
    // A listener counts only by whether it is set, so two models holding different lambdas are
    // equal and a new lambda alone does not rebind the row.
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
    // These comparisons are null-safe: two nulls match, but a null and a value do not.
    // availableStyles uses set equality, so element order does not matter.
    if (familyName != null ? !familyName.equals(that.familyName) : that.familyName != null) {
      return false;
    }
    if (availableStyles != null ? !availableStyles.equals(that.availableStyles) : that.availableStyles != null) {
      return false;
    }
    if (getFontPath() != null ? !getFontPath().equals(that.getFontPath()) : that.getFontPath() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if ((onFontFamilyClickListener == null) != (that.onFontFamilyClickListener == null)) {
      return false;
    }
    if ((getOnDeleteFontFamilyClickListener() == null) != (that.getOnDeleteFontFamilyClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows equals field by field, with a set listener adding 1. For example, from a
    // base hash of 1 with all four generated listeners unset, the first four steps give 31⁴ =
    // 923521; larger values wrap as int.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (familyName != null ? familyName.hashCode() : 0);
    result = 31 * result + (availableStyles != null ? availableStyles.hashCode() : 0);
    result = 31 * result + (getFontPath() != null ? getFontPath().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (onFontFamilyClickListener != null ? 1 : 0);
    result = 31 * result + (getOnDeleteFontFamilyClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data properties are listed, leaving out the listeners, and the base model's string
    // is appended after the closing brace.
    return "CustomFontFamilyEpoxyModel_{"
        + "familyName=" + familyName
        + ", availableStyles=" + availableStyles
        + ", fontPath=" + getFontPath()
        + ", selected=" + getSelected()
        + "}"
        + super.toString();
  }
}
