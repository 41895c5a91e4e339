/*
 * Holds a list of logcat loggers, a log priority, a tag and an exception, captured at
 * construction, as a Runnable to be run later.
 */
package app;

import java.util.List;
import logcat.LogPriority;

public final class OpusDecoderErrorLogTask implements Runnable {
    private List loggers;
    private LogPriority priority;
    private String tag;
    private Exception cause;

    public OpusDecoderErrorLogTask(List list,
                                   LogPriority priority,
                                   String tag,
                                   Exception e) {
        this.loggers = list;
        this.priority = priority;
        this.tag = tag;
        this.cause = e;
    }

    @Override
    public final void run() {
        cause.getMessage();
        for (logcat.LogcatLogger listener : (List<logcat.LogcatLogger>) loggers) {
        }
    }
}
