package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.ui.common.settings.advanced.BaseAdvancedFragment;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.Lazy;
import kotlin.Unit;

import shared.Callback;
import shared.ClassKeys;
import shared.ConstructorMarker;
import shared.LazyImpl;
import shared.StatePagerAdapter;
import shared.ValueProvider;
import shared.ViewModelLazies;
import shared.ViewModelQualifier;

/**
 * Settings host for reflowable EPUB. Both view models and the pager adapter are built lazily, on
 * first use, so nothing here needs the fragment to be attached at construction time.
 */
public final class EpubReflowableAdvancedFragment extends BaseAdvancedFragment {
   private final Lazy readerStateViewModel;
   private final Lazy dictionariesViewModel;
   private final Lazy stateAdapter;
   public static final EpubReflowableAdvancedFragment.Companion Companion = new EpubReflowableAdvancedFragment.Companion((ConstructorMarker)null);

   public EpubReflowableAdvancedFragment() {
      // Both view models are shared with the hosting activity
      ValueProvider readerActivityProvider = (ValueProvider)(new ReaderActivityProvider((Fragment)this));
      this.readerStateViewModel = ViewModelLazies.create(
         (Fragment)this,
         ClassKeys.of(EpubReflowableStateViewModel.class),
         (ValueProvider)(new ReaderViewModelStoreProvider(readerActivityProvider)),
         (ValueProvider)(new ReaderViewModelFactory(readerActivityProvider, (ViewModelQualifier)null, (ValueProvider)null, (Fragment)this))
      );
      ValueProvider dictionariesActivityProvider = (ValueProvider)(new DictionariesActivityProvider((Fragment)this));
      this.dictionariesViewModel = ViewModelLazies.create(
         (Fragment)this,
         ClassKeys.of(DictionariesViewModel.class),
         (ValueProvider)(new DictionariesViewModelStoreProvider(dictionariesActivityProvider)),
         (ValueProvider)(new DictionariesViewModelFactory(dictionariesActivityProvider, (ViewModelQualifier)null, (ValueProvider)null, (Fragment)this))
      );
      // getResources() and requireActivity() throw while the fragment is detached. Deferring them
      // to first getStateAdapter() call keeps construction safe before attach.
      ValueProvider<EpubReflowableAdvancedStateAdapter2> stateAdapterProvider = () -> {
         Resources resources = this.getResources();
         FragmentActivity activity = this.requireActivity();
         return new EpubReflowableAdvancedStateAdapter2(resources, activity);
      };
      this.stateAdapter = (Lazy)(new LazyImpl<>(stateAdapterProvider));
   }

   private final EpubReflowableStateViewModel getReaderStateViewModel() {
      return (EpubReflowableStateViewModel)this.readerStateViewModel.getValue();
   }

   private final DictionariesViewModel getDictionariesViewModel() {
      return (DictionariesViewModel)this.dictionariesViewModel.getValue();
   }

   /**
    * The first call builds the adapter and all of its pages; later calls return that same
    * instance.
    */
   @Override
   public final StatePagerAdapter getStateAdapter() {
      return (StatePagerAdapter)this.stateAdapter.getValue();
   }

   /**
    * Observes with the view lifecycle owner, so updates stop when the view is destroyed and
    * restart with a new view.
    */
   @Override
   public final void setupViewModel() {
      this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (Observer)(new StateObserver((Callback<EpubReaderState, Unit>)state -> {
         ReaderThemeColors colors = state.getThemeConfiguration().readerThemeColors;
         // A state without theme colors changes nothing, and the last applied colors stay in place
         // for both this screen and the dictionaries view model.
         if (colors != null) {
            this.updateThemeColors(colors);
            this.getDictionariesViewModel().setThemeColors(colors);
         }

         return Unit.INSTANCE;
      })));
   }

   public static final class Companion {
      public final EpubReflowableAdvancedFragment newInstance() {
         return new EpubReflowableAdvancedFragment();
      }

      private Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
