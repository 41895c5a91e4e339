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

import shared.AdvancedStateAdapter;
import shared.Checks;
import shared.ClassReflection;
import shared.ConstructorMarker;
import shared.DependencyQualifier;
import shared.LazyValue;
import shared.Producer;
import shared.ReaderState;
import shared.Transform;
import shared.ViewModelLazies;

/**
 * Settings screen for the PDF reader's advanced options. Its view models come from the activity's
 * store, so this screen shares its state with the reader.
 */
public final class PdfAdvancedFragment extends BaseAdvancedFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy dictionariesViewModelLazy;
    private final Lazy readerViewModelLazy;
    private final Lazy stateAdapterLazy;

    public PdfAdvancedFragment() {
        Fragment fragment = this;
        // The reader view model is looked up in the activity's store, not this fragment's, so it
        // is the same instance the reader uses.
        Producer<FragmentActivity> readerOwner = new ReaderActivityProvider(fragment);
        DependencyQualifier readerQualifier = null;
        Producer readerParameters = null;
        this.readerViewModelLazy = ViewModelLazies.createViewModelLazy(fragment, ClassReflection.kotlinClassOf(PdfReaderViewModel.class), (Producer) new ReaderViewModelStoreProvider(readerOwner), (Producer) new ReaderViewModelFactoryProvider(readerOwner, readerQualifier, readerParameters, fragment));
        Producer<FragmentActivity> dictionariesOwner = new DictionariesActivityProvider(fragment);
        DependencyQualifier dictionariesQualifier = null;
        Producer dictionariesParameters = null;
        // The dictionaries view model is also scoped to the activity, so theme colors set here
        // reach every screen that shares it.
        this.dictionariesViewModelLazy = ViewModelLazies.createViewModelLazy(fragment, ClassReflection.kotlinClassOf(DictionariesViewModel.class), (Producer) new DictionariesViewModelStoreProvider(dictionariesOwner), (Producer) new DictionariesViewModelFactoryProvider(dictionariesOwner, dictionariesQualifier, dictionariesParameters, fragment));
        // Built lazily because getResources() and requireActivity() only work once the fragment is
        // attached, which is after construction.
        Producer<PdfAdvancedStateAdapter2> stateAdapterProducer = new Producer<PdfAdvancedStateAdapter2>() {
            public final PdfAdvancedStateAdapter2 invoke() {
                PdfAdvancedFragment owner = PdfAdvancedFragment.this;
                Resources resources = owner.getResources();
                Checks.requireNonNullResult(resources, "");
                FragmentActivity requireActivity = owner.requireActivity();
                Checks.requireNonNullResult(requireActivity, "");
                return new PdfAdvancedStateAdapter2(resources, requireActivity);
            }
        };
        Checks.requireNonNullArgument(stateAdapterProducer, "");
        this.stateAdapterLazy = (Lazy) new LazyValue<>(stateAdapterProducer);
    }

    private final PdfReaderViewModel getReaderViewModel() {
        return (PdfReaderViewModel) this.readerViewModelLazy.getValue();
    }

    private final DictionariesViewModel getDictionariesViewModel() {
        return (DictionariesViewModel) this.dictionariesViewModelLazy.getValue();
    }

    /**
     * The first call builds the adapter and needs the fragment attached; requireActivity() throws
     * otherwise.
     */
    @Override
    public final AdvancedStateAdapter getStateAdapter() {
        return (AdvancedStateAdapter) this.stateAdapterLazy.getValue();
    }

    /**
     * Binding to the view lifecycle drops the observer when the view is destroyed, so a recreated
     * view does not get duplicate callbacks.
     */
    @Override
    public final void setupViewModel() {
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), (Observer) new ReaderStateObserver((Transform<ReaderState, Unit>) state -> {
            ReaderThemeColors readerThemeColors = state.settings.readerThemeColors;
            // With no theme colors in the settings, both updates are skipped and the previous
            // colors stay in place.
            if (readerThemeColors != null) {
                updateThemeColors(readerThemeColors);
                // The dictionaries view model is updated as well as this screen, so the
                // dictionaries tab matches the reader theme.
                getDictionariesViewModel().setThemeColors(readerThemeColors);
            }
            return Unit.INSTANCE;
        }));
    }

    public static final class Companion {
        private Companion() {
        }

        public final PdfAdvancedFragment newInstance() {
            return new PdfAdvancedFragment();
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
