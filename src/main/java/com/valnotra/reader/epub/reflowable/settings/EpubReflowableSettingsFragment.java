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

import o.BookListUiConfig;
import o.BookshelfAlertDialogFragmentOnBookshelfActionSelectListener;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.getExtras;
import o.getOnPerformSearch;
import o.setIndex;

/**
 * Settings screen for reflowable EPUB. It shares the reader state view model with the hosting
 * activity and repaints theme colours whenever that state changes.
 */
public final class EpubReflowableSettingsFragment extends SettingsBaseFragment {
    public static final String TAG = "EpubSettingsFragment";
    public static final EpubReflowableSettingsFragment.Companion Companion = new EpubReflowableSettingsFragment.Companion((BookshelfAlertDialogFragmentOnBookshelfActionSelectListener)null);
    private final Lazy settingsStateAdapter$delegate;
    private final Lazy readerStateViewModel$delegate;

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel)this.readerStateViewModel$delegate.getValue();
    }

    @Override
    public final BaseSettingsStateAdapter2 getSettingsStateAdapter() {
        return (BaseSettingsStateAdapter2)this.settingsStateAdapter$delegate.getValue();
    }

    @Override
    public final void setupViewModel() {
        Fragment fragment = (Fragment)this;
        LiveData<EpubReaderState> readerState = this.getReaderStateViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // This uses the view lifecycle, not the fragment's, so the observer is dropped when the
        // view is destroyed and a recreated view doesn't gain a second one.
        readerState.observe(viewLifecycleOwner, (Observer)(new SettingsStateObserver((getOnPerformSearch)(new getOnPerformSearch<EpubReaderState, Unit>() {
            @Override
            public Unit invoke(EpubReaderState captured) {
                ReaderThemeColors readerThemeColors = captured.getThemeConfiguration().readerThemeColors;
                // A state without reader theme colours leaves the current colours as they are.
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
        // The null qualifier and parameters are passed straight through to the factory lookup.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(
            (BookListUiConfig)activityProvider,
            (accessgetBookRepositoryp)null,
            (BookListUiConfig)null,
            fragment);
        // The view model is only resolved on the first getValue call. That call needs the fragment
        // attached, because the owner producer calls requireActivity.
        this.readerStateViewModel$delegate = getExtras.asBinder(
            fragment,
            BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubReflowableStateViewModel.class),
            (BookListUiConfig)(new ViewModelStoreProvider((BookListUiConfig)activityProvider)),
            (BookListUiConfig)factoryProvider
        );
        EpubReflowableSettingsFragment settingsFragment = this;
        // Also lazy: requireContext and requireActivity throw unless the fragment is attached. The
        // adapter must therefore first be requested after attach, not during construction.
        this.settingsStateAdapter$delegate = (Lazy)new setIndex<>((BookListUiConfig)(new BookListUiConfig<EpubReflowableSettingsPagerAdapter>() {
            @Override
            public final EpubReflowableSettingsPagerAdapter invoke() {
                Resources resources = settingsFragment.requireContext().getResources();
                FragmentActivity activity = settingsFragment.requireActivity();
                return new EpubReflowableSettingsPagerAdapter(resources, activity);
            }
        }));
    }

    public static final class Companion {
        public final EpubReflowableSettingsFragment newInstance() {
            return new EpubReflowableSettingsFragment();
        }

        private Companion() {
        }

        /**
         * The argument is ignored; this only delegates to the private constructor.
         */
        public Companion(BookshelfAlertDialogFragmentOnBookshelfActionSelectListener constructorMarker) {
            this();
        }
    }
}
