/*
 * Runnable that pauses and then stops the player held in AutoReadPlaybackService's static field,
 * then iterates its list as LogcatLogger elements.
 */
package com.valnotra.autoread;

import java.util.List;

import androidx.media3.common.Player;
import logcat.LogPriority;
import logcat.LogcatLogger;

public final class AutoReadPlaybackService$ListenerStarter implements Runnable {
    private List listeners;
    private LogPriority priority;
    private String label;

    public AutoReadPlaybackService$ListenerStarter(List list, LogPriority logLevel, String str) {
        this.listeners = list;
        this.priority = logLevel;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Player player = AutoReadPlaybackService.getPlayer();
        if (player != null) {
            player.pause();
        }
        // The player is read again rather than reused, and each read is null-checked, so with no
        // player set both steps are skipped.
        Player player2 = AutoReadPlaybackService.getPlayer();
        if (player2 != null) {
            player2.stop();
        }
        for (LogcatLogger listener : (List<LogcatLogger>) this.listeners) {
        }
    }
}
