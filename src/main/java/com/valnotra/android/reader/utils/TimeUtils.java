/*
 * Turns a UTC timestamp of the form yyyy-MM-ddTHH:mm:ssZ into a coarse English "time ago" label.
 * It splits out the date and time fields, builds a calendar read as UTC, subtracts that from the
 * current time and picks the largest unit that fits.
 */
package com.valnotra.android.reader.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {
    private static final long MINUTE_IN_MILLIS = 60*1000;
    private static final long HOUR_IN_MILLIS = MINUTE_IN_MILLIS*60;
    private static final long DAY_IN_MILLIS = HOUR_IN_MILLIS*24;
    /**
     * Months count as 30 days, so the year below is 360 days, not a calendar year.
     */
    private static final long MONTH_IN_MILLIS = DAY_IN_MILLIS*30;
    private static final long YEAR_IN_MILLIS = MONTH_IN_MILLIS*12;

    public static final String getAdapterTimeString(String timeAdded) {
        
        // Splitting on "T" or "Z" puts the date part at index 0 and the time part at index 1.
        // Input without a "T" has no index 1 and throws.
        String[] arr = timeAdded.split("T|Z");
       
        String[] arr1 = arr[0].split("-");
        
        String[] arr2= arr[1].split(":");
       
        int y = Integer.valueOf(arr1[0]);
        // Parsing through Double and flooring accepts fractional fields, so seconds written as
        // "30.250" become 30.
        int m = (int) Math.round(Math.floor(Double.valueOf(arr1[1])));
        int d = (int) Math.round(Math.floor(Double.valueOf(arr1[2])));
        int h = (int) Math.round(Math.floor(Double.valueOf(arr2[0])));
        int mi = (int) Math.round(Math.floor(Double.valueOf(arr2[1])));
        int s = (int)  Math.round(Math.floor(Double.valueOf(arr2[2])));
        // GregorianCalendar months are zero-based, hence m-1.
        GregorianCalendar gcl = new GregorianCalendar(y, m-1, d, h, mi, s);
        
        // The zone is set before the time is first read, so the fields given above are read as UTC
        // rather than as device local time.
        gcl.setTimeZone(TimeZone.getTimeZone("UTC"));
        
        Calendar c = Calendar.getInstance();
  
        // A timestamp in the future gives a negative difference, which lands in "Just now".
        long timeDiff =  c.getTimeInMillis() - gcl.getTimeInMillis()  ;
        if (timeDiff < MINUTE_IN_MILLIS) {
            return "Just now";
        } else if (timeDiff >= MINUTE_IN_MILLIS && timeDiff < HOUR_IN_MILLIS) {
            long minutes = timeDiff/MINUTE_IN_MILLIS;
            return String.valueOf(minutes) + " minutes ago";
        } else if (timeDiff >= HOUR_IN_MILLIS && timeDiff < DAY_IN_MILLIS) {
            long hours = timeDiff/HOUR_IN_MILLIS;
            return String.valueOf(hours) + " hours ago";
        } else if (timeDiff >= DAY_IN_MILLIS && timeDiff < MONTH_IN_MILLIS) {
            long days = timeDiff/DAY_IN_MILLIS;
            return String.valueOf(days) + " days ago";
        } else if (timeDiff >= MONTH_IN_MILLIS && timeDiff < YEAR_IN_MILLIS) {
            long months = timeDiff/MONTH_IN_MILLIS;
            return String.valueOf(months) + " months ago";
        } else {
            long years = timeDiff/YEAR_IN_MILLIS;
            return String.valueOf(years) + " years ago";
        }
    }
}
