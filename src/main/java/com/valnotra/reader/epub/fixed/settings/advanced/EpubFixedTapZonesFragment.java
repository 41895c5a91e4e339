package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel;
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZonesBaseFragment;

import kotlin.Lazy;
import kotlin.Unit;

import o.BookListUiConfig;
import o.BookshelfAlertDialogFragmentOnBookshelfActionSelectListener;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfViewModel;
import o.getExtras;
import o.getOnPerformSearch;

/**
 * Tap-zone settings page for the fixed-layout EPUB reader. Reader state flows in from
 * EpubFixedStateViewModel, and edits from the tap-zones view model flow back to it.
 */
public final class EpubFixedTapZonesFragment extends TapZonesBaseFragment {
   public static final EpubFixedTapZonesFragment.Companion Companion = new EpubFixedTapZonesFragment.Companion((BookshelfAlertDialogFragmentOnBookshelfActionSelectListener)null);
   private final Lazy readerStateViewModelLazy;

   public EpubFixedTapZonesFragment() {
      super();
      // Same wiring as the direction page. Both producers resolve to the hosting activity, so both
      // pages ask that activity for EpubFixedStateViewModel.
      TapZonesActivityProducer activityProducer = new TapZonesActivityProducer((Fragment)(EpubFixedTapZonesFragment)this);
      // The Lazy keeps requireActivity out of the constructor, which runs before the fragment is
      // attached.
      this.readerStateViewModelLazy = getExtras.asBinder((Fragment)(EpubFixedTapZonesFragment)this, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubFixedStateViewModel.class), (BookListUiConfig)(new TapZonesViewModelStoreProducer((BookListUiConfig)activityProducer)), (BookListUiConfig)(new TapZonesViewModelProducer((BookListUiConfig)activityProducer, (accessgetBookRepositoryp)null, (BookListUiConfig)null, (Fragment)this)));
   }

   private final EpubFixedStateViewModel getReaderStateViewModel() {
      return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
   }

   public final void setupViewModel() {
      // Call only once the view exists. Both observers are bound to the view lifecycle and end
      // when the view is destroyed.
      LiveData liveData = this.getReaderStateViewModel().getReaderState();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      getOnPerformSearch onChange = (getOnPerformSearch)(new getOnPerformSearch<EpubReaderState, Unit>() {
         public final Unit invoke(EpubReaderState state) {
            // Tap zones are applied on every emission. Colors are skipped when null, so the last
            // theme stays.
            EpubFixedTapZonesFragment.this.setTapZones(state.getTapZones());
            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            if (readerThemeColors != null) {
               EpubFixedTapZonesFragment.this.setThemeColors(readerThemeColors);
            }

            return Unit.INSTANCE;
         }
      });
      liveData.observe(lifecycleOwner, (Observer)(new TapZonesFunctionObserver(onChange)));
      // The second observer reuses the locals. Tap zones reported by the tap-zones view model are
      // written into the reader state view model.
      liveData = this.getTapZonesViewModel().getUpdatedTapZones();
      lifecycleOwner = this.getViewLifecycleOwner();
      onChange = (getOnPerformSearch)(new getOnPerformSearch<TapZones, Unit>() {
         public final Unit invoke(TapZones zones) {
            EpubStateBaseViewModel readerStateViewModel = EpubFixedTapZonesFragment.this.getReaderStateViewModel();
            accessgetBookshelfViewModel.onTransact(zones);
            readerStateViewModel.changeTapZones(zones);
            return Unit.INSTANCE;
         }
      });
      liveData.observe(lifecycleOwner, (Observer)(new TapZonesFunctionObserver(onChange)));
   }

   public static final class Companion {
      public final EpubFixedTapZonesFragment newInstance() {
         EpubFixedTapZonesFragment fragment = new EpubFixedTapZonesFragment();
         return fragment;
      }

      private Companion() {
      }

      /**
       * The argument is unused; the static field passes null.
       */
      public Companion(BookshelfAlertDialogFragmentOnBookshelfActionSelectListener constructorMarker) {
         this();
      }
   }
}
