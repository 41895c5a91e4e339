package com.valnotra.reader.epub.fixed.settings.advanced;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDirectionBinding;
import com.valnotra.reader.ui.common.settings.advanced.BaseDirectionFragment;

import kotlin.Lazy;
import kotlin.Unit;

import model.ViewDirection;
import o.BookListUiConfig;
import o.BookshelfAlertDialogFragmentOnBookshelfActionSelectListener;
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.accessgetBookRepositoryp;
import o.getExtras;
import o.getOnPerformSearch;

/**
 * Direction settings page for the fixed-layout EPUB reader. It reads and writes the direction
 * through EpubFixedStateViewModel and keeps no direction field of its own.
 */
public final class EpubFixedDirectionFragment extends BaseDirectionFragment {
   public static final EpubFixedDirectionFragment.Companion Companion = new EpubFixedDirectionFragment.Companion((BookshelfAlertDialogFragmentOnBookshelfActionSelectListener)null);
   private final Lazy readerStateViewModelLazy;
   private final boolean hasDefaultDirection;

   public EpubFixedDirectionFragment() {
      super();
      // One activity producer feeds both the store producer and the factory producer, so the view
      // model is resolved against the hosting activity, not this fragment.
      DirectionActivityProducer activityProducer = new DirectionActivityProducer((Fragment)(EpubFixedDirectionFragment)this);
      // The Lazy defers resolution until the first getValue. The producers call requireActivity,
      // which throws while the fragment is not attached, and the constructor runs before
      // attachment.
      this.readerStateViewModelLazy = getExtras.asBinder((Fragment)(EpubFixedDirectionFragment)this, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(EpubFixedStateViewModel.class), (BookListUiConfig)(new DirectionViewModelStoreProducer((BookListUiConfig)activityProducer)), (BookListUiConfig)(new DirectionViewModelProducer((BookListUiConfig)activityProducer, (accessgetBookRepositoryp)null, (BookListUiConfig)null, (Fragment)this)));
      // Always true for this fragment; never reassigned.
      this.hasDefaultDirection = true;
   }

   private final EpubFixedStateViewModel getReaderStateViewModel() {
      return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
   }

   public final boolean getHasDefaultDirection() {
      return this.hasDefaultDirection;
   }

   public final void setupViewModel() {
      // Call only once the view exists, because getViewLifecycleOwner throws when there is none.
      // The observer ends with the view lifecycle, so the captured binding is not used after the
      // view is destroyed.
      FragmentSettingsDirectionBinding binding = (FragmentSettingsDirectionBinding)this.getBinding();
      LiveData readerState = this.getReaderStateViewModel().getReaderState();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      getOnPerformSearch onStateChanged = (getOnPerformSearch)(new getOnPerformSearch<EpubReaderState, Unit>() {
         public final Unit invoke(EpubReaderState state) {
            ViewDirection customViewDirection = state.getCustomViewDirection();
            // A null direction leaves the toggle group's current selection as it is.
            if (customViewDirection != null) {
               binding.directionToggleGroup.check(EpubFixedDirectionFragment.this.currentButton(customViewDirection));
            }

            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            // Null colors keep whichever theme was applied last.
            if (readerThemeColors != null) {
               EpubFixedDirectionFragment.this.updateThemeColors(readerThemeColors);
            }

            return Unit.INSTANCE;
         }
      });
      readerState.observe(viewLifecycleOwner, (Observer)(new DirectionFunctionObserver(onStateChanged)));
   }

   /**
    * Only forwards to the view model. The toggle group is checked by the state observer, not here.
    */
   public final void changeViewDirection(ViewDirection direction) {
      this.getReaderStateViewModel().changeViewDirection(direction);
   }

   public static final class Companion {
      public final EpubFixedDirectionFragment newInstance() {
         EpubFixedDirectionFragment fragment = new EpubFixedDirectionFragment();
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
