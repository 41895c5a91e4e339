/*
 * Lets the reader switch paragraph spacing on or off and step it up or down in the reflowable EPUB
 * settings. The fragment keeps its own copy of the spacing from the shared reader state and sends
 * every edit back through changeParagraphSpacing. After each edit or state update it refreshes the
 * enabled state and tint of the two step buttons.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.valnotra.common.model.BookParagraphSpacing
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.reflowable.R
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsParagraphSpacingBinding
import o.BindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpubReflowableParagraphSpacingFragment : BindingFragment<FragmentEpubReflowableSettingsParagraphSpacingBinding>(R.layout.fragment_epub_reflowable_settings_paragraph_spacing) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubReflowableSettingsParagraphSpacingBinding = FragmentEpubReflowableSettingsParagraphSpacingBinding::inflate

    private val readerStateViewModel by sharedViewModel<EpubReflowableStateViewModel>()

    private var paragraphSpacing: BookParagraphSpacing? = null

    /**
     * Read fresh from the current reader state on each access, so it is null until a state with
     * theme colors arrives.
     */
    private val themeColors
        get() = readerStateViewModel.readerState.value?.themeConfiguration?.readerThemeColors

    override fun setupView() {
        binding.paragraphSpacingSwitch.setOnCheckedChangeListener { _, isChecked ->
            paragraphSpacing = if (isChecked) paragraphSpacing ?: BookParagraphSpacing() else null
            readerStateViewModel.changeParagraphSpacing(paragraphSpacing)

            updateSpacingButtons()
        }

        binding.decreaseImageView.setOnClickListener {
            // Changes the fragment's own copy in place and does nothing while spacing is off
            // (null).
            paragraphSpacing?.decrease()
            readerStateViewModel.changeParagraphSpacing(paragraphSpacing)
            updateSpacingButtons()
        }

        binding.increaseImageView.setOnClickListener {
            paragraphSpacing?.increase()
            readerStateViewModel.changeParagraphSpacing(paragraphSpacing)
            updateSpacingButtons()
        }
    }

    override fun setupViewModel() {
        readerStateViewModel.readerState.observe(viewLifecycleOwner) {
            // The copy lets increase and decrease change an object the fragment owns, not the one
            // held in the reader state.
            paragraphSpacing = it.paragraphSpacing?.copy()
            it.themeConfiguration.readerThemeColors?.also { theme ->
                binding.paragraphSpacingLabelTextView.setTextColor(theme.itemsColor)
            }

            updateSpacingButtons()
            // The buttons are refreshed before the switch, so they reflect the new spacing first.
            binding.paragraphSpacingSwitch.isChecked = (paragraphSpacing != null)
        }
    }

    private fun updateSpacingButtons() {
        // Without theme colors the buttons are left exactly as they were.
        themeColors?.also {
            updateState(
                view = binding.decreaseImageView,
                themeColors = it,
                isEnabled = paragraphSpacing?.decreaseEnabled() ?: false
            )

            updateState(
                view = binding.increaseImageView,
                themeColors = it,
                isEnabled = paragraphSpacing?.increaseEnabled() ?: false
            )
        }
    }

    private fun updateState(view: ImageView, themeColors: ReaderThemeColors, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        // Enabled buttons use the main item color and disabled ones the secondary color.
        view.imageTintList = ColorStateList.valueOf(if (isEnabled) themeColors.itemsColor else themeColors.itemSecondaryColor())
    }

    companion object {

        fun newInstance(): EpubReflowableParagraphSpacingFragment {
            return EpubReflowableParagraphSpacingFragment()
        }
    }
}
