/*
 * Moves a RecyclerView item by its drag offsets and, while the item is active, lifts its elevation
 * above all its siblings; clearView undoes both. The original elevation is stored in the view's
 * tag under item_touch_helper_previous_elevation. onDraw sets that tag, and clearView reads it and
 * resets it to null.
 */
package app;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.radaee.R;

final class ItemTouchUIUtilImpl implements ItemTouchUi {
  static final ItemTouchUi INSTANCE = new ItemTouchUIUtilImpl();

  @Override
  public final void onDraw(RecyclerView recyclerView, View itemView, float dX, float dY, boolean isCurrentlyActive) {
    // The null-tag check limits the raise to the first active frame, so later frames only
    // translate the item.
    if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
      float originalElevation = ViewCompat.getElevation(itemView);
      int childCount = recyclerView.getChildCount();
      float maxElevation = 0.0F;
      // raise the dragged item above every other child
      for (int i = 0; i < childCount; i++) {
        View child = recyclerView.getChildAt(i);
        if (child != itemView) {
          float childElevation = ViewCompat.getElevation(child);
          if (childElevation > maxElevation) {
            maxElevation = childElevation;
          }
        }
      }
      // For example, siblings at elevations 2 and 4 give the dragged item an elevation of 5.
      ViewCompat.setElevation(itemView, maxElevation + 1.0F);
      itemView.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(originalElevation));
    }
    itemView.setTranslationX(dX);
    itemView.setTranslationY(dY);
  }

  @Override
  public final void clearView(View view) {
    Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
    if (tag instanceof Float) {
      float elevation = ((Float) tag).floatValue();
      ViewCompat.setElevation(view, elevation);
    }

    tag = null;
    // Clearing the tag lets the next drag record a fresh original elevation.
    view.setTag(R.id.item_touch_helper_previous_elevation, tag);
    view.setTranslationX(0.0F);
    view.setTranslationY(0.0F);
  }
}
