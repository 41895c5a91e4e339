/*
 * Bus event that starts book downloads; check holds CHECK_IMMEDIATELY or CHECK_DELAYED, though the
 * constructor accepts any int.
 */
package com.valnotra.android.reader.bus.events;

public class StartBooksDownloadEvent {

    public static final int CHECK_IMMEDIATELY = 1;
    public static final int CHECK_DELAYED = 2;

    public int check;

    public StartBooksDownloadEvent(int check) {
        this.check = check;
    }
}
