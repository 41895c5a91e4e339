/*
 * Renders a throwable's printed stack trace, as printStackTrace writes it, into a String by
 * printing through a PrintWriter onto an in-memory StringWriter.
 */
package o;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceStrings {
    public static final String stackTraceToString(Throwable throwable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(trace, "");
        return trace;
    }
}
