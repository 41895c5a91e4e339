/*
 * Shows a fullscreen dialog that lists saved reader presets having both a local id and a name. The
 * user either picks one to pass along with the current settings to the update call, or types a
 * name to save a copy of the current settings as a new preset. The activity-scoped view model
 * supplies two streams: the full list, which rebuilds the list controller on each emission, and
 * the current settings, which are cached for the save button. List selection callbacks and name
 * field edits both feed one method that decides whether save is enabled.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentReaderSettingsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import o.BaseBindingDialogFragment;
import com.valnotra.reader.domain.model.reader.ReaderSettings;
import o.SimpleTextWatcher;

public final class ReaderSettingsFragment extends BaseBindingDialogFragment<FragmentReaderSettingsBinding>
        implements ReaderSettingsEpoxyController.OnSettingsSelectListener, SimpleTextWatcher {
    public static final Companion Companion = new Companion();
    public static final String TAG = "SettingsFragment";
    private final Lazy readerSettingsViewModel$delegate;
    /**
     * Holds only the presets kept by prepareSettings and is replaced on every list emission; it
     * starts as an empty list so the visibility check never meets null.
     */
    private List<ReaderSettings> filteredSettings = CollectionsKt.emptyList();
    /**
     * Last value from the current-settings stream; it stays null until that stream emits, and then
     * a save with no selection does nothing but dismiss.
     */
    private ReaderSettings currentSettings;
    /**
     * Preset picked in the list, set on select and cleared on unselect; when non-null it takes
     * priority over the typed name on save.
     */
    private ReaderSettings newSettings;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The lazy only resolves on its first getValue, so requireActivity runs then rather than here;
     * resolving before the fragment is attached would throw.
     */
    public ReaderSettingsFragment() {
        Fragment fragment = this;
        // The view model is shared with the hosting activity and resolved from its view model store.
        readerSettingsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(ReaderSettingsViewModel.class),
                () -> fragment.requireActivity().getViewModelStore(),
                () -> fragment.requireActivity().getDefaultViewModelCreationExtras(),
                () -> GetViewModelFactoryKt.getViewModelFactory(fragment.requireActivity(),
                        Reflection.getOrCreateKotlinClass(ReaderSettingsViewModel.class),
                        null, null, null, AndroidKoinScopeExtKt.getKoinScope(fragment)));
    }

    @Override
    public @NonNull
    Function3<LayoutInflater, ViewGroup, Boolean, FragmentReaderSettingsBinding> getBindingInflater() {
        return (inflater, container, attachToParent) -> FragmentReaderSettingsBinding.inflate(inflater, container,
                attachToParent);
    }

    private ReaderSettingsViewModel getReaderSettingsViewModel() {
        return (ReaderSettingsViewModel) readerSettingsViewModel$delegate.getValue();
    }

    @Override
    public int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public void setupView() {
        FragmentReaderSettingsBinding binding = getBinding();
        binding.headerLayout.titleTextView.setText(R.string.settings_reader_settings_add_more_title);
        binding.headerLayout.closeButton.setOnClickListener(v -> dismiss());
        // A selected preset wins and the typed name is ignored; otherwise the current settings are
        // saved as a new preset, and with neither available the dialog only closes.
        binding.saveButton.setOnClickListener(v -> {
            ReaderSettingsViewModel viewModel = getReaderSettingsViewModel();
            if (newSettings != null) {
                viewModel.updateCurrentReaderSettings(currentSettings, newSettings);
            } else if (currentSettings != null) {
                ReaderSettings current = this.currentSettings;
                // The ids are cleared and the name replaced on a copy, so the object held as
                // current keeps them, before it is passed to create.
                ReaderSettings currentSettings = new ReaderSettings(current.localId, current.externalId, current.name,
                        current.fontFamily, current.fontStyle, current.viewDirection, current.viewMode, current.columnMode,
                        current.lineHeight, current.scaleFactor, current.themeType, current.themeBackgroundColor,
                        current.themeItemsColor, current.themeLinkColor, current.animationMode, current.verticalMargin,
                        current.horizontalMargin, current.orientationMode, current.textAlignment, current.audioRate,
                        current.mediaOverlayAutoplayMode, current.ttsMode, current.hyphenationMode, current.paragraphSpacing,
                        current.tapZones, current.updatedAt, current.creationToken, 0);
                currentSettings.localId = null;
                currentSettings.externalId = null;
                currentSettings.name = String.valueOf(binding.newNameEditText.getText());
                viewModel.createReaderSettings(currentSettings);
            }
            // Dismiss runs on every branch, including the one where nothing was sent to the view
            // model.
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.newNameEditText.addTextChangedListener(this);
    }

    @Override
    public void setupViewModel() {
        ReaderSettingsViewModel viewModel = getReaderSettingsViewModel();
        viewModel.getReaderSettings()
                .observe(getViewLifecycleOwner(), readerSettings -> {
                    // This must run before the emptiness check because it is what replaces
                    // filteredSettings.
                    prepareSettings(readerSettings);
                    View descriptionTextView = getBinding().descriptionTextView;
                    boolean hasSettings = !filteredSettings.isEmpty();
                    // The description is visible only when at least one named preset is
                    // listed.
                    descriptionTextView.setVisibility(hasSettings ? View.VISIBLE : View.GONE);
                });
        // Only caches the value; nothing is redrawn when the current settings change.
        viewModel.getCurrentReaderSettings()
                .observe(getViewLifecycleOwner(), readerSettings -> currentSettings = readerSettings);
    }

    @Override
    public void onSettingsSelected(@NonNull ReaderSettings readerSettings) {
        newSettings = readerSettings;
        updateSaveButtonState();
    }

    @Override
    public void onSettingsUnselected(@NonNull ReaderSettings readerSettings) {
        newSettings = null;
        updateSaveButtonState();
    }

    @Override
    public void onSettingsDelete(@NonNull ReaderSettings readerSettings) {
        getReaderSettingsViewModel().deleteReaderSettings(readerSettings);
        // If the current settings have not arrived yet, currentSettings is null and the dialog
        // stays open after the delete.
        if (Objects.equals(currentSettings, readerSettings)) {
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only onTextChanged acts; the other two watcher callbacks defer to the interface
        // defaults.
        SimpleTextWatcher.super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-checked on each edit, so clearing the field disables save unless a preset is still
        // selected.
        updateSaveButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
        SimpleTextWatcher.super.afterTextChanged(s);
    }

    /**
     * Keeps presets with both a localId and a name; for example, three presets where one lacks a
     * localId yield two rows. A new controller with this fragment as its listener is built and
     * attached on every emission, and models are then rebuilt.
     */
    private void prepareSettings(List<ReaderSettings> readerSettings) {
        List<ReaderSettings> namedSettings = new ArrayList<>();
        for (ReaderSettings settings : readerSettings) {
            if (settings.localId != null && settings.name != null) {
                namedSettings.add(settings);
            }
        }
        filteredSettings = namedSettings;
        EpoxyRecyclerView epoxyRecyclerView = getBinding().settingsRecyclerView;
        ReaderSettingsEpoxyController controller = new ReaderSettingsEpoxyController(filteredSettings);
        controller.setOnSettingsSelectListener(this);
        epoxyRecyclerView.setController(controller);
        epoxyRecyclerView.requestModelBuild();
    }

    private void updateSaveButtonState() {
        FragmentReaderSettingsBinding binding = getBinding();
        // Enabled when a preset is selected or the field holds at least one character, with null
        // text counting as empty; for example, no selection and the text "A" gives length 1, so
        // save is enabled.
        binding.saveButton.setEnabled(newSettings != null || (binding.newNameEditText.getText() == null
                ? false
                : binding.newNameEditText.getText().length() > 0));
    }
}
