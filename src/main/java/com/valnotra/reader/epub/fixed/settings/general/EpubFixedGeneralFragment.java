/*
 * Provides the general settings panel for fixed-layout EPUB reading: a theme radio group, an
 * orientation-lock checkbox and a reader-settings dropdown. The reader state comes from an
 * EpubFixedStateViewModel scoped to the hosting activity. setupViewModel observes that state,
 * caches it in readerState and redraws the controls from it. The listeners in setupView read the
 * cached state and send changes back through changeTheme and changeOrientationMode, so they rely
 * on the observer having delivered a state first. The dropdown is fed by the base class's
 * ReaderSettingsViewModel, where a nested observer of the current settings is replaced each time
 * the settings list changes.
 */
package com.valnotra.reader.epub.fixed.settings.general;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;
import com.valnotra.reader.epub.fixed.R;
import com.valnotra.reader.epub.fixed.databinding.FragmentEpubFixedSettingsGeneralBinding;
import com.valnotra.reader.ui.common.settings.general.GeneralBaseFragment;
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel;
import com.valnotra.reader.ui.common.utils.LocationKt;
import com.valnotra.reader.ui.common.utils.ReaderTheme;

import java.util.List;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.valnotra.reader.domain.model.reader.ReaderSettings;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import com.valnotra.common.model.BookOrientationMode;
import kotlin.jvm.functions.Function3;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class EpubFixedGeneralFragment extends GeneralBaseFragment<FragmentEpubFixedSettingsGeneralBinding> {
    /**
     * Static holder for the newInstance factory, built once when the class loads.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Last state delivered by the view model observer; stays null until the first emission, and
     * every read checks it and throws UninitializedPropertyAccessException while it is unset.
     */
    private EpubReaderState readerState;

    /**
     * Creates the view model on the first getValue; its store, extras and factory all come from
     * the activity, so other fragments of the same activity asking for the same class share one
     * instance.
     */
    private final Lazy readerStateViewModelDelegate;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments; the fragment gets its whole state from the activity-scoped view
         * model.
         */
        public final EpubFixedGeneralFragment newInstance() {
            return new EpubFixedGeneralFragment();
        }

        /**
         * Used only by the static field initializer, which passes null as the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public EpubFixedGeneralFragment() {
        super(R.layout.fragment_epub_fixed_settings_general);
        final EpubFixedGeneralFragment epubFixedGeneralFragment = this;
        // The view model is scoped to the hosting activity
        final Function0<FragmentActivity> activityProducer = new Function0<FragmentActivity>() {

            @Override
            public FragmentActivity invoke() {
                FragmentActivity activity = epubFixedGeneralFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "");
                return activity;
            }
        };

        // Builds a Koin factory with the activity as owner, the fragment's Koin scope, and no
        // qualifier or parameters.
        final Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {

            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) activityProducer.invoke();
                Qualifier qualifier = null;
                Function0 parameters = null;
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(epubFixedGeneralFragment);
                return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), qualifier, parameters, null, scope);
            }
        };

        this.readerStateViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(epubFixedGeneralFragment, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), new Function0<ViewModelStore>() {

            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
                return viewModelStore;
            }
        }, () -> epubFixedGeneralFragment.requireActivity().getDefaultViewModelCreationExtras(), factoryProducer);
    }

    /**
     * The base class calls this to inflate the binding; parent and attach flag are passed through
     * unchanged.
     */
    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubFixedSettingsGeneralBinding> getBindingInflater() {
        return new Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubFixedSettingsGeneralBinding>() {

            @Override
            public FragmentEpubFixedSettingsGeneralBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean z) {
                Intrinsics.checkNotNullParameter(layoutInflater, "");
                return FragmentEpubFixedSettingsGeneralBinding.inflate(layoutInflater, viewGroup, z);
            }
        };
    }

    /**
     * The first call creates or looks up the view model and needs an attached fragment, because
     * requireActivity throws otherwise.
     */
    private final EpubFixedStateViewModel getReaderStateViewModel() {
        return (EpubFixedStateViewModel) readerStateViewModelDelegate.getValue();
    }

    @Override
    public final void setupView() {
        final FragmentEpubFixedSettingsGeneralBinding binding = getBinding();
        RadioGroup radioGroup = binding.settingsThemeLayout.themeRadioGroup;
        final EpubFixedGeneralFragment epubFixedGeneralFragment = this;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(RadioGroup radioGroup2, int i) {
                ReaderTheme readerTheme;
                Intrinsics.checkNotNullParameter(radioGroup2, "");
                // Acts only when the id differs from the last one recorded, and records the new id
                // before choosing a theme.
                if (epubFixedGeneralFragment.getCheckedThemeButton() != i) {
                    epubFixedGeneralFragment.setCheckedThemeButton(i);
                    EpubReaderState readerState = null;
                    if (epubFixedGeneralFragment.readerState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("");
                    } else {
                        readerState = epubFixedGeneralFragment.readerState;
                    }
                    ReaderThemeColors readerThemeColors = readerState.getThemeConfiguration().readerThemeColors;
                    Boolean highContrastColor;
                    // Contrast is false when the colors or their high-contrast flag are null;
                    // otherwise it takes the flag's value.
                    boolean contrastEnabled = (readerThemeColors == null || (highContrastColor = readerThemeColors.getHighContrastColor()) == null) ? false : highContrastColor;
                    // Each of the five button ids maps to one ReaderTheme subclass, built with the
                    // context and the contrast flag.
                    if (i == R.id.white_radio_button) {
                        Context requireContext = epubFixedGeneralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "");
                        readerTheme = (ReaderTheme) new ReaderTheme.White(requireContext, contrastEnabled);
                    } else if (i == R.id.sepia_radio_button) {
                        Context requireContext2 = epubFixedGeneralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "");
                        readerTheme = (ReaderTheme) new ReaderTheme.Sepia(requireContext2, contrastEnabled);
                    } else if (i == R.id.black_radio_button) {
                        Context requireContext3 = epubFixedGeneralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "");
                        readerTheme = (ReaderTheme) new ReaderTheme.Black(requireContext3, contrastEnabled);
                    } else if (i == R.id.gray_radio_button) {
                        Context requireContext4 = epubFixedGeneralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext4, "");
                        readerTheme = (ReaderTheme) new ReaderTheme.Gray(requireContext4, contrastEnabled);
                    } else if (i == R.id.light_gray_radio_button) {
                        Context requireContext5 = epubFixedGeneralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext5, "");
                        readerTheme = (ReaderTheme) new ReaderTheme.LightGray(requireContext5, contrastEnabled);
                    } else {
                        // Any other id returns with no theme change, but the recorded id is
                        // already updated. For example, clearCheck reports -1, so -1 is recorded
                        // and nothing is sent.
                        return;
                    }
                    EpubFixedStateViewModel readerStateViewModel = epubFixedGeneralFragment.getReaderStateViewModel();
                    // Only the theme configuration is passed on; the resulting state comes back
                    // through the reader-state observer, which redraws the controls.
                    readerStateViewModel.changeTheme(readerTheme.getThemeConfiguration());
                }
            }
        });
        // Works as a toggle. A locked mode becomes ANY, and an unlocked mode is locked to the
        // activity's current orientation.
        binding.lockOrientationCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (epubFixedGeneralFragment.readerState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                }
                BookOrientationMode currentOrientation = null;
                if (epubFixedGeneralFragment.readerState.getOrientationMode().isLocked()) {
                    currentOrientation = BookOrientationMode.ANY;
                } else {
                    FragmentActivity requireActivity = epubFixedGeneralFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "");
                    currentOrientation = LocationKt.currentOrientation((Activity) requireActivity);
                }
                // Converts between the two enums by constant name; valueOf throws
                // IllegalArgumentException if EpubOrientationMode has no constant with that name.
                epubFixedGeneralFragment.getReaderStateViewModel().changeOrientationMode(com.valnotra.reader.epub.core.EpubOrientationMode.valueOf(currentOrientation.name()));
                FragmentActivity requireActivity2 = epubFixedGeneralFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "");
                // After the view model is updated, the chosen orientation is also applied directly
                // to the activity.
                LocationKt.changeOrientation((Activity) requireActivity2, currentOrientation);
            }
        });
    }

    @Override
    public final void setupViewModel() {
        final EpubFixedGeneralFragment epubFixedGeneralFragment = this;
        // Bound to the view lifecycle. Each emission replaces the cached state and redraws the
        // theme, orientation and dropdown controls.
        getReaderStateViewModel().getReaderState().observe(getViewLifecycleOwner(), new Observer<EpubReaderState>() {

            @Override
            public void onChanged(EpubReaderState epubReaderState) {
                epubFixedGeneralFragment.readerState = epubReaderState;
                epubFixedGeneralFragment.updateControlsStates();
            }
        });
        final ReaderSettingsViewModel readerSettingsViewModel = getReaderSettingsViewModel();
        // A one-element array lets the outer observer swap out the inner observer it registered on
        // an earlier emission.
        final Observer[] currentSettingsObserver = new Observer[1];
        readerSettingsViewModel.getReaderSettings().observe(getViewLifecycleOwner(), new Observer<List>() {

            @Override
            public void onChanged(final List list) {
                // Removing the previous inner observer keeps one observer of the current settings,
                // tied to the newest list; otherwise every list emission would add another
                // observer, each with a stale list.
                if (currentSettingsObserver[0] != null) {
                    readerSettingsViewModel.getCurrentReaderSettings().removeObserver(currentSettingsObserver[0]);
                }
                currentSettingsObserver[0] = new Observer<ReaderSettings>() {

                    @Override
                    public void onChanged(ReaderSettings readerSettingHolder) {
                        AppCompatAutoCompleteTextView readerSettingsTextView = epubFixedGeneralFragment.getBinding().readerSettingsTextView;
                        Intrinsics.checkNotNullExpressionValue(readerSettingsTextView, "");
                        // Throws NullPointerException if the settings list was emitted as null.
                        Intrinsics.checkNotNull(list);
                        epubFixedGeneralFragment.setupReaderSettings(readerSettingsTextView, readerSettingHolder, list);
                    }
                };
                // If the current settings already hold a value, LiveData delivers it to this new
                // observer once it is active, so the dropdown is rebuilt with the new list.
                readerSettingsViewModel.getCurrentReaderSettings().observe(epubFixedGeneralFragment.getViewLifecycleOwner(), currentSettingsObserver[0]);
            }
        });
    }

    /**
     * Called after each state change. It refreshes the dropdown's end icon, then the theme
     * selection, then the lock checkbox, all from the cached state.
     */
    private final void updateControlsStates() {
        getBinding().readerSettingsTil.refreshEndIconDrawableState();
        updateThemeState();
        updateLockOrientationState();
    }

    private final void updateThemeState() {
        RadioGroup radioGroup = getBinding().settingsThemeLayout.themeRadioGroup;
        EpubReaderState epubReaderState = null;
        if (this.readerState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        } else {
            epubReaderState = this.readerState;
        }
        // currentThemeButton maps the state's theme configuration to a radio button id, or null
        // when no button matches.
        Number themeButton = currentThemeButton(epubReaderState.getThemeConfiguration());
        if (themeButton != null) {
            radioGroup.check(themeButton.intValue());
        } else {
            // With no matching button the group is cleared, and the theme listener then receives
            // -1 and returns without changing the theme.
            radioGroup.clearCheck();
        }
    }

    private final void updateLockOrientationState() {
        CompoundButton compoundButton = getBinding().lockOrientationCheckBox;
        EpubReaderState epubReaderState = null;
        if (this.readerState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        } else {
            epubReaderState = this.readerState;
        }
        // Clicking the checkbox toggles it on its own; this line resets it to the state's actual
        // lock flag once the new state arrives.
        compoundButton.setChecked(epubReaderState.getOrientationMode().isLocked());
    }
}
