/*
 * Grid item model for one series on the bookshelf. Bind fills in the title and wires the root,
 * menu, view-all and manual turn buttons to listeners held in this model's fields. Setters only
 * store values, and nothing reaches the views until bind runs. The click handlers read the
 * listener fields at click time, so a null listener makes the tap do nothing. Touches on the root
 * go to a gesture detector only when the e-ink configuration is not OFF, and the nested Holder
 * resolves the seven views by id.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.series.Series;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.ConstraintsLayoutParams;
import o.EditorInfoCompat;
import o.PathInterpolatorCompat;
import o.WidgetRun1;
import o.addView;
import o.getRun;
import o.lookupID;
import o.onCommitContent;
import o.setGuidelineBegin;
import o.setGuidelineEnd;
import o.setLongClickable;
import o.setMaxTextLength;
import o.setMaximumEdges;
import o.updateRunStart;

public abstract class SeriesEpoxyModel extends getRun<SeriesEpoxyModel.Holder> {
    /**
     * Must be set before bind, which reads its title; setSeries passes the value through asBinder
     * before storing it.
     */
    public Series series;
    private boolean withMenuButton;
    /**
     * Returned as is from getSpanSize, and 0 until setSpanCount is called.
     */
    private int spanCount;
    private setLongClickable<Unit> onSeriesClickListener;
    private setMaxTextLength<? super View, Unit> onMenuClickListener;
    private OnAllBooksClickListener<Series> onViewAllClickListener;
    private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener;
    private setGuidelineEnd onMoveEventInterceptListener;
    /**
     * Starts as a new WidgetRun1 built with byte 0; onRootTouched reads its einkOptimizationMode
     * on every touch.
     */
    private WidgetRun1 einkConfiguration = new WidgetRun1((byte) 0);

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final Series getSeries() {
        Series series = this.series;
        if (series == null) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder("");
        }
        return series;
    }

    public final void setSeries(Series series) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(series, "");
        this.series = series;
    }

    public final WidgetRun1 getEinkConfiguration() {
        return this.einkConfiguration;
    }

    public final void setEinkConfiguration(WidgetRun1 einkConfiguration) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(einkConfiguration, "");
        this.einkConfiguration = einkConfiguration;
    }

    public final boolean getWithMenuButton() {
        return this.withMenuButton;
    }

    public final void setWithMenuButton(boolean withMenuButton) {
        this.withMenuButton = withMenuButton;
    }

    public final setLongClickable<Unit> getOnSeriesClickListener() {
        return this.onSeriesClickListener;
    }

    public final void setOnSeriesClickListener(setLongClickable<Unit> onSeriesClickListener) {
        this.onSeriesClickListener = onSeriesClickListener;
    }

    @SuppressWarnings("unchecked")
    public final setMaxTextLength<View, Unit> getOnMenuClickListener() {
        return (setMaxTextLength<View, Unit>) this.onMenuClickListener;
    }

    public final void setOnMenuClickListener(setMaxTextLength<? super View, Unit> onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public final OnAllBooksClickListener<Series> getOnViewAllClickListener() {
        return this.onViewAllClickListener;
    }

    public final void setOnViewAllClickListener(OnAllBooksClickListener<Series> onViewAllClickListener) {
        this.onViewAllClickListener = onViewAllClickListener;
    }

    public final OnManualHorizontalTurnClickListener getOnManualHorizontalTurnClickListener() {
        return this.onManualHorizontalTurnClickListener;
    }

    public final void setOnManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener) {
        this.onManualHorizontalTurnClickListener = onManualHorizontalTurnClickListener;
    }

    public final setGuidelineEnd getOnMoveEventInterceptListener() {
        return this.onMoveEventInterceptListener;
    }

    public final void setOnMoveEventInterceptListener(setGuidelineEnd onMoveEventInterceptListener) {
        this.onMoveEventInterceptListener = onMoveEventInterceptListener;
    }

    @Override
    public int getDefaultLayout() {
        // Holder looks up its seven views by the ids below, so this layout has to keep all of
        // them.
        return R.layout.item_bookshelf_series;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Ignores all three arguments: with spanCount 2, the item takes 2 spans whether the grid
        // has 4 or 6 in total.
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        // Base bind runs first. The rest sets every listener again on each bind, and
        // setOnClickListener replaces any listener left on a reused view by an earlier model.
        super.bind(holder);
        setupRoot(holder.getRootView());
        holder.getNameTextView().setText(getSeries().getTitle());
        setupMenuButton(holder.getMenuButton());
        holder.getViewAllButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The anonymous listener calls a static helper with this model, so the tap acts on
                // the model that installed the listener.
                onViewAllClicked(SeriesEpoxyModel.this, view);
            }
        });
        setupManualTurnLayout(holder);
    }

    private static void onViewAllClicked(SeriesEpoxyModel seriesEpoxyModel, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(seriesEpoxyModel, "");
        // The listener is read when the tap happens, not at bind, so it reflects the field's value
        // at that moment; a null listener means the tap is ignored.
        OnAllBooksClickListener<Series> onAllBooksClickListener = seriesEpoxyModel.onViewAllClickListener;
        if (onAllBooksClickListener != null) {
            onAllBooksClickListener.onAllBooksClicked(seriesEpoxyModel.getSeries());
        }
    }

    private final void setupRoot(View view) {
        // A fresh lookupID with setGuidelineBegin.HORIZONTAL is made on each bind and gets a copy
        // of the intercept listener. Calling setOnMoveEventInterceptListener after bind therefore
        // has no effect on this view until the next bind.
        lookupID scrollGestureListener = new lookupID(setGuidelineBegin.HORIZONTAL);
        scrollGestureListener.onMoveEventInterceptListener = this.onMoveEventInterceptListener;
        // The detector is built from the row's own context and is used only by the touch listener
        // below.
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), scrollGestureListener);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                onRootClicked(SeriesEpoxyModel.this, clickedView);
            }
        });
        // Android calls onTouch before the view's own touch handling. When onTouch returns false,
        // the normal handling runs and a tap reaches the click listener above.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                return onRootTouched(SeriesEpoxyModel.this, gestureDetector, touchedView, motionEvent);
            }
        });
    }

    private static void onRootClicked(SeriesEpoxyModel seriesEpoxyModel, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(seriesEpoxyModel, "");
        // Same pattern as the view-all handler: the click listener is read at tap time and skipped
        // when null, and invoke takes no arguments.
        setLongClickable<Unit> onSeriesClickListener = seriesEpoxyModel.onSeriesClickListener;
        if (onSeriesClickListener != null) {
            onSeriesClickListener.invoke();
        }
    }

    // Gestures are only handled when e-ink optimization is enabled.
    private static boolean onRootTouched(SeriesEpoxyModel seriesEpoxyModel, GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(seriesEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(gestureDetector, "");
        // Returning false here leaves the event to the view's normal handling; otherwise the
        // detector's result decides whether the view still processes it.
        if (updateRunStart.OFF == seriesEpoxyModel.einkConfiguration.einkOptimizationMode) {
            return false;
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private final void setupMenuButton(final ImageButton imageButton) {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden menu button also gives up
        // its layout space.
        if (this.withMenuButton) {
            View view = (View) imageButton;
            AccessibilityViewCommandMoveHtmlArguments.asBinder(view, "");
            view.setVisibility(0);
            // The listener is attached only when the button is shown.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    onMenuButtonClicked(SeriesEpoxyModel.this, imageButton, clickedView);
                }
            });
            return;
        }
        // With no menu button, the view is set GONE and gets no new listener from this bind.
        View hiddenView = (View) imageButton;
        AccessibilityViewCommandMoveHtmlArguments.asBinder(hiddenView, "");
        hiddenView.setVisibility(8);
    }

    private static void onMenuButtonClicked(SeriesEpoxyModel seriesEpoxyModel, ImageButton imageButton, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(seriesEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(imageButton, "");
        setMaxTextLength<? super View, Unit> onMenuClickListener = seriesEpoxyModel.onMenuClickListener;
        if (onMenuClickListener != null) {
            // Passes the button captured at setup rather than the clicked view argument; both
            // refer to the same button.
            onMenuClickListener.invoke(imageButton);
        }
    }

    private final void setupManualTurnLayout(Holder holder) {
        Context context = holder.getManualTurnLayout().getContext();
        AccessibilityViewCommandMoveHtmlArguments.e1(context, "");
        // The turn layout is shown and its two buttons wired only when addView.e1 returns false
        // for this context; otherwise it is set GONE and no listener is attached.
        if (!addView.e1(context)) {
            View manualTurnLayout = holder.getManualTurnLayout();
            AccessibilityViewCommandMoveHtmlArguments.asBinder(manualTurnLayout, "");
            manualTurnLayout.setVisibility(0);
            // The start and end buttons differ only in the side passed on: START here, END on the
            // next line.
            setupManualTurnButton(holder.getManualTurnStartButton(), ConstraintsLayoutParams.START);
            setupManualTurnButton(holder.getManualTurnEndButton(), ConstraintsLayoutParams.END);
            return;
        }
        // Here the layout is set GONE (8), and the start and end buttons are not touched.
        View hiddenManualTurnLayout = holder.getManualTurnLayout();
        AccessibilityViewCommandMoveHtmlArguments.asBinder(hiddenManualTurnLayout, "");
        hiddenManualTurnLayout.setVisibility(8);
    }

    private final void setupManualTurnButton(ImageButton imageButton, final ConstraintsLayoutParams manualTurnSide) {
        // manualTurnSide is final so the anonymous listener can capture it; each button keeps its
        // own side.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onManualTurnButtonClicked(SeriesEpoxyModel.this, manualTurnSide, view);
            }
        });
    }

    private static void onManualTurnButtonClicked(SeriesEpoxyModel seriesEpoxyModel, ConstraintsLayoutParams manualTurnSide, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(seriesEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(manualTurnSide, "");
        OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = seriesEpoxyModel.onManualHorizontalTurnClickListener;
        if (onManualHorizontalTurnClickListener != null) {
            // The side given to the listener is fixed when the button is set up, not read from the
            // view at click time.
            onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(manualTurnSide);
        }
    }

    /**
     * Holds the seven row views; each getter fetches its view from a delegate created by bind with
     * a view id.
     */
    public static final class Holder extends ConstraintLayoutStatesState {
        /**
         * Entries are in the same order as the getters below, which index them 0 to 6. A new view
         * needs a new entry here and the matching index in its getter.
         */
        static final setMaximumEdges<Object>[] $$delegatedProperties = {EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "menuButton", "getMenuButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "viewAllButton", "getViewAllButton()Landroid/widget/TextView;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnStartButton", "getManualTurnStartButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnEndButton", "getManualTurnEndButton()Landroid/widget/ImageButton;", 0))};
        /**
         * Each delegate holds one view id, in the same order as the entries above.
         */
        private final onCommitContent rootView$delegate = bind(R.id.content_layout);
        private final onCommitContent nameTextView$delegate = bind(R.id.name_text_view);
        private final onCommitContent menuButton$delegate = bind(R.id.menu_image_button);
        private final onCommitContent viewAllButton$delegate = bind(R.id.view_all_text_view);
        private final onCommitContent manualTurnLayout$delegate = bind(R.id.manual_horizontal_turn_layout);
        private final onCommitContent manualTurnStartButton$delegate = bind(R.id.manual_turn_start_image_button);
        private final onCommitContent manualTurnEndButton$delegate = bind(R.id.manual_turn_end_image_button);

        public final View getRootView() {
            return (View) this.rootView$delegate.asBinder(this, $$delegatedProperties[0]);
        }

        public final TextView getNameTextView() {
            return (TextView) this.nameTextView$delegate.asBinder(this, $$delegatedProperties[1]);
        }

        public final ImageButton getMenuButton() {
            return (ImageButton) this.menuButton$delegate.asBinder(this, $$delegatedProperties[2]);
        }

        public final TextView getViewAllButton() {
            return (TextView) this.viewAllButton$delegate.asBinder(this, $$delegatedProperties[3]);
        }

        public final View getManualTurnLayout() {
            return (View) this.manualTurnLayout$delegate.asBinder(this, $$delegatedProperties[4]);
        }

        public final ImageButton getManualTurnStartButton() {
            return (ImageButton) this.manualTurnStartButton$delegate.asBinder(this, $$delegatedProperties[5]);
        }

        public final ImageButton getManualTurnEndButton() {
            return (ImageButton) this.manualTurnEndButton$delegate.asBinder(this, $$delegatedProperties[6]);
        }
    }
}
