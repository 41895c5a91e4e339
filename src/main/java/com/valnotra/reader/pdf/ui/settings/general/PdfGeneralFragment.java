/*
 * Drives the general settings screen of the PDF reader: theme radio buttons, a vertical-scroll
 * switch, an orientation-lock checkbox and a reader-settings text field. It works in two
 * directions. setupView turns user input into calls on the PdfReaderViewModel (changeTheme,
 * changeViewMode, changeOrientationMode). setupViewModel observes that view model's reader state
 * and writes it back into the controls through updateControlsStates. The view model is taken from
 * the activity's ViewModelStore through a Koin-built factory, so it is not tied to this fragment's
 * own lifetime.
 */
package com.valnotra.reader.pdf.ui.settings.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.pdf.ui.databinding.FragmentPdfSettingsGeneralBinding;
import com.valnotra.reader.ui.common.settings.general.GeneralBaseFragment;
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel;
import com.valnotra.reader.ui.common.utils.LocationKt;
import com.valnotra.reader.ui.common.utils.ReaderTheme;
import com.valnotra.reader.ui.common.views.AppHorizontalScrollView;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.reader.domain.model.reader.ReaderSettings;
import com.valnotra.reader.pdf.ui.models.ReaderState;
import com.valnotra.common.model.BookViewMode;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class PdfGeneralFragment extends GeneralBaseFragment<FragmentPdfSettingsGeneralBinding> {

    /**
     * Resolved on the first getValue call. Its producers call requireActivity, so it must only be
     * read while the fragment is attached.
     */
    private final Lazy readerViewModelLazy;

    /**
     * The observer currently registered on getCurrentReaderSettings. It is kept so it can be
     * removed before a replacement is registered; otherwise each settings-list emission would
     * leave another observer calling setupReaderSettings with an older list.
     */
    private Observer<Object> currentSettingsObserver;

    public PdfGeneralFragment() {
        super(R.layout.fragment_pdf_settings_general);

        final PdfGeneralFragment fragment = this;
        // The reader view model is shared with the hosting activity.
        final Function0<FragmentActivity> activityProducer = () -> {
            final FragmentActivity requireActivity = fragment.requireActivity();
            return requireActivity;
        };
        // Koin builds the factory with no qualifier and no parameters. The owner is the activity,
        // and the scope is the one Koin associates with this fragment.
        final Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            final ViewModelStoreOwner owner = activityProducer.invoke();
            final Qualifier qualifier = null;
            final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class);
            Function0 function0 = null;
            final Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
            return GetViewModelFactoryKt.getViewModelFactory(owner, orCreateKotlinClass, qualifier, function0, null, scope);
        };
        final Function0<ViewModelStore> storeProducer = () -> {
            final ViewModelStore viewModelStore = activityProducer.invoke().getViewModelStore();
            return viewModelStore;
        };
        // The creation extras also come from the activity, matching the activity store used above.
        readerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class), storeProducer, () -> fragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }


    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentPdfSettingsGeneralBinding> getBindingInflater() {
        return (inflater, container, attachToParent) -> {
            return FragmentPdfSettingsGeneralBinding.inflate(inflater, container, attachToParent);
        };
    }

    private PdfReaderViewModel getReaderViewModel() {
        // The cast holds because the lazy was created for PdfReaderViewModel.class.
        return (PdfReaderViewModel) readerViewModelLazy.getValue();
    }

    @Override
    public void setupView() {
        // Listeners registered here only call into the view model. The controls' checked states
        // are set later from observed state in setupViewModel.
        final FragmentPdfSettingsGeneralBinding binding = getBinding();
        final PdfGeneralFragment fragment = this;
        // Steps one button width to the left, using the white button's width as the step. For
        // example, scrollX 300 with a 120 px button gives scrollTo(180).
        View.OnClickListener onClickListener = v -> {
            scrollTo(binding.settingsThemeLayout.themeScrollView.getScrollX() - binding.settingsThemeLayout.whiteRadioButton.getWidth());
        };
        binding.settingsThemeLayout.themeDecreaseScrollTextView.setOnClickListener(onClickListener);
        // Waits for the scroll view's own callback, because prepareThemeControls compares measured
        // widths.
        binding.settingsThemeLayout.themeScrollView.setOnScrollInitializedListener(new AppHorizontalScrollView.OnScrollInitializedListener() {
            public final void onScrollInitialized() {
                PdfGeneralFragment.this.prepareThemeControls();
            }
        });
        View.OnClickListener onClickListener2 = v -> {
            scrollTo(binding.settingsThemeLayout.themeScrollView.getScrollX() + binding.settingsThemeLayout.whiteRadioButton.getWidth());
        };
        binding.settingsThemeLayout.themeIncreaseScrollTextView.setOnClickListener(onClickListener2);
        binding.settingsThemeLayout.themeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int n3) {
                // Before the first state value arrives the value is null, and the tap changes
                // nothing.
                final ReaderState readerState = (ReaderState) fragment.getReaderViewModel().getReaderState().getValue();
                if (readerState != null) {
                    // Returns when n3 matches the button recorded by setCheckedThemeButton, so a
                    // check() that repeats the recorded button does not send the same theme back
                    // to the view model.
                    if (fragment.getCheckedThemeButton() == n3) {
                        return;
                    }
                    fragment.setCheckedThemeButton(n3);
                    final ReaderThemeColors readerThemeColors = readerState.getReaderTheme().readerThemeColors;
                    // The high-contrast flag is carried over from the current theme. It is false
                    // when either the colors or the flag is null.
                    final Boolean highContrastColor = readerThemeColors != null ? readerThemeColors.getHighContrastColor() : null;
                    final boolean b = highContrastColor != null && highContrastColor;
                    ReaderTheme readerTheme2 = null;
                    // Maps the checked button id to a theme. Any other id, including the -1 that
                    // RadioGroup reports after clearCheck, returns before changeTheme is called,
                    // although the id has already been stored by setCheckedThemeButton.
                    if (n3 != R.id.white_radio_button) {
                        if (n3 != R.id.sepia_radio_button) {
                            if (n3 != R.id.black_radio_button) {
                                if (n3 != R.id.gray_radio_button) {
                                    if (n3 == R.id.light_gray_radio_button) {
                                        Context context = fragment.requireContext();
                                        readerTheme2 = new ReaderTheme.LightGray(context, b);
                                    }
                                    else {
                                        return;
                                    }
                                }
                                else {
                                    final Context context2 = fragment.requireContext();
                                    readerTheme2 = new ReaderTheme.Gray(context2, b);
                                }
                            }
                            else {
                                final Context context3 = fragment.requireContext();
                                readerTheme2 = new ReaderTheme.Black(context3, b);
                            }
                        }
                        else {
                            final Context context4 = fragment.requireContext();
                            readerTheme2 = new ReaderTheme.Sepia(context4, b);
                        }
                    }
                    else {
                        Context context = fragment.requireContext();
                        readerTheme2 = new ReaderTheme.White(context, b);
                    }
                    // Only the theme's configuration is passed to the view model, not the
                    // ReaderTheme object.
                    fragment.getReaderViewModel().changeTheme(readerTheme2.getThemeConfiguration());
                }
            }
        });
        CompoundButton verticalScrollSwitch = binding.verticalScrollSwitch;
        // Checked selects SCROLL and unchecked selects PAGE. updateVerticalModeState applies the
        // reverse mapping.
        Function1<Boolean, Unit> onCheckedChange = (isChecked) -> {
            fragment.getReaderViewModel().changeViewMode(isChecked ? BookViewMode.SCROLL : BookViewMode.PAGE);
            return Unit.INSTANCE;
        };
        verticalScrollSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChange.invoke(isChecked));
        View checkBox = binding.lockOrientationCheckBox;
        // Toggles the lock. Any locked mode (anything other than ANY) becomes ANY, and ANY becomes
        // the orientation the activity currently has.
        checkBox.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ReaderState value = (ReaderState) fragment.getReaderViewModel().getReaderState().getValue();
                // With no reader state yet, the click changes nothing.
                if (value == null) {
                }
                else {
                    BookOrientationMode currentOrientation;
                    if (value.getOrientationMode() != BookOrientationMode.ANY) {
                        currentOrientation = BookOrientationMode.ANY;
                    }
                    else {
                        FragmentActivity activity = fragment.requireActivity();
                        currentOrientation = LocationKt.currentOrientation(activity);
                    }
                    // The new mode is stored in the view model first and then applied to the
                    // activity, so both receive the same value.
                    fragment.getReaderViewModel().changeOrientationMode(currentOrientation);
                    FragmentActivity activity2 = fragment.requireActivity();
                    LocationKt.changeOrientation(activity2, currentOrientation);
                }
            }
        });
    }

    @Override
    public void setupViewModel() {
        final PdfGeneralFragment fragment = this;
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        // Every state emission refreshes all controls.
        getReaderViewModel().getReaderState().observe(getViewLifecycleOwner(), state -> {
            final ReaderState value = (ReaderState) state;
            fragment.updateControlsStates(value);
        });
        final ReaderSettingsViewModel readerSettingsViewModel = this.getReaderSettingsViewModel();
        // Each new settings list replaces the current-settings observer. The new lambda captures
        // that list, so setupReaderSettings is always paired with the most recent list.
        readerSettingsViewModel.getReaderSettings().observe(getViewLifecycleOwner(), settingsList -> {
            if (fragment.currentSettingsObserver != null) {
                readerSettingsViewModel.getCurrentReaderSettings().removeObserver(fragment.currentSettingsObserver);
            }
            fragment.currentSettingsObserver = currentSettings -> {
                final ReaderSettings readerSettingsHolder = (ReaderSettings) currentSettings;
                final AppCompatAutoCompleteTextView readerSettingsTextView = (fragment.getBinding()).readerSettingsTextView;
                final List value = (List) settingsList;
                fragment.setupReaderSettings(readerSettingsTextView, readerSettingsHolder, value);
            };
            // Registering on a LiveData that already holds a value delivers it at once, so the
            // text field is filled without waiting for a new emission.
            readerSettingsViewModel.getCurrentReaderSettings().observe(fragment.getViewLifecycleOwner(), fragment.currentSettingsObserver);
        });
    }

    private void updateControlsStates(final ReaderState readerState) {
        // The items color is applied only when the theme has colors; otherwise the label keeps its
        // existing color. Any error on the settings input is cleared on each state update.
        final ReaderThemeColors readerThemeColors = readerState.getReaderTheme().readerThemeColors;
        if (readerThemeColors != null) {
            final int itemsColor = readerThemeColors.getItemsColor();
            ((FragmentPdfSettingsGeneralBinding) this.getBinding()).verticalScrollLabelTextView.setTextColor(itemsColor);
        }
        ((FragmentPdfSettingsGeneralBinding) this.getBinding()).readerSettingsTil.setError(null);
        this.updateThemeState(readerState);
        this.updateVerticalModeState(readerState);
        this.updateLockOrientationState(readerState);
    }

    /**
     * A theme with no matching button, where currentThemeButton returns null, leaves every theme
     * button unchecked.
     */
    private void updateThemeState(final ReaderState readerState) {
        final RadioGroup themeRadioGroup = ((FragmentPdfSettingsGeneralBinding) this.getBinding()).settingsThemeLayout.themeRadioGroup;
        final Integer currentThemeButton = this.currentThemeButton(readerState.getReaderTheme());
        if (currentThemeButton != null) {
            themeRadioGroup.check(currentThemeButton);
        }
        else {
            themeRadioGroup.clearCheck();
        }
    }

    private void updateVerticalModeState(final ReaderState readerState) {
        ((FragmentPdfSettingsGeneralBinding) this.getBinding()).verticalScrollSwitch.setChecked(readerState.getViewMode() == BookViewMode.SCROLL);
    }

    /**
     * The box is checked for any mode except ANY, which is the same test the click handler uses to
     * decide whether to unlock.
     */
    private void updateLockOrientationState(final ReaderState readerState) {
        ((FragmentPdfSettingsGeneralBinding) this.getBinding()).lockOrientationCheckBox.setChecked(readerState.getOrientationMode() != BookOrientationMode.ANY);
    }

    private void scrollTo(final int n) {
        ((FragmentPdfSettingsGeneralBinding) this.getBinding()).settingsThemeLayout.themeScrollView.scrollTo(n, 0);
    }

    // The scroll arrows are shown only when the theme buttons are wider than the screen.
    private void prepareThemeControls() {
        final FragmentPdfSettingsGeneralBinding binding = this.getBinding();
        // The radio group's full width is compared with the screen width, not with the scroll
        // view's width. For example, a 1200 px group on a 1080 px screen shows both arrows, and an
        // 800 px group hides them with GONE.
        final int width = binding.settingsThemeLayout.themeRadioGroup.getWidth();
        final int widthPixels = this.requireContext().getResources().getDisplayMetrics().widthPixels;
        boolean b = false;
        if (width > widthPixels) {
            b = true;
        }
        final View themeDecreaseScrollTextView = binding.settingsThemeLayout.themeDecreaseScrollTextView;
        themeDecreaseScrollTextView.setVisibility(b ? View.VISIBLE : View.GONE);
        final View themeIncreaseScrollTextView = binding.settingsThemeLayout.themeIncreaseScrollTextView;
        themeIncreaseScrollTextView.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
