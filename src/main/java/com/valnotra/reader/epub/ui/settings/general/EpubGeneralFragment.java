/*
 * Shows the general reader settings screen and turns its controls into calls on a shared
 * EpubReaderStateViewModel: font size, line height, font, color theme, vertical scroll and
 * orientation lock. onViewCreated first takes a copy of the reader state and subscribes to it,
 * then binds the views and attaches listeners. Every later state emission from the view model is
 * stored in readerState and redrawn into the button states, tints, theme selection and font name.
 * The font size buttons disable their own clicks after each use, and a configuration-change
 * emission re-enables them.
 */
package com.valnotra.reader.epub.ui.settings.general;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.valnotra.reader.epub.core.EpubBookFont;
import com.valnotra.reader.epub.core.EpubOrientationMode;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.EpubTheme;
import com.valnotra.reader.epub.core.EpubViewMode;
import com.valnotra.reader.epub.ui.EpubReaderStateViewModel;
import com.valnotra.reader.epub.ui.EpubUiTheme;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubSettingsGeneralBinding;
import com.valnotra.reader.epub.ui.utils.Fonts;
import com.valnotra.reader.epub.ui.views.AppHorizontalScrollView;

import java.util.HashMap;

import kotlin.Lazy;

import o.ActivityOwner;
import o.Classes;
import o.ColorUpdate;
import o.Lazies;
import o.LazyMode;
import o.Marker;
import o.Preconditions;
import o.Provider;
import o.Qualifier;
import o.ThemeColors;
import o.ViewModelFactory;
import o.ViewModelStoreHolder;

/**
 * The layout is inflated by the Fragment constructor. The view binding only exists between
 * setupView and onDestroyView.
 */
public final class EpubGeneralFragment extends Fragment {

    /**
     * Factory holder whose newInstance returns a plain fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to looked-up views. It is created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Set in setupView and cleared in onDestroyView; getBinding reads it and requires it to be
     * non-null.
     */
    private FragmentEpubSettingsGeneralBinding _binding;
    /**
     * Radio button id whose theme was last sent to the view model, or -1 when none has been sent
     * yet.
     */
    private int checkedThemeButton;
    /**
     * Latest reader state, first taken from cloneState in setupViewModel and then replaced on each
     * observed emission. Every reader goes through a throwUninitialized guard for the case where
     * it is still null.
     */
    private EpubReaderState readerState;
    /**
     * Produces the EpubReaderStateViewModel from the activity's ViewModelStore on first getValue.
     */
    private final Lazy readerStateViewModelDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Marker marker) {
            this();
        }

        /**
         * Callers get a fresh fragment with no arguments; all its state comes from the
         * activity-scoped view model.
         */
        public final EpubGeneralFragment newInstance() {
            return new EpubGeneralFragment();
        }
    }

    /**
     * Zooms out and then stops the button from taking clicks. Clicks only come back when
     * enableButtons runs on the next configuration-change emission, so a fast double tap cannot
     * queue several zooms.
     */
    private void onSmallFontSizeClick(View view) {
        getReaderStateViewModel().zoomOut();
        Preconditions.checkParameter(view, "it");
        view.setClickable(false);
    }

    /**
     * Mirror of onSmallFontSizeClick. It zooms in and stays unclickable until the
     * configuration-change observer re-enables it.
     */
    private void onLargeFontSizeClick(View view) {
        getReaderStateViewModel().zoomIn();
        Preconditions.checkParameter(view, "it");
        view.setClickable(false);
    }

    /**
     * Scrolls the theme strip left by one white button width. For example, with scrollX 300 and a
     * button 120 px wide, it scrolls to 180.
     */
    private void onThemeDecreaseScrollClick(FragmentEpubSettingsGeneralBinding fragmentEpubSettingsGeneralBinding, View view) {
        EpubGeneralFragment epubGeneralFragment = this;
        AppHorizontalScrollView horizontalScrollView = fragmentEpubSettingsGeneralBinding.themeScrollView;
        Preconditions.checkParameter(horizontalScrollView, "themeScrollView");
        int scrollX = horizontalScrollView.getScrollX();
        View view2 = fragmentEpubSettingsGeneralBinding.whiteRadioButton;
        Preconditions.checkParameter(view2, "whiteRadioButton");
        epubGeneralFragment.scrollTo(scrollX - view2.getWidth());
    }

    /**
     * Static accessor for readerState that applies the same uninitialized guard as the other
     * readers; onLockOrientationClick uses it.
     */
    public static final EpubReaderState access$getReaderState$p(EpubGeneralFragment epubGeneralFragment) {
        EpubReaderState epubReaderState = epubGeneralFragment.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        return epubReaderState;
    }

    /**
     * Scrolls the theme strip right by one white button width. For example, with scrollX 180 and a
     * button 120 px wide, it scrolls to 300.
     */
    private void onThemeIncreaseScrollClick(FragmentEpubSettingsGeneralBinding fragmentEpubSettingsGeneralBinding, View view) {
        EpubGeneralFragment epubGeneralFragment = this;
        AppHorizontalScrollView horizontalScrollView = fragmentEpubSettingsGeneralBinding.themeScrollView;
        Preconditions.checkParameter(horizontalScrollView, "themeScrollView");
        int scrollX = horizontalScrollView.getScrollX();
        View view2 = fragmentEpubSettingsGeneralBinding.whiteRadioButton;
        Preconditions.checkParameter(view2, "whiteRadioButton");
        epubGeneralFragment.scrollTo(scrollX + view2.getWidth());
    }

    /**
     * Unlike the font size buttons, the line height buttons stay clickable; updateButtonsStates
     * only disables them at the limits.
     */
    private void onSmallLineHeightClick(View view) {
        getReaderStateViewModel().decreaseLineHeight();
    }

    private void onLargeLineHeightClick(View view) {
        getReaderStateViewModel().increaseLineHeight();
    }

    /**
     * Only the horizontal offset moves; y stays 0.
     */
    void scrollTo(int i) {
        getBinding().themeScrollView.scrollTo(i, 0);
    }

    /**
     * Runs once the scroll view reports it is initialized, so the widths compared in
     * prepareThemeControls are measured values.
     */
    private void onThemeScrollInitialized() {
        prepareThemeControls();
    }

    /**
     * Maps the checked radio id to a UI theme and sends its EpubTheme to the view model.
     */
    private void onThemeCheckedChanged(RadioGroup radioGroup, int i) {
        EpubTheme epubTheme;
        EpubUiTheme theme;
        Context requireContext = requireContext();
        // Ignore repeated notifications for the button that is already applied
        if (this.checkedThemeButton != i) {
            this.checkedThemeButton = i;
            EpubUiTheme.Companion companion = EpubUiTheme.Companion;
            if (i == R.id.white_radio_button) {
                Preconditions.checkParameter(requireContext, "this");
                theme = new EpubUiTheme.White(requireContext);
            } else if (i == R.id.sepia_radio_button) {
                Preconditions.checkParameter(requireContext, "this");
                theme = new EpubUiTheme.Sepia(requireContext);
            } else if (i == R.id.black_radio_button) {
                Preconditions.checkParameter(requireContext, "this");
                theme = new EpubUiTheme.Black(requireContext);
            } else if (i == R.id.gray_radio_button) {
                Preconditions.checkParameter(requireContext, "this");
                theme = new EpubUiTheme.Gray(requireContext);
            } else if (i == R.id.light_gray_radio_button) {
                Preconditions.checkParameter(requireContext, "this");
                theme = new EpubUiTheme.LightGray(requireContext);
            } else {
                EpubReaderState epubReaderState = this.readerState;
                if (epubReaderState == null) {
                    Preconditions.throwUninitialized("readerState");
                }
                theme = new EpubUiTheme.Custom(epubReaderState.getTheme().getThemeColors());
            }
            epubTheme = companion.toEpubTheme(theme);
            getReaderStateViewModel().changeTheme(epubTheme);
        }
    }

    /**
     * The switch maps on to SCROLL and off to PAGE.
     */
    private void onVerticalScrollCheckedChanged(CompoundButton compoundButton, boolean z) {
        getReaderStateViewModel().changeViewMode(z ? EpubViewMode.SCROLL : EpubViewMode.PAGE);
    }

    /**
     * Toggles the lock. A locked mode becomes ANY; otherwise the mode is locked to the orientation
     * the activity is in now. If the configuration reports neither portrait nor landscape,
     * currentOrientation gives ANY, so the click leaves the screen unlocked.
     */
    private void onLockOrientationClick(View view) {
        getReaderStateViewModel().changeOrientationMode(access$getReaderState$p(this).getOrientationMode().isLocked() ? EpubOrientationMode.ANY : currentOrientation());
    }

    /**
     * The state must be stored before the update methods run, because each of them reads
     * this.readerState rather than the parameter.
     */
    private void onReaderStateChanged(EpubReaderState epubReaderState) {
        Preconditions.checkParameter(epubReaderState, "readerState");
        this.readerState = epubReaderState;
        updateThemeColors(epubReaderState.getTheme());
        updateCurrentFont();
        updateButtonsStates();
    }

    /**
     * The value is ignored; any emission re-enables the font size buttons.
     */
    private void onConfigurationChangeState(Boolean bool) {
        enableButtons();
    }

    /**
     * Tints the scroll label and switch track with the theme text color and returns APPLIED. When
     * the theme has no colors it returns null and leaves both views as they were. Callers ignore
     * the result.
     */
    private final ColorUpdate updateThemeColors(EpubTheme epubTheme) {
        ColorUpdate colorUpdate;
        FragmentEpubSettingsGeneralBinding binding = getBinding();
        ThemeColors themeColors = epubTheme.getThemeColors();
        if (themeColors != null) {
            binding.verticalScrollLabelTextView.setTextColor(themeColors.textColor);
            SwitchCompat switchCompat = binding.verticalScrollSwitch;
            Preconditions.checkParameter(switchCompat, "verticalScrollSwitch");
            switchCompat.setTrackTintList(ColorStateList.valueOf(themeColors.textColor));
            colorUpdate = ColorUpdate.APPLIED;
        } else {
            colorUpdate = null;
        }
        return colorUpdate;
    }

    /**
     * Syncs every control with readerState. Each zoom and line height button is enabled and tinted
     * according to whether another step is allowed in that direction. Then the theme radio and the
     * lock checkbox are set.
     */
    private final void updateButtonsStates() {
        FragmentEpubSettingsGeneralBinding binding = getBinding();
        ImageView imageView = binding.smallFontSizeImageView;
        Preconditions.checkParameter(imageView, "smallFontSizeImageView");
        EpubReaderState epubReaderState = this.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        updateState(imageView, epubReaderState.getZoom().zoomOutEnabled());
        ImageView imageView2 = binding.largeFontSizeImageView;
        Preconditions.checkParameter(imageView2, "largeFontSizeImageView");
        EpubReaderState epubReaderState2 = this.readerState;
        if (epubReaderState2 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        updateState(imageView2, epubReaderState2.getZoom().zoomInEnabled());
        ImageView imageView3 = binding.smallLineHeightImageView;
        Preconditions.checkParameter(imageView3, "smallLineHeightImageView");
        EpubReaderState epubReaderState3 = this.readerState;
        if (epubReaderState3 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        updateState(imageView3, epubReaderState3.getLineHeight().decreaseEnabled());
        ImageView imageView4 = binding.largeLineHeightImageView;
        Preconditions.checkParameter(imageView4, "largeLineHeightImageView");
        EpubReaderState epubReaderState4 = this.readerState;
        if (epubReaderState4 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        updateState(imageView4, epubReaderState4.getLineHeight().increaseEnabled());
        EpubReaderState epubReaderState5 = this.readerState;
        if (epubReaderState5 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        Integer currentThemeButton = currentThemeButton(epubReaderState5.getTheme());
        // A theme with no matching button clears the group, which leads onThemeCheckedChanged to
        // the custom branch with id -1.
        if (currentThemeButton != null) {
            binding.themeRadioGroup.check(currentThemeButton.intValue());
        } else {
            binding.themeRadioGroup.clearCheck();
        }
        // Setting the checkbox here does not call back into the view model, because the checkbox
        // reacts to clicks, not to checked changes.
        CheckBox checkBox = binding.lockOrientationCheckBox;
        Preconditions.checkParameter(checkBox, "lockOrientationCheckBox");
        EpubReaderState epubReaderState6 = this.readerState;
        if (epubReaderState6 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        checkBox.setChecked(epubReaderState6.getOrientationMode().isLocked());
    }

    /**
     * Enables or disables the icon and tints it with the text color when enabled and the secondary
     * color when disabled. Without theme colors only the enabled flag changes.
     */
    private final void updateState(ImageView imageView, boolean z) {
        imageView.setEnabled(z);
        EpubReaderState epubReaderState = this.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        ThemeColors themeColors = epubReaderState.getTheme().getThemeColors();
        if (themeColors != null) {
            imageView.setImageTintList(ColorStateList.valueOf(z ? themeColors.textColor : themeColors.secondaryColor()));
        }
    }

    /**
     * Re-enables only the two font size buttons, the only ones that turn off their own clicks.
     */
    private final void enableButtons() {
        FragmentEpubSettingsGeneralBinding binding = getBinding();
        ImageView imageView = binding.smallFontSizeImageView;
        Preconditions.checkParameter(imageView, "smallFontSizeImageView");
        imageView.setClickable(true);
        ImageView imageView2 = binding.largeFontSizeImageView;
        Preconditions.checkParameter(imageView2, "largeFontSizeImageView");
        imageView2.setClickable(true);
    }

    /**
     * Shows the state's font name. A null font or a font with a null name shows the localized
     * system font label instead.
     */
    private final void updateCurrentFont() {
        TextView textView = getBinding().fontTextView;
        EpubReaderState epubReaderState = this.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        EpubBookFont font = epubReaderState.getFont();
        String name;
        if (font == null || (name = font.getName()) == null) {
            name = getString(R.string.epub_settings_font_name_system);
            Preconditions.checkParameter(name, "getString(R.string.epub_settings_font_name_system)");
        }
        textView.setText(name);
    }

    // Scroll arrows are only shown when the theme buttons are wider than the font field
    private final void prepareThemeControls() {
        // Visibility 0 is VISIBLE and 8 is GONE. For example, a 600 px radio group beside a 400 px
        // font field shows both arrows; at 400 px or less they are hidden.
        FragmentEpubSettingsGeneralBinding binding = getBinding();
        View view = binding.themeRadioGroup;
        Preconditions.checkParameter(view, "themeRadioGroup");
        int width = view.getWidth();
        View fontsTil = binding.fontsTil;
        Preconditions.checkParameter(fontsTil, "fontsTil");
        boolean z = width > fontsTil.getWidth();
        View decreaseView = binding.themeDecreaseScrollTextView;
        Preconditions.checkNotNullParameter(decreaseView, "$this$setVisible");
        decreaseView.setVisibility(z ? 0 : 8);
        View increaseView = binding.themeIncreaseScrollTextView;
        Preconditions.checkNotNullParameter(increaseView, "$this$setVisible");
        increaseView.setVisibility(z ? 0 : 8);
    }

    /**
     * Maps the five preset app themes to their radio button ids. Any other app theme returns null,
     * so no preset button is checked.
     */
    private final Integer currentThemeButton(EpubTheme epubTheme) {
        switch (epubTheme.getAppTheme()) {
            case WHITE:
                return Integer.valueOf(R.id.white_radio_button);
            case SEPIA:
                return Integer.valueOf(R.id.sepia_radio_button);
            case BLACK:
                return Integer.valueOf(R.id.black_radio_button);
            case GRAY:
                return Integer.valueOf(R.id.gray_radio_button);
            case LIGHT_GRAY:
                return Integer.valueOf(R.id.light_gray_radio_button);
            default:
                return null;
        }
    }

    /**
     * Reads the activity's configuration orientation: 1 (portrait) gives PORTRAIT, 2 (landscape)
     * gives LANDSCAPE, and anything else gives ANY.
     */
    private final EpubOrientationMode currentOrientation() {
        FragmentActivity requireActivity = requireActivity();
        Preconditions.checkParameter(requireActivity, "requireActivity()");
        Resources resources = requireActivity.getResources();
        Preconditions.checkParameter(resources, "requireActivity().resources");
        int i = resources.getConfiguration().orientation;
        if (i != 1) {
            return i != 2 ? EpubOrientationMode.ANY : EpubOrientationMode.LANDSCAPE;
        }
        return EpubOrientationMode.PORTRAIT;
    }

    public EpubGeneralFragment() {
        super(R.layout.fragment_epub_settings_general);
        Qualifier qualifier = null;
        Provider provider = null;
        // Supplies the activity's ViewModelStore, so this fragment shares the view model with
        // other users of the same activity. The activity must also be an ActivityOwner, or the
        // cast throws ClassCastException.
        Provider<ViewModelStoreHolder> provider2 = new Provider<ViewModelStoreHolder>() {
            @Override
            public final ViewModelStoreHolder invoke() {
                ViewModelStoreHolder.Defaults defaults = ViewModelStoreHolder.DEFAULTS;
                FragmentActivity requireActivity = EpubGeneralFragment.this.requireActivity();
                Preconditions.checkParameter(requireActivity, "requireActivity()");
                FragmentActivity fragmentActivity = requireActivity;
                ActivityOwner activityOwner = (ActivityOwner) EpubGeneralFragment.this.requireActivity();
                Preconditions.checkNotNullParameter(fragmentActivity, "storeOwner");
                ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
                Preconditions.checkParameter(viewModelStore, "storeOwner.viewModelStore");
                return new ViewModelStoreHolder(viewModelStore, activityOwner);
            }
        };
        // The factory call is deferred until getReaderStateViewModel first runs, which happens
        // only after the fragment is attached and requireActivity can succeed.
        this.readerStateViewModelDelegate = Lazies.create(LazyMode.NONE, (Provider) new Provider<ViewModel>() {
            @Override
            public final ViewModel invoke() {
                return ViewModelFactory.create(
                        EpubGeneralFragment.this,
                        qualifier,
                        provider,
                        provider2,
                        Classes.kotlinClassOf(EpubReaderStateViewModel.class),
                        provider);
            }
        });
        // -1 matches no radio id, so the first real check always passes the guard in
        // onThemeCheckedChanged.
        this.checkedThemeButton = -1;
    }

    /**
     * Returns the same instance on every call once the lazy delegate has created it.
     */
    private final EpubReaderStateViewModel getReaderStateViewModel() {
        return (EpubReaderStateViewModel) this.readerStateViewModelDelegate.getValue();
    }

    /**
     * Valid only while the view exists; calling it before setupView or after onDestroyView fails
     * the non-null check.
     */
    private final FragmentEpubSettingsGeneralBinding getBinding() {
        FragmentEpubSettingsGeneralBinding fragmentEpubSettingsGeneralBinding = this._binding;
        Preconditions.checkNotNull(fragmentEpubSettingsGeneralBinding);
        return fragmentEpubSettingsGeneralBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupViewModel();
        setupView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
        _$_clearFindViewByIdCache();
    }

    /**
     * Fills the font dropdown with the supported fonts, shows the current font name and forwards
     * picks to onFontItemClick.
     */
    private final void setupFonts() {
        Fonts fonts = Fonts.INSTANCE;
        Context requireContext = requireContext();
        Preconditions.checkParameter(requireContext, "requireContext()");
        EpubBookFont[] supportedFonts = fonts.supportedFonts(requireContext);
        Context requireContext2 = requireContext();
        Preconditions.checkParameter(requireContext2, "requireContext()");
        final EpubFontsAdapter epubFontsAdapter = new EpubFontsAdapter(requireContext2, supportedFonts);
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = getBinding().fontTextView;
        appCompatAutoCompleteTextView.setAdapter(epubFontsAdapter);
        EpubReaderState epubReaderState = this.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        EpubBookFont font = epubReaderState.getFont();
        String name;
        if (font == null || (name = font.getName()) == null) {
            name = getString(R.string.epub_settings_font_name_system);
            Preconditions.checkParameter(name, "getString(R.string.epub_settings_font_name_system)");
        }
        appCompatAutoCompleteTextView.setText(name);
        appCompatAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                onFontItemClick(epubFontsAdapter, i);
            }
        });
    }

    // The first entry is the system font, which is represented by a null font
    private void onFontItemClick(EpubFontsAdapter epubFontsAdapter, int i) {
        getReaderStateViewModel().changeFont(i == 0 ? null : (EpubBookFont) epubFontsAdapter.getItem(i));
    }

    /**
     * Binds the views, fills the font list and wires each control. The switch is given its initial
     * value before its listener is attached, so seeding it does not send a view mode change.
     */
    private final void setupView(View view) {
        final FragmentEpubSettingsGeneralBinding bind = FragmentEpubSettingsGeneralBinding.bind(view);
        this._binding = bind;
        Preconditions.checkNotNull(bind);
        setupFonts();
        bind.smallFontSizeImageView.setOnClickListener(this::onSmallFontSizeClick);
        bind.largeFontSizeImageView.setOnClickListener(this::onLargeFontSizeClick);
        bind.themeDecreaseScrollTextView.setOnClickListener(v -> onThemeDecreaseScrollClick(bind, v));
        bind.themeScrollView.setOnScrollInitializedListener(this::onThemeScrollInitialized);
        bind.themeIncreaseScrollTextView.setOnClickListener(v -> onThemeIncreaseScrollClick(bind, v));
        bind.themeRadioGroup.setOnCheckedChangeListener(this::onThemeCheckedChanged);
        bind.smallLineHeightImageView.setOnClickListener(this::onSmallLineHeightClick);
        bind.largeLineHeightImageView.setOnClickListener(this::onLargeLineHeightClick);
        SwitchCompat switchCompat = bind.verticalScrollSwitch;
        EpubReaderState epubReaderState = this.readerState;
        if (epubReaderState == null) {
            Preconditions.throwUninitialized("readerState");
        }
        switchCompat.setChecked(epubReaderState.getViewMode() == EpubViewMode.SCROLL);
        switchCompat.setOnCheckedChangeListener(this::onVerticalScrollCheckedChanged);
        CheckBox checkBox = bind.lockOrientationCheckBox;
        EpubReaderState epubReaderState2 = this.readerState;
        if (epubReaderState2 == null) {
            Preconditions.throwUninitialized("readerState");
        }
        checkBox.setChecked(epubReaderState2.getOrientationMode().isLocked());
        checkBox.setOnClickListener(this::onLockOrientationClick);
    }

    /**
     * Takes a copy of the current state so setupView can read it straight away, then observes
     * state and configuration changes for the view lifecycle.
     */
    private final void setupViewModel() {
        this.readerState = getReaderStateViewModel().cloneState();
        EpubReaderStateViewModel readerStateViewModel = getReaderStateViewModel();
        this.readerState = getReaderStateViewModel().cloneState();
        readerStateViewModel.getReaderState().observe(getViewLifecycleOwner(), this::onReaderStateChanged);
        readerStateViewModel.getConfigurationChangeState().observe(getViewLifecycleOwner(), this::onConfigurationChangeState);
    }

    /**
     * Empties the id cache without discarding the map; a later lookup refills it from the current
     * view.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view by id, caching the result per id. If there is no view yet, it returns null
     * without caching. A cached null is looked up again on the next call, because a null get is
     * treated as a miss.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
