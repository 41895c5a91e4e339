/*
 * A reporting sink for log lines with or without a source class, key-value pairs, named flags and
 * exceptions, set up with a context and three strings.
 */
package app;

import android.content.Context;

public interface Reporter {
    <T> void log(Class<T> source, String message);

    void log(String message);

    void put(String key, String value);

    void reportException(Exception exception);

    void initialize(Context context, String first, String second, String third);

    void setFlag(String name, boolean enabled);
}
