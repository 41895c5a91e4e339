package o;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The birth date the profile and sign-up forms pick from their day, month and year dropdowns.
 * month is zero-based (Calendar.MONTH); each part stays null until it is picked.
 */
public final class BirthDate {
    public Integer day;
    public Integer month;
    public Integer year;

    public BirthDate(byte unused) {
    }

    /**
     * Midnight of the picked date in GMT, the zone the profile reads birth dates back in; null
     * while a part is missing.
     */
    public final Long toMillis() {
        if (day == null || month == null || year == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/GMT"));
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * The picked date as the server takes it (yyyy-MM-dd, month counted from 1); null while a part
     * is missing.
     */
    public final String toIsoString() {
        if (day == null || month == null || year == null) {
            return null;
        }
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }
}
