/*
 * Settings screen that lets the user pick the reader's text, link and background colors. The
 * fragment shares a state view model with its host activity and observes that model's reader
 * state. Each state update caches the theme colors and repaints the three buttons. A button click
 * records which color is being edited in currentColorChangeMode and opens a color picker seeded
 * with that color. onColorSelected then sends the chosen color to the matching view model setter.
 * The edit mode is saved in and restored from the instance state bundle under "colorChangeMode".
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsColorsBinding;
import com.valnotra.reader.epub.reflowable.views.ColorPickerDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.valnotra.common.model.theme.ReaderThemeColors;

import o.OnColorSelectListener;

public final class EpubReflowableColorsFragment extends Fragment implements OnColorSelectListener {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Set by a button click before the picker opens, and read in onColorSelected to choose which
    * color to change; it stays null until a click or a restore.
    */
   private ColorChangeMode currentColorChangeMode;
   private final Lazy readerStateViewModelDelegate;
   /**
    * Latest theme colors from the observed state; null until the first update arrives, and clicks
    * open no picker while it is null.
    */
   private ReaderThemeColors themeColors;
   /**
    * Only non-null between setupView and onDestroyView; getBinding relies on this.
    */
   private FragmentEpubReflowableSettingsColorsBinding _binding;

   public EpubReflowableColorsFragment() {
      super(com.valnotra.reader.epub.reflowable.R.layout.fragment_epub_reflowable_settings_colors);
      Fragment fragment = this;
      // The view model is shared with the host activity
      Function0<FragmentActivity> activityProvider = new ActivityProvider(fragment);
      Function0<ViewModelProvider.Factory> factoryProvider = new ViewModelFactoryProvider(activityProvider, null, null, fragment);
      // The view model comes from the activity's store and uses the activity's creation extras, so
      // it is the same instance the activity and its other fragments use.
      this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment,
              Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class),
              new ViewModelStoreProvider(activityProvider),
              () -> requireActivity().getDefaultViewModelCreationExtras(),
              factoryProvider);
   }

   private final FragmentEpubReflowableSettingsColorsBinding getBinding() {
      FragmentEpubReflowableSettingsColorsBinding binding = this._binding;
      // Throws if the binding is used before setupView or after onDestroyView.
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   private final EpubReflowableStateViewModel getReaderStateViewModel() {
      return (EpubReflowableStateViewModel)this.readerStateViewModelDelegate.getValue();
   }

   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "");
      super.onViewCreated(view, savedInstanceState);
      // Restoring the mode lets a color chosen after the fragment is recreated still reach the
      // right setter; with no saved mode the field stays null.
      if (savedInstanceState != null && savedInstanceState.getString("colorChangeMode") != null) {
         this.currentColorChangeMode = ColorChangeMode.valueOf(savedInstanceState.getString("colorChangeMode"));
      }
      // setupView must run first because the observer added in setupViewModel calls getBinding
      // when it repaints the buttons.
      this.setupView(view);
      this.setupViewModel();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding stops the fragment from holding views after they are destroyed.
      this._binding = null;
   }

   public void onSaveInstanceState(@NotNull Bundle outState) {
      super.onSaveInstanceState(outState);
      if (this.currentColorChangeMode != null) {
         outState.putString("colorChangeMode", this.currentColorChangeMode.name());
      }
   }

   public void onColorSelected(int newColor) {
      ColorChangeMode colorChangeMode = this.currentColorChangeMode;
      // With no mode recorded, this throws before the switch is reached.
      if (colorChangeMode == null) {
         Intrinsics.throwUninitializedPropertyAccessException("");
         colorChangeMode = null;
      }

      switch(colorChangeMode) {
      case TEXT:
         this.getReaderStateViewModel().changeThemeTextColor(newColor);
         break;
      case LINK:
         this.getReaderStateViewModel().changeThemeLinkColor(newColor);
         break;
      case BACKGROUND:
         this.getReaderStateViewModel().changeThemeBackgroundColor(newColor);
      }

   }

   private final void setupView(View view) {
      FragmentEpubReflowableSettingsColorsBinding binding = FragmentEpubReflowableSettingsColorsBinding.bind(view);
      EpubReflowableColorsFragment fragment = this;
      // Each listener sets the mode before opening the picker, so the mode is updated even when no
      // colors have arrived yet and no picker opens.
      binding.textButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            Intrinsics.checkNotNullParameter(fragment, "");
            fragment.currentColorChangeMode = ColorChangeMode.TEXT;
            ReaderThemeColors themeColors = fragment.themeColors;
            if (themeColors != null) {
               fragment.showColorPicker(themeColors.getItemsColor());
            }

         }
      }));
      binding.linkButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            Intrinsics.checkNotNullParameter(fragment, "");
            fragment.currentColorChangeMode = ColorChangeMode.LINK;
            ReaderThemeColors themeColors = fragment.themeColors;
            if (themeColors != null) {
               fragment.showColorPicker(themeColors.getLinkColor());
            }

         }
      }));
      binding.backgroundButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View v) {
            Intrinsics.checkNotNullParameter(fragment, "");
            fragment.currentColorChangeMode = ColorChangeMode.BACKGROUND;
            ReaderThemeColors themeColors = fragment.themeColors;
            if (themeColors != null) {
               fragment.showColorPicker(themeColors.getBackgroundColor());
            }

         }
      }));
      this._binding = binding;
   }

   private final void setupViewModel() {
      LiveData<EpubReaderState> readerState = this.getReaderStateViewModel().getReaderState();
      EpubReflowableColorsFragment fragment = this;
      Function1<EpubReaderState, Unit> onStateChanged = new Function1<EpubReaderState, Unit>() {
         public final Unit invoke(EpubReaderState state) {
            // Colors are cached before the repaint so the next button click opens the picker at
            // the current value.
            fragment.themeColors = state.getThemeConfiguration().readerThemeColors;
            Intrinsics.checkNotNullExpressionValue(state, "");
            fragment.updateControlsColors(state);
            return Unit.INSTANCE;
         }
      };
      // The observer is bound to the view's lifecycle, so updates stop when the view is destroyed
      // and a new observer is added on each onViewCreated.
      readerState.observe(this.getViewLifecycleOwner(), (Observer)(new ObserverAdapter(onStateChanged)));
   }

   private final Unit updateControlsColors(EpubReaderState readerState) {
      FragmentEpubReflowableSettingsColorsBinding binding = this.getBinding();
      ReaderThemeColors readerThemeColors = readerState.getThemeConfiguration().readerThemeColors;
      Unit result;
      if (readerThemeColors != null) {
         // Each button gets its own color first, followed by the items color and the background
         // color; the background button's first value is the items color.
         binding.textButton.updateState(readerThemeColors.getItemsColor(), readerThemeColors.getItemsColor(), readerThemeColors.getBackgroundColor());
         binding.linkButton.updateState(readerThemeColors.getLinkColor(), readerThemeColors.getItemsColor(), readerThemeColors.getBackgroundColor());
         binding.backgroundButton.updateState(readerThemeColors.getItemsColor(), readerThemeColors.getItemsColor(), readerThemeColors.getBackgroundColor());
         result = Unit.INSTANCE;
      } else {
         // Without theme colors the buttons keep their previous look; callers ignore the return
         // value.
         result = null;
      }

      return result;
   }

   private final void showColorPicker(int currentColor) {
      ColorPickerDialogFragment dialog = ColorPickerDialogFragment.Companion.newInstance(currentColor);
      FragmentManager fragmentManager = this.getChildFragmentManager();
      // Shown through the child fragment manager, so the dialog is scoped to this fragment.
      dialog.show(fragmentManager, "ColorPickerDialog");
   }

   static enum ColorChangeMode {
      TEXT,
      LINK,
      BACKGROUND;
   }

   /**
    * Gives callers a static-style factory; newInstance takes no arguments and sets no bundle.
    */
   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final EpubReflowableColorsFragment newInstance() {
         return new EpubReflowableColorsFragment();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
