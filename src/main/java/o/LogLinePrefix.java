/*
 * Builds log line text. The constructor fixes a prefix made of the process UID, the PID and a tag,
 * and format joins a prefix and a message with " : ", filling in printf-style arguments only when
 * some are given.
 */
package o;

import android.text.TextUtils;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class LogLinePrefix {
    public final String prefix;

    public LogLinePrefix(String tag) {
        this.prefix = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(tag);
    }

    public static String format(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException unused) {
                // When the pattern and the arguments don't match, the raw message is kept and the
                // arguments are appended comma-joined in brackets, so a malformed pattern does not
                // throw out of format.
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + message;
    }
}
