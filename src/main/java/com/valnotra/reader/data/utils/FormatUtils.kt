package com.valnotra.reader.data.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.OffsetDateTime

/** An ISO-8601 timestamp from the API ("2024-05-01T10:00:00.000Z") as epoch milliseconds. */
fun String.toEpochMillis(): Long = OffsetDateTime.parse(this).toInstant().toEpochMilli()

/** The number with at most [scale] decimals and no trailing zeros, as the API takes it ("1.5"). */
fun BigDecimal.formatDecimal(scale: Int): String =
    setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
