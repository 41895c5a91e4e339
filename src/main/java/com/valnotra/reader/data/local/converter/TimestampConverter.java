/*
 * Converts between Date and its epoch milliseconds held in a Long, returning null for null in
 * either direction.
 */
package com.valnotra.reader.data.local.converter;

import java.util.Date;

public final class TimestampConverter {
    public final Long toTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    public final Date fromTimestamp(Long l) {
        if (l != null) {
            return new Date(l.longValue());
        }
        return null;
    }
}
