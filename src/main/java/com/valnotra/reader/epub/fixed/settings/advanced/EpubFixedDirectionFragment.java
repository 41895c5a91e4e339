/*
 * Connects the shared direction settings screen to the fixed-layout EPUB reader state. The
 * constructor prepares a lazy EpubFixedStateViewModel held in the activity's store, so this
 * fragment reads and writes the state shared across the activity. setupViewModel mirrors each
 * state's custom direction onto the toggle group and applies its theme colors. changeViewDirection
 * sends the user's choice back to the view model.
 */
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

import com.valnotra.common.model.BookViewDirection;
import com.valnotra.reader.epub.core.EpubViewDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;

public final class EpubFixedDirectionFragment extends BaseDirectionFragment {
   public static final EpubFixedDirectionFragment.Companion Companion = new EpubFixedDirectionFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Resolved on the first getValue rather than in the constructor, because the producers call
    * requireActivity, which needs the fragment to be attached.
    */
   private final Lazy readerStateViewModelLazy;
   /**
    * Set to true in the constructor and never changed in this class.
    */
   private final boolean hasDefaultDirection;

   public EpubFixedDirectionFragment() {
      super();
      DirectionActivityProducer activityProducer = new DirectionActivityProducer((Fragment)(EpubFixedDirectionFragment)this);
      // One activity producer feeds both the store producer and the factory producer, so the view
      // model is stored in and built against the activity; creation extras also come from the
      // activity.
      this.readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment)(EpubFixedDirectionFragment)this, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), (Function0)(new DirectionViewModelStoreProducer((Function0)activityProducer)), () -> this.requireActivity().getDefaultViewModelCreationExtras(), (Function0)(new DirectionViewModelProducer((Function0)activityProducer, (Qualifier)null, (Function0)null, (Fragment)this)));
      this.hasDefaultDirection = true;
   }

   private final EpubFixedStateViewModel getReaderStateViewModel() {
      return (EpubFixedStateViewModel)this.readerStateViewModelLazy.getValue();
   }

   public final boolean getHasDefaultDirection() {
      return this.hasDefaultDirection;
   }

   /**
    * Call only while the view exists: it uses getBinding and getViewLifecycleOwner, and the
    * observer is removed when the view is destroyed.
    */
   public final void setupViewModel() {
      FragmentSettingsDirectionBinding binding = (FragmentSettingsDirectionBinding)this.getBinding();
      LiveData readerState = this.getReaderStateViewModel().getReaderState();
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Function1 onStateChanged = (Function1)(new Function1<EpubReaderState, Unit>() {
         public final Unit invoke(EpubReaderState state) {
            EpubViewDirection customViewDirection = state.getCustomViewDirection();
            // A null custom direction leaves the toggle group unchanged.
            if (customViewDirection != null) {
               // Maps by constant name, so an EpubViewDirection named X selects
               // BookViewDirection.X; valueOf throws IllegalArgumentException if no constant has
               // that name.
               binding.directionToggleGroup.check(EpubFixedDirectionFragment.this.currentButton(BookViewDirection.valueOf(customViewDirection.name())));
            }

            ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
            if (readerThemeColors != null) {
               EpubFixedDirectionFragment.this.updateThemeColors(readerThemeColors);
            }

            return Unit.INSTANCE;
         }
      });
      readerState.observe(viewLifecycleOwner, (Observer)(new DirectionFunctionObserver(onStateChanged)));
   }

   public final void changeViewDirection(BookViewDirection direction) {
      // Same name mapping in the opposite direction, with the same IllegalArgumentException when
      // EpubViewDirection has no constant of that name.
      this.getReaderStateViewModel().changeViewDirection(EpubViewDirection.valueOf(direction.name()));
   }

   public static final class Companion {
      public final EpubFixedDirectionFragment newInstance() {
         EpubFixedDirectionFragment fragment = new EpubFixedDirectionFragment();
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
