package com.valnotra.reader.data.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** An ISO-8601 timestamp from the API ("2024-05-01T10:00:00.000Z") as epoch milliseconds. */
fun String.toEpochMillis(): Long = OffsetDateTime.parse(this).toInstant().toEpochMilli()

/** The number with at most [scale] decimals and no trailing zeros, as the API takes it ("1.5"). */
fun BigDecimal.formatDecimal(scale: Int): String =
    setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** Epoch milliseconds as the API's calendar date ("2000-01-01"), read in UTC. */
fun formatDate(epochMillis: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(epochMillis))
