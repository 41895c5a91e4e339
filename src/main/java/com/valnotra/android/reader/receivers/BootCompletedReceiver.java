/*
 * On boot, records a corrected wall-clock time with the elapsed realtime of that same instant,
 * under the lock on updateHomeAccessibility.getDefaultImpl, so a later clock change can be
 * measured against the pair.
 */
package com.valnotra.android.reader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import o.ToolbarSavedState1;
import o.updateHomeAccessibility;

/**
 * Receives system event about android boot.
 *
 * Stores the (shifted) system time and the elapsed realtime at the moment of boot.
 */
public class BootCompletedReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        updateHomeAccessibility prefsService = ToolbarSavedState1.asInterface(context);

        synchronized (updateHomeAccessibility.getDefaultImpl) {

            long moment = System.currentTimeMillis();
            long elapsedAfterBoot = SystemClock.elapsedRealtime();

            // A missing shift counts as 0; with a stored shift of -5000, a clock reading of
            // 1000000 becomes a stamp of 995000.
            long systemTimeShift = prefsService.onTransact.systemTimeShift().getOr(0l);

            moment += systemTimeShift;

            prefsService.onTransact.edit()
                    .systemTimeStamp().put(moment)
                    .elapsedAfterReboot().put(elapsedAfterBoot)
                    .apply();
        }
    }
}
