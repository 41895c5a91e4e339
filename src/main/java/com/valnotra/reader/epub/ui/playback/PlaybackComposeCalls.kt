@file:JvmName("PlaybackComposeCalls")

package com.valnotra.reader.epub.ui.playback

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * The Compose calls that the compiled Java of the playback options (PlaybackOptionsContentKt) makes
 * and Java cannot name: Compose compiles them under mangled names (value-class parameters such as
 * Dp and Color) or synthetic default-argument names. Dp is a float and Color a long in that Java.
 */

fun widthIn(modifier: Modifier, min: Float): Modifier = modifier.widthIn(min = min.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled = enabled, onClick = onClick)

fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun expandVertically(expandFrom: Alignment.Vertical): EnterTransition = androidx.compose.animation.expandVertically(expandFrom = expandFrom)

fun shrinkVertically(shrinkTowards: Alignment.Vertical): ExitTransition = androidx.compose.animation.shrinkVertically(shrinkTowards = shrinkTowards)

/** The node update of an inlined layout (Column, Row): [block] runs when [value] differs from the last one. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

@Composable
fun Text(text: String, modifier: Modifier, color: Long, style: TextStyle) =
    androidx.compose.material3.Text(text, modifier, Color(color.toULong()), style = style)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

/** The speed slider: [onValueChange] follows the drag, [onValueChangeFinished] reports its end. */
@Composable
fun SpeedSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: () -> Unit,
) = Slider(value, onValueChange, modifier, valueRange = valueRange, onValueChangeFinished = onValueChangeFinished)

/** One tappable label per item; the item that [isSelected] matches with [selected] is drawn in the primary colour. */
@Composable
fun <T> PresetChips(
    items: List<T>,
    selected: T,
    label: (T) -> String,
    onClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    isSelected: (T, T) -> Boolean,
) = Row(modifier) {
    for (item in items) {
        val color = if (isSelected(item, selected)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        androidx.compose.material3.Text(label(item), Modifier.clickable { onClick(item) }.padding(12.dp), color)
    }
}
