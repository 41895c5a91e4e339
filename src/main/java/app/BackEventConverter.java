/*
 * Copies an Android BackEvent into a BackProgressEvent, keeping touch position, progress and swipe
 * edge.
 */
package app;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventConverter {
    public static final BackProgressEvent fromBackEvent(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        long j = 0;
        // Frame time exists only from API 36; on older devices it stays 0.
        if (Build.VERSION.SDK_INT >= 36) {
            j = backEvent.getFrameTimeMillis();
        }
        return new BackProgressEvent(swipeEdge, progress, touchX, touchY, j);
    }
}
