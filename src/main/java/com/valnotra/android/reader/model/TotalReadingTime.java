/*
 * Mutable holder for a total reading time split into days, hours, minutes and seconds, each kept
 * as a String exactly as given, with no parsing or range checks.
 */
package com.valnotra.android.reader.model;

public class TotalReadingTime {

    /**
     * Values are not normalized, so "90" minutes stays "90" rather than rolling into hours.
     */
    private String readingDays;
    private String readingHours;
    private String readingMinutes;
    private String readingSeconds;

    public TotalReadingTime(String days, String hours, String minutes, String seconds) {
        this.readingDays = days;
        this.readingHours = hours;
        this.readingMinutes = minutes;
        this.readingSeconds = seconds;
    }

    public String getReadingDays() {
        return readingDays;
    }

    public String getReadingHours() {
        return readingHours;
    }

    public String getReadingMinutes() {
        return readingMinutes;
    }

    public String getReadingSeconds() {
        return readingSeconds;
    }

    public void setReadingDays(String readingDays) {
        this.readingDays = readingDays;
    }

    public void setReadingHours(String readingHours) {
        this.readingHours = readingHours;
    }

    public void setReadingMinutes(String readingMinutes) {
        this.readingMinutes = readingMinutes;
    }
}
