/*
 * Advanced settings screen for the PDF reader, built on BaseAdvancedFragment and overriding its
 * getStateAdapter and setupViewModel. Two view models are resolved lazily from the hosting
 * activity's store through Koin factories: PdfReaderViewModel, whose reader state is observed, and
 * DictionariesViewModel, which receives theme colors. The adapter holding the six settings pages
 * is also built lazily, on first request. Whenever the reader state changes and carries theme
 * colors, they are applied to this screen and then forwarded to the dictionaries view model.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseAdvancedFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import o.BaseFragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.core.qualifier.Qualifier;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PdfAdvancedFragment extends BaseAdvancedFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy dictionariesViewModelLazy;
    private final Lazy readerViewModelLazy;
    private final Lazy stateAdapterLazy;

    public PdfAdvancedFragment() {
        Fragment fragment = this;
        Function0<FragmentActivity> readerOwner = new ReaderActivityProvider(fragment);
        Qualifier readerQualifier = null;
        Function0 readerParameters = null;
        // Store, factory and creation extras all come from the activity returned by
        // ReaderActivityProvider, so this resolves to the activity's shared PdfReaderViewModel.
        // Nothing is created until getValue first runs, which must happen while the fragment is
        // attached because requireActivity throws otherwise.
        this.readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), (Function0) new ReaderViewModelStoreProvider(readerOwner), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), (Function0) new ReaderViewModelFactoryProvider(readerOwner, readerQualifier, readerParameters, fragment));
        Function0<FragmentActivity> dictionariesOwner = new DictionariesActivityProvider(fragment);
        Qualifier dictionariesQualifier = null;
        Function0 dictionariesParameters = null;
        // Same wiring as the reader view model, so the DictionariesViewModel instance also lives
        // in the activity's store rather than in this fragment's.
        this.dictionariesViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), (Function0) new DictionariesViewModelStoreProvider(dictionariesOwner), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), (Function0) new DictionariesViewModelFactoryProvider(dictionariesOwner, dictionariesQualifier, dictionariesParameters, fragment));
        // Builds the settings adapter from the fragment's resources and hosting activity. Both
        // getResources and requireActivity need the fragment to be attached when this runs.
        Function0<PdfAdvancedStateAdapter2> stateAdapterProducer = new Function0<PdfAdvancedStateAdapter2>() {
            public final PdfAdvancedStateAdapter2 invoke() {
                PdfAdvancedFragment owner = PdfAdvancedFragment.this;
                Resources resources = owner.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "");
                FragmentActivity requireActivity = owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                return new PdfAdvancedStateAdapter2(resources, requireActivity);
            }
        };
        Intrinsics.checkNotNullExpressionValue(stateAdapterProducer, "");
        // LazyKt.lazy runs the producer once, on the first getStateAdapter call, and returns the
        // same adapter afterwards. Its six page fragments are therefore built only once per
        // fragment instance.
        this.stateAdapterLazy = LazyKt.lazy(stateAdapterProducer);
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModelLazy.getValue();
    }

    private final DictionariesViewModel getDictionariesViewModel() {
        return (DictionariesViewModel) this.dictionariesViewModelLazy.getValue();
    }

    @Override
    public final BaseFragmentStateAdapter getStateAdapter() {
        return (BaseFragmentStateAdapter) this.stateAdapterLazy.getValue();
    }

    @Override
    public final void setupViewModel() {
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed. It
        // must start only after the view exists, because getViewLifecycleOwner throws before then.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), (Observer) new ReaderStateObserver((Function1<ReaderState, Unit>) state -> {
            ReaderThemeColors readerThemeColors = state.getReaderTheme().readerThemeColors;
            // A state without theme colors changes nothing, so the last applied colors stay in
            // place. Otherwise this screen is updated first, then the dictionaries view model gets
            // the same colors.
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
                getDictionariesViewModel().setThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Sets no argument bundle, because the fragment resolves everything it needs from its
         * hosting activity.
         */
        public final PdfAdvancedFragment newInstance() {
            return new PdfAdvancedFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
