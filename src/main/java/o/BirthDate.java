/*
 * Holds a day, month and year as nullable Integers and turns them into epoch milliseconds and an
 * ISO-8601 UTC string. toIsoString is built on toMillis. equals and hashCode compare the three
 * fields in the same order, and each treats a null field as an ordinary value.
 */
package o;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields start null and must be set before toMillis or toIsoString is called.
 */
public final class BirthDate {
    public Integer day;
    public Integer month;
    public Integer year;

    public BirthDate() {
        this((byte) 0);
    }

    private BirthDate(Integer day, Integer month, Integer year) {
        this.day = null;
        this.month = null;
        this.year = null;
    }

    public BirthDate(byte b) {
        this(null, null, null);
    }

    /**
     * Starts from the current instant in Etc/GMT and overwrites only the day of month, month and
     * year (the Calendar fields 5, 2 and 1), so the hour, minute, second and millisecond of the
     * call are kept. month is zero-based, as Calendar takes it: day 15, month 0 and year 2000 give
     * 15 January 2000. Calendar is lenient, so day 31 with month 1 rolls over into March. A null
     * field throws from checkNotNull.
     */
    public final long toMillis() {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        Intrinsics.checkNotNullExpressionValue(instance, "");
        Number day = this.day;
        Intrinsics.checkNotNull(day);
        instance.set(5, day.intValue());
        Number month = this.month;
        Intrinsics.checkNotNull(month);
        instance.set(2, month.intValue());
        Number year = this.year;
        Intrinsics.checkNotNull(year);
        instance.set(1, year.intValue());
        return instance.getTimeInMillis();
    }

    /**
     * Etc/GMT and UTC both have offset zero, so the date part matches the fields. For example, day
     * 15, month 0 and year 2000 give 2000-01-15 followed by the time of day of the call and a
     * literal Z.
     */
    public final String toIsoString() {
        long millis = toMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(millis));
    }

    public final String toString() {
        Integer day = this.day;
        Integer month = this.month;
        Integer year = this.year;
        return "BirthDateHolder(day=" + day + ", month=" + month + ", year=" + year + ")";
    }

    /**
     * Null fields count as 0. Combining the fields with the multiplier 31 means holders that are
     * equal produce the same hash.
     */
    public final int hashCode() {
        Integer day = this.day;
        int dayHash = day == null ? 0 : day.hashCode();
        Integer month = this.month;
        int monthHash = month == null ? 0 : month.hashCode();
        Integer year = this.year;
        return (((dayHash * 31) + monthHash) * 31) + (year != null ? year.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirthDate)) {
            return false;
        }
        BirthDate other = (BirthDate) obj;
        if (Intrinsics.areEqual(this.day, other.day)) {
            if (Intrinsics.areEqual(this.month, other.month)) {
                return Intrinsics.areEqual(this.year, other.year);
            }
            return false;
        }
        return false;
    }
}
