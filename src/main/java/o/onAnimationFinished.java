package o;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All three fields start null and must be set before onTransact or toIsoString is called.
 */
public final class onAnimationFinished {
    public Integer day;
    public Integer month;
    public Integer year;

    public onAnimationFinished() {
        this((byte) 0);
    }

    private onAnimationFinished(Integer day, Integer month, Integer year) {
        this.day = null;
        this.month = null;
        this.year = null;
    }

    public onAnimationFinished(byte b) {
        this(null, null, null);
    }

    public final long onTransact() {
        // Hour, minute, second and millisecond are not set, so they keep the values of the current
        // time.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "");
        Number day = this.day;
        kotlin.jvm.internal.Intrinsics.checkNotNull(day);
        instance.set(5, day.intValue());
        Number month = this.month;
        kotlin.jvm.internal.Intrinsics.checkNotNull(month);
        // Calendar field 2 is the month and is 0-based: 0 is January, 11 is December.
        instance.set(2, month.intValue());
        Number year = this.year;
        kotlin.jvm.internal.Intrinsics.checkNotNull(year);
        instance.set(1, year.intValue());
        // Calendar is lenient by default, so day 31 with month 1 rolls into the following month
        // rather than failing.
        return instance.getTimeInMillis();
    }

    public final String toIsoString() {
        long onTransact = onTransact();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Formatted in UTC, which has the same zero offset as the Etc/GMT calendar, so the literal
        // Z suffix holds.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date(onTransact)).toString();
    }

    public final String toString() {
        Integer day = this.day;
        Integer month = this.month;
        Integer year = this.year;
        return "BirthDateHolder(day=" + day + ", month=" + month + ", year=" + year + ")";
    }

    public final int hashCode() {
        Integer day = this.day;
        int dayHash = day == null ? 0 : day.hashCode();
        Integer month = this.month;
        int monthHash = month == null ? 0 : month.hashCode();
        Integer year = this.year;
        // A null field hashes as 0.
        return (((dayHash * 31) + monthHash) * 31) + (year != null ? year.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof onAnimationFinished)) {
            return false;
        }
        onAnimationFinished other = (onAnimationFinished) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.day, other.day)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.month, other.month)) {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.year, other.year);
            }
            return false;
        }
        return false;
    }
}
