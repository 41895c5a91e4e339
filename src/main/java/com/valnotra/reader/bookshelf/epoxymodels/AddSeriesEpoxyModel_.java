/*
 * The concrete form of the add-series cell that Epoxy builds. It adds fluent setters that return
 * this, stores optional bind, unbind and visibility listeners, and defines equals, hashCode and
 * toString over its state. Every state setter calls onMutation first, which lets Epoxy reject
 * changes once the model has been added to a controller. Around bind, Epoxy also checks that the
 * hash has not changed since addTo, so equals and hashCode must cover every field that affects the
 * view. reset puts all state back to its defaults so the model can be reused.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AddSeriesEpoxyModel_ extends com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel implements GeneratedModel<com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder>, AddSeriesEpoxyModelBuilder {
   /**
    * Optional callbacks. equals and hashCode compare them only by whether they are set.
    */
   private OnModelBoundListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

   public AddSeriesEpoxyModel_() {
   }

   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // After the normal add, this lets Epoxy record the model's state, so the pre-bind and
      // post-bind checks can detect later changes.
      addWithDebugValidation(controller);
   }

   public void handlePreBind(EpoxyViewHolder viewHolder, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder boundObject, int position) {
      // Catches edits that skip onMutation, such as direct calls to the parent setters, by
      // comparing the current hash with the one taken in addTo.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void handlePostBind(com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder boundObject, int position) {
      if (this.onModelBoundListener_epoxyGeneratedModel != null) {
         // The bound listener runs before the check, so a change the listener makes to the model
         // is reported too.
         this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, boundObject, position);
      }
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public AddSeriesEpoxyModel_ onBind(OnModelBoundListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> listener) {
      // onMutation runs before the listener is stored, so a model that is already added is
      // rejected before it changes.
      this.onMutation();
      this.onModelBoundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void unbind(com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder boundObject) {
      // The parent unbind runs first, so the unbound listener sees the holder after the parent's
      // own unbind.
      super.unbind(boundObject);
      if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
         this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, boundObject);
      }
   }

   public AddSeriesEpoxyModel_ onUnbind(OnModelUnboundListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> listener) {
      this.onMutation();
      this.onModelUnboundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityStateChanged(int visibilityState, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder object) {
      // The listener is told before the parent handler runs.
      if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
      }
      super.onVisibilityStateChanged(visibilityState, object);
   }

   public AddSeriesEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> listener) {
      this.onMutation();
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder object) {
      if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   public AddSeriesEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AddSeriesEpoxyModel_, com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder> listener) {
      this.onMutation();
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public AddSeriesEpoxyModel_ spanCount(int spanCount) {
      this.onMutation();
      // Stores through the parent setter, so getSpanSize reads the same field.
      super.setSpanCount(spanCount);
      return this;
   }

   public int spanCount() {
      return super.getSpanCount();
   }

   public AddSeriesEpoxyModel_ onBookshelfSeriesAddClickListener(OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener) {
      this.onMutation();
      super.setOnBookshelfSeriesAddClickListener(onBookshelfSeriesAddClickListener);
      return this;
   }

   public OnBookshelfSeriesAddClickListener onBookshelfSeriesAddClickListener() {
      return super.getOnBookshelfSeriesAddClickListener();
   }

   public AddSeriesEpoxyModel_ id(long id) {
      // Each id overload only forwards to the parent and returns this; the identity rules belong
      // to the parent.
      super.id(id);
      return this;
   }

   public AddSeriesEpoxyModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   public AddSeriesEpoxyModel_ id(long key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   public AddSeriesEpoxyModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   public AddSeriesEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
      super.id(key1, key2);
      return this;
   }

   public AddSeriesEpoxyModel_ id(CharSequence key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   public AddSeriesEpoxyModel_ layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   public AddSeriesEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
      super.spanSizeOverride(spanSizeLookup);
      return this;
   }

   /**
    * show and hide pass visibility to the parent and return this, so chains keep this class's
    * type.
    */
   public AddSeriesEpoxyModel_ show() {
      super.show();
      return this;
   }

   public AddSeriesEpoxyModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   public AddSeriesEpoxyModel_ hide() {
      super.hide();
      return this;
   }

   /**
    * Each call creates a fresh Holder, whose views are resolved later through its delegates.
    */
   protected com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder createNewHolder(ViewParent parent) {
      return new com.valnotra.reader.bookshelf.epoxymodels.AddSeriesEpoxyModel.Holder();
   }

   /**
    * Clears the listeners, sets spanCount to 0 and the add listener to null, then lets the parent
    * reset its own state. Callers must set spanCount again afterwards, since getSpanSize would
    * return 0.
    */
   public AddSeriesEpoxyModel_ reset() {
      this.onModelBoundListener_epoxyGeneratedModel = null;
      this.onModelUnboundListener_epoxyGeneratedModel = null;
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
      super.setSpanCount(0);
      super.setOnBookshelfSeriesAddClickListener(null);
      super.reset();
      return this;
   }

   /**
    * Listeners count only by whether they are set, so two models with different non-null lambdas
    * are equal. A new lambda on each rebuild therefore does not force a rebind, but adding or
    * removing one does.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AddSeriesEpoxyModel_)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         AddSeriesEpoxyModel_ that = (AddSeriesEpoxyModel_)o;
         if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.getSpanCount() != that.getSpanCount()) {
            return false;
         } else {
            return (this.getOnBookshelfSeriesAddClickListener() == null) == (that.getOnBookshelfSeriesAddClickListener() == null);
         }
      }
   }

   public int hashCode() {
      // Mirrors equals: each listener adds 1 if set and 0 if not, and spanCount adds its value.
      // For example, a parent hash h, no callbacks, spanCount 2 and an add listener give 31^6*h +
      // 63, since 31*2 + 1 = 63.
      int result = super.hashCode();
      result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + this.getSpanCount();
      result = 31 * result + (this.getOnBookshelfSeriesAddClickListener() != null ? 1 : 0);
      return result;
   }

   public String toString() {
      // Prints the add listener with its own toString, then appends the parent's string.
      return "AddSeriesEpoxyModel_{spanCount=" + this.getSpanCount() + ", onBookshelfSeriesAddClickListener=" + this.getOnBookshelfSeriesAddClickListener() + "}" + super.toString();
   }
}
