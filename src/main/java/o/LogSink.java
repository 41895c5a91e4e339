package o;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

/**
 * Collects logs between start and stop, and delivers the log text and exported file through
 * callbacks.
 */
public interface LogSink {
    void exportLogs(Context context, Callback<? super File, Unit> callback);

    <T> void log(Class<T> cls, String str);

    void start(Context context, Callback<? super String, Unit> callback);

    void stop();
}
