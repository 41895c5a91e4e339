/*
 * Draws a full-screen, theme-coloured status view from the UI state. It shows a centred spinner
 * while loading, with a line of text under it that switches from the loading text to the opening
 * text once loading ends.
 */
package app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valnotra.android.reader.R

/** The viewed content while it is fetched: a progress circle and what is going on. */
@Composable
fun ExternalContentScreen(uiState: ExternalContentContract.UiState) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When isLoading is false the spinner is left out entirely rather than hidden, so the
            // text alone stays centred.
            if (uiState.isLoading) CircularProgressIndicator()
            Text(stringResource(if (uiState.isLoading) R.string.external_content_loading else R.string.external_content_opening))
        }
    }
}
