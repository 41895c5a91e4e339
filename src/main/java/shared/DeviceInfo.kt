@file:JvmName("DeviceInfo")

package shared

import android.content.Context
import android.os.Build
import java.util.Locale

// Makers and brands of e-paper readers that run Android.
private val EINK_DEVICE_MAKERS = setOf("onyx", "boox", "pocketbook", "kobo", "tolino", "remarkable", "bigme", "meebook", "boyue")

/**
 * Whether the app runs on an e-ink reader, told by the device's maker or brand.
 */
fun Context.isEinkDevice(): Boolean =
    listOf(Build.MANUFACTURER, Build.BRAND).any { it != null && it.lowercase(Locale.ROOT) in EINK_DEVICE_MAKERS }
