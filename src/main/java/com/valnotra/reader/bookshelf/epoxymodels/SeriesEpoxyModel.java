/*
 * Binds one bookshelf series row. The row shows the series title, an optional menu button, a
 * view-all action and, on devices that are not e-ink, a pair of manual horizontal turn buttons.
 * Configuration arrives through the public setters before bind, and bind then wires every view of
 * the Holder, which looks up its views by the ids given in its constructor. Click callbacks read
 * their listener fields when the click happens. The move-intercept listener, by contrast, is
 * copied into a fresh swipe detector at bind time. The row's grid width comes only from spanCount.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.series.Series;

import kotlin.Unit;

import app.EinkConfiguration;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.reader.bookshelf.Axis;
import com.valnotra.reader.bookshelf.OnMoveEventInterceptListener;
import com.valnotra.reader.bookshelf.TurnDirection;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import o.SwipeGestureListener;
import shared.DeviceInfo;

public abstract class SeriesEpoxyModel extends EpoxyModelWithHolder<SeriesEpoxyModel.Holder> {
  public static final int $stable = 8;

  public final int getSpanCount() {
    return spanCount;
  }

  public final void setSpanCount(final int spanCount) {
    this.spanCount = spanCount;
  }

  /**
   * Returned from getSpanSize as it is; it stays 0 until setSpanCount is called.
   */
  private int spanCount;
  public final Series getSeries() {
    Series series = this.series;
    if (series != null) {
      return series;
    }
    // A null series means it was never set, and this call throws. The return below is never
    // reached, so bind needs the series set first.
    Intrinsics.throwUninitializedPropertyAccessException("");
    return null;
  }

  public final void setSeries(final Series series) {
    this.series = series;
  }

  /**
   * Public as well as settable; read through getSeries, which refuses null.
   */
  public Series series;

  public final EinkConfiguration getEinkConfiguration() {
    return this.einkConfiguration;
  }

  public final void setEinkConfiguration(final EinkConfiguration einkConfiguration) {
    this.einkConfiguration = einkConfiguration;
  }

  /**
   * Replaced through setEinkConfiguration; its mode is read on every touch, not only at bind.
   */
  private EinkConfiguration einkConfiguration = new EinkConfiguration((byte) 0);
  public final boolean getWithMenuButton() {
    return this.withMenuButton;
  }

  public final void setWithMenuButton(final boolean withMenuButton) {
    this.withMenuButton = withMenuButton;
  }

  private boolean withMenuButton;
  public final Function0<Unit> getOnSeriesClickListener() {
    return this.onSeriesClickListener;
  }

  public final void setOnSeriesClickListener(final Function0<Unit> onSeriesClickListener) {
    this.onSeriesClickListener = onSeriesClickListener;
  }

  private Function0<Unit> onSeriesClickListener;
  public final Function1<View, Unit> getOnMenuClickListener() {
    return (Function1<View, Unit>)this.onMenuClickListener;
  }

  public final void setOnMenuClickListener(final Function1<? super View, Unit> onMenuClickListener) {
    this.onMenuClickListener = onMenuClickListener;
  }

  private Function1<? super View, Unit> onMenuClickListener;
  public final OnAllBooksClickListener<Series> getOnViewAllClickListener() {
    return this.onViewAllClickListener;
  }

  public final void setOnViewAllClickListener(final OnAllBooksClickListener<Series> onViewAllClickListener) {
    this.onViewAllClickListener = onViewAllClickListener;
  }

  private OnAllBooksClickListener<Series> onViewAllClickListener;
  public final OnManualHorizontalTurnClickListener getOnManualHorizontalTurnClickListener() {
    return this.onManualHorizontalTurnClickListener;
  }

  public final void setOnManualHorizontalTurnClickListener(final OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener) {
    this.onManualHorizontalTurnClickListener = onManualHorizontalTurnClickListener;
  }

  private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener;
  public final OnMoveEventInterceptListener getOnMoveEventInterceptListener() {
    return this.onMoveEventInterceptListener;
  }

  public final void setOnMoveEventInterceptListener(final OnMoveEventInterceptListener onMoveEventInterceptListener) {
    this.onMoveEventInterceptListener = onMoveEventInterceptListener;
  }

  private OnMoveEventInterceptListener onMoveEventInterceptListener;

  @Override
  public int getDefaultLayout() {
    return R.layout.item_bookshelf_series;
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // The grid's total span count and the position are ignored: with spanCount 3 the row takes 3
    // spans in any grid.
    return spanCount;
  }

  @Override
  public void bind(final Holder holder) {
    // Every view state below is set again on each bind, because a recycled holder keeps whatever
    // the previous model left in it.
    super.bind(holder);
    setupRoot(holder.getRootView());
    holder.getNameTextView().setText(getSeries().getTitle());
    setupMenuButton(holder.getMenuButton());
    // The listener field is read at click time, so a listener set or cleared after bind still
    // applies; the current series is passed along.
    holder.getViewAllButton().setOnClickListener(view -> {
      OnAllBooksClickListener<Series> onViewAllClickListener = this.onViewAllClickListener;
      if (onViewAllClickListener != null) {
        onViewAllClickListener.onAllBooksClicked(getSeries());
      }
    });
    setupManualTurnLayout(holder);
  }

  private final void setupRoot(View view) {
    Axis orientation = Axis.HORIZONTAL;
    // A new detector is built on each bind and carries the intercept listener as it is at that
    // moment. Setting onMoveEventInterceptListener later needs another bind to take effect.
    SwipeGestureListener swipeGestureListener = new SwipeGestureListener(orientation);
    swipeGestureListener.onMoveEventInterceptListener = onMoveEventInterceptListener;
    GestureDetector.OnGestureListener onGestureListener = (GestureDetector.OnGestureListener) swipeGestureListener;
    final GestureDetector gestureDetector = new GestureDetector(view.getContext(), onGestureListener);
    // This click fires through the view's normal touch handling, which runs only when the touch
    // listener below returns false.
    view.setOnClickListener(clickedView -> {
      Function0<Unit> onSeriesClickListener = this.onSeriesClickListener;
      if (onSeriesClickListener != null) {
        onSeriesClickListener.invoke();
      }
    });
    // Touches reach the gesture detector only while e-ink optimization is not off
    view.setOnTouchListener((touchedView, event) -> {
      // In OFF mode, returning false leaves the event to the view's own handling, so clicks work
      // as usual.
      if (EinkOptimizationMode.OFF == einkConfiguration.einkOptimizationMode) {
        return false;
      }
      // When the detector reports the event handled, Android skips the view's own onTouchEvent for
      // it, so that touch does not also produce a click.
      return gestureDetector.onTouchEvent(event);
    });
  }

  private final void setupMenuButton(final ImageButton button) {
    // Both branches set the visibility, because a reused button may still carry the other state
    // from an earlier bind.
    if (withMenuButton) {
      // The GONE below also frees the button's layout space.
      button.setVisibility(View.VISIBLE);
      button.setOnClickListener(view -> {
        Function1<? super View, Unit> onMenuClickListener = this.onMenuClickListener;
        if (onMenuClickListener != null) {
          // The button itself is handed to the listener instead of the click's view parameter;
          // both are the same view here.
          onMenuClickListener.invoke(button);
        }
      });
    }
    else {
      button.setVisibility(View.GONE);
    }
  }

  private final void setupManualTurnLayout(final Holder holder) {
    final Context context = holder.getManualTurnLayout().getContext();
    // Manual turn buttons are wired and shown only on devices that are not e-ink (0,
    // View.VISIBLE). E-ink devices hide the whole layout (8, View.GONE).
    if (!DeviceInfo.isEinkDevice(context)) {
      this.setupManualTurnButton(holder.getManualTurnStartButton(), TurnDirection.START);
      this.setupManualTurnButton(holder.getManualTurnEndButton(), TurnDirection.END);
      View view = holder.getManualTurnLayout();
      final int visibility = 0;
      view.setVisibility(visibility);
    }
    else {
      View view = holder.getManualTurnLayout();
      final int visibility = 8;
      view.setVisibility(visibility);
    }
  }

  private final void setupManualTurnButton(final ImageButton button, final TurnDirection direction) {
    // The direction is fixed when bound, while the listener is looked up at click time.
    button.setOnClickListener(view -> {
      OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = this.onManualHorizontalTurnClickListener;
      if (onManualHorizontalTurnClickListener != null) {
        onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(direction);
      }
    });
  }

  /**
   * Resolves the row's views from the ids given in the constructor; each getter reads its delegate
   * with the matching entry of $$delegatedProperties.
   */
  public static final class Holder extends KotlinEpoxyHolder {
    static final KProperty[] $$delegatedProperties;
    public static final int $stable = 8;
    private final ReadOnlyProperty nameTextView$delegate;
    private final ReadOnlyProperty rootView$delegate;
    private final ReadOnlyProperty viewAllButton$delegate;
    private final ReadOnlyProperty manualTurnLayout$delegate;
    private final ReadOnlyProperty manualTurnStartButton$delegate;
    private final ReadOnlyProperty manualTurnEndButton$delegate;
    private final ReadOnlyProperty menuButton$delegate;

    public final View getRootView() {
      // Index 0 must match the position of rootView in the array built in the static block.
      // Reordering that array without updating these indexes hands each delegate the wrong
      // property.
      return (View) rootView$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final TextView getNameTextView() {
      return (TextView) nameTextView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final ImageButton getMenuButton() {
      return (ImageButton) menuButton$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final TextView getViewAllButton() {
      return (TextView) viewAllButton$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public final View getManualTurnLayout() {
      return (View) manualTurnLayout$delegate.getValue(this, $$delegatedProperties[4]);
    }

    public final ImageButton getManualTurnStartButton() {
      return (ImageButton) manualTurnStartButton$delegate.getValue(this, $$delegatedProperties[5]);
    }

    public final ImageButton getManualTurnEndButton() {
      return (ImageButton) manualTurnEndButton$delegate.getValue(this, $$delegatedProperties[6]);
    }

    static {
      // The order here sets the indexes used by the getters, rootView at 0 through
      // manualTurnEndButton at 6, and it differs from the order of the field declarations.
      $$delegatedProperties = new KProperty[] {
          Reflection.property1(new PropertyReference1Impl(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "menuButton", "getMenuButton()Landroid/widget/ImageButton;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "viewAllButton", "getViewAllButton()Landroid/widget/TextView;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnStartButton", "getManualTurnStartButton()Landroid/widget/ImageButton;", 0)),
          Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnEndButton", "getManualTurnEndButton()Landroid/widget/ImageButton;", 0)) };
    }

    public Holder() {
      // Each delegate is tied to one view id from the row layout.
      this.rootView$delegate = bind(R.id.content_layout);
      this.nameTextView$delegate = bind(R.id.name_text_view);
      this.menuButton$delegate = bind(R.id.menu_image_button);
      this.viewAllButton$delegate = bind(R.id.view_all_text_view);
      this.manualTurnLayout$delegate = bind(R.id.manual_horizontal_turn_layout);
      this.manualTurnStartButton$delegate = bind(R.id.manual_turn_start_image_button);
      this.manualTurnEndButton$delegate = bind(R.id.manual_turn_end_image_button);
    }
  }
}
