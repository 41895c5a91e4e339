package com.valnotra.common.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

// Scales the color's opacity by ratio: 0.7 makes an opaque color 70 % opaque
fun Int.scaleColor(ratio: Float): Int = ColorUtils.setAlphaComponent(this, (Color.alpha(this) * ratio).roundToInt())
