/*
 * Base screen for the tap zone settings. It inflates the tap zones layout and holds a TapZones
 * value that the owner sets through setTapZones. When the change button is pressed, it opens the
 * places dialog. Before showing that dialog, it copies its value into TapZonesViewModel with
 * setCurrentTapZones. The dialog gets the same view model from the activity, so it starts from
 * those zones. setThemeColors only recolors the description text.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentTapZonesBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.BindingFragment;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public abstract class TapZonesBaseFragment extends BindingFragment<FragmentTapZonesBinding> {
    /**
     * Set only by the owner through setTapZones. If the owner never sets it, it stays null, and
     * null is what reaches the view model when the dialog opens.
     */
    @Nullable
    private TapZones tapZones;
    @NotNull
    private final Lazy tapZonesViewModel$delegate;

    public TapZonesBaseFragment() {
        super(R.layout.fragment_tap_zones);
        Fragment fragment = this;
        // The view model is shared with the hosting activity and created through Koin
        Function0<FragmentActivity> ownerProducer = fragment::requireActivity;
        Function0<ViewModelProvider.Factory> factoryProducer = () -> GetViewModelFactoryKt.getViewModelFactory(
                ownerProducer.invoke(), Reflection.getOrCreateKotlinClass(TapZonesViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment));
        // Nothing is resolved here: requireActivity runs on the first getValue, so construction
        // works before the fragment is attached. The store and the creation extras both come from
        // the activity, so fragments in one activity that use this pattern share one
        // TapZonesViewModel.
        this.tapZonesViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(TapZonesViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @NotNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTapZonesBinding> getBindingInflater() {
        return FragmentTapZonesBinding::inflate;
    }

    @NotNull
    protected final TapZonesViewModel getTapZonesViewModel() {
        // Fails if called before the fragment is attached to an activity, because the lazy then
        // calls requireActivity.
        return (TapZonesViewModel) this.tapZonesViewModel$delegate.getValue();
    }

    @Nullable
    protected final TapZones getTapZones() {
        return this.tapZones;
    }

    public final void setTapZones(@Nullable TapZones tapZones2) {
        this.tapZones = tapZones2;
    }

    @Override
    public void setupView() {
        ((FragmentTapZonesBinding) getBinding()).changeTapZonesButton.setOnClickListener(view -> {
            // This must run before the dialog is shown. The dialog takes no argument and reads its
            // zones from the view model's current value in its observer.
            getTapZonesViewModel().setCurrentTapZones(this.tapZones);
            new TapZonesPlacesDialogFragment().show(getParentFragmentManager(), TapZonesPlacesDialogFragment.TAG);
        });
    }

    /**
     * Only the description's text color follows the reader theme; the button is left as it is.
     */
    public final void setThemeColors(@NotNull ReaderThemeColors colors) {
        ((FragmentTapZonesBinding) getBinding()).descriptionTextView.setTextColor(colors.getItemsColor());
    }

}
