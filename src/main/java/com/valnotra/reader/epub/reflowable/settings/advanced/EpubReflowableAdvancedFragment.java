/*
 * Hosts the advanced settings pages of the reflowable EPUB reader and keeps their theme colors in
 * step with the reader. The constructor only wires up lazies: the reader state and dictionaries
 * view models, plus a page adapter built on first use. Once setupViewModel runs, each reader state
 * that carries theme colors pushes them into this fragment's styling and into the dictionaries
 * view model.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import kotlin.LazyKt;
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.BaseFragmentStateAdapter;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class EpubReflowableAdvancedFragment extends BaseAdvancedFragment {
   private final Lazy readerStateViewModel;
   private final Lazy dictionariesViewModel;
   private final Lazy stateAdapter;
   public static final EpubReflowableAdvancedFragment.Companion Companion = new EpubReflowableAdvancedFragment.Companion((DefaultConstructorMarker)null);

   public EpubReflowableAdvancedFragment() {
      // Both view models are shared with the hosting activity
      Function0 readerActivityProvider = (Function0)(new ReaderActivityProvider((Fragment)this));
      // Nothing is created here; the first getValue resolves the activity, reads its store and
      // creation extras, and asks the Koin-backed factory for the instance, so that first access
      // must come after the fragment is attached.
      this.readerStateViewModel = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), (Function0)(new ReaderViewModelStoreProvider(readerActivityProvider)), () -> this.requireActivity().getDefaultViewModelCreationExtras(), (Function0)(new ReaderViewModelFactory(readerActivityProvider, (Qualifier)null, (Function0)null, (Fragment)this)));
      Function0 dictionariesActivityProvider = (Function0)(new DictionariesActivityProvider((Fragment)this));
      // Same pattern as the reader state lazy, with its own activity, store and factory producers
      // for DictionariesViewModel.
      this.dictionariesViewModel = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), (Function0)(new DictionariesViewModelStoreProvider(dictionariesActivityProvider)), () -> this.requireActivity().getDefaultViewModelCreationExtras(), (Function0)(new DictionariesViewModelFactory(dictionariesActivityProvider, (Qualifier)null, (Function0)null, (Fragment)this)));
      // Deferred because getResources and requireActivity both need an attached fragment, which
      // the constructor cannot rely on.
      Function0<EpubReflowableAdvancedStateAdapter2> stateAdapterProvider = () -> {
         Resources resources = this.getResources();
         FragmentActivity activity = this.requireActivity();
         return new EpubReflowableAdvancedStateAdapter2(resources, activity);
      };
      this.stateAdapter = (Lazy)(LazyKt.lazy(stateAdapterProvider));
   }

   private final EpubReflowableStateViewModel getReaderStateViewModel() {
      return (EpubReflowableStateViewModel)this.readerStateViewModel.getValue();
   }

   private final DictionariesViewModel getDictionariesViewModel() {
      return (DictionariesViewModel)this.dictionariesViewModel.getValue();
   }

   @Override
   public final BaseFragmentStateAdapter getStateAdapter() {
      // The first call builds the adapter, which creates all thirteen page fragments; later calls
      // return that same adapter.
      return (BaseFragmentStateAdapter)this.stateAdapter.getValue();
   }

   @Override
   public final void setupViewModel() {
      // Observation is tied to the view lifecycle, so this must be called after the view exists,
      // and updates stop when that view is destroyed.
      this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), (Observer)(new StateObserver((Function1<EpubReaderState, Unit>)state -> {
         ReaderThemeColors colors = state.getThemeConfiguration().readerThemeColors;
         // States without theme colors are skipped entirely, leaving both this fragment and the
         // dictionaries view model on their previous colors.
         if (colors != null) {
            this.updateThemeColors(colors);
            // Runs after the fragment's own update, so both receive the same colors object on each
            // state.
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

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
