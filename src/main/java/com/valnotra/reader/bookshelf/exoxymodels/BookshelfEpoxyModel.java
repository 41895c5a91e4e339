/*
 * Renders one bookshelf row: bind fills a Holder's views from the bookshelf and wires their clicks
 * and touches to listener fields that were set beforehand through the setters. The click handlers
 * are small static methods that look up the current listener when a click arrives and do nothing
 * when it is null. The move-intercept listener is different: it is copied into the gesture
 * listener when bind runs. The e-ink configuration decides whether the manual turn buttons show
 * and whether root touches reach the GestureDetector. The bookshelf must be set before bind,
 * because the name and menu setup both dereference it.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.OnAllBooksClickListener;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.R;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.bookshelf.State;

import kotlin.Unit;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.ConstraintsLayoutParams;
import o.EditorInfoCompat;
import o.PathInterpolatorCompat;
import o.WidgetRun1;
import o.getRun;
import o.getVerticalChainStyle;
import o.lookupID;
import o.onCommitContent;
import o.setGuidelineBegin;
import o.setGuidelineEnd;
import o.setLongClickable;
import o.setMaxTextLength;
import o.setMaximumEdges;
import o.updateRunStart;

/**
 * Holder supplies the views that bind works on. spanCount, withMenuButton and einkConfiguration
 * are plain values read during bind, so a change to them only shows after the next bind.
 */
public abstract class BookshelfEpoxyModel extends getRun<BookshelfEpoxyModel.Holder> {
    public Bookshelf bookshelf;
    private setLongClickable<Unit> onBookshelfClickListener;
    private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener;
    private setMaxTextLength<? super View, Unit> onMenuClickListener;
    private setGuidelineEnd onMoveEventInterceptListener;
    private OnAllBooksClickListener<Bookshelf> onViewAllClickListener;
    /**
     * The number of columns this row occupies. getSpanSize returns it unchanged, and it stays 0
     * until setSpanCount is called.
     */
    private int spanCount;
    /**
     * Starts as a fresh WidgetRun1, so setupManualTurnLayout and onRootTouched can read
     * einkOptimizationMode even if setEinkConfiguration is never called.
     */
    private WidgetRun1 einkConfiguration = new WidgetRun1((byte) 0);
    private boolean withMenuButton;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final Bookshelf getBookshelf() {
        // Returns the field when it is set. When it is null,
        // AccessibilityViewCommandMoveHtmlArguments.asBinder runs first, and if that returns,
        // callers get null, which setupName and setupMenuButton would then dereference.
        Bookshelf bookshelf = this.bookshelf;
        if (bookshelf != null) {
            return bookshelf;
        }
        AccessibilityViewCommandMoveHtmlArguments.asBinder("");
        return null;
    }

    public final void setBookshelf(Bookshelf bookshelf) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelf, "");
        this.bookshelf = bookshelf;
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

    public final setLongClickable<Unit> getOnBookshelfClickListener() {
        return this.onBookshelfClickListener;
    }

    public final void setOnBookshelfClickListener(setLongClickable<Unit> onBookshelfClickListener) {
        this.onBookshelfClickListener = onBookshelfClickListener;
    }

    public final setMaxTextLength<View, Unit> getOnMenuClickListener() {
        return (setMaxTextLength<View, Unit>) this.onMenuClickListener;
    }

    public final void setOnMenuClickListener(setMaxTextLength<? super View, Unit> onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public final OnAllBooksClickListener<Bookshelf> getOnViewAllClickListener() {
        return this.onViewAllClickListener;
    }

    public final void setOnViewAllClickListener(OnAllBooksClickListener<Bookshelf> onAllBooksClickListener) {
        this.onViewAllClickListener = onAllBooksClickListener;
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

    public final void setOnMoveEventInterceptListener(setGuidelineEnd moveEventInterceptListener) {
        this.onMoveEventInterceptListener = moveEventInterceptListener;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_bookshelf;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Ignores grid size and position: with spanCount 2 in a 6-column grid, every bookshelf row
        // takes 2 columns wherever it sits.
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        // The parent bind runs first, then each setup step installs handlers on the holder's
        // views. The root and view-all handlers are set on every bind, so a recycled holder takes
        // this model's handlers for them.
        super.bind((getVerticalChainStyle) holder);
        setupRoot(holder.getRootView());
        setupName(holder.getNameTextView());
        setupMenuButton(holder.getMenuButton());
        holder.getViewAllButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookshelfEpoxyModel.onViewAllClicked(BookshelfEpoxyModel.this, view);
            }
        });
        setupManualTurnLayout(holder);
    }

    private final void setupRoot(View view) {
        // The gesture listener gets a copy of onMoveEventInterceptListener at this moment. Setting
        // that listener after bind has no effect until the next bind, unlike the click listeners,
        // which are looked up when a click arrives.
        lookupID gestureListener = new lookupID(setGuidelineBegin.HORIZONTAL);
        gestureListener.onMoveEventInterceptListener = this.onMoveEventInterceptListener;
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), (GestureDetector.OnGestureListener) gestureListener);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                BookshelfEpoxyModel.onRootClicked(BookshelfEpoxyModel.this, clickedView);
            }
        });
        // When this handler returns true, the view's own touch processing is skipped and its click
        // listener does not fire for that event. When it returns false, the normal click path
        // runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                boolean handled;
                handled = BookshelfEpoxyModel.onRootTouched(BookshelfEpoxyModel.this, gestureDetector, touchedView, motionEvent);
                return handled;
            }
        });
    }

    private final void setupName(TextView textView) {
        textView.setText(getBookshelf().getName());
        // The right-hand drawable is ic_bookshelf_smart only when the e1 check of getSmart against
        // Boolean.TRUE holds. Otherwise 0 clears that slot, so a reused TextView drops an earlier
        // smart icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, AccessibilityViewCommandMoveHtmlArguments.e1(Boolean.TRUE, getBookshelf().getSmart()) ? R.drawable.ic_bookshelf_smart : 0, 0);
    }

    private final void setupMenuButton(final ImageButton imageButton) {
        // Both conditions must hold: a VIEW_ONLY shelf with withMenuButton true still hides the
        // button, and withMenuButton false hides it for every shelf.
        if (this.withMenuButton && getBookshelf().getState() != State.VIEW_ONLY) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener receives the ImageButton captured during bind, not the View
                    // passed to onClick.
                    BookshelfEpoxyModel.onMenuClicked(BookshelfEpoxyModel.this, imageButton, view);
                }
            });
            return;
        }
        imageButton.setVisibility(View.GONE);
    }

    private final void setupManualTurnLayout(Holder holder) {
        // This check needs einkOptimizationMode to equal ON exactly, whereas onRootTouched only
        // needs it to differ from OFF. Each side button carries its own ConstraintsLayoutParams
        // value.
        if (updateRunStart.ON == this.einkConfiguration.einkOptimizationMode) {
            holder.getManualTurnLayout().setVisibility(View.VISIBLE);
            setupManualTurnButton(holder.getManualTurnStartImageButton(), ConstraintsLayoutParams.START);
            setupManualTurnButton(holder.getManualTurnEndImageButton(), ConstraintsLayoutParams.END);
        } else {
            holder.getManualTurnLayout().setVisibility(View.GONE);
        }
    }

    private final void setupManualTurnButton(ImageButton imageButton, final ConstraintsLayoutParams turnSide) {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // turnSide is captured per button during bind, so the start button always reports
                // START and the end button END.
                BookshelfEpoxyModel.onManualTurnClicked(BookshelfEpoxyModel.this, turnSide, view);
            }
        });
    }

    private static void onViewAllClicked(BookshelfEpoxyModel bookshelfEpoxyModel, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelfEpoxyModel, "");
        // The listener is read when the click arrives, so one set after bind still receives it. If
        // no listener is set, the click does nothing.
        OnAllBooksClickListener<Bookshelf> onAllBooksClickListener = bookshelfEpoxyModel.onViewAllClickListener;
        if (onAllBooksClickListener != null) {
            onAllBooksClickListener.onAllBooksClicked(bookshelfEpoxyModel.getBookshelf());
        }
    }

    private static void onRootClicked(BookshelfEpoxyModel bookshelfEpoxyModel, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelfEpoxyModel, "");
        // invoke is called with no arguments, so unlike onViewAllClicked, which passes
        // getBookshelf(), the root click hands its listener no bookshelf.
        setLongClickable<Unit> clickListener = bookshelfEpoxyModel.onBookshelfClickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    // Gestures are only intercepted while e-ink optimization is not switched off.
    private static boolean onRootTouched(BookshelfEpoxyModel bookshelfEpoxyModel, GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelfEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(gestureDetector, "");
        // The && short-circuits. With the mode OFF, the detector never sees the event and false is
        // returned, so plain clicks still go through. Otherwise the detector's own result decides
        // whether the touch is consumed.
        return updateRunStart.OFF != bookshelfEpoxyModel.einkConfiguration.einkOptimizationMode && gestureDetector.onTouchEvent(motionEvent);
    }

    private static void onMenuClicked(BookshelfEpoxyModel bookshelfEpoxyModel, ImageButton imageButton, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelfEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(imageButton, "");
        setMaxTextLength<? super View, Unit> menuClickListener = bookshelfEpoxyModel.onMenuClickListener;
        if (menuClickListener != null) {
            menuClickListener.invoke(imageButton);
        }
    }

    private static void onManualTurnClicked(BookshelfEpoxyModel bookshelfEpoxyModel, ConstraintsLayoutParams turnSide, View view) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(bookshelfEpoxyModel, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder(turnSide, "");
        OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = bookshelfEpoxyModel.onManualHorizontalTurnClickListener;
        if (onManualHorizontalTurnClickListener != null) {
            // Only the side is passed on; the bookshelf is not.
            onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(turnSide);
        }
    }

    public static final class Holder extends ConstraintLayoutStatesState {
        /**
         * Each getter reads its own index here, so the order must match the getters, from rootView
         * at 0 to manualTurnEndImageButton at 6. A new view needs both an entry and the matching
         * index.
         */
        static final setMaximumEdges<Object>[] $$delegatedProperties = {EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "menuButton", "getMenuButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "viewAllButton", "getViewAllButton()Landroid/widget/TextView;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnStartImageButton", "getManualTurnStartImageButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnEndImageButton", "getManualTurnEndImageButton()Landroid/widget/ImageButton;", 0))};
        /**
         * Each delegate is tied to a view id in item_bookshelf. rootView maps to content_layout,
         * so root clicks and touches are wired on that view.
         */
        private final onCommitContent rootView$delegate = bind(R.id.content_layout);
        private final onCommitContent nameTextView$delegate = bind(R.id.name_text_view);
        private final onCommitContent menuButton$delegate = bind(R.id.menu_image_button);
        private final onCommitContent viewAllButton$delegate = bind(R.id.view_all_text_view);
        private final onCommitContent manualTurnLayout$delegate = bind(R.id.manual_horizontal_turn_layout);
        private final onCommitContent manualTurnStartImageButton$delegate = bind(R.id.manual_turn_start_image_button);
        private final onCommitContent manualTurnEndImageButton$delegate = bind(R.id.manual_turn_end_image_button);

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

        public final ImageButton getManualTurnStartImageButton() {
            return (ImageButton) this.manualTurnStartImageButton$delegate.asBinder(this, $$delegatedProperties[5]);
        }

        public final ImageButton getManualTurnEndImageButton() {
            return (ImageButton) this.manualTurnEndImageButton$delegate.asBinder(this, $$delegatedProperties[6]);
        }
    }
}
