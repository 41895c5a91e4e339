package com.valnotra.reader.epub.ui.playback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * The window content of a popover: a full-width area [popupHeight] pixels high whose empty part
 * calls [onDismiss] when tapped, with [content] on a surface at its bottom, [offsetX] pixels from
 * the start.
 */
@Composable
fun AnchoredPopup(popupHeight: Int, offsetX: Int, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    Box(Modifier.fillMaxWidth().height(with(density) { popupHeight.toDp() })) {
        Spacer(
            Modifier.matchParentSize()
                .clickable(remember { MutableInteractionSource() }, null, onClick = onDismiss),
        )
        Surface(
            Modifier.align(Alignment.BottomStart).offset(x = with(density) { offsetX.toDp() }).padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            shadowElevation = 8.dp,
        ) { content() }
    }
}
