/*
 * Shows a full-screen dialog where the user picks the action for one tap zone. The zone arrives as
 * a parcelable argument written by newInstance and read back in onCreate; setupView draws that
 * zone's place icon, and setupViewModel observes the current tap zones of the activity-scoped view
 * model. Each emission stores the latest TapZones and rebuilds a list of seven actions. A click
 * writes the chosen action under the zone's place in that TapZones, pushes it back to the view
 * model and closes the dialog.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import o.ItemClickListener;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.common.model.TapZone;
import com.valnotra.common.model.TapZones;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentTapZonesActionsDialogBinding;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

import o.BaseBindingDialogFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import com.valnotra.common.model.TapZoneAction;
import com.valnotra.common.model.TapZonePlace;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class TapZonesActionsDialogFragment extends BaseBindingDialogFragment<FragmentTapZonesActionsDialogBinding> implements ItemClickListener<TapZoneAction> {

    /**
     * Bundle key shared by newInstance, which writes the zone, and onCreate, which reads it back.
     */
    private static final String ARGS_TAP_ZONE = "tapZone";

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "TapZonesActions";

    /**
     * Set in onCreate from the arguments; later readers throw if it is still unset.
     */
    private TapZone tapZone;

    /**
     * Latest value from the view model; null until the first emission, and onItemClicked skips the
     * update while it is null.
     */
    private TapZones tapZones;

    /**
     * Resolved on the first getValue in getTapZonesViewModel, so the fragment must be attached to
     * an activity by then.
     */
    private final Lazy tapZonesViewModel$delegate;

    public static final class Companion {

        /**
         * Throws on a null zone; the zone must be Parcelable for the cast below.
         */
        public final TapZonesActionsDialogFragment newInstance(TapZone tapZone) {
            Intrinsics.checkNotNullParameter(tapZone, "");
            TapZonesActionsDialogFragment fragment = new TapZonesActionsDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARGS_TAP_ZONE, (Parcelable) tapZone);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TapZonesActionsDialogFragment() {
        final TapZonesActionsDialogFragment tapZonesActionsDialogFragment = this;
        // The view model is scoped to the hosting activity, so it is shared with the settings screen
        Function0<FragmentActivity> function0 = new ActivityProvider(tapZonesActionsDialogFragment);
        // The null qualifier and null parameters make Koin build the view model with neither.
        Function0<ViewModelProvider.Factory> function02 = new ViewModelFactoryProvider(function0, null, null, tapZonesActionsDialogFragment);

        // The store producer and the extras lambda call requireActivity only when the lazy value
        // is first read, not here in the constructor, before any activity is attached.
        this.tapZonesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(tapZonesActionsDialogFragment, Reflection.getOrCreateKotlinClass(TapZonesViewModel.class),
                new ViewModelStoreProvider(function0), () -> tapZonesActionsDialogFragment.requireActivity().getDefaultViewModelCreationExtras(),
                function02);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTapZonesActionsDialogBinding> getBindingInflater() {
        return (Function3) TapZonesBindingInflater.INSTANCE;
    }

    private final TapZonesViewModel getTapZonesViewModel() {
        return (TapZonesViewModel) this.tapZonesViewModel$delegate.getValue();
    }

    @Override // androidx.fragment.app.DialogFragment
    public int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkNotNull throws if the argument is absent, so the fragment must be created through
        // newInstance or given the same key.
        TapZone zone = BundleCompat.getParcelable(requireArguments(), ARGS_TAP_ZONE, TapZone.class);
        Intrinsics.checkNotNull(zone);
        this.tapZone = zone;
    }

    @Override
    public void setupView() {
        FragmentTapZonesActionsDialogBinding binding = getBinding();
        ViewDialogHeaderBinding header = binding.headerLayout;
        header.titleTextView.setText(R.string.settings_tap_zones_actions_title);
        header.closeButton.setOnClickListener(view -> dismiss());
        ImageView tapZonePlaceView = binding.tapZonePlaceView;
        TapZone zone = this.tapZone;
        if (zone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            zone = null;
        }
        tapZonePlaceView.setImageResource(imageForZonePlace(zone.getPlace()));
        RecyclerView actionsRecyclerView = binding.actionsRecyclerView;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "");
        actionsRecyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(contextRequireContext));
    }

    @Override
    public void setupViewModel() {
        LiveData<TapZones> currentTapZones = getTapZonesViewModel().getCurrentTapZones();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "");
        // Each new TapZones replaces the stored one and rebuilds the whole list with a fresh
        // controller.
        Function1<TapZones, Unit> function1 = it -> {
            TapZonesActionsDialogFragment.this.tapZones = it;
            TapZonesActionsDialogFragment.this.prepareActions();
            return Unit.INSTANCE;
        };
        // Bound to the view lifecycle owner, so delivery stops when the dialog's view is
        // destroyed.
        currentTapZones.observe(viewLifecycleOwner, (Observer<? super TapZones>) new TapZonesObserverAdapter(function1));
    }

    /**
     * Example: for a zone at TOP_LEFT and a tap on RIGHT_PAGE, the entry for TOP_LEFT becomes
     * RIGHT_PAGE and the same TapZones object goes to setCurrentTapZones. Before any TapZones has
     * arrived, nothing is written, but the dialog still closes.
     */
    @Override
    public void onItemClicked(TapZoneAction item) {
        Intrinsics.checkNotNullParameter(item, "");
        TapZones currentTapZones = this.tapZones;
        if (currentTapZones != null) {
            TapZonesViewModel tapZonesViewModel = getTapZonesViewModel();
            // The entry is replaced inside the held TapZones itself, which is then passed back to
            // the view model.
            Map<TapZonePlace, TapZoneAction> actions = (Map) currentTapZones.getActions();
            TapZone zone = this.tapZone;
            if (zone == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                zone = null;
            }
            actions.put(zone.getPlace(), item);
            tapZonesViewModel.setCurrentTapZones(currentTapZones);
        }
        dismiss();
    }

    /**
     * Maps each of the nine places to its icon; the default branch throws, so a place without a
     * case here fails at runtime.
     */
    private final int imageForZonePlace(TapZonePlace place) {
        switch (place) {
            case TOP_LEFT:
                return R.drawable.ic_tap_zone_top_left;
            case TOP_CENTER:
                return R.drawable.ic_tap_zone_top_center;
            case TOP_RIGHT:
                return R.drawable.ic_tap_zone_top_right;
            case CENTER_LEFT:
                return R.drawable.ic_tap_zone_center_left;
            case CENTER_CENTER:
                return R.drawable.ic_tap_zone_center_center;
            case CENTER_RIGHT:
                return R.drawable.ic_tap_zone_center_right;
            case BOTTOM_LEFT:
                return R.drawable.ic_tap_zone_bottom_left;
            case BOTTOM_CENTER:
                return R.drawable.ic_tap_zone_bottom_center;
            case BOTTOM_RIGHT:
                return R.drawable.ic_tap_zone_bottom_right;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Runs on every emission. The choices are a fixed list of seven actions in this order, and the
     * controller gets the action from the argument zone, not from the latest TapZones.
     */
    private final void prepareActions() {
        EpoxyRecyclerView actionsRecyclerView = getBinding().actionsRecyclerView;
        List<TapZoneAction> actions = (List) CollectionsKt.listOf(new TapZoneAction[]{TapZoneAction.NOTHING, TapZoneAction.LEFT_PAGE, TapZoneAction.RIGHT_PAGE, TapZoneAction.TOGGLE_TOOLBAR, TapZoneAction.TOGGLE_PLAY, TapZoneAction.PLAY_FORWARD, TapZoneAction.PLAY_BACKWARD});
        TapZone zone = this.tapZone;
        if (zone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            zone = null;
        }
        TapZoneAction action = zone.getAction();
        TapZoneActionsEpoxyController controller = new TapZoneActionsEpoxyController(actions, action);
        // Row clicks come back to onItemClicked.
        controller.setOnItemClickListener((ItemClickListener) this);
        actionsRecyclerView.setController((EpoxyController) controller);
        actionsRecyclerView.requestModelBuild();
    }
}
