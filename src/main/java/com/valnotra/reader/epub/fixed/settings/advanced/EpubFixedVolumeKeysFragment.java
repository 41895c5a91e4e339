/*
 * Binds a volume-keys settings screen to the fixed-layout EPUB reader's state view model. It
 * observes reader state to recolor the screen and set the switch, and turns switch changes back
 * into a volume-keys mode on that view model. The view model is resolved lazily through Koin, with
 * its store and creation extras taken from the hosting activity. setupViewModel must run only once
 * the fragment's view exists, because getViewLifecycleOwner throws before then.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubVolumeKeysMode;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsVolumeKeysBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseVolumeKeysFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class EpubFixedVolumeKeysFragment extends BaseVolumeKeysFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin Lazy that is resolved on the first getValue call, so the fragment must already be
     * attached to an activity at that point.
     */
    private final Lazy readerStateViewModel;

    public EpubFixedVolumeKeysFragment() {
        final Fragment fragment = this;
        // The view model is shared with the hosting activity.
        Function0 ownerProducer = () -> {
            FragmentActivity activity = fragment.requireActivity();
            return activity;
        };
        Function0 storeProducer = () -> {
            // Using the activity's store means every fragment in the activity that asks for this
            // class gets the same instance.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        };
        Function0 factoryProducer = () -> {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
            ComponentCallbacks callbacks = (ComponentCallbacks) fragment;
            // Koin builds the factory in the fragment's scope, and the three nulls leave its
            // optional arguments unset.
            return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(callbacks));
        };
        // Creation extras also come from the activity, so they match the store that is used.
        this.readerStateViewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), storeProducer, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModel.getValue();
    }

    @Override
    public final void setupViewModel() {
        LiveData<EpubReaderState> readerState = getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final EpubFixedVolumeKeysFragment fragment = this;
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        // The switch is checked only for PAGE_TURN, and every other mode leaves it unchecked.
        readerState.observe(viewLifecycleOwner, state -> {
            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            // A null color set leaves the current colors in place.
            if (readerThemeColors != null) {
                fragment.updateThemeColors(readerThemeColors);
            }

            ((FragmentSettingsVolumeKeysBinding) fragment.getBinding()).volumeKeysSwitch.setChecked(state.getVolumeKeysMode() == EpubVolumeKeysMode.PAGE_TURN);
        });
    }

    @Override
    public final void changeVolumeKeysMode(boolean isChecked) {
        // true maps to PAGE_TURN and false maps to NONE, so switching off always stores NONE.
        getReaderStateViewModel().changeVolumeKeysMode(isChecked ? EpubVolumeKeysMode.PAGE_TURN : EpubVolumeKeysMode.NONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubFixedVolumeKeysFragment newInstance() {
            return new EpubFixedVolumeKeysFragment();
        }

        /**
         * Ignores its argument and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
