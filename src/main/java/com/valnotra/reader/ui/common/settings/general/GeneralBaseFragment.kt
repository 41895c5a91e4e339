/*
 * A base fragment connects a reader-settings dropdown to a view model shared across the host
 * activity, and maps the active reader theme to a radio button id. setupReaderSettings builds a
 * ReaderSettingsAdapter with three callbacks. Choosing different settings relabels the field and
 * sends an update through the view model. Reset sends freshly built defaults. The tune action
 * opens ReaderSettingsFragment as a dialog. The field label is always derived from the settings'
 * local id and name by one private helper.
 */
package com.valnotra.reader.ui.common.settings.general

import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsAdapter
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsFragment
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel
import androidx.viewbinding.ViewBinding as Binding
import com.valnotra.common.model.ReaderTheme as ReaderThemeType
import com.valnotra.reader.domain.model.reader.ReaderSettings
import o.BindingFragment as BaseFragment
import o.ThemeConfiguration as ReaderThemeSettings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Subclasses choose the view binding type and pass their layout id straight to the base fragment.
 */
abstract class GeneralBaseFragment<VB : Binding>(@LayoutRes layoutId: Int) : BaseFragment<VB>(layoutId) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments and the
     * ReaderSettingsFragment dialog receive the same instance and its events.
     */
    protected val readerSettingsViewModel: ReaderSettingsViewModel by sharedViewModel()
    private var readerSettingsAdapter: ReaderSettingsAdapter? = null

    /**
     * Starts at -1, which no R.id value uses; nothing in this class assigns it afterwards.
     */
    @IdRes
    var checkedThemeButton: Int = -1

    /**
     * Uses requireContext and parentFragmentManager, so call it only while the fragment is
     * attached; each call replaces the previous adapter.
     */
    fun setupReaderSettings(
        readerSettingsAutocompleteTextView: AppCompatAutoCompleteTextView,
        currentReaderSettings: ReaderSettings? = null,
        readerSettings: List<ReaderSettings>
    ) {
        // Only settings that differ from the current ones are applied
        val onChangeSettings: (ReaderSettings) -> Unit = {
            if (currentReaderSettings != it) {
                // The label is updated before the view model hears of the change, so the field
                // already shows the new name when collectors react.
                updateCurrentSettingsName(readerSettingsAutocompleteTextView, it)
                // The old settings are passed as null, so collectors of updatedReaderSettingsState
                // receive a pair whose first element is null from this path.
                readerSettingsViewModel.updateCurrentReaderSettings(null, it)
            }
        }
        // Resetting means switching to settings built with all default values
        val onResetSettingsClick: () -> Unit = {
            val defaultReaderSettings = ReaderSettings()
            updateCurrentSettingsName(readerSettingsAutocompleteTextView, defaultReaderSettings)
            readerSettingsViewModel.resetToDefaultReaderSettings(defaultReaderSettings)
        }
        // The dialog goes on the parent fragment manager under the tag "SettingsFragment".
        val onTuneButtonClick: () -> Unit = {
            ReaderSettingsFragment().show(parentFragmentManager, "SettingsFragment")
        }
        readerSettingsAdapter = ReaderSettingsAdapter(
            requireContext(),
            currentReaderSettings,
            readerSettings,
            onChangeSettings,
            onResetSettingsClick,
            onTuneButtonClick
        )
        readerSettingsAutocompleteTextView.apply {
            setAdapter(readerSettingsAdapter)
            // This default label is overwritten on the next line; for null current settings both
            // give the same default text.
            setText(getString(R.string.settings_reader_settings_name_default))
        }
        updateCurrentSettingsName(readerSettingsAutocompleteTextView, currentReaderSettings)
    }

    @IdRes
    protected fun currentThemeButton(readerSettings: ReaderThemeSettings): Int? {
        // Returns null for any theme beyond the five listed, so callers must handle having no
        // button to check.
        return when (readerSettings.readerThemeType) {
            ReaderThemeType.WHITE -> R.id.white_radio_button
            ReaderThemeType.SEPIA -> R.id.sepia_radio_button
            ReaderThemeType.BLACK -> R.id.black_radio_button
            ReaderThemeType.LIGHT_GRAY -> R.id.light_gray_radio_button
            ReaderThemeType.GRAY -> R.id.gray_radio_button
            else -> null
        }
    }

    // Settings without a local id are the defaults; saved ones show their name
    private fun updateCurrentSettingsName(readerSettingsTextView: TextView, currentReaderSettings: ReaderSettings?) {
        // Worked cases: null settings or a null localId show the default string; localId 3 with
        // name "Night" shows "Night"; localId 3 with a null name shows the not-saved string.
        readerSettingsTextView.text = if (currentReaderSettings?.localId == null) {
            getString(R.string.settings_reader_settings_name_default)
        } else {
            currentReaderSettings.name ?: getString(R.string.settings_reader_settings_name_not_saved)
        }
    }
}
