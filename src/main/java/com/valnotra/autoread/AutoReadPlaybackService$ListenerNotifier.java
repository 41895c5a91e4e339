package com.valnotra.autoread;

import java.util.List;

import common.LogLevel;
import common.LogListener;

/**
 * Carries the same listener list, level and label as ListenerStarter. Its run never touches the
 * player.
 */
public final class AutoReadPlaybackService$ListenerNotifier implements Runnable {
    private List listeners;
    private LogLevel sessionContext;
    private String label;

    public AutoReadPlaybackService$ListenerNotifier(List list, LogLevel logLevel, String str) {
        this.listeners = list;
        this.sessionContext = logLevel;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (LogListener listener : (List<LogListener>) this.listeners) {
        }
    }
}
