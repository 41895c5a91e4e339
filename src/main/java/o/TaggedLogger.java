/*
 * Builds a log tag prefixed with the process UID and PID, and formats a message with printf-style
 * arguments, falling back when the format and the arguments do not match.
 */
package o;

import android.os.Process;
import android.text.TextUtils;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String str) {
        // Example: UID 10123, PID 456 and "Net" give "UID: [10123]  PID: [456] Net", with two
        // spaces before PID.
        this.tag = ("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] ").concat(str);
    }

    public static String formatLogMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                // Fall back to appending the raw arguments
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append(" [");
                sb.append(TextUtils.join(", ", objArr));
                sb.append("]");
                // Example: "got %d" with the String "x" fails to format and becomes "got %d [x]".
                str2 = sb.toString();
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(" : ");
        sb2.append(str2);
        return sb2.toString();
    }
}
