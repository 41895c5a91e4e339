/*
 * Settings page for the theme's text, link and background colors. Tapping a button records which
 * color is being edited and opens a color picker at that color's current value. The picker's
 * onColorSelected callback then passes the chosen color to the matching change method on the
 * reader state view model shared with the activity. Observing the reader state keeps the latest
 * theme colors in a field and repaints the three buttons. The chosen mode is written to the saved
 * instance state under "currentColorChangeMode", so a picker result that arrives after recreation
 * still reaches the right color.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsColorsBinding;
import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerDialogFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import o.HostActivity;
import o.KClassResolver;
import o.StoreHolder;
import o.ThemeColors;
import o.ViewModelResolver;

public final class EpubColorsFragment extends Fragment implements ColorPickerDialogFragment.OnColorSelectedListener {
    public static final Companion Companion = new Companion();

    private HashMap<Integer, View> viewCache;

    private FragmentEpubSettingsColorsBinding _binding;

    /**
     * Null until a button is tapped or a saved value is restored. It decides which color
     * onColorSelected changes.
     */
    private ColorChangeMode currentColorChangeMode;

    /**
     * Latest theme colors from the observed state. While it is null, buttons still set the mode
     * but open no picker.
     */
    private ThemeColors themeColors;

    private final Lazy<ViewModel> readerStateViewModelDelegate;

    public EpubColorsFragment() {
        super(R.layout.fragment_epub_settings_colors);
        // The reader state view model is shared with the host activity
        Function0<StoreHolder> owner = () -> {
            ViewModelStoreOwner storeOwner = requireActivity();
            HostActivity host = (HostActivity) requireActivity();
            return new StoreHolder(storeOwner.getViewModelStore(), host);
        };
        readerStateViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ViewModelResolver.getViewModel(this, null, null, owner,
                        KClassResolver.getOrCreateKotlinClass(EpubReaderStateViewModel.class), null));
    }

    private FragmentEpubSettingsColorsBinding getBinding() {
        FragmentEpubSettingsColorsBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode is restored before setupView. It was saved with name(), so valueOf reads it
        // back; a name matching no constant would throw IllegalArgumentException.
        if (savedInstanceState != null && savedInstanceState.getString("currentColorChangeMode") != null) {
            this.currentColorChangeMode = ColorChangeMode.valueOf(savedInstanceState.getString("currentColorChangeMode"));
        }
        this.setupView(view);
        this.setupViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written while no mode is chosen, so restoring leaves the field null.
        if (this.currentColorChangeMode != null) {
            outState.putString("currentColorChangeMode", this.currentColorChangeMode.name());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
        this._$_clearFindViewByIdCache();
    }

    @Override
    public final void onColorSelected(int color) {
        ColorChangeMode mode = this.currentColorChangeMode;
        // A color delivered before any button has set the mode throws
        // UninitializedPropertyAccessException. The field is kept across fragment recreation
        // through the saved instance state.
        if (mode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentColorChangeMode");
        }
        switch (mode) {
            case TEXT:
                // Each branch changes only one theme color. The updated state then flows back
                // through the observer in setupViewModel and repaints the buttons.
                this.getReaderStateViewModel().changeThemeTextColor(color);
                break;
            case LINK:
                this.getReaderStateViewModel().changeThemeLinkColor(color);
                break;
            case BACKGROUND:
                this.getReaderStateViewModel().changeThemeBackgroundColor(color);
                break;
            default:
                break;
        }
    }

    private void setupView(View view) {
        FragmentEpubSettingsColorsBinding binding = FragmentEpubSettingsColorsBinding.bind(view);
        binding.textButton.setOnClickListener(v -> {
            // The mode is set before the null check, so a tap made before theme colors arrive
            // still switches the mode.
            currentColorChangeMode = ColorChangeMode.TEXT;
            ThemeColors colors = themeColors;
            if (colors != null) {
                showColorPicker(colors.textColor);
            }
        });
        binding.linkButton.setOnClickListener(v -> {
            currentColorChangeMode = ColorChangeMode.LINK;
            ThemeColors colors = themeColors;
            if (colors != null) {
                showColorPicker(colors.linkColor);
            }
        });
        binding.backgroundButton.setOnClickListener(v -> {
            currentColorChangeMode = ColorChangeMode.BACKGROUND;
            ThemeColors colors = themeColors;
            if (colors != null) {
                showColorPicker(colors.backgroundColor);
            }
        });
        this._binding = binding;
    }

    private void setupViewModel() {
        this.getReaderStateViewModel().getReaderState().observe(this.getViewLifecycleOwner(), state -> {
            // Refreshed on every state emission, so the picker always opens at the current color;
            // it may become null again if a state carries no theme colors.
            themeColors = state.getTheme().getThemeColors();
            updateControlsColors(state);
        });
    }

    private void updateControlsColors(EpubReaderState state) {
        FragmentEpubSettingsColorsBinding binding = this.getBinding();
        ThemeColors themeColors = state.getTheme().getThemeColors();
        if (themeColors != null) {
            // Only the first argument differs per button: the link button gets linkColor, and the
            // text and background buttons get textColor. The other two are always the text and
            // background colors.
            binding.textButton.updateState(themeColors.textColor, themeColors.textColor, themeColors.backgroundColor);
            binding.linkButton.updateState(themeColors.linkColor, themeColors.textColor, themeColors.backgroundColor);
            binding.backgroundButton.updateState(themeColors.textColor, themeColors.textColor, themeColors.backgroundColor);
        }
    }

    private void showColorPicker(int color) {
        // Shown through the child fragment manager under a fixed tag. This fragment implements the
        // picker's OnColorSelectedListener, whose onColorSelected receives the chosen color.
        ColorPickerDialogFragment.Companion.newInstance(color).show(this.getChildFragmentManager(), "ColorPickerDialog");
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A miss queries the root view and caches the result, null included. With no view it returns
     * null without caching.
     */
    public final View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The constant names are stored in saved state as strings, so renaming one breaks restoring a
     * previously saved mode.
     */
    enum ColorChangeMode {
        TEXT,
        LINK,
        BACKGROUND
    }

    public static final class Companion {
        private Companion() {
        }

        public final EpubColorsFragment newInstance() {
            return new EpubColorsFragment();
        }
    }
}
