/*
 * Binds a home actions row made of a label, an offline indicator button and a layout holding two
 * manual page-turn buttons. The model's fields are set before binding, and bind reads them to
 * decide what is visible: the label follows withCurrentlyReadingLabel, the indicator appears only
 * for OFFLINE data mode, and the turn layout appears only when the e-ink configuration's
 * optimization mode is ON. Click listeners read the listener fields when tapped, not when bound.
 * Holder resolves its five views through delegates indexed into one shared array.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;
import android.widget.ImageButton;

import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener;
import com.valnotra.reader.bookshelf.R;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.AccessibilityViewCommandSetProgressArguments;
import o.ConstraintLayoutStatesState;
import o.Constraints;
import o.ConstraintsLayoutParams;
import o.EditorInfoCompat;
import o.PathInterpolatorCompat;
import o.WidgetRun1;
import o.getRun;
import o.onCommitContent;
import o.setContentId;
import o.setMaximumEdges;
import o.updateRunStart;

public abstract class HomeActionsEpoxyModel extends getRun<HomeActionsEpoxyModel.Holder> {
    /**
     * Defaults to ONLINE, so a model that is never given a data mode hides the offline indicator.
     */
    private setContentId dataMode = setContentId.ONLINE;
    /**
     * Starts as a new WidgetRun1; only its einkOptimizationMode field is read, in
     * setupManualTurnLayout.
     */
    private WidgetRun1 einkConfiguration = new WidgetRun1((byte) 0);
    private OnDataModeClickListener onDataModeClickListener;
    private OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener;
    /**
     * Stays 0 until setSpanCount is called; getSpanSize returns it unchanged.
     */
    private int spanCount;
    /**
     * Defaults to true, so the label is visible unless a caller turns it off.
     */
    private boolean withCurrentlyReadingLabel = true;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final setContentId getDataMode() {
        return this.dataMode;
    }

    public final void setDataMode(setContentId dataMode) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(dataMode, "");
        this.dataMode = dataMode;
    }

    public final WidgetRun1 getEinkConfiguration() {
        return this.einkConfiguration;
    }

    public final void setEinkConfiguration(WidgetRun1 einkConfiguration) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(einkConfiguration, "");
        this.einkConfiguration = einkConfiguration;
    }

    public final boolean getWithCurrentlyReadingLabel() {
        return this.withCurrentlyReadingLabel;
    }

    public final void setWithCurrentlyReadingLabel(boolean withCurrentlyReadingLabel) {
        this.withCurrentlyReadingLabel = withCurrentlyReadingLabel;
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

    @Override
    public int getDefaultLayout() {
        return R.layout.item_home_actions;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return this.spanCount;
    }

    @Override
    public void bind(final Holder holder) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder, "");
        super.bind(holder);
        ((View) holder.getLabelTextView()).setVisibility(this.withCurrentlyReadingLabel ? 0 : 8);
        ImageButton offlineIndicatorImageButton = holder.getOfflineIndicatorImageButton();
        // Any mode other than OFFLINE gives GONE.
        offlineIndicatorImageButton.setVisibility(this.dataMode == setContentId.OFFLINE ? 0 : 8);
        final HomeActionsEpoxyModel homeActionsEpoxyModel = this;
        // Tapping the offline indicator hides it and notifies the data mode listener
        offlineIndicatorImageButton.setOnClickListener(view -> {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(offlineIndicatorImageButton, "");
            AccessibilityViewCommandMoveHtmlArguments.asBinder(homeActionsEpoxyModel, "");
            // The button is hidden before the listener runs, so it disappears even when no
            // listener is set.
            offlineIndicatorImageButton.setVisibility(8);
            OnDataModeClickListener onDataModeClickListener = homeActionsEpoxyModel.onDataModeClickListener;
            if (onDataModeClickListener != null) {
                onDataModeClickListener.onDataModeClicked();
            }
        });
        setupManualTurnLayout(holder);
    }

    // Manual page-turn buttons are only shown when e-ink optimization is on
    private final void setupManualTurnLayout(Holder holder) {
        // Any mode other than ON, including null, takes the hidden branch below.
        if (updateRunStart.ON == this.einkConfiguration.einkOptimizationMode) {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(holder.getManualTurnLayout(), "");
            holder.getManualTurnLayout().setVisibility(0);
            // Both buttons share one setup routine; only the side constant differs, START for the
            // start button and END for the end button.
            setupManualTurnButton(holder.getManualTurnStartImageButton(), ConstraintsLayoutParams.START);
            setupManualTurnButton(holder.getManualTurnEndImageButton(), ConstraintsLayoutParams.END);
            return;
        }
        AccessibilityViewCommandMoveHtmlArguments.asBinder(holder.getManualTurnLayout(), "");
        holder.getManualTurnLayout().setVisibility(8);
    }

    /**
     * The listener forwards the fixed side to onManualHorizontalTurnClickListener, which it reads
     * at click time; when that field is null the tap does nothing.
     */
    private final void setupManualTurnButton(final ImageButton imageButton, final ConstraintsLayoutParams manualTurnSide) {
        final HomeActionsEpoxyModel homeActionsEpoxyModel = this;
        imageButton.setOnClickListener(view -> {
            AccessibilityViewCommandMoveHtmlArguments.asBinder(homeActionsEpoxyModel, "");
            AccessibilityViewCommandMoveHtmlArguments.asBinder(manualTurnSide, "");
            OnManualHorizontalTurnClickListener onManualHorizontalTurnClickListener = homeActionsEpoxyModel.onManualHorizontalTurnClickListener;
            if (onManualHorizontalTurnClickListener != null) {
                onManualHorizontalTurnClickListener.onManualHorizontalTurnClicked(manualTurnSide);
            }
        });
    }

    /**
     * Each delegate comes from a view id passed to the inherited bind, and each getter hands its
     * delegate this holder plus one entry of delegatedProperties.
     */
    public static final class Holder extends ConstraintLayoutStatesState {
        /**
         * Static and shared by every Holder; entries are ordered labelTextView,
         * offlineIndicatorImageButton, manualTurnLayout, manualTurnStartImageButton,
         * manualTurnEndImageButton, and the getters below index them 0 to 4 in that order, so
         * reordering entries would pair getters with the wrong property.
         */
        static final setMaximumEdges<Object>[] delegatedProperties = {EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "labelTextView", "getLabelTextView()Lcom/valnotra/common/ui/views/AppTextView;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "offlineIndicatorImageButton", "getOfflineIndicatorImageButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnLayout", "getManualTurnLayout()Landroid/view/View;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnStartImageButton", "getManualTurnStartImageButton()Landroid/widget/ImageButton;", 0)), EditorInfoCompat.asBinder((PathInterpolatorCompat) new AccessibilityViewCommandSetProgressArguments(Holder.class, "manualTurnEndImageButton", "getManualTurnEndImageButton()Landroid/widget/ImageButton;", 0))};
        private final onCommitContent labelTextViewDelegate = bind(R.id.current_books_label_text_view);
        private final onCommitContent manualTurnEndImageButtonDelegate = bind(R.id.manual_turn_end_image_button);
        private final onCommitContent manualTurnLayoutDelegate = bind(R.id.manual_horizontal_turn_layout);
        private final onCommitContent manualTurnStartImageButtonDelegate = bind(R.id.manual_turn_start_image_button);
        private final onCommitContent offlineIndicatorImageButtonDelegate = bind(R.id.offline_indicator_image_button);

        /**
         * Returns the label typed as Constraints; bind casts it to View to change its visibility.
         */
        public final Constraints getLabelTextView() {
            return (Constraints) this.labelTextViewDelegate.asBinder(this, delegatedProperties[0]);
        }

        public final ImageButton getOfflineIndicatorImageButton() {
            return (ImageButton) this.offlineIndicatorImageButtonDelegate.asBinder(this, delegatedProperties[1]);
        }

        public final View getManualTurnLayout() {
            return (View) this.manualTurnLayoutDelegate.asBinder(this, delegatedProperties[2]);
        }

        public final ImageButton getManualTurnStartImageButton() {
            return (ImageButton) this.manualTurnStartImageButtonDelegate.asBinder(this, delegatedProperties[3]);
        }

        public final ImageButton getManualTurnEndImageButton() {
            return (ImageButton) this.manualTurnEndImageButtonDelegate.asBinder(this, delegatedProperties[4]);
        }
    }
}
