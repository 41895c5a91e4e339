package com.valnotra.reader.ui.common.settings.advanced.dictionaries

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether an app with the given package is installed on the device.
 */
object PackageChecks {
    @JvmStatic
    fun isInstalled(context: Context, packageId: String): Boolean = try {
        context.packageManager.getPackageInfo(packageId, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
