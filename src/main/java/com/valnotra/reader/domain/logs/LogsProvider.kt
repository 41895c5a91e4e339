/*
 * Contract for class-tagged log lines; LogcatLogsProvider writes them to logcat.
 */
package com.valnotra.reader.domain.logs

interface LogsProvider {
    fun <T> log(clazz: Class<T>, message: String)
}
