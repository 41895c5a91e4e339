/*
 * Draws the voice picker from three state flows of the view model, recomposing whenever any of
 * them changes. Every action leaves through a callback, so the screen holds no state of its own.
 */
package com.valnotra.reader.epub.ui.playback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnotra.common.model.VoiceOption
import com.valnotra.reader.epub.R
import common.SelectVoiceViewModel

/**
 * The voice picker: the voices of [voiceViewModel], the book's current one marked; a tap on a voice
 * chooses it, its preview button plays it; the voice app is opened, or got from the store when it
 * is not installed.
 */
@Composable
fun SelectVoiceScreen(
    voiceViewModel: SelectVoiceViewModel,
    isFullscreen: Boolean,
    onDismiss: () -> Unit,
    onVoiceSelected: (VoiceOption) -> Unit,
    onVoiceOption: (VoiceOption) -> Unit,
    onPlayStore: () -> Unit,
    onOpenApp: () -> Unit,
) {
    val voices by voiceViewModel.voices.collectAsState()
    val selectedVoice by voiceViewModel.selectedVoice.collectAsState()
    val voiceAppInstalled by voiceViewModel.voiceAppInstalled.collectAsState()
    // In fullscreen the surface fills the window; otherwise it takes only the size of its content.
    Surface(if (isFullscreen) Modifier.fillMaxSize() else Modifier) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.playback_options_select_voice), style = MaterialTheme.typography.titleLarge)
            // A weight with fill = false lets a short list shrink to its rows, while a long list
            // scrolls and leaves room for the button row below it.
            LazyColumn(Modifier.weight(1f, fill = false)) {
                // Keying rows by identifier keeps each row tied to its voice when the list
                // changes; LazyColumn rejects duplicate keys, so identifiers must be unique.
                items(voices, key = { it.identifier }) { voice ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onVoiceSelected(voice) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A voice is marked when its identifier equals selectedVoice, and both the
                        // row and the radio button report the same selection.
                        RadioButton(voice.identifier == selectedVoice, onClick = { onVoiceSelected(voice) })
                        Column(Modifier.weight(1f)) {
                            Text(voice.displayName)
                            Text(voice.languageDisplayName, style = MaterialTheme.typography.bodySmall)
                        }
                        // The preview button handles its own tap, so previewing a voice does not
                        // select it.
                        TextButton(onClick = { onVoiceOption(voice) }) { Text(stringResource(R.string.select_voice_preview)) }
                    }
                }
            }
            Row(Modifier.fillMaxWidth()) {
                // Both the button's action and its label switch on voiceAppInstalled: open the app
                // when it is installed, otherwise go to the store.
                TextButton(onClick = if (voiceAppInstalled) onOpenApp else onPlayStore) {
                    Text(stringResource(if (voiceAppInstalled) R.string.select_voice_open_app else R.string.select_voice_get_more))
                }
                // The weighted spacer pushes the cancel button to the end of the row.
                Spacer(Modifier.weight(1f))
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.select_voice_cancel)) }
            }
        }
    }
}
