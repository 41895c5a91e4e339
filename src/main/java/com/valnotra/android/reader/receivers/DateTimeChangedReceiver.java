package com.valnotra.android.reader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import o.ToolbarSavedState1;
import o.updateHomeAccessibility;

/**
 * Receives system event about user changing system time.
 * Stores the difference between the previous system time value and the actual one.
 */
public class DateTimeChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        updateHomeAccessibility prefsService = ToolbarSavedState1.asInterface(context);

        // Same lock as BootCompletedReceiver, which writes the pair read below.
        synchronized (updateHomeAccessibility.getDefaultImpl) {

            long moment = System.currentTimeMillis();
            long elapsedAfterBoot = SystemClock.elapsedRealtime();

            long systemTimeStamp = prefsService.onTransact.systemTimeStamp().getOr(0l);
            long bootElapsedAfterBoot = prefsService.onTransact.elapsedAfterReboot().getOr(0l);

            // Expected shifted time now: stamp 1,000,000 saved at elapsed 5,000, now elapsed
            // 65,000, gives 1,060,000.
            long interval = (elapsedAfterBoot - bootElapsedAfterBoot) + systemTimeStamp;

            // If the clock now reads 1,000,000 the shift is 60,000; it is added back to the clock
            // at the next boot.
            long systemTimeShift = interval - moment;// get difference between virtual time and real one

            // A zero stamp or elapsed value means no boot pair was stored, so the old shift is
            // kept.
            if (systemTimeStamp > 0 && bootElapsedAfterBoot > 0) {
                prefsService.onTransact.edit().systemTimeShift().put(systemTimeShift).apply();
            }
        }
    }
}
