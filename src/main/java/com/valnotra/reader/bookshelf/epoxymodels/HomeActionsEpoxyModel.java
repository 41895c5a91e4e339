/*
 * Renders the home actions row: a currently-reading label, an offline indicator and, only in e-ink
 * optimization mode, a pair of manual page-turn buttons. The builder interface fills the plain
 * fields before bind, and bind then reads them to set visibility and install click listeners.
 * Those listeners look up the current listener fields only when a click happens. Holder resolves
 * the five child views by resource id through property delegates. The span size comes straight
 * from spanCount, so the caller decides how many grid columns the row spans.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;
import android.widget.ImageButton;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.EinkConfiguration;
import com.valnotra.common.model.EinkOptimizationMode;
import com.valnotra.common.ui.views.AppTextView;
import com.valnotra.reader.bookshelf.TurnDirection;
import com.valnotra.reader.domain.session.ConnectionMode;
import com.valnotra.reader.epub.reflowable.views.KotlinEpoxyHolder;
import kotlin.properties.ReadOnlyProperty;

public abstract class HomeActionsEpoxyModel extends EpoxyModelWithHolder<HomeActionsEpoxyModel.Holder> {
    public static final int $stable = 8;
    /**
     * Returned unchanged by getSpanSize; for example, with spanCount set to 3 in a 3-column grid,
     * the row fills a full line.
     */
    private int spanCount;
    /**
     * Defaults to true, so the label shows unless the builder turns it off.
     */
    private boolean withCurrentlyReadingLabel = true;
    /**
     * Built with a zero byte argument; only its einkOptimizationMode is read, in
     * setupManualTurnLayout.
     */
    private EinkConfiguration einkConfiguration = new EinkConfiguration((byte) 0);
    private OnDataModeClickListener onDataModeClickListener;
    private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener;
    /**
     * Defaults to ONLINE, so the offline indicator stays hidden until the builder passes OFFLINE.
     */
    private ConnectionMode dataMode = ConnectionMode.ONLINE;

    public final EinkConfiguration getEinkConfiguration() {
        return this.einkConfiguration;
    }

    public final void setEinkConfiguration(EinkConfiguration einkConfiguration) {
        this.einkConfiguration = einkConfiguration;
    }

    public final boolean getWithCurrentlyReadingLabel() {
        return this.withCurrentlyReadingLabel;
    }

    public final void setWithCurrentlyReadingLabel(boolean withCurrentlyReadingLabel) {
        this.withCurrentlyReadingLabel = withCurrentlyReadingLabel;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final OnDataModeClickListener getOnDataModeClickListener() {
        return this.onDataModeClickListener;
    }

    public final void setOnDataModeClickListener(OnDataModeClickListener onDataModeClickListener) {
        this.onDataModeClickListener = onDataModeClickListener;
    }

    public final OnManualHorizontalTurnClickListener getOnManualHorizontalTurnClickListener() {
        return this.onManualHorizontalTurnClickListener;
    }

    public final void setOnManualHorizontalTurnClickListener(OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener) {
        this.onManualHorizontalTurnClickListener = onManualHorizontalTurnClickListener;
    }

    public final ConnectionMode getDataMode() {
        return this.dataMode;
    }

    public final void setDataMode(ConnectionMode dataMode) {
        this.dataMode = dataMode;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_home_actions;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        View labelTextView = (View) holder.getLabelTextView();
        boolean withCurrentlyReadingLabel = this.withCurrentlyReadingLabel;
        // GONE also removes the label's space from the layout.
        labelTextView.setVisibility(withCurrentlyReadingLabel ? View.VISIBLE : View.GONE);
        ImageButton offlineIndicatorImageButton = holder.getOfflineIndicatorImageButton();
        View view = (View) offlineIndicatorImageButton;
        // Only OFFLINE shows the indicator; every other ConnectionMode hides it.
        boolean isOffline = this.dataMode == ConnectionMode.OFFLINE;
        view.setVisibility(isOffline ? View.VISIBLE : View.GONE);
        // Tapping the offline indicator hides it and reports the click
        offlineIndicatorImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                View indicatorView = (View) offlineIndicatorImageButton;
                indicatorView.setVisibility(View.GONE);
                // The field is read at click time rather than captured at bind, so with a null
                // listener the tap only hides the indicator.
                OnDataModeClickListener onDataModeClickListener = HomeActionsEpoxyModel.this.onDataModeClickListener;
                if (onDataModeClickListener != null) {
                    onDataModeClickListener.onDataModeClicked();
                }
            }
        });
        setupManualTurnLayout(holder);
    }

    /**
     * Both branches set the layout's visibility, so every bind overwrites whatever a recycled view
     * showed before.
     */
    private final void setupManualTurnLayout(Holder holder) {
        // Only EinkOptimizationMode.ON shows the buttons. Any other mode takes the GONE path
        // below, which hides the buttons but leaves their earlier listeners in place.
        if (EinkOptimizationMode.ON == this.einkConfiguration.einkOptimizationMode) {
            View manualTurnLayout = holder.getManualTurnLayout();
            manualTurnLayout.setVisibility(View.VISIBLE);
            setupManualTurnButton(holder.getManualTurnStartImageButton(), TurnDirection.START);
            setupManualTurnButton(holder.getManualTurnEndImageButton(), TurnDirection.END);
            return;
        }
        View manualTurnLayout = holder.getManualTurnLayout();
        manualTurnLayout.setVisibility(View.GONE);
    }

    /**
     * The direction is captured per button, so START and END share this code while reporting
     * different values.
     */
    private final void setupManualTurnButton(ImageButton imageButton, final TurnDirection manualTurnDirection) {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Looked up at click time, so a listener set after bind is still used; with none
                // set, the click does nothing.
                OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = HomeActionsEpoxyModel.this.onManualHorizontalTurnClickListener;
                if (onManualHorizontalTurnClickListener != null) {
                    onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(manualTurnDirection);
                }
            }
        });
    }

    /**
     * Each getter passes its own entry of $$delegatedProperties to its delegate, so the array
     * order (label, indicator, layout, start, end) must match the indices 0 to 4 used below.
     */
    public static final class Holder extends KotlinEpoxyHolder {
        static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Holder.class, "labelTextView", "getLabelTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "offlineIndicatorImageButton", "getOfflineIndicatorImageButton()Landroid/widget/ImageButton;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnStartImageButton", "getManualTurnStartImageButton()Landroid/widget/ImageButton;", 0)), Reflection.property1(new PropertyReference1Impl(Holder.class, "manualTurnEndImageButton", "getManualTurnEndImageButton()Landroid/widget/ImageButton;", 0))};
        public static final int $stable = 8;
        /**
         * Each delegate is created from a view id when the Holder is constructed; the view itself
         * is obtained through getValue in the matching getter.
         */
        private final ReadOnlyProperty labelTextView$delegate = bind(R.id.current_books_label_text_view);
        private final ReadOnlyProperty offlineIndicatorImageButton$delegate = bind(R.id.offline_indicator_image_button);
        private final ReadOnlyProperty manualTurnLayout$delegate = bind(R.id.manual_horizontal_turn_layout);
        private final ReadOnlyProperty manualTurnStartImageButton$delegate = bind(R.id.manual_turn_start_image_button);
        private final ReadOnlyProperty manualTurnEndImageButton$delegate = bind(R.id.manual_turn_end_image_button);

        public final AppTextView getLabelTextView() {
            return (AppTextView) this.labelTextView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final ImageButton getOfflineIndicatorImageButton() {
            return (ImageButton) this.offlineIndicatorImageButton$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final View getManualTurnLayout() {
            return (View) this.manualTurnLayout$delegate.getValue(this, $$delegatedProperties[2]);
        }

        public final ImageButton getManualTurnStartImageButton() {
            return (ImageButton) this.manualTurnStartImageButton$delegate.getValue(this, $$delegatedProperties[3]);
        }

        public final ImageButton getManualTurnEndImageButton() {
            return (ImageButton) this.manualTurnEndImageButton$delegate.getValue(this, $$delegatedProperties[4]);
        }
    }
}
