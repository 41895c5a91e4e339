/*
 * Abstract list model for the bookshelf search bar that wires the bound search view to an
 * OnSearchActionChangeListener. bind installs a horizontal gesture detector, click and focus
 * handlers, filter and clear actions, and a text watcher. Every handler reads the model's listener
 * when its event fires and does nothing if that listener is null. The span size equals the stored
 * spanCount, and einkConfiguration decides on each touch whether gestures are intercepted. The
 * Holder keeps the last text watcher so that a rebind can replace it.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;

import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.bookshelf.search.OnSearchActionChangeListener;

import kotlin.Unit;

import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.EditorInfoCompat;
import o.WidgetRun1;
import o.applyTo;
import o.getLastChildRect;
import o.getRun;
import o.lookupID;
import o.onCommitContent;
import o.setBundle;
import o.setGuidelineBegin;
import o.setGuidelineEnd;
import o.setLongClickable;
import o.setMaximumEdges;
import o.updateRunStart;

public abstract class SearchEpoxyModel extends getRun<SearchEpoxyModel.Holder> {
  private int spanCount;

  private OnSearchActionChangeListener onSearchActionChangeListener;

  private setGuidelineEnd onMoveEventInterceptListener;

  /**
   * Starts as a value built from a zero byte; it must stay non-null, because every touch on a
   * bound view reads its einkOptimizationMode.
   */
  private WidgetRun1 einkConfiguration = new WidgetRun1((byte) 0);

  public final int getSpanCount() {
    return spanCount;
  }

  public final void setSpanCount(int spanCount) {
    this.spanCount = spanCount;
  }

  public final WidgetRun1 getEinkConfiguration() {
    return einkConfiguration;
  }

  public final void setEinkConfiguration(WidgetRun1 einkConfiguration) {
    this.einkConfiguration = einkConfiguration;
  }

  public final OnSearchActionChangeListener getOnSearchActionChangeListener() {
    return onSearchActionChangeListener;
  }

  public final void setOnSearchActionChangeListener(OnSearchActionChangeListener onSearchActionChangeListener) {
    this.onSearchActionChangeListener = onSearchActionChangeListener;
  }

  public final setGuidelineEnd getOnMoveEventInterceptListener() {
    return onMoveEventInterceptListener;
  }

  public final void setOnMoveEventInterceptListener(setGuidelineEnd onMoveEventInterceptListener) {
    this.onMoveEventInterceptListener = onMoveEventInterceptListener;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_bookshelf_search;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores the grid total, position and item count. With a total of 4 and spanCount 2 the bar
    // takes 2 spans; with spanCount left at 0 it asks for 0.
    return spanCount;
  }

  @Override
  public void bind(final Holder holder) {
    super.bind(holder);

    final SearchEpoxyModel model = this;
    final applyTo searchView = holder.getSearchView();
    final lookupID gestureListener = new lookupID(setGuidelineBegin.HORIZONTAL);
    // The intercept listener is copied once per bind, so a later setOnMoveEventInterceptListener
    // reaches the view only after the next bind.
    gestureListener.onMoveEventInterceptListener = onMoveEventInterceptListener;
    final GestureDetector detector = new GestureDetector(searchView.getContext(), gestureListener);
    // Horizontal gestures are only intercepted while e-ink optimization is active
    searchView.setOnTouchListener((view, event) -> {
      // The mode is read on every touch rather than at bind time, so a new einkConfiguration takes
      // effect without rebinding; returning false leaves the event to the view.
      if (updateRunStart.OFF == model.einkConfiguration.einkOptimizationMode) {
        return false;
      } else {
        return detector.onTouchEvent(event);
      }
    });
    // Both a click on the bar and a click on its text report focus as gained, while the focus
    // listener below passes the actual state.
    searchView.setOnClickListener(view -> {
      final OnSearchActionChangeListener changeListener = model.onSearchActionChangeListener;
      if (changeListener != null) changeListener.onSearchFocusChanged(model, true);
    });
    searchView.setTextOnClickListener(view -> {
      final OnSearchActionChangeListener changeListener = model.onSearchActionChangeListener;
      if (changeListener != null) changeListener.onSearchFocusChanged(model, true);
    });
    searchView.setOnFocusChangeListener((view, hasFocus) -> {
      final OnSearchActionChangeListener changeListener = model.onSearchActionChangeListener;
      if (changeListener != null) changeListener.onSearchFocusChanged(model, hasFocus);
    });
    final class FiltersAction extends setBundle implements setLongClickable {
      FiltersAction() {
        super(0);
      }

      @Override
      public final Object invoke() {
        final OnSearchActionChangeListener changeListener = SearchEpoxyModel.this.getOnSearchActionChangeListener();
        if (changeListener != null) changeListener.onSearchFiltersOpenClicked();
        return Unit.INSTANCE;
      }
    }
    searchView.setFiltersAction(new FiltersAction());
    final class ClearAction extends setBundle implements setLongClickable {
      ClearAction() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // The text is reset before onSearchCleared is sent.
        searchView.setText(null);
        final OnSearchActionChangeListener changeListener = SearchEpoxyModel.this.getOnSearchActionChangeListener();
        if (changeListener != null) changeListener.onSearchCleared();
        return Unit.INSTANCE;
      }
    }
    searchView.setClearAction(new ClearAction());
    final TextWatcher textWatcher = new getLastChildRect() {
      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback forwards the text, once per change; the other two are required by
        // TextWatcher and are left empty.
        final OnSearchActionChangeListener changeListener = getOnSearchActionChangeListener();
        if (changeListener != null) changeListener.onSearchQueryChanged(s);
      }

      @Override
      public final void afterTextChanged(Editable editable) {
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    };
    // A holder may be bound again, so the previous watcher is removed before the new one is added.
    // Otherwise each rebind would stack another watcher, and every edit would reach the listener
    // several times.
    if (holder.textWatcher != null) {
      searchView.binding.searchEditText.removeTextChangedListener(holder.textWatcher);
    }
    holder.textWatcher = textWatcher;
    searchView.binding.searchEditText.addTextChangedListener(textWatcher);
  }

  /**
   * Resolves the search view from R.id.search_view through a property delegate and keeps the
   * watcher attached by the last bind.
   */
  public static final class Holder extends ConstraintLayoutStatesState {
    private final onCommitContent searchView$delegate = bind(R.id.search_view);

    private TextWatcher textWatcher;

    public Holder() {
    }

    public final applyTo getSearchView() {
      return (applyTo) this.searchView$delegate.asBinder(this, delegatedProperties[0]);
    }

    /**
     * Has a single property entry; index 0 is the one that getSearchView passes to the delegate.
     */
    static final setMaximumEdges<?> delegatedProperties[] = {EditorInfoCompat.asBinder(new AccessibilityViewCommandSetProgressArguments(Holder.class, "searchView", "getSearchView()Lcom/valnotra/common/ui/views/AppSearchView;", 0))};
  }
}
