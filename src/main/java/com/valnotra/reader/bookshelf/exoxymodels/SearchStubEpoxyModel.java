/*
 * Abstract list model for the search placeholder; its bind sizes the holder's content view to the
 * display's width and height in pixels. The Holder resolves that view from R.id.content_layout.
 * Each bind reapplies the size from the current display metrics.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.valnotra.reader.bookshelf.R;

import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.EditorInfoCompat;
import o.getRun;
import o.onCommitContent;
import o.setMaximumEdges;
import o.setTappableElementInsets;

public abstract class SearchStubEpoxyModel extends getRun<SearchStubEpoxyModel.Holder> {
  @Override
  public int getDefaultLayout() {
    return R.layout.item_search_stub;
  }

  @Override
  public void bind(final Holder holder) {
    super.bind(holder);
    // Applied on every bind, so a holder that is reused after a display change picks up the new
    // size.
    setRootParams(holder.getRootView());
  }

  // Stretches the stub to the full screen size
  private void setRootParams(View view) {
    DisplayMetrics dm = view.getResources().getDisplayMetrics();
    setTappableElementInsets<Integer, Integer> insets = new setTappableElementInsets<>(
      dm.widthPixels,
      dm.heightPixels
    );
    // Width and height are read back from the pair's asInterface and onTransact fields and then
    // used to build the LinearLayout params.
    int width = insets.asInterface;
    int height = insets.onTransact;
    view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
  }

  public static final class Holder extends ConstraintLayoutStatesState {
    private final onCommitContent rootView$delegate = bind(R.id.content_layout);

    public Holder() {
    }

    public final View getRootView() {
      return (View) this.rootView$delegate.asBinder(this, delegatedProperties[0]);
    }

    static final setMaximumEdges<?> delegatedProperties[] = {EditorInfoCompat.asBinder(new AccessibilityViewCommandSetProgressArguments(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0))};
  }
}
