/*
 * Connects the shared tap-zones settings screen to the fixed-layout EPUB reader state. The
 * constructor prepares a lazy EpubFixedStateViewModel held in the activity's store, shared with
 * the rest of the activity. setupViewModel wires data both ways: each reader state pushes its tap
 * zones and theme colors into the base fragment, and zones emitted by the tap-zones view model's
 * getUpdatedTapZones are written back through changeTapZones.
 */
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;

public final class EpubFixedTapZonesFragment extends TapZonesBaseFragment {
   public static final EpubFixedTapZonesFragment.Companion Companion = new EpubFixedTapZonesFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Resolved on the first getValue, after attachment, because its producers call requireActivity.
    */
   private final Lazy readerStateViewModelLazy;

   public EpubFixedTapZonesFragment() {
      super();
      TapZonesActivityProducer activityProducer = new TapZonesActivityProducer((Fragment)(EpubFixedTapZonesFragment)this);
      // The store and factory producers share one activity producer, so the view model is created
      // in and kept by the activity; creation extras come from the activity too.
      this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment)(EpubFixedTapZonesFragment)this, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), (Function0)(new TapZonesViewModelStoreProducer((Function0)activityProducer)), () -> this.requireActivity().getDefaultViewModelCreationExtras(), (Function0)(new TapZonesViewModelProducer((Function0)activityProducer, (Qualifier)null, (Function0)null, (Fragment)this)));
   }

   private final EpubFixedStateViewModel getReaderStateViewModel() {
      return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
   }

   /**
    * Run only while the view exists; both observers follow the view lifecycle and are removed when
    * the view is destroyed.
    */
   public final void setupViewModel() {
      LiveData liveData = this.getReaderStateViewModel().getReaderState();
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Function1 onChange = (Function1)(new Function1<EpubReaderState, Unit>() {
         public final Unit invoke(EpubReaderState state) {
            // Tap zones are applied on every emission, while theme colors are only applied when
            // non-null.
            EpubFixedTapZonesFragment.this.setTapZones(state.getTapZones());
            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            if (readerThemeColors != null) {
               EpubFixedTapZonesFragment.this.setThemeColors(readerThemeColors);
            }

            return Unit.INSTANCE;
         }
      });
      liveData.observe(lifecycleOwner, (Observer)(new TapZonesFunctionObserver(onChange)));
      liveData = this.getTapZonesViewModel().getUpdatedTapZones();
      lifecycleOwner = this.getViewLifecycleOwner();
      onChange = (Function1)(new Function1<TapZones, Unit>() {
         public final Unit invoke(TapZones zones) {
            EpubStateBaseViewModel readerStateViewModel = EpubFixedTapZonesFragment.this.getReaderStateViewModel();
            // A null emission stops here with NullPointerException, so changeTapZones never
            // receives null.
            Intrinsics.checkNotNull(zones);
            readerStateViewModel.changeTapZones(zones);
            return Unit.INSTANCE;
         }
      });
      liveData.observe(lifecycleOwner, (Observer)(new TapZonesFunctionObserver(onChange)));
   }

   public static final class Companion {
      /**
       * Constructs the fragment without an arguments bundle.
       */
      public final EpubFixedTapZonesFragment newInstance() {
         EpubFixedTapZonesFragment fragment = new EpubFixedTapZonesFragment();
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
