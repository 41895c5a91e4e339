/*
 * Settings screen for the reflowable EPUB reader. It lazily gets a state view model from the host
 * activity's store, with a factory supplied through Koin, and builds a pager adapter holding two
 * settings pages. It updates its theme colours whenever the reader state's theme configuration
 * carries colours. ActivityProvider, ViewModelStoreProvider and ViewModelFactoryProvider are
 * chained so that the fragment gets the activity's shared instance. setupViewModel needs an
 * existing view, because it observes on the view lifecycle owner.
 */
package com.valnotra.reader.epub.reflowable.settings;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;
import com.valnotra.reader.ui.common.settings.SettingsBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

public final class EpubReflowableSettingsFragment extends SettingsBaseFragment {
    public static final String TAG = "EpubSettingsFragment";
    public static final EpubReflowableSettingsFragment.Companion Companion = new EpubReflowableSettingsFragment.Companion((DefaultConstructorMarker)null);
    private final Lazy settingsStateAdapter$delegate;
    private final Lazy readerStateViewModel$delegate;

    /**
     * The first call creates or fetches the view model, and it needs an attached fragment because
     * the owner is found through requireActivity.
     */
    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel)this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final BaseSettingsStateAdapter2 getSettingsStateAdapter() {
        // The lazy returns the same adapter on every call after the first.
        return (BaseSettingsStateAdapter2)this.settingsStateAdapter$delegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        Fragment fragment = (Fragment)this;
        LiveData<EpubReaderState> readerState = this.getReaderStateViewModel().getReaderState();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it does not outlive the fragment's view.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        readerState.observe(viewLifecycleOwner, (Observer)(new SettingsStateObserver((Function1)(new Function1<EpubReaderState, Unit>() {
            @Override
            public Unit invoke(EpubReaderState captured) {
                ReaderThemeColors readerThemeColors = captured.getThemeConfiguration().readerThemeColors;
                // A null readerThemeColors skips the update, so states without colours leave the
                // current ones in place.
                if (readerThemeColors != null) {
                    EpubReflowableSettingsFragment.this.updateThemeColors(readerThemeColors);
                }
                return Unit.INSTANCE;
            }
        }))));
    }

    public EpubReflowableSettingsFragment() {
        super();
        Fragment fragment = (Fragment)this;
        // The reader state view model is shared with the hosting activity.
        ActivityProvider activityProvider = new ActivityProvider(fragment);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(
            (Function0)activityProvider,
            (Qualifier)null,
            (Function0)null,
            fragment);
        // The store and the creation extras both come from the activity, so the view model
        // outlives this fragment and is shared with the activity.
        this.readerStateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), (Function0)(new ViewModelStoreProvider((Function0)activityProvider)), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), (Function0)factoryProvider);
        EpubReflowableSettingsFragment settingsFragment = this;
        // This is deferred because requireContext and requireActivity would throw if called in the
        // constructor, before the fragment is attached.
        this.settingsStateAdapter$delegate = LazyKt.lazy((Function0)(new Function0<EpubReflowableSettingsPagerAdapter>() {
            @Override
            public final EpubReflowableSettingsPagerAdapter invoke() {
                Resources resources = settingsFragment.requireContext().getResources();
                FragmentActivity activity = settingsFragment.requireActivity();
                return new EpubReflowableSettingsPagerAdapter(resources, activity);
            }
        }));
    }

    /**
     * The form the Kotlin reader calls (EpubReflowableSettingsFragment.newInstance()).
     */
    public static EpubReflowableSettingsFragment newInstance() {
        // Delegates to Companion, which constructs a new fragment with no arguments.
        return Companion.newInstance();
    }

    public static final class Companion {
        public final EpubReflowableSettingsFragment newInstance() {
            return new EpubReflowableSettingsFragment();
        }

        private Companion() {
        }

        /**
         * The marker parameter is ignored, and this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
