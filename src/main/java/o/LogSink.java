/*
 * Log collector contract: start capture, record messages, export them to a file through a
 * callback, and stop.
 */
package o;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LogSink {
    void exportLogs(Context context, Function1<? super File, Unit> callback);

    <T> void log(Class<T> cls, String str);

    void start(Context context, Function1<? super String, Unit> callback);

    void stop();
}
