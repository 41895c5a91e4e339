/*
 * RecyclerView adapter whose items come from the subclass's getModels list. Item ids, view types
 * and span sizes are all read from the model at a position. Binding and recycling keep two side
 * stores in step: BoundHolders maps each item id to the holder bound to it, and HolderStateStore
 * saves a holder's view state on recycle and restores it on a full bind. Attach, detach and
 * failed-recycle callbacks go to the bound model, with its bound object or, when there is none,
 * the item view. Each of them throws if the holder has no model.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Base adapter that binds a list of item models to view holders.
 */
public abstract class BaseModelAdapter extends RecyclerView.Adapter {

  /**
   * Filled in bindHolder and emptied in onViewRecycled, so it holds only the holders that are
   * bound now.
   */
  final BoundHolders changeAnimator;
  HolderStateStore recycler;
  public int spanCount = 1;
  private final ViewTypeCache typeCache = new ViewTypeCache();
  /**
   * Asks the model at the position for its span size, given spanCount and the item count. A
   * position past the end of the list is reported through onSpanSizeError and counts as one span.
   */
  final GridLayoutManager.SpanSizeLookup spanSizeLookup =
      new GridLayoutManager.SpanSizeLookup() {
        @Override
        public final int getSpanSize(int position) {
          BaseModelAdapter adapter = BaseModelAdapter.this;
          try {
            return ((ItemModel) adapter.getModels().get(position))
                .spanSize(getSpanCount(adapter), position, adapter.getItemCount());
          } catch (IndexOutOfBoundsException e) {
            adapter.onSpanSizeError(e);
            return 1;
          }
        }
      };

  public BaseModelAdapter() {
    changeAnimator = new BoundHolders();
    recycler = new HolderStateStore();
    // Ids come from each model's id(), so models in one list need distinct ids for stable ids to
    // hold.
    setHasStableIds(true);
    spanSizeLookup.e1 = true;
  }

  @Override
  public int getItemCount() {
    return getModels().size();
  }

  public abstract List<? extends ItemModel<?>> getModels();

  @Override
  public long getItemId(int position) {
    return ((ItemModel) getModels().get(position)).id();
  }

  @Override
  public int getItemViewType(int position) {
    // The model is also kept in typeCache.lastModel, which onDetachedFromRecyclerView clears.
    return ViewTypeCache.viewTypeOf(typeCache.lastModel = getModels().get(position));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ModelViewHolder) holder, position, Collections.<Object>emptyList());
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    bindHolder((ModelViewHolder) holder, position, payloads);
  }

  boolean hasPayloadSupport() {
    return false;
  }

  private void bindHolder(ModelViewHolder holder, int position, List<Object> payloads) {
    ItemModel<?> model = getModels().get(position);
    ItemModel<?> previousModel = null;
    // Payload support is off by default, so previousModel stays null and onModelBound is never
    // called. A subclass turns both on by overriding hasPayloadSupport.
    if (hasPayloadSupport()) {
      previousModel =
          DiffPayloads.findModel(
              payloads, getItemId(position));
    }
    holder.bind(model, previousModel, payloads, position);
    // Saved view state is restored only on a full bind. A bind that carries payloads leaves the
    // view's current state alone.
    if (payloads.isEmpty()) {
      recycler.restoreState(holder);
    }
    changeAnimator.holders.put(holder.getItemId(), holder);
    if (hasPayloadSupport()) {
      onModelBound(holder, model, position, previousModel);
    }
  }

  protected BoundHolders getChangeAnimator() {
    return changeAnimator;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    typeCache.lastModel = null;
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
    ModelViewHolder holder = (ModelViewHolder) viewHolder;
    if (holder.model == null) {
      throw new IllegalStateException("This holder is not currently bound.");
    }
    ItemModel model = holder.model;
    Object boundObject = holder.boundObject;
    return model.onFailedToRecycleView(boundObject == null ? holder.itemView : boundObject);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    attachHolder((ModelViewHolder) holder);
  }

  public void attachHolder(ModelViewHolder holder) {
    if (holder.model == null) {
      throw new IllegalStateException("This holder is not currently bound.");
    }
    ItemModel model = holder.model;
    Object boundObject = holder.boundObject;
    model.onViewAttachedToWindow(boundObject == null ? holder.itemView : boundObject);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    detachHolder((ModelViewHolder) holder);
  }

  public void detachHolder(ModelViewHolder holder) {
    if (holder.model == null) {
      throw new IllegalStateException("This holder is not currently bound.");
    }
    ItemModel model = holder.model;
    Object boundObject = holder.boundObject;
    model.onViewDetachedFromWindow(boundObject == null ? holder.itemView : boundObject);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    ModelViewHolder holder = (ModelViewHolder) viewHolder;
    // State is saved and the id entry removed before the model is unbound and the holder's fields
    // are cleared.
    recycler.saveState(holder);
    changeAnimator.holders.remove(holder.getItemId());
    if (holder.model == null) {
      throw new IllegalStateException("This holder is not currently bound.");
    }
    ItemModel<?> oldModel = holder.model;
    if (holder.model == null) {
      throw new IllegalStateException("This holder is not currently bound.");
    }
    Object boundObject = holder.boundObject;
    holder.model.unbind(boundObject == null ? holder.itemView : boundObject);
    holder.model = null;
    holder.payloads = null;
    // The hook gets the model captured before holder.model was set to null.
    onModelUnbound(holder, oldModel);
  }

  public boolean isItemEnabled(int position) {
    return false;
  }

  void onModelBound(
      ModelViewHolder holder,
      ItemModel<?> model,
      int position,
      ItemModel<?> previouslyBoundModel) {}

  protected void onModelUnbound(ModelViewHolder holder, ItemModel<?> model) {}

  /**
   * Compares by reference, not equals, so an equal but distinct model gives -1. The search is
   * linear in the list size.
   */
  protected int indexOfModel(ItemModel<?> model) {
    int count = getModels().size();
    for (int index = 0; index < count; index++) {
      if (model == getModels().get(index)) {
        return index;
      }
    }
    return -1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemModel<?> model = typeCache.modelForViewType(this, viewType);
    View view = model.buildView(parent);
    return new ModelViewHolder(parent, view, model.shouldSaveViewState());
  }

  public void onViewDetached(View v) {}

  public void onViewReleased(View v) {}

  protected void onSpanSizeError(RuntimeException e) {}

  static int getSpanCount(BaseModelAdapter baseModelAdapter) {
    return baseModelAdapter.spanCount;
  }
}
