/*
 * Shows a single switch that sets whether the volume keys turn pages in the EPUB reader, and keeps
 * that switch matched to the shared reader state. onViewCreated binds the layout and attaches the
 * switch listener first, then starts observing the state, because the observer reads the binding.
 * Toggling the switch sends a new mode to the view model. Each state update recolours the label
 * and the switch track and sets the switch from the stored mode. The binding exists only between
 * onViewCreated and onDestroyView, so getBinding fails outside that window.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubVolumeKeysMode;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsVolumeKeysBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o.Qualifier;
import o.ThemeColors;
import o.ViewModelKt;
import o.ViewModelParameters;

public final class EpubVolumeKeysFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to the view found under the fragment's root; it is emptied
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Non-null only while the fragment has a view; it is set in setupView and cleared in
     * onDestroyView.
     */
    private FragmentEpubSettingsVolumeKeysBinding _binding;
    /**
     * Resolves the view model on the first call to getReaderStateViewModel, which must come after
     * the fragment is attached because the owner lookup calls requireActivity.
     */
    private final Lazy readerStateViewModel$delegate;

    public EpubVolumeKeysFragment() {
        super(R.layout.fragment_epub_settings_volume_keys);
        final Qualifier qualifier = (Qualifier)null;
        final Function0 noProducer = (Function0)null;
        // The view model is owned by the hosting activity, so it is shared with the other reader screens.
        final Function0 ownerProducer = (Function0)(new Function0<ViewModelParameters>() {
            public final ViewModelParameters invoke() {
                ViewModelParameters.Companion companion = ViewModelParameters.Companion;
                FragmentActivity activity = EpubVolumeKeysFragment.this.requireActivity();
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)activity;
                LifecycleOwner lifecycleOwner = (LifecycleOwner)EpubVolumeKeysFragment.this.requireActivity();
                ViewModelStore viewModelStore = storeOwner.getViewModelStore();
                return new ViewModelParameters(viewModelStore, lifecycleOwner);
            }
        });
        // NONE mode skips synchronisation, so the first access is expected on the main thread; the
        // qualifier, state producer and parameters are all null, and only the activity-scoped
        // owner and the view model class select the instance.
        final Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new Function0<ViewModel>() {
            public final ViewModel invoke() {
                Fragment fragment = EpubVolumeKeysFragment.this;
                Qualifier viewModelQualifier = qualifier;
                Function0 state = noProducer;
                Function0 owner = ownerProducer;
                Function0 parameters = noProducer;
                return ViewModelKt.getViewModel(fragment, viewModelQualifier, state, owner, JvmClassMappingKt.getKotlinClass(EpubReaderStateViewModel.class), parameters);
            }
        }));
        readerStateViewModel$delegate = viewModelDelegate;
    }

    /**
     * Throws a NullPointerException when called before setupView or after onDestroyView, for
     * example from a callback that outlives the view.
     */
    private final FragmentEpubSettingsVolumeKeysBinding getBinding() {
        FragmentEpubSettingsVolumeKeysBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupView(view);
        // Must follow setupView, because the observer's callbacks read the binding that setupView
        // stores.
        this.setupViewModel();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view tree; the fragment instance can outlive it,
        // for example on the back stack.
        this._binding = (FragmentEpubSettingsVolumeKeysBinding)null;
        this._$_clearFindViewByIdCache();
    }

    private final void setupView(View view) {
        FragmentEpubSettingsVolumeKeysBinding binding = FragmentEpubSettingsVolumeKeysBinding.bind(view);
        binding.volumeKeysSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Checked maps to PAGE_TURN and unchecked to NONE, so only these two modes can be
                // chosen here.
                EpubVolumeKeysFragment.this.getReaderStateViewModel().changeVolumeKeysMode(isChecked ? EpubVolumeKeysMode.PAGE_TURN : EpubVolumeKeysMode.NONE);
            }
        }));
        Unit unit = Unit.INSTANCE;
        this._binding = binding;
    }

    private final void setupViewModel() {
        // Tied to the view lifecycle, so no callback arrives after onDestroyView has cleared the
        // binding, and a recreated view registers a fresh observer.
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (Observer)(new Observer<EpubReaderState>() {
            public final void onChanged(EpubReaderState state) {
                ThemeColors themeColors = state.getTheme().getThemeColors();
                // With no theme colours the label and track keep their current colours.
                if (themeColors != null) {
                    EpubVolumeKeysFragment.this.updateThemeColors(themeColors);
                }

                CompoundButton volumeKeysSwitch = EpubVolumeKeysFragment.this.getBinding().volumeKeysSwitch;
                // Any mode other than PAGE_TURN shows as unchecked. When the checked state changes
                // here, the switch listener also fires and sends the matching mode back to
                // changeVolumeKeysMode.
                volumeKeysSwitch.setChecked(state.getVolumeKeysMode() == EpubVolumeKeysMode.PAGE_TURN);
            }
        }));
    }

    private final void updateThemeColors(ThemeColors themeColors) {
        FragmentEpubSettingsVolumeKeysBinding binding = this.getBinding();
        // One single-colour list built from itemsColor tints both the label text and the switch
        // track; the thumb is left as it is.
        ColorStateList colorStateList = ColorStateList.valueOf(themeColors.itemsColor);
        binding.volumeKeysLabelTextView.setTextColor(colorStateList);
        SwitchCompat volumeKeysSwitch = binding.volumeKeysSwitch;
        volumeKeysSwitch.setTrackTintList(colorStateList);
    }

    private final EpubReaderStateViewModel getReaderStateViewModel() {
        Lazy delegate = this.readerStateViewModel$delegate;
        return (EpubReaderStateViewModel)delegate.getValue();
    }

    public final void _$_clearFindViewByIdCache() {
        // Does nothing if no lookup has yet created the map.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public final View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Without a root view nothing is cached and null is returned.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // Also stores the result when findViewById returns null, so a missing id is looked up
            // again on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        public final EpubVolumeKeysFragment newInstance() {
            return new EpubVolumeKeysFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
