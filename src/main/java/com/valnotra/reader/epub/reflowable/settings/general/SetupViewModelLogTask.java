/*
 * Writes one line naming the reader state's font family to each logger in the list. The fragment
 * creates it only after the logger reports the priority as loggable, then runs it at once.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import com.valnotra.reader.epub.core.EpubReaderState;

import java.util.List;

import app.BookFontFamily;
import logcat.LogcatLogger;
import logcat.LogPriority;

public final class SetupViewModelLogTask implements Runnable {
    final List loggers;
    final LogPriority priority;
    final EpubReaderState state;
    final String tagOrCaller;

    @Override
    public final void run() {
        BookFontFamily fontFamily = this.state.getFontFamily();
        // A missing font family leaves the name null, and string concatenation then writes it as
        // "null".
        String familyName = null;
        if (fontFamily != null) {
            familyName = fontFamily.familyName;
        }
        for (LogcatLogger logger : (List<LogcatLogger>) this.loggers) {
            // For a family named Serif, each logger receives "Reader state, font family: Serif".
            logger.log(this.priority, this.tagOrCaller, "Reader state, font family: " + familyName);
        }
    }

    public SetupViewModelLogTask(List loggers, LogPriority priority, String tagOrCaller, EpubReaderState state) {
        this.loggers = loggers;
        this.priority = priority;
        this.tagOrCaller = tagOrCaller;
        this.state = state;
    }
}
