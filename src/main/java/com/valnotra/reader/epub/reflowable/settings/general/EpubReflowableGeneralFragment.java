/*
 * Drives the general settings panel of the reflowable EPUB reader: font, font size, line height,
 * theme, vertical scrolling, orientation lock and the reader settings selector. setupView wires
 * each control so that a user action becomes a call on EpubReflowableStateViewModel.
 * setupViewModel observes that view model's reader state and writes every new state back into the
 * controls, so the controls change only after the state changes. Both view models are resolved
 * lazily through Koin factories from the activity's store. Every listener and update reads
 * getBinding(), so the binding must exist before either setup method runs.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel;
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;
import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsGeneralBinding;
import com.valnotra.reader.epub.reflowable.settings.general.font.AppFontsAdapter;
import com.valnotra.reader.epub.reflowable.settings.general.font.EpubReflowableCustomFontsFragment;
import com.valnotra.reader.epub.reflowable.settings.general.font.FontOption;
import com.valnotra.reader.epub.reflowable.utils.Fonts;
import com.valnotra.reader.ui.common.settings.general.GeneralBaseFragment;
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel;
import com.valnotra.reader.ui.common.utils.LocationKt;
import com.valnotra.reader.ui.common.utils.ReaderTheme;
import com.valnotra.reader.ui.common.views.AppHorizontalScrollView;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import app.BookFontFamily;
import kotlin.NoWhenBranchMatchedException;
import logcat.LogcatKt;
import logcat.LogcatLogger;
import logcat.LogPriority;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.reader.epub.core.EpubOrientationMode;
import kotlin.jvm.functions.Function0;
import com.valnotra.reader.domain.model.reader.ReaderSettings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.jvm.functions.Function1;
import com.valnotra.reader.epub.core.EpubViewMode;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class EpubReflowableGeneralFragment extends GeneralBaseFragment<FragmentEpubReflowableSettingsGeneralBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Created in setupFonts. The font click listener reads it and treats a null adapter as "no
     * item".
     */
    private AppFontsAdapter fontsAdapter;
    /**
     * Holds the observer currently attached to getCurrentReaderSettings, so it can be removed
     * before a replacement is attached.
     */
    private ObserverAdapter currentSettingsObserver;
    /**
     * Resolved on the first getValue rather than in the constructor, because the factory and store
     * producers call requireActivity, which fails before the fragment is attached.
     */
    private final Lazy readerStateViewModelLazy;
    private final Lazy autoReadViewModelLazy;

    public static final class Companion {
        /**
         * Takes no arguments and sets no bundle, so the system can recreate the fragment through
         * the public no-argument constructor alone.
         */
        public final EpubReflowableGeneralFragment newInstance() {
            return new EpubReflowableGeneralFragment();
        }

        private Companion() {
        }
    }

    public EpubReflowableGeneralFragment() {
        super(R.layout.fragment_epub_reflowable_settings_general);
        Fragment fragment = this;
        // Both view models are shared with the hosting activity
        Function0<FragmentActivity> readerStateOwnerProducer = new FragmentActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> readerStateFactoryProducer = new ReaderStateViewModelFactoryProvider(readerStateOwnerProducer, null, null, fragment);
        // The creation-extras producer also defers requireActivity, so construction never touches
        // the activity.
        readerStateViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), new ReaderStateStoreProvider(readerStateOwnerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), readerStateFactoryProducer);
        Function0<FragmentActivity> autoReadOwnerProducer = new AutoReadActivityProvider(fragment);
        Function0<ViewModelProvider.Factory> autoReadFactoryProducer = new AutoReadViewModelFactoryProvider(autoReadOwnerProducer, null, null, fragment);
        autoReadViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(AutoReadViewModel.class), new AutoReadStoreProvider(autoReadOwnerProducer), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), autoReadFactoryProducer);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubReflowableSettingsGeneralBinding> getBindingInflater() {
        // Returns the shared singleton; the cast only changes its static type to the typed
        // Function3 this method declares.
        return (Function3) BindingInflaterImpl.INSTANCE;
    }

    private final EpubReflowableStateViewModel getReaderStateViewModel() {
        return (EpubReflowableStateViewModel) this.readerStateViewModelLazy.getValue();
    }

    private final AutoReadViewModel getAutoReadViewModel() {
        return (AutoReadViewModel) this.autoReadViewModelLazy.getValue();
    }

    @Override
    public final void setupView() {
        FragmentEpubReflowableSettingsGeneralBinding binding = getBinding();
        // setupFonts writes the default font name into the field, and the first observed state
        // overwrites it.
        setupFonts();
        // The zoom buttons only send commands; updateControlsStates enables or disables them from
        // the next observed state.
        binding.smallFontSizeImageView.setOnClickListener(view -> getReaderStateViewModel().zoomOut());
        binding.largeFontSizeImageView.setOnClickListener(view -> getReaderStateViewModel().zoomIn());
        // Scrolls by one theme-button width per click, using the white button's width as the step
        // for all themes. For example, at scrollX 300 with 120-pixel buttons, the decrease arrow
        // targets 180 and the increase arrow targets 420.
        binding.settingsThemeLayout.themeDecreaseScrollTextView.setOnClickListener(view -> scrollTo(binding.settingsThemeLayout.themeScrollView.getScrollX()
                - binding.settingsThemeLayout.whiteRadioButton.getWidth()));
        // Arrow visibility depends on measured widths, and getWidth returns 0 before layout, so
        // the check waits for the scroll view's initialized callback.
        binding.settingsThemeLayout.themeScrollView.setOnScrollInitializedListener(new AppHorizontalScrollView.OnScrollInitializedListener() {
            @Override
            public final void onScrollInitialized() {
                EpubReflowableGeneralFragment.this.prepareThemeControls();
            }
        });
        binding.settingsThemeLayout.themeIncreaseScrollTextView.setOnClickListener(view -> scrollTo(binding.settingsThemeLayout.themeScrollView.getScrollX()
                + binding.settingsThemeLayout.whiteRadioButton.getWidth()));
        binding.settingsThemeLayout.themeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            EpubReaderState value = (EpubReaderState) getReaderStateViewModel().getReaderState().getValue();
            // Nothing happens until a state is loaded, or when checkedId equals the stored checked
            // button. This keeps repeated notifications for the same button from sending
            // changeTheme again.
            if (value != null && getCheckedThemeButton() != checkedId) {
                setCheckedThemeButton(checkedId);
                ReaderThemeColors readerThemeColors = value.getThemeConfiguration().readerThemeColors;
                // A missing colour set or flag counts as not high contrast. Otherwise the current
                // contrast flag carries over to the theme just picked.
                Boolean highContrastColor = readerThemeColors != null ? readerThemeColors.getHighContrastColor() : null;
                boolean highContrast = false;
                if (highContrastColor != null) {
                    highContrast = highContrastColor.booleanValue();
                }
                ReaderTheme readerTheme;
                if (checkedId == R.id.white_radio_button) {
                    Context context = requireContext();
                    readerTheme = new ReaderTheme.White(context, highContrast);
                } else if (checkedId == R.id.sepia_radio_button) {
                    Context context = requireContext();
                    readerTheme = new ReaderTheme.Sepia(context, highContrast);
                } else if (checkedId == R.id.black_radio_button) {
                    Context context = requireContext();
                    readerTheme = new ReaderTheme.Black(context, highContrast);
                } else if (checkedId == R.id.gray_radio_button) {
                    Context context = requireContext();
                    readerTheme = new ReaderTheme.Gray(context, highContrast);
                } else if (checkedId == R.id.light_gray_radio_button) {
                    Context context = requireContext();
                    readerTheme = new ReaderTheme.LightGray(context, highContrast);
                } else {
                    return;
                }
                // Only the theme configuration is sent; the resulting state then flows back
                // through updateThemeState.
                getReaderStateViewModel().changeTheme(readerTheme.getThemeConfiguration());
            }
        });
        binding.smallLineHeightImageView.setOnClickListener(view -> getReaderStateViewModel().decreaseLineHeight());
        binding.largeLineHeightImageView.setOnClickListener(view -> getReaderStateViewModel().increaseLineHeight());
        SwitchMaterial verticalScrollSwitch = binding.verticalScrollSwitch;
        CompoundButton compoundButton = (CompoundButton) verticalScrollSwitch;
        Function1<Boolean, Unit> onVerticalScrollChanged = isChecked -> {
            // Checked selects continuous SCROLL mode; unchecked selects PAGE mode.
            EpubViewMode viewMode = isChecked ? EpubViewMode.SCROLL : EpubViewMode.PAGE;
            getReaderStateViewModel().changeViewMode(viewMode);
            return Unit.INSTANCE;
        };
        // CompoundButton also fires this listener when updateVerticalModeState calls setChecked
        // with a new value. A state update therefore sends changeViewMode again with the mode the
        // state already holds.
        compoundButton.setOnCheckedChangeListener((buttonView, isChecked) -> onVerticalScrollChanged.invoke(isChecked));
        // Toggles the lock from the stored state, not from the checkbox's own flag. A locked state
        // becomes ANY; otherwise the lock is set to the activity's current orientation.
        // updateLockOrientationState then resets the checkbox from the next state.
        binding.lockOrientationCheckBox.setOnClickListener(view -> {
            EpubReaderState value = (EpubReaderState) getReaderStateViewModel().getReaderState().getValue();
            if (value == null) {
                return;
            }
            BookOrientationMode orientation = value.getOrientationMode().isLocked() ? BookOrientationMode.ANY : LocationKt.currentOrientation(requireActivity());
            // Converts by enum constant name, so every BookOrientationMode reaching this line
            // needs an EpubOrientationMode constant of the same name, or valueOf throws
            // IllegalArgumentException.
            getReaderStateViewModel().changeOrientationMode(EpubOrientationMode.valueOf(orientation.name()));
            // The orientation is applied to the activity directly as well as stored in the reader
            // state.
            LocationKt.changeOrientation(requireActivity(), orientation);
        });
    }

    @Override
    public final void setupViewModel() {
        EpubReflowableStateViewModel readerStateViewModel = getReaderStateViewModel();
        // Observed with the view lifecycle owner, so delivery stops when the fragment's view is
        // destroyed.
        readerStateViewModel.getReaderState().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<EpubReaderState, Unit>) state -> {
            LogPriority priority = LogPriority.DEBUG;
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            // The installed logger decides whether this priority is logged.
            if (logger.isLoggable(priority)) {
                String tag = LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(readerStateViewModel);
                new SetupViewModelLogTask(Collections.singletonList(logger), priority, tag, state).run();
            }
            updateCurrentFont(state);
            updateControlsStates(state);
            return Unit.INSTANCE;
        }));
        ReaderSettingsViewModel readerSettingsViewModel = getReaderSettingsViewModel();
        // Every new settings list replaces the observer on the current settings.
        // setupReaderSettings then always pairs the current selection with the latest list it
        // captured.
        readerSettingsViewModel.getReaderSettings().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<List, Unit>) settings -> {
            // Without this removal, each list emission would add one more observer, and
            // setupReaderSettings would also run with every older list.
            if (this.currentSettingsObserver != null) {
                readerSettingsViewModel.getCurrentReaderSettings().removeObserver(this.currentSettingsObserver);
            }
            this.currentSettingsObserver = new ObserverAdapter((Function1<ReaderSettings, Unit>) currentSettings -> {
                AppCompatAutoCompleteTextView readerSettingsTextView = getBinding().readerSettingsTextView;
                setupReaderSettings(readerSettingsTextView, currentSettings, settings);
                return Unit.INSTANCE;
            });
            // LiveData delivers its current value to a newly attached active observer, so the
            // selector is filled at once with the new list.
            readerSettingsViewModel.getCurrentReaderSettings().observe(getViewLifecycleOwner(), this.currentSettingsObserver);
            return Unit.INSTANCE;
        }));
    }

    private final void setupFonts() {
        // The order of this list defines the positions that the item click listener looks up.
        List<FontOption> fonts = Fonts.INSTANCE.supportedFonts();
        Context context = requireContext();
        this.fontsAdapter = new AppFontsAdapter(context, fonts);
        AppCompatAutoCompleteTextView fontTextView = getBinding().fontTextView;
        fontTextView.setAdapter(this.fontsAdapter);
        fontTextView.setText((CharSequence) getString(R.string.epub_settings_font_name_default));
        fontTextView.setOnItemClickListener((adapterView, view, position, id) -> {
            AppFontsAdapter adapter = this.fontsAdapter;
            // A null adapter yields null, and a null option matches no branch, so the click is
            // ignored.
            FontOption fontOption = adapter == null ? null : (FontOption) adapter.getItem(position);
            if (fontOption instanceof FontOption.Default) {
                // Passing null clears the font family, and updateCurrentFont then shows the
                // default font name string.
                getReaderStateViewModel().changeFontFamily((BookFontFamily) null);
            } else if (fontOption instanceof FontOption.CustomFonts) {
                EpubReaderState currentState = (EpubReaderState) getReaderStateViewModel().getReaderState().getValue();
                String familyName = null;
                if (currentState != null) {
                    BookFontFamily fontFamily = currentState.getFontFamily();
                    if (fontFamily != null) {
                        familyName = fontFamily.familyName;
                    }
                }
                // The custom fonts dialog receives the current family name, or null when there is
                // no state or no family.
                EpubReflowableCustomFontsFragment.Companion.newInstance(familyName).show(getParentFragmentManager(), "FontsFragment");
                if (currentState != null) {
                    // Selecting the item has just put that item's text into the field, so the
                    // current font name is written back at once. Without a state, that text stays.
                    updateCurrentFont(currentState);
                }
            } else if (fontOption instanceof FontOption.BuiltIn) {
                getReaderStateViewModel().changeFontFamily(((FontOption.BuiltIn) fontOption).getFontFamily());
            } else if (fontOption != null) {
                // Reached only for a FontOption subtype with no branch above, so adding a subtype
                // needs a new branch here.
                throw new NoWhenBranchMatchedException();
            }
        });
    }

    private final void updateThemeState(EpubReaderState state) {
        RadioGroup radioGroup = getBinding().settingsThemeLayout.themeRadioGroup;
        // currentThemeButton maps the configuration to a radio button id. A null id clears the
        // selection, and that clear reaches the change listener as -1.
        Integer checkedButtonId = currentThemeButton(state.getThemeConfiguration());
        if (checkedButtonId != null) {
            radioGroup.check(checkedButtonId.intValue());
        } else {
            radioGroup.clearCheck();
        }
    }

    private final void updateVerticalModeState(EpubReaderState state) {
        // Checked exactly when the view mode is SCROLL, so any other mode shows as unchecked.
        getBinding().verticalScrollSwitch.setChecked(state.getViewMode() == EpubViewMode.SCROLL);
    }

    private final void updateLockOrientationState(EpubReaderState state) {
        getBinding().lockOrientationCheckBox.setChecked(state.getOrientationMode().isLocked());
    }

    private final void updateControlsStates(EpubReaderState state) {
        FragmentEpubReflowableSettingsGeneralBinding binding = getBinding();
        ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
        // The label colour changes only when the theme provides reader colours; otherwise it keeps
        // its previous colour.
        if (readerThemeColors != null) {
            binding.verticalScrollLabelTextView.setTextColor(readerThemeColors.getItemsColor());
        }
        binding.fontsTil.refreshEndIconDrawableState();
        binding.readerSettingsTil.refreshEndIconDrawableState();
        ImageView smallFontSizeImageView = binding.smallFontSizeImageView;
        // Each step button is disabled at its limit; for example, zoom-out is disabled once
        // canZoomOut() returns false. All four buttons get the theme's item colour.
        updateState(smallFontSizeImageView, state.getZoom().canZoomOut(), state);
        ImageView largeFontSizeImageView = binding.largeFontSizeImageView;
        updateState(largeFontSizeImageView, state.getZoom().canZoomIn(), state);
        ImageView smallLineHeightImageView = binding.smallLineHeightImageView;
        updateState(smallLineHeightImageView, state.getLineHeight().decreaseEnabled(), state);
        ImageView largeLineHeightImageView = binding.largeLineHeightImageView;
        updateState(largeLineHeightImageView, state.getLineHeight().increaseEnabled(), state);
        // Theme, scroll mode and lock state are refreshed last, after the colours and step
        // buttons.
        updateThemeState(state);
        updateVerticalModeState(state);
        updateLockOrientationState(state);
    }

    private final void updateCurrentFont(EpubReaderState state) {
        AppCompatAutoCompleteTextView fontTextView = getBinding().fontTextView;
        BookFontFamily fontFamily = state.getFontFamily();
        String textToSet;
        if (fontFamily != null) {
            textToSet = fontFamily.familyName;
        } else {
            // With no font family, the field shows the default name string, matching the text
            // setupFonts writes at start.
            textToSet = getString(R.string.epub_settings_font_name_default);
        }
        LogPriority priority = LogPriority.DEBUG;
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        // The installed logger decides whether this priority is logged.
        if (logger.isLoggable(priority)) {
            String tag = LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(fontTextView);
            new UpdateCurrentFontLogTask(Collections.singletonList(logger), priority, tag, fontFamily, textToSet).run();
        }
        // Passing false disables filtering, so setting the text this way does not filter the list
        // or open the dropdown.
        fontTextView.setText((CharSequence) textToSet, false);
    }

    private final void scrollTo(int scrollX) {
        // Only the horizontal offset is set; the vertical offset is always 0.
        getBinding().settingsThemeLayout.themeScrollView.scrollTo(scrollX, 0);
    }

    private final void prepareThemeControls() {
        FragmentEpubReflowableSettingsGeneralBinding binding = getBinding();
        int width = binding.settingsThemeLayout.themeRadioGroup.getWidth();
        // Scroll arrows are only shown when the theme buttons don't fit
        boolean visibility = width > binding.fontsTil.getWidth();
        View themeDecreaseScrollTextView = (View) binding.settingsThemeLayout.themeDecreaseScrollTextView;
        themeDecreaseScrollTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        View themeIncreaseScrollTextView = (View) binding.settingsThemeLayout.themeIncreaseScrollTextView;
        themeIncreaseScrollTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private final void updateState(ImageView view, boolean enabled, EpubReaderState state) {
        // ColorStateList.valueOf uses one colour for every state, so when theme colours exist, the
        // tint looks the same whether the button is enabled or disabled.
        view.setEnabled(enabled);
        ReaderThemeColors readerThemeColors = state.getThemeConfiguration().readerThemeColors;
        if (readerThemeColors != null) {
            view.setImageTintList(ColorStateList.valueOf(readerThemeColors.getItemsColor()));
        }
    }
}
