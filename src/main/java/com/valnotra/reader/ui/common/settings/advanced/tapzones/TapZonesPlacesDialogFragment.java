/*
 * Full-screen dialog that shows all tap zones and lets the user open one for editing, reset
 * everything to defaults, or save. It keeps a local copy in tapZones, filled by observing the
 * current zones of the activity-scoped TapZonesViewModel, and mirrors that copy into TapZonesView.
 * Tapping a zone opens the actions dialog, unless that zone holds the last TOGGLE_TOOLBAR action.
 * Reset pushes the defaults to the view model at once. Save writes the local copy back and then
 * closes. Until the observer has delivered a value, the copy is null, so save writes nothing.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.TapZone;
import com.valnotra.common.model.TapZones;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentTapZonesPlacesDialogBinding;
import com.valnotra.reader.ui.common.views.TapZonesView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.BaseBindingDialogFragment;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import com.valnotra.common.model.TapZoneAction;
import com.valnotra.common.model.TapZonePlace;

public final class TapZonesPlacesDialogFragment extends BaseBindingDialogFragment<FragmentTapZonesPlacesDialogBinding> {
    @NotNull
    public static final String TAG = "TapZonesPlaces";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Replaced by each view model emission and by reset; read by save and by canBeChanged.
     */
    @Nullable
    private TapZones tapZones;
    @NotNull
    private final Lazy tapZonesViewModel$delegate;

    public TapZonesPlacesDialogFragment() {
        Fragment fragment = this;
        // The view model is shared with the hosting activity and created through Koin
        Function0<FragmentActivity> ownerProducer = fragment::requireActivity;
        Function0<ViewModelProvider.Factory> factoryProducer = () -> GetViewModelFactoryKt.getViewModelFactory(
                ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(TapZonesViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
        this.tapZonesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(TapZonesViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @NotNull
    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentTapZonesPlacesDialogBinding> getBindingInflater() {
        return FragmentTapZonesPlacesDialogBinding::inflate;
    }

    private final TapZonesViewModel getTapZonesViewModel() {
        return (TapZonesViewModel) this.tapZonesViewModel$delegate.getValue();
    }

    @Override
    public final int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public final void setupView() {
        FragmentTapZonesPlacesDialogBinding binding = (FragmentTapZonesPlacesDialogBinding) getBinding();
        binding.headerLayout.titleTextView.setText(R.string.settings_tap_zones_places_title);
        binding.headerLayout.closeButton.setOnClickListener(it -> dismiss());
        // The view reports the clicked zone's region and its current action. The listener is a
        // Kotlin function type, hence the Unit return.
        binding.tapZonesView.setZoneClickListener((region, action) -> {
            if (canBeChanged(action)) {
                // The region and action are wrapped in a TapZone and passed to the actions dialog,
                // which is shown on the parent fragment manager.
                TapZonesActionsDialogFragment.Companion.newInstance(new TapZone(region, action))
                        .show(getParentFragmentManager(), "TapZonesActions");
            } else {
                // Refused because changing this zone would leave no zone that toggles the toolbar;
                // the user only gets a message.
                new MaterialAlertDialogBuilder(requireContext())
                        .setMessage(R.string.settings_tap_zones_actions_error_message)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
            return Unit.INSTANCE;
        });
        binding.resetButton.setOnClickListener(it -> {
            // Reset takes effect without Save: the defaults go to the view model straight away and
            // are also set on the view here, without waiting for the observer.
            this.tapZones = TapZones.Companion.defaultZones();
            TapZonesViewModel tapZonesViewModel = getTapZonesViewModel();
            TapZones defaultTapZones = this.tapZones;
            tapZonesViewModel.updateTapZones(defaultTapZones);
            TapZonesView tapZonesView = ((FragmentTapZonesPlacesDialogBinding) getBinding()).tapZonesView;
            TapZones shownTapZones = this.tapZones;
            tapZonesView.setTapZones(shownTapZones);
        });
        binding.saveButton.setOnClickListener(it -> {
            TapZones currentTapZones = this.tapZones;
            // Null only before the first emission; in that case the view model is left untouched
            // and the dialog just closes.
            if (currentTapZones != null) {
                getTapZonesViewModel().updateTapZones(currentTapZones);
            }
            dismiss();
        });
    }

    @Override
    public final void setupViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each emission
        // overwrites the local copy and redraws the zones.
        getTapZonesViewModel().getCurrentTapZones().observe(getViewLifecycleOwner(), it -> {
            this.tapZones = it;
            TapZonesView tapZonesView = ((FragmentTapZonesPlacesDialogBinding) getBinding()).tapZonesView;
            tapZonesView.setTapZones(it);
        });
    }

    /**
     * Only TOGGLE_TOOLBAR zones are restricted. Such a zone may change only while at least two
     * places hold that action, so one always remains. Example: if one place maps to
     * TOGGLE_TOOLBAR, the count is 1 and 1 < 1 is false, so the change is refused. With two such
     * places the count is 2 and the change is allowed.
     */
    private final boolean canBeChanged(TapZoneAction action) {
        int toolbarCount = 0;
        if (action != TapZoneAction.TOGGLE_TOOLBAR) {
            return true;
        }
        TapZones currentTapZones = this.tapZones;
        Map<TapZonePlace, TapZoneAction> toolbarActions = null;
        // Null zones leave the count at 0, so a toolbar zone is then refused.
        Map<TapZonePlace, TapZoneAction> actions = currentTapZones != null ? currentTapZones.getActions() : null;
        if (actions != null) {
            // Keeps only the places mapped to TOGGLE_TOOLBAR; just the size of the result is used.
            Map<TapZonePlace, TapZoneAction> destination = new LinkedHashMap<>();
            for (Map.Entry<TapZonePlace, TapZoneAction> entry : actions.entrySet()) {
                if (entry.getValue() == TapZoneAction.TOGGLE_TOOLBAR) {
                    destination.put(entry.getKey(), entry.getValue());
                }
            }
            toolbarActions = destination;
        }
        if (toolbarActions != null) {
            toolbarCount = toolbarActions.size();
        }
        return 1 < toolbarCount;
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
