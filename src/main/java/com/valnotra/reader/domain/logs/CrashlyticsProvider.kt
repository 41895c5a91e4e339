/*
 * Contract for crash reporting and analytics; BaseReaderActivity sends its log lines through log,
 * tagged with its own class.
 */
package com.valnotra.reader.domain.logs

import android.content.Context

interface CrashlyticsProvider {
    fun setUserId(userId: String)
    fun setCustomKey(key: String, value: String)
    fun setCustomBooleanKey(key: String, value: Boolean)
    fun reportException(exception: Exception)
    fun <T> log(clazz: Class<T>, message: String)
    fun logAnalyticsEvent(context: Context, event: String, name: String, value: String)
}
