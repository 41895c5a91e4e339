/*
 * Builds an IOException whose message names a file, optionally a second file, and a detail, and it
 * keeps all three values as fields. The constructor passes the arguments to buildMessage inside
 * the super call, because super must run before the fields can be assigned.
 */
package o;

import java.io.File;
import java.io.IOException;

public class FileSystemException extends IOException {
    private final File other;
    private final File file;
    private final String detail;

    public FileSystemException(File file, File other, String detail) {
        super(buildMessage(file, other, detail));
        this.file = file;
        this.other = other;
        this.detail = detail;
    }

    /**
     * Joins the parts as "file -> other: detail", adding each suffix only when its argument is
     * non-null. For example, file "a.txt", other null and detail "busy" give "a.txt: busy". A null
     * file fails the Kotlin parameter check and throws.
     */
    private static String buildMessage(File file, File other, String detail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "");
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            StringBuilder otherPart = new StringBuilder(" -> ");
            otherPart.append(other);
            sb.append(otherPart.toString());
        }
        if (detail != null) {
            StringBuilder detailPart = new StringBuilder(": ");
            detailPart.append(detail);
            sb.append(detailPart.toString());
        }
        String message = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "");
        return message;
    }
}
