/*
 * Builds a FileSystemException for one non-null file and a reason string, passing null as the
 * other file.
 */
package o;

import java.io.File;

public final class buildModelslambda00 extends FileSystemException {
    public buildModelslambda00(File file, String str) {
        this(file, null, str);
    }

    private buildModelslambda00(File file, File file2, String str) {
        super(file, null, str);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "");
    }
}
