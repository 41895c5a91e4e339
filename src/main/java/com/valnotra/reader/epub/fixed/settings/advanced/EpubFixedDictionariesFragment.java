/*
 * Dictionary and translation settings screen for the EPUB reader, built on the shared dictionaries
 * base fragment. It takes the reader state view model from the host activity's store. Once
 * setupViewModel runs, each reader state goes to the base fragment's theme, dictionary and
 * translate setters and refresh calls. In the other direction, dictionary and translate values
 * emitted by the dictionaries view model are passed to the reader state view model. All three
 * observers are bound to the view lifecycle owner, so setupViewModel needs a created view.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesBaseFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.Dictionary;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import o.Translate;

public final class EpubFixedDictionariesFragment extends DictionariesBaseFragment {
    /**
     * Resolved on the first getValue through the wiring built in the constructor; reading it
     * before the fragment is attached fails in requireActivity.
     */
    private final Lazy readerStateViewModelLazy;

    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) this.readerStateViewModelLazy.getValue();
    }

    /**
     * Receives each reader state delivered to the first observer registered in setupViewModel.
     */
    public final class ReaderStateObserver extends Lambda implements Function1 {
        public ReaderStateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The generic invoke casts and delegates, then returns Unit as Kotlin function types
            // expect; a value of another type throws ClassCastException.
            invoke((EpubReaderState) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(EpubReaderState epubReaderState) {
            // All three values are stored before the three refresh calls below run.
            setReaderThemeColors(epubReaderState.getThemeConfiguration().readerThemeColors);
            setDictionary(epubReaderState.getDictionary());
            setTranslate(epubReaderState.getTranslate());

            updateThemeColors();
            setCurrentDictionary();
            setCurrentTranslate();
        }
    }

    public final class DictionaryObserver extends Lambda implements Function1 {
        public DictionaryObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            invoke((Dictionary) obj);
            return Unit.INSTANCE;
        }

        /**
         * Forwards each emitted dictionary into the activity-scoped reader state view model.
         */
        public final void invoke(Dictionary dictionary) {
            getReaderStateViewModel().changeDictionary(dictionary);
        }
    }

    public final class TranslateObserver extends Lambda implements Function1 {
        public TranslateObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            invoke((Translate) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Translate translate) {
            // Forwards each emitted translate setting into the same reader state view model.
            getReaderStateViewModel().changeTranslate(translate);
        }
    }

    public static final Companion Companion = new Companion(null);

    public EpubFixedDictionariesFragment() {
        final Fragment fragment = this;
        final Function0 function0 = new ActivityProducer(fragment);
        // The store comes from the activity, so the view model is scoped to the activity and
        // shared with anything else using that store. Creation extras come from the same activity,
        // and the factory is looked up through Koin with no qualifier or parameters.
        this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment) fragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), (Function0<? extends ViewModelStore>) new ViewModelStoreProducer((Function0<? extends ViewModelStoreOwner>) function0), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), (Function0<? extends ViewModelProvider.Factory>) new ViewModelFactoryProducer((Function0<? extends ViewModelStoreOwner>) function0, (Qualifier) null, (Function0) null, (Fragment) fragment));
    }

    @Override
    public
    final void setupViewModel() {
        // getViewLifecycleOwner throws if called before the view exists, and observers bound to it
        // are removed when the view is destroyed.
        getReaderStateViewModel().getReaderState().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new ReaderStateObserver()));


        final DictionariesViewModel dictionariesViewModel = getDictionariesViewModel();
        dictionariesViewModel.getUpdatedDictionary().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new DictionaryObserver())
        );
        dictionariesViewModel.getUpdatedTranslate().observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(new TranslateObserver())
        );
    }

    public static final class Companion {

        /**
         * Each call builds a new fragment with no arguments.
         */
        public final EpubFixedDictionariesFragment newInstance() {
            return new EpubFixedDictionariesFragment();
        }


        private Companion() {
        }

        /**
         * The marker is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
