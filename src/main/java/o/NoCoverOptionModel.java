/*
 * List item model for a selectable no-cover option, holding a selected flag and an optional config
 * kept in NoCoverOptionEpoxyModel. setSelected and setConfig call onMutation before changing a
 * value and return this for chaining, as do the overridden id, layout, show, hide and span-size
 * methods. Binding is bracketed by checks that the model has not changed since it was added or
 * during the bind. Equality and hashing use the base result plus the selected flag and whether a
 * config is present.
 */
package o;

import android.view.ViewParent;

import kotlin.Unit;

public final class NoCoverOptionModel extends NoCoverOptionEpoxyModel implements GeneratedModelHooks {
   private SwipeFlagCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> swipeFlagCallback;
   private DragFlagCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> dragFlagCallback;
   private SwipeEnabledCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> swipeEnabledCallback;
   private OutOfBoundsScrollCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> outOfBoundsScrollCallback;

   @Override
   public final void handlePreBind(ModelViewHolder viewHolder, Object object, int position) {
      NoCoverOptionEpoxyModel.Holder holder = (NoCoverOptionEpoxyModel.Holder)object;
      // Runs before the view is bound; the holder is cast but not otherwise used.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      NoCoverOptionEpoxyModel.Holder holder = (NoCoverOptionEpoxyModel.Holder)object;
      // Runs the same check after binding, so changes made during the bind call itself are caught.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(ModelController controller) {
      // Adds the model to the controller first, then hands the controller to the debug validation
      // step.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public final NoCoverOptionModel setSelected(boolean selected) {
      this.onMutation();
      super.updateSelected(selected);
      return this;
   }

   public final NoCoverOptionModel setConfig(BookListUiConfig<Unit> config) {
      this.onMutation();
      super.updateConfig(config);
      return this;
   }

   /**
    * Only sets the model id from the given text, and unlike setSelected and setConfig it does not
    * call onMutation.
    */
   public final NoCoverOptionModel setDescription(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof NoCoverOptionModel)) {
         return false;
      } else if(!super.equals(other)) {
         return false;
      } else {
         NoCoverOptionModel that = (NoCoverOptionModel)other;
         SwipeFlagCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> otherSwipeFlagCallback = that.swipeFlagCallback;
         DragFlagCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> otherDragFlagCallback = that.dragFlagCallback;
         SwipeEnabledCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> otherSwipeEnabledCallback = that.swipeEnabledCallback;
         OutOfBoundsScrollCallback<NoCoverOptionModel, NoCoverOptionEpoxyModel.Holder> otherOutOfBoundsScrollCallback = that.outOfBoundsScrollCallback;
         // Two models with equal base state differ only if their selected flags differ or one has
         // a config and the other does not; config contents are not compared.
         if(this.isSelected() != that.isSelected()) {
            return false;
         } else {
            return (this.getConfig() == null) == (that.getConfig() == null);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      byte selectedBit;
      if(this.isSelected()) {
         selectedBit = 1;
      } else {
         selectedBit = 0;
      }

      // 28629151 == 31^5
      result = (result * 28629151 + selectedBit) * 31;
      // With a base hash of 0, selected true and a config present, the result is (0 * 31^5 + 1) *
      // 31 + 1 = 32; with neither, it is 0.
      int configBit = 0;
      if(this.getConfig() != null) {
         configBit = 1;
      }

      return result + configBit;
   }

   @Override
   public final String toString() {
      // Only the selected flag is printed here, ahead of the base description.
      return "NoCoverOptionEpoxyModel_{selected=" + this.isSelected() + "}" + super.toString();
   }

   @Override
   public final GridLayoutManager createNewHolder(ViewParent parent) {
      return new NoCoverOptionEpoxyModel.Holder();
   }

   @Override
   public final ItemModel id(CharSequence key, CharSequence[] otherKeys) {
      // Each id overload forwards to the base and returns this, so chained calls keep working on
      // this model.
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final ItemModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public final ItemModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final ItemModel id(Number[] ids) {
      super.id(ids);
      return this;
   }

   @Override
   public final ItemModel id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public final ItemModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final ItemModel layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public final ItemModel reset() {
      // Clears the four callbacks and restores selected to false and config to null before the
      // base reset runs.
      this.swipeFlagCallback = null;
      this.dragFlagCallback = null;
      this.swipeEnabledCallback = null;
      this.outOfBoundsScrollCallback = null;
      super.updateSelected(false);
      super.updateConfig(null);
      super.reset();
      return this;
   }

   @Override
   public final ItemModel show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public final ItemModel show() {
      super.show();
      return this;
   }

   @Override
   public final ItemModel hide() {
      super.hide();
      return this;
   }

   @Override
   public final ItemModel spanSizeOverride(ItemModel.SpanSizeCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }
}
