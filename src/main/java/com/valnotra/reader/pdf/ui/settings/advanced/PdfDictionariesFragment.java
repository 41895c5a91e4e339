/*
 * Dictionary settings screen for the PDF reader, linking the shared reader view model with the
 * dictionaries view model from its base class. PdfReaderViewModel is obtained lazily through the
 * activity, store and factory providers, so the instance is the one scoped to the host activity.
 * setupViewModel observes in both directions. Reader state changes refresh the theme colors and
 * the current dictionary and translator on screen. Dictionary or translator picks from the
 * dictionaries view model are pushed back into the reader view model. The observers are bound to
 * the view lifecycle, so setupViewModel must run after a view exists.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesBaseFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import o.DefaultConstructorMarker;
import o.Dictionary;
import o.Function1;
import o.JvmClassMapping;
import o.Lambda;
import o.ReaderState;
import o.Translator;
import o.ViewModelLazies;

public final class PdfDictionariesFragment extends DictionariesBaseFragment {
    public static final Companion Companion = new Companion(null);
    private final Lazy readerViewModelDelegate;

    public PdfDictionariesFragment() {
        // Reader view model shared with the host activity
        PdfDictionariesFragment$activityProvider pdfDictionariesFragment$activityProvider = new PdfDictionariesFragment$activityProvider(this);
        // One activity provider feeds both the store provider and the factory provider, so the
        // store and the factory come from the same activity. No qualifier or parameters are given.
        this.readerViewModelDelegate = ViewModelLazies.createViewModelLazy(this, JvmClassMapping.getJavaClass(PdfReaderViewModel.class), new PdfDictionariesFragment$storeProvider(pdfDictionariesFragment$activityProvider), new PdfDictionariesFragment$factoryProvider(pdfDictionariesFragment$activityProvider, null, null, this));
    }

    private final PdfReaderViewModel getReaderViewModel() {
        // The Kotlin Lazy creates the view model on the first call and returns the same instance
        // after that. The fragment must therefore be attached to its activity at the first call.
        return (PdfReaderViewModel) this.readerViewModelDelegate.getValue();
    }

    @Override // com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesBaseFragment
    public final void setupViewModel() {
        LiveData<ReaderState> readerState = getReaderViewModel().getReaderState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class OnReaderStateChanged extends Lambda implements Function1 {
            OnReaderStateChanged() {
                super(1);
            }

            @Override // o.Function1
            public final Object invoke(Object obj) {
                invoke((ReaderState) obj);
                return Unit.INSTANCE;
            }

            /**
             * The three setters run before updateThemeColors, setCurrentDictionary and
             * setCurrentTranslate. Those three take no arguments, so they work from whatever state
             * the fragment holds at that point.
             */
            public final void invoke(ReaderState readerState2) {
                PdfDictionariesFragment.this.setReaderThemeColors(readerState2.settings.readerThemeColors);
                PdfDictionariesFragment.this.setDictionary(readerState2.dictionary);
                PdfDictionariesFragment.this.setTranslate(readerState2.translate);
                PdfDictionariesFragment.this.updateThemeColors();
                PdfDictionariesFragment.this.setCurrentDictionary();
                PdfDictionariesFragment.this.setCurrentTranslate();
            }
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so creating the view again does not stack observers.
        readerState.observe(viewLifecycleOwner, new PdfDictionariesFragment$ObserverAdapter(new OnReaderStateChanged()));
        DictionariesViewModel dictionariesViewModel = getDictionariesViewModel();
        LiveData<Dictionary> updatedDictionary = dictionariesViewModel.getUpdatedDictionary();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class OnDictionaryUpdated extends Lambda implements Function1 {
            OnDictionaryUpdated() {
                super(1);
            }

            @Override // o.Function1
            public final Object invoke(Object obj) {
                invoke((Dictionary) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Dictionary dictionary) {
                // Passes the pick to the reader view model. If that updates readerState, the
                // observer above refreshes the screen.
                PdfDictionariesFragment.this.getReaderViewModel().changeDictionary(dictionary);
            }
        }
        updatedDictionary.observe(viewLifecycleOwner2, new PdfDictionariesFragment$ObserverAdapter(new OnDictionaryUpdated()));
        LiveData<Translator> updatedTranslate = dictionariesViewModel.getUpdatedTranslate();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class OnTranslateUpdated extends Lambda implements Function1 {
            OnTranslateUpdated() {
                super(1);
            }

            @Override // o.Function1
            public final Object invoke(Object obj) {
                invoke((Translator) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Translator translator) {
                PdfDictionariesFragment.this.getReaderViewModel().changeTranslate(translator);
            }
        }
        updatedTranslate.observe(viewLifecycleOwner3, new PdfDictionariesFragment$ObserverAdapter(new OnTranslateUpdated()));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Creates a fresh instance with no arguments, since the fragment's data comes from the
         * view models.
         */
        public final PdfDictionariesFragment newInstance() {
            return new PdfDictionariesFragment();
        }
    }
}
