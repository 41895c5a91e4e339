/*
 * Writes one line to each logger in the list, pairing the font family with the text the font field
 * will show. The fragment creates it only after the logger reports the priority as loggable, then
 * runs it at once.
 */
package com.valnotra.reader.epub.reflowable.settings.general;

import java.util.List;

import app.BookFontFamily;
import logcat.LogcatLogger;
import logcat.LogPriority;

public final class UpdateCurrentFontLogTask implements Runnable {
    final BookFontFamily fontFamily;
    final List loggers;
    final LogPriority priority;
    final String tagOrCaller;
    final String textToSet;

    @Override
    public final void run() {
        BookFontFamily currentFontFamily = this.fontFamily;
        // A null family leaves the name null, and concatenation then writes it as "null".
        String familyName = null;
        if (currentFontFamily != null) {
            familyName = currentFontFamily.familyName;
        }
        for (LogcatLogger logger : (List<LogcatLogger>) this.loggers) {
            // For a family named Serif this logs "Font family Serif, shown as Serif". With no
            // family, it logs "Font family null, shown as" followed by the default font name
            // string.
            logger.log(this.priority, this.tagOrCaller, "Font family " + familyName + ", shown as " + this.textToSet);
        }
    }

    public UpdateCurrentFontLogTask(List loggers, LogPriority priority, String tagOrCaller, BookFontFamily fontFamily, String textToSet) {
        this.loggers = loggers;
        this.priority = priority;
        this.tagOrCaller = tagOrCaller;
        this.fontFamily = fontFamily;
        this.textToSet = textToSet;
    }
}
