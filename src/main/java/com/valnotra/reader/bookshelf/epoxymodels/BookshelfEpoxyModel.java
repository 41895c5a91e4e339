/*
 * Binds one bookshelf row of an Epoxy list to the item_bookshelf layout. The row shows the shelf
 * name, with an icon for smart shelves, an optional menu button, a view-all link, and a pair of
 * manual turn buttons. The model's settable state (bookshelf, e-ink configuration, span count,
 * menu flag and five optional callbacks) is filled in before binding. bind then reads that state
 * to set visibility and to install click and touch listeners on the holder's views. Each click
 * handler reads its callback from the model when the click happens, so a callback that is still
 * null makes that click do nothing. The e-ink optimization mode decides whether root touches feed
 * a horizontal swipe detector and whether the manual turn controls are shown.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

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
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import o.SwipeGestureListener;

/**
 * Each model is tied to the nested Holder, whose seven views are bound by id; the builder and
 * extension files work with the subclass BookshelfEpoxyModel_.
 */
public abstract class BookshelfEpoxyModel extends EpoxyModelWithHolder<BookshelfEpoxyModel.Holder> {
    public static final int $stable = 8;
    /**
     * Starts from a default built here and is replaced through setEinkConfiguration. The touch
     * handler reads its mode on every touch, but the manual turn layout reads it only during bind,
     * so a change shows there only after the next bind.
     */
    private EinkConfiguration einkConfiguration = new EinkConfiguration((byte) 0);
    /**
     * Read through getBookshelf, which throws while it is unset; bind needs it for the name, the
     * smart flag and the state.
     */
    public Bookshelf bookshelf;
    /**
     * All five callbacks start null, and each handler checks for null at click time and then does
     * nothing.
     */
    private Function0<Unit> onBookshelfClickListener = null;
    private Function1<? super View, Unit> onMenuClickListener = null;
    private OnAllBooksClickListener<Bookshelf> onViewAllClickListener = null;
    private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = null;
    private OnMoveEventInterceptListener onMoveEventInterceptListener = null;
    /**
     * Returned as-is by getSpanSize and defaults to 0 when never set.
     */
    private int spanCount;
    private boolean withMenuButton;

    @Override
    public int getDefaultLayout() {
        return R.layout.item_bookshelf;
    }

    /**
     * Exposes the row's views through read-only delegates. Each getter passes its delegate this
     * holder and one entry of $$delegatedProperties, so the array order and the index used in each
     * getter must stay in step.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        public static final int $stable;
        /**
         * Descriptors run from index 0 for rootView to index 6 for manualTurnEndImageButton,
         * matching the getters below.
         */
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "rootView", "getRootView()Landroid/view/View;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "nameTextView", "getNameTextView()Landroid/widget/TextView;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "menuButton", "getMenuButton()Landroid/widget/ImageButton;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "viewAllButton", "getViewAllButton()Landroid/widget/TextView;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "manualTurnStartImageButton", "getManualTurnStartImageButton()Landroid/widget/ImageButton;", 0)), Reflection.property1((PropertyReference1) new PropertyReference1Impl(Holder.class, "manualTurnEndImageButton", "getManualTurnEndImageButton()Landroid/widget/ImageButton;", 0))};
        /**
         * rootView is bound to content_layout, so the click and swipe listeners from setupRoot
         * land on that view.
         */
        private final ReadOnlyProperty rootView$delegate = bind(R.id.content_layout);
        private final ReadOnlyProperty nameTextView$delegate = bind(R.id.name_text_view);
        private final ReadOnlyProperty menuButton$delegate = bind(R.id.menu_image_button);
        private final ReadOnlyProperty viewAllButton$delegate = bind(R.id.view_all_text_view);
        private final ReadOnlyProperty manualTurnLayout$delegate = bind(R.id.manual_horizontal_turn_layout);
        private final ReadOnlyProperty manualTurnStartImageButton$delegate = bind(R.id.manual_turn_start_image_button);
        private final ReadOnlyProperty manualTurnEndImageButton$delegate = bind(R.id.manual_turn_end_image_button);

        public final View getRootView() {
            return (View) this.rootView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getNameTextView() {
            return (TextView) this.nameTextView$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final ImageButton getMenuButton() {
            return (ImageButton) this.menuButton$delegate.getValue(this, $$delegatedProperties[2]);
        }

        public final TextView getViewAllButton() {
            return (TextView) this.viewAllButton$delegate.getValue(this, $$delegatedProperties[3]);
        }

        public final View getManualTurnLayout() {
            return (View) this.manualTurnLayout$delegate.getValue(this, $$delegatedProperties[4]);
        }

        public final ImageButton getManualTurnStartImageButton() {
            return (ImageButton) this.manualTurnStartImageButton$delegate.getValue(this, $$delegatedProperties[5]);
        }

        public final ImageButton getManualTurnEndImageButton() {
            return (ImageButton) this.manualTurnEndImageButton$delegate.getValue(this, $$delegatedProperties[6]);
        }

        static {
            $stable = 8;
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }

    public final EinkConfiguration getEinkConfiguration() {
        return this.einkConfiguration;
    }

    public final void setEinkConfiguration(EinkConfiguration einkConfig) {
        // Null is rejected with an exception, so the field never becomes null.
        Intrinsics.checkNotNullParameter(einkConfig, "");
        this.einkConfiguration = einkConfig;
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "");
        super.bind(holder);
        setupRoot(holder.getRootView());
        setupName(holder.getNameTextView());
        setupMenuButton(holder.getMenuButton());
        // The link is always wired and its visibility is never changed. The handler calls
        // getBookshelf at click time, so it reports whichever bookshelf the model holds then.
        holder.getViewAllButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookshelfEpoxyModel.onViewAllClicked(BookshelfEpoxyModel.this, view);
            }
        });
        setupManualTurnLayout(holder);
    }

    /**
     * Does nothing when no view-all callback is set.
     */
    private static final void onViewAllClicked(BookshelfEpoxyModel bookshelfEpoxyModel, View view) {
        OnAllBooksClickListener<Bookshelf> onAllBooksClickListener = bookshelfEpoxyModel.onViewAllClickListener;
        if (onAllBooksClickListener != null) {
            onAllBooksClickListener.onAllBooksClicked(bookshelfEpoxyModel.getBookshelf());
        }
    }

    private final void setupRoot(View view) {
        // A new listener and detector are built on every bind. The move-intercept listener is
        // copied in now, so a later setOnMoveEventInterceptListener call takes effect only after
        // the next bind.
        SwipeGestureListener swipeGestureListener = new SwipeGestureListener(Axis.HORIZONTAL);
        swipeGestureListener.onMoveEventInterceptListener = this.onMoveEventInterceptListener;
        final GestureDetector gestureDetector = new GestureDetector(view.getContext(), (GestureDetector.OnGestureListener) swipeGestureListener);
        // Click and touch listeners share this view. When the touch listener returns true for an
        // event, the view's own touch handling, which produces the click, is skipped for that
        // event.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                BookshelfEpoxyModel.onRootClicked(BookshelfEpoxyModel.this, view2);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view2, MotionEvent motionEvent) {
                return BookshelfEpoxyModel.onRootTouched(BookshelfEpoxyModel.this, gestureDetector, view2, motionEvent);
            }
        });
    }

    /**
     * The callback gets no argument, unlike the view-all callback, which receives the bookshelf.
     */
    private static final void onRootClicked(BookshelfEpoxyModel bookshelfEpoxyModel, View view) {
        Function0<Unit> unitAction = bookshelfEpoxyModel.onBookshelfClickListener;
        if (unitAction != null) {
            unitAction.invoke();
        }
    }

    // Swipe gestures are only detected while e-ink optimization is not switched off.
    private static final boolean onRootTouched(BookshelfEpoxyModel bookshelfEpoxyModel, GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        // For any mode other than OFF, the detector's answer is returned, so a gesture it consumes
        // also keeps that event from turning into a root click. With OFF the result is false, and
        // the event goes on to normal click handling.
        return bookshelfEpoxyModel.einkConfiguration.einkOptimizationMode == EinkOptimizationMode.OFF ? false : gestureDetector.onTouchEvent(motionEvent);
    }

    private final void setupName(TextView textView) {
        textView.setText(getBookshelf().getName());
        // The icon goes in the right-hand slot only when getSmart() equals Boolean true. areEqual
        // also copes with a null flag, so null and false both pass 0, which means no drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, Intrinsics.areEqual(true, getBookshelf().getSmart()) ? R.drawable.ic_bookshelf_smart : 0, 0);
    }

    private final void setupMenuButton(final ImageButton imageButton) {
        // The menu needs both the withMenuButton flag and a state other than VIEW_ONLY. Failing
        // either one hides it.
        if (this.withMenuButton && getBookshelf().getState() != State.VIEW_ONLY) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The callback receives the captured menu button itself, not the view argument
                    // of onClick.
                    BookshelfEpoxyModel.onMenuClicked(BookshelfEpoxyModel.this, imageButton, view);
                }
            });
            return;
        }
        imageButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no menu callback is set.
     */
    private static final void onMenuClicked(BookshelfEpoxyModel bookshelfEpoxyModel, ImageButton imageButton, View view) {
        Function1<? super View, Unit> actionCallback = bookshelfEpoxyModel.onMenuClickListener;
        if (actionCallback != null) {
            actionCallback.invoke(imageButton);
        }
    }

    private final void setupManualTurnLayout(Holder holder) {
        // Tests for ON exactly, while onRootTouched tests only for not OFF. Under ON, swipe
        // detection and the turn buttons are both active.
        if (EinkOptimizationMode.ON == this.einkConfiguration.einkOptimizationMode) {
            holder.getManualTurnLayout().setVisibility(View.VISIBLE);
            // Both buttons share one setup and differ only in the TurnDirection their click
            // reports.
            setupManualTurnButton(holder.getManualTurnStartImageButton(), TurnDirection.START);
            setupManualTurnButton(holder.getManualTurnEndImageButton(), TurnDirection.END);
            return;
        }
        holder.getManualTurnLayout().setVisibility(View.GONE);
    }

    private final void setupManualTurnButton(ImageButton imageButton, final TurnDirection manualTurnDirection) {
        // The direction is captured in the listener, so each button keeps reporting the direction
        // fixed at bind time.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookshelfEpoxyModel.onManualTurnClicked(BookshelfEpoxyModel.this, manualTurnDirection, view);
            }
        });
    }

    private static final void onManualTurnClicked(BookshelfEpoxyModel bookshelfEpoxyModel, TurnDirection manualTurnDirection, View view) {
        OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = bookshelfEpoxyModel.onManualHorizontalTurnClickListener;
        if (onManualHorizontalTurnClickListener != null) {
            onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(manualTurnDirection);
        }
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    /**
     * There is no range check; getSpanSize returns this value unchanged.
     */
    public final void setSpanCount(int i) {
        this.spanCount = i;
    }

    public final Bookshelf getBookshelf() {
        // With no bookshelf set, throwUninitializedPropertyAccessException throws, so the return
        // null after it is never reached.
        Bookshelf bookshelf = this.bookshelf;
        if (bookshelf != null) {
            return bookshelf;
        }
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    public final void setBookshelf(Bookshelf bookshelf) {
        Intrinsics.checkNotNullParameter(bookshelf, "");
        this.bookshelf = bookshelf;
    }

    public final boolean getWithMenuButton() {
        return this.withMenuButton;
    }

    public final void setWithMenuButton(boolean z) {
        this.withMenuButton = z;
    }

    public final Function0<Unit> getOnBookshelfClickListener() {
        return this.onBookshelfClickListener;
    }

    public final void setOnBookshelfClickListener(Function0<Unit> unitAction) {
        this.onBookshelfClickListener = unitAction;
    }

    /**
     * The unchecked cast only narrows the static type to Function1<View, Unit>; the stored
     * callback is returned as it is.
     */
    public final Function1<View, Unit> getOnMenuClickListener() {
        return (Function1<View, Unit>) this.onMenuClickListener;
    }

    public final void setOnMenuClickListener(Function1<? super View, Unit> actionCallback) {
        this.onMenuClickListener = actionCallback;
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

    public final OnMoveEventInterceptListener getOnMoveEventInterceptListener() {
        return this.onMoveEventInterceptListener;
    }

    public final void setOnMoveEventInterceptListener(OnMoveEventInterceptListener moveInterceptor) {
        this.onMoveEventInterceptListener = moveInterceptor;
    }
}
