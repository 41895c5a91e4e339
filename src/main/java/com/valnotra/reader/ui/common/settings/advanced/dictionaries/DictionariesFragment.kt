/*
 * Lets the user pick a dictionary and a translation source from two settings rows. Tapping a row
 * opens the matching list dialog through the parent fragment manager. setupViewModel asks the
 * shared view model to load, then collects its theme colors and the two selections, and redraws
 * the labels and row texts whenever they emit.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.ui.common.R
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import o.BindingFragment as BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Screen for dictionaries settings management.
 */
class DictionariesFragment : BaseBindingFragment<FragmentSettingsDictionariesBinding>(R.layout.fragment_settings_dictionaries) {

    // Shared with the hosting activity.
    private val dictionariesViewModel: DictionariesViewModel by sharedViewModel()

    /**
     * Supplies the generated binding's inflate function and passes the attach flag through
     * unchanged.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsDictionariesBinding = { inflater, container, attach ->
        FragmentSettingsDictionariesBinding.inflate(inflater, container, attach)
    }

    companion object {
        fun newInstance(): DictionariesFragment {
            return DictionariesFragment()
        }
    }

    override fun setupView() {
        binding.dictionaryTextView.setOnClickListener {
            DictionaryListFragment.newInstance().show(parentFragmentManager, "DictionaryListFragment")
        }

        binding.translateTextView.setOnClickListener {
            TranslateListFragment.newInstance().show(parentFragmentManager, "TranslateListFragment")
        }
    }

    override fun setupViewModel() {
        // Runs before the collectors below are launched.
        dictionariesViewModel.load(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop,
            // and all three collectors are launched again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null theme values are dropped, so the labels keep their inflated colors
                    // until a theme arrives. collectLatest abandons an unfinished update when a
                    // newer value comes.
                    dictionariesViewModel.themeColors.filterNotNull().collectLatest { updateThemeColors(it) }
                }

                launch {
                    dictionariesViewModel.selectedDictionary.collectLatest { updateDictionaryDisplay(it) }
                }

                launch {
                    dictionariesViewModel.selectedTranslate.collectLatest { updateTranslateDisplay(it) }
                }
            }
        }
    }

    private fun updateThemeColors(colors: ReaderThemeColors) {
        // One color for every state, shared by both labels.
        val colorState = ColorStateList.valueOf(colors.itemsColor)
        binding.dictionaryLabelTextView.setTextColor(colorState)
        binding.translateLabelTextView.setTextColor(colorState)
    }

    private fun updateDictionaryDisplay(selectedDictionary: DictionaryItem?) {
        // Shows the item's name only when an item is selected and existsDictionary accepts its
        // packageId. A null selection, or a selection whose package fails that check, falls back
        // to the select prompt.
        binding.dictionaryTextView.setText(
            if (selectedDictionary != null && dictionariesViewModel.existsDictionary(selectedDictionary.packageId)) {
                selectedDictionary.nameResId
            } else {
                R.string.settings_dictionaries_items_select
            }
        )
    }

    private fun updateTranslateDisplay(selectedTranslate : DictionaryItem?) {
        // Uses the same fallback as the dictionary row, but checks with existsTranslate. The check
        // runs only when the selection flow emits, not when installed packages change.
        binding.translateTextView.setText(
            if (selectedTranslate != null && dictionariesViewModel.existsTranslate(selectedTranslate.packageId)) {
                selectedTranslate.nameResId
            } else {
                R.string.settings_dictionaries_items_select
            }
        )
    }
}
