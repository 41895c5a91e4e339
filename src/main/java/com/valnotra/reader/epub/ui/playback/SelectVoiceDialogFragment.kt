/*
 * Shows a voice picker dialog for one book and returns the chosen voice to the parent fragment
 * manager as a fragment result. The BookVoice comes in through the arguments set by newInstance
 * and is read in onCreate. onViewCreated hands it to the shared SelectVoiceViewModel, onResume
 * refreshes install state and onDismiss resets it. On screens below the large size class the
 * dialog uses a fullscreen theme; otherwise onStart sets up the floating window. The Compose
 * screen reaches the fragment only through the callbacks built in onCreateView.
 */
package com.valnotra.reader.epub.ui.playback

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.valnotra.common.model.BookVoice
import com.valnotra.common.model.VoiceOption
import com.valnotra.reader.epub.R
import common.SelectVoiceViewModel
import common.ThemedContent
import common.setupDialogWindow
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SelectVoiceDialogFragment : DialogFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state outlives the dialog;
     * onDismiss clears it.
     */
    private val voiceViewModel: SelectVoiceViewModel by sharedViewModel()

    private lateinit var bookVoice: BookVoice

    companion object {
        const val TAG = "SelectVoiceDialog"
        /**
         * The parent registers a listener on this key; the bundle holds the updated BookVoice
         * under RESULT_KEY_VOICE.
         */
        const val REQUEST_KEY = "select_voice_result"
        const val RESULT_KEY_VOICE = "selected_voice"

        private const val ARG_VOICE = "book_voice"

        fun newInstance(voice: BookVoice) = SelectVoiceDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_VOICE, voice) }
        }
    }

    // Screens smaller than "large" show the dialog fullscreen.
    private fun isFullscreen() =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) <
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Returning 0 keeps DialogFragment's default theme for the floating case.
     */
    override fun getTheme(): Int = if (isFullscreen()) {
        R.style.DialogFullscreenStyle
    } else {
        0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was made without newInstance and has no voice argument.
        bookVoice = BundleCompat.getParcelable(requireArguments(), ARG_VOICE, BookVoice::class.java)!!
    }

    override fun onStart() {
        super.onStart()
        // Fullscreen dialogs keep the window from their style; only the floating window is set up
        // here.
        if (!isFullscreen()) {
            dialog?.let { dialog ->
                setupDialogWindow(dialog)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fullscreen = isFullscreen()

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    val viewModel = voiceViewModel

                    // Keying remember on the fragment keeps each callback the same object across
                    // recompositions.
                    val dismiss = remember(this@SelectVoiceDialogFragment) { { dismiss() } }

                    // Only identifier and source are replaced; the other BookVoice fields are
                    // kept. The result is posted before the dialog closes.
                    val onVoiceSelected = remember(this@SelectVoiceDialogFragment) {
                        { voice: VoiceOption ->
                            val updatedVoice = bookVoice.copy(
                                identifier = voice.identifier,
                                source = voice.source,
                            )

                            parentFragmentManager.setFragmentResult(
                                REQUEST_KEY,
                                Bundle().apply { putParcelable(RESULT_KEY_VOICE, updatedVoice) },
                            )
                            this@SelectVoiceDialogFragment.dismiss()
                        }
                    }

                    val onVoiceOption = remember(this@SelectVoiceDialogFragment) {
                        { voice: VoiceOption -> voiceViewModel.onVoiceOption(voice) }
                    }

                    val onPlayStore = remember(this@SelectVoiceDialogFragment) {
                        { openPlayStore("com.valnotra.voice") }
                    }

                    val onOpenApp = remember(this@SelectVoiceDialogFragment) {
                        { openApp("com.valnotra.voice") }
                    }

                    SelectVoiceScreen(
                        voiceViewModel = viewModel,
                        isFullscreen = fullscreen,
                        onDismiss = dismiss,
                        onVoiceSelected = onVoiceSelected,
                        onVoiceOption = onVoiceOption,
                        onPlayStore = onPlayStore,
                        onOpenApp = onOpenApp,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a recreated view starts again from the argument
        // voice.
        voiceViewModel.init(bookVoice)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the store or the voice app shows the package as
        // installed.
        voiceViewModel.refreshInstalled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        voiceViewModel.reset()
    }

    private fun openPlayStore(packageName: String) {
        try {
            // The market scheme targets the store app; if no activity handles it, the web page is
            // opened, and that second call is not caught.
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()),
            )
        }
    }

    private fun openApp(packageName: String) {
        val intent: Intent? = requireContext().packageManager.getLaunchIntentForPackage(packageName)
        // A null intent, when the package is absent or has no launch activity, leaves the tap with
        // no effect.
        if (intent != null) {
            startActivity(intent)
        }
    }
}
