/*
 * Runnable holding a list, a log priority and a label from its constructor. run iterates the list
 * with each element cast to LogcatLogger, so a list holding any other type fails with
 * ClassCastException on its first element.
 */
package com.valnotra.autoread;

import java.util.List;

import logcat.LogPriority;
import logcat.LogcatLogger;

public final class AutoReadPlaybackService$ListenerNotifier implements Runnable {
    private List listeners;
    private LogPriority priority;
    private String label;

    public AutoReadPlaybackService$ListenerNotifier(List list, LogPriority logLevel, String str) {
        this.listeners = list;
        this.priority = logLevel;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (LogcatLogger listener : (List<LogcatLogger>) this.listeners) {
        }
    }
}
