/*
 * Shows a fullscreen dialog that lists user-imported and system font families through
 * CustomFontsEpoxyController, with a search filter, import from a file picker and deletion. The
 * two font lists flow from CustomFontsViewModel into the controller, and row clicks come back
 * through the listener interfaces this fragment implements. A selection goes through the view
 * model, whose fontSelected flow passes the choice to the shared reader state and closes the
 * dialog. The applied family name arrives in the arguments and is read in onCreate, before the
 * controller that needs it is built.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.valnotra.common.model.BookFontExtension
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.reflowable.R
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsSystemFontsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import o.BaseBindingDialogFragment
import app.BookFontFamily
import o.FileHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpubReflowableCustomFontsFragment :
    BaseBindingDialogFragment<FragmentEpubReflowableSettingsSystemFontsBinding>(),
    OnFontFamilyClickListener,
    OnAddFontClickListener,
    OnDeleteFontFamilyClickListener,
    TextWatcher {

    /**
     * Obtained through Koin's sharedViewModel, so it is the activity's instance and a font change
     * here reaches the reader outside this dialog.
     */
    private val readerStateViewModel: EpubReflowableStateViewModel by sharedViewModel()
    private val customFontsViewModel: CustomFontsViewModel by inject()

    /**
     * Built in setupController; the safe calls below skip updates while it is still null.
     */
    private var controller: CustomFontsEpoxyController? = null
    /**
     * Family applied when the dialog opened, used to mark it in the list and to reset the reader
     * if that family is deleted.
     */
    private var currentFontFamilyName: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubReflowableSettingsSystemFontsBinding =
        FragmentEpubReflowableSettingsSystemFontsBinding::inflate

    override fun getTheme(): Int {
        return R.style.DialogFullscreenStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment must be created
        // through newInstance.
        currentFontFamilyName = requireArguments().getString(ARGS_FONT_FAMILY_NAME)
    }

    /**
     * Receives the file picked in the chooser that openFileChooser starts with REQUEST_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result can arrive after the fragment is detached, and requireContext below would then
        // throw.
        if (!isAdded) return
        if (requestCode == REQUEST_CODE && intent?.data != null) {
            val uri = intent.data!!
            val fontUrl = uri.toString()

            val context = requireContext()
            val originalFileName = FileHelper.getDisplayName(context, uri.toString()) ?: ""
            // The extension comes from the display name, so an unrecognised or missing name makes
            // it null.
            val bookFontExtension =
                BookFontExtension.fromFileName(originalFileName)
            val fileName = FileHelper.getDisplayName(context, fontUrl)

            // If either the extension or the display name is missing, nothing is imported and only
            // a toast is shown.
            if (bookFontExtension == null || fileName == null) {
                val toast =
                    Toast.makeText(context, R.string.epub_settings_font_incorrect, Toast.LENGTH_LONG)
                toast.show()
                return
            }
            customFontsViewModel.importFontFile(context, fontUrl, fileName, bookFontExtension)
        }
    }

    override fun setupView() {
        with(binding) {
            with(headerLayout) {
                titleTextView.setText(R.string.settings_system_font_title)
                closeButton.setOnClickListener { dismiss() }
            }
            with(searchView) {
                // The fragment itself is the watcher, so each edit reaches afterTextChanged and
                // reruns performSearch.
                replaceTextWatcher(this@EpubReflowableCustomFontsFragment)
                setClearAction {
                    setText(null)
                }
            }
            fontsRecyclerView.layoutManager =
                StickyHeaderLinearLayoutManager(requireContext())

            // Pads the container by the status bar height and the list by the navigation bar
            // height, so the last rows stay reachable; the insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(contentsLayout) { view, insets ->
                val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val bottomBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(0, statusBarsInsets.top, 0, 0)
                fontsRecyclerView.setPadding(0, 0, 0, bottomBarsInsets.bottom)
                insets
            }
            // Requests an insets pass so the listener runs for the current window.
            contentsLayout.requestApplyInsets()
        }
    }

    override fun setupViewModel() {
        setupController()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and relaunched on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // combine emits a new pair whenever either list changes, once both have
                    // emitted at least once.
                    combine(
                        customFontsViewModel.userFontFamilies,
                        customFontsViewModel.systemFontFamilies
                    ) { userFonts, systemFonts ->
                        userFonts to systemFonts
                    }.collect { (userFonts, systemFonts) ->
                        controller?.userFontFamilies = userFonts
                        controller?.systemFontFamilies = systemFonts
                    }
                }
                launch {
                    // Each emitted selection is applied to the reader and then the dialog closes.
                    customFontsViewModel.fontSelected.collect {
                        readerStateViewModel.changeFontFamily(it)
                        dismiss()
                    }
                }
            }
        }
        customFontsViewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { messageRes ->
                if (!isAdded) return@observe
                // The event content is treated as a string resource id, so a non-Int value would
                // throw here.
                Toast.makeText(requireContext(), messageRes as Int, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onFontFamilyClick(familyName: String) {
        customFontsViewModel.selectFont(familyName)
    }

    override fun onAddFontClicked() {
        openFileChooser()
    }

    /**
     * Asks for confirmation first; if the deleted family is the applied one, the reader font is
     * reset to null before deletion.
     */
    override fun onDeleteFontFamily(familyName: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(getString(R.string.epub_settings_font_custom_message_delete, familyName))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (currentFontFamilyName == familyName) {
                    readerStateViewModel.changeFontFamily(null)
                }
                customFontsViewModel.deleteFontFamily(familyName)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

    /**
     * Only afterTextChanged does work; these two are required by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        performSearch(s)
    }

    private fun setupController() {
        controller = CustomFontsEpoxyController(
            currentFontFamilyName = currentFontFamilyName,
            onFontFamilyClickListener = this,
            onAddFontClickListener = this,
            onDeleteFontFamilyClickListener = this
        )
        // controller was assigned just above, so the non-null assertion holds.
        binding.fontsRecyclerView.setController(controller!!)
    }

    /**
     * The wildcard type lets the picker open, while EXTRA_MIME_TYPES narrows the offered files to
     * TTF and OTF fonts.
     */
    private fun openFileChooser() {
        val intent = Intent()
        intent.setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(MIME_TYPE_FONT_TTF, MIME_TYPE_FONT_OTF))
            .setAction(Intent.ACTION_GET_CONTENT)

        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.epub_settings_font_custom_selection)),
            REQUEST_CODE
        )
    }

    /**
     * Filters the view model's current snapshot rather than the list shown; a null, empty or
     * whitespace query restores both full lists.
     */
    private fun performSearch(query: CharSequence?) {
        val userFonts = customFontsViewModel.userFontFamilies.value
        val systemFonts = customFontsViewModel.systemFontFamilies.value
        if (query.isNullOrBlank()) {
            controller?.userFontFamilies = userFonts
            controller?.systemFontFamilies = systemFonts
        } else {
            controller?.userFontFamilies = userFonts.filterByName(query)
            controller?.systemFontFamilies = systemFonts.filterByName(query)
        }
    }

    /**
     * Case-insensitive substring match, so the query "sans" keeps "Open Sans" and "SANS Mono".
     */
    private fun List<BookFontFamily>.filterByName(query: CharSequence): List<BookFontFamily> {
        return this.filter { it.familyName.contains(query, true) }
    }

    companion object {

        /**
         * Public so callers can use it when showing this dialog.
         */
        const val TAG = "FontsFragment"

        /**
         * Matched in onActivityResult to recognise this fragment's file-picker result.
         */
        private const val REQUEST_CODE = 122024
        private const val MIME_TYPE_FONT_TTF = "font/ttf"
        private const val MIME_TYPE_FONT_OTF = "font/otf"
        private const val ARGS_FONT_FAMILY_NAME = "font_family_name"


        /**
         * The name is stored as given, and a null name is read back as null in onCreate.
         */
        fun newInstance(fontFamilyName: String?) = EpubReflowableCustomFontsFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_FONT_FAMILY_NAME, fontFamilyName)
            }
        }
    }
}
