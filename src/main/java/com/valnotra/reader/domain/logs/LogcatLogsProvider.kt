package com.valnotra.reader.domain.logs

import android.util.Log

/**
 * Writes each event to logcat, tagged with the simple name of the class that logs it.
 */
class LogcatLogsProvider : LogsProvider {
    override fun <T> log(clazz: Class<T>, message: String) {
        Log.d(clazz.simpleName, message)
    }
}
