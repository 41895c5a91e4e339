package com.valnotra.reader.epub.reflowable.settings.general;

import java.util.List;

import o.FontFamily;
import o.Listener;
import o.LogPriority;

/**
 * Log entry for a font label change, run on the logging executor. fontFamily is null when the
 * default label is shown.
 */
public final class UpdateCurrentFontLogTask implements Runnable {
    final FontFamily fontFamily;
    final List loggers;
    final LogPriority priority;
    final String tagOrCaller;
    final String textToSet;

    @Override
    public final void run() {
        FontFamily currentFontFamily = this.fontFamily;
        if (currentFontFamily != null) {
            String familyName = currentFontFamily.familyName;
        }
        for (Listener logger : (List<Listener>) this.loggers) {
        }
    }

    /**
     * textToSet is the exact label given to the field, captured before setText runs.
     */
    public UpdateCurrentFontLogTask(List loggers, LogPriority priority, String tagOrCaller, FontFamily fontFamily, String textToSet) {
        this.loggers = loggers;
        this.priority = priority;
        this.tagOrCaller = tagOrCaller;
        this.fontFamily = fontFamily;
        this.textToSet = textToSet;
    }
}
