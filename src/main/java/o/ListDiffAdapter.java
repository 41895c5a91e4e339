/*
 * RecyclerView adapter whose items live in a ListDiffer. submitList hands new lists to the differ,
 * which reports changes to this adapter through AdapterUpdateCallback and notifies mListener. Item
 * count and item lookup read the differ's current list, and subclasses react to list swaps by
 * overriding onCurrentListChanged.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListDiffAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
   final ListDiffer<T> mDiffer;
   /**
    * Field initializers run before the constructor bodies, so this listener already exists when
    * the constructors register it.
    */
   private final ListDiffer.Listener<T> mListener = new ListDiffer.Listener<T>() {
      @Override
      public final void onListChanged(List<T> previousList, List<T> currentList) {
         ListDiffAdapter.this.onCurrentListChanged(previousList, currentList);
      }
   };

   protected ListDiffAdapter(DifferConfig<T> config) {
      this.mDiffer = new ListDiffer<>(new AdapterUpdateCallback(this), config);
      this.mDiffer.addListener(this.mListener);
   }

   public ListDiffAdapter(ItemDiff.ItemCallback<T> diffCallback) {
      // Builds a default config from the item callback alone.
      this.mDiffer = new ListDiffer<>(new AdapterUpdateCallback(this), (new DifferConfig.Builder<>(diffCallback)).build());
      this.mDiffer.addListener(this.mListener);
   }

   public void submitList(List<T> list) {
      this.mDiffer.submitList(list);
   }

   public void submitList(List<T> list, Runnable commitCallback) {
      this.mDiffer.submitList(list, commitCallback);
   }

   protected T getItem(int position) {
      return this.mDiffer.getCurrentList().get(position);
   }

   @Override
   public int getItemCount() {
      return this.mDiffer.getCurrentList().size();
   }

   public List<T> getCurrentList() {
      return this.mDiffer.getCurrentList();
   }

   /**
    * Empty hook that receives the previous and the new list.
    */
   public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
   }
}
