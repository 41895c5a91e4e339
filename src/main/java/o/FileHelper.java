/*
 * Helpers for files and content URIs: copy a stream to a path, read a display name from the
 * content resolver with a file-name fallback, encode a Bitmap as PNG into memory or a file, and
 * derive an extension from a MIME type or URL. downloadFile ties these together: it builds a
 * target under the FilesProvider base directory, checks that the directory and the file resolve
 * inside it, creates the directory, opens the source and copies it. closeFinally and sneakyThrow
 * give try-with-resources style cleanup and rethrow checked exceptions without declaring them.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import core.FilesProvider;
import kotlin.ExceptionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileHelper {
    /**
     * Creates or truncates the file at outPath and closes only that output stream; the caller
     * keeps ownership of is and must close it.
     */
    public static final void copyStreamToFile(InputStream is, String outPath) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter((Object) is, "");
        Intrinsics.checkNotNullParameter((Object) outPath, "");
        FileOutputStream fos = new FileOutputStream(new File(outPath));
        Throwable failure = null;
        try {
            ByteStreamsKt.copyTo(is, (OutputStream) fos, 8192);
        } catch (Throwable e) {
            failure = e;
            // The original exception, checked or not, is rethrown unwrapped; finally still runs,
            // and a close error is then attached to it as suppressed.
            throw sneakyThrow(e);
        } finally {
            closeFinally(fos, failure);
        }
    }

    /**
     * Returns the _display_name column of the first row when the resolver yields a non-empty
     * cursor, otherwise the last path segment, e.g. "/sdcard/a/b.txt" gives "b.txt".
     */
    public static final String getDisplayName(Context context, String uriOrPath) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter((Object) uriOrPath, "");
        Uri uri = Uri.parse(uriOrPath);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            Throwable failure = null;
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Runs on every exit, including the early return, so the cursor is always closed.
                closeFinally(cursor, failure);
            }
        }
        return new File(uriOrPath).getName();
    }

    public static final byte[] bitmapToPngBytes(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) baos);
        byte[] bytes = baos.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        return bytes;
    }

    public static final void saveBitmap(Bitmap bitmap, File output) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "");
        Intrinsics.checkNotNullParameter((Object) output, "");
        OutputStream out = (OutputStream) new BufferedOutputStream((OutputStream) new FileOutputStream(output));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closing flushes the buffered bytes; without it the end of the PNG could stay in memory
        // and the file would be cut short.
        out.close();
    }

    public static final String getExtension(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter((Object) uri, "");
        // Content URIs are resolved through their MIME type, which can give null when the provider
        // reports no type or the type has no known extension.
        if (Intrinsics.areEqual((Object) uri.getScheme(), (Object) "content")) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            return mimeTypeMap.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }

        Intrinsics.checkNotNullExpressionValue((Object) uri, "");
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    /**
     * Returns the written path, or null when a containment check fails or no stream could be
     * opened. baseDir and dirName are joined without a separator, so e.g. "/data/files/" plus
     * "img" with fileName "pic.png" gives "/data/files/img/pic.png".
     */
    public static final String downloadFile(FilesProvider fileRepository, Context context, String uriStr, String fileName, String dirName) {
        try {
            Intrinsics.checkNotNullParameter((Object) fileRepository, "");
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter((Object) uriStr, "");
            Intrinsics.checkNotNullParameter((Object) dirName, "");
            String baseDir = fileRepository.getBaseDir(context);
            File downloadDir = new File(baseDir + dirName);
            String dirPath = downloadDir.getAbsolutePath();
            String outPath = dirPath + "/" + fileName;
            // The second check rejects names such as "../x", whose canonical path "/data/files/x/"
            // no longer starts with "/data/files/img/".
            if (!isInside(String.valueOf(baseDir), downloadDir)
                    || !isInside(dirPath + File.separator, new File(outPath))) {
                return null;
            }
            // The result is not checked; a directory that could not be made shows up as
            // FileNotFoundException when the output file is opened.
            downloadDir.mkdirs();
            InputStream inputStream = null;
            Uri uri = Uri.parse(uriStr);
            String uriScheme = uri.getScheme();
            // The hashCode comparison is only a quick pre-test; equals decides whether the content
            // resolver is used.
            if (uriScheme != null && uriScheme.hashCode() == 951530617 && uriScheme.equals("content")) {
                inputStream = context.getContentResolver().openInputStream(uri);
            } else {
                // Any other scheme, or none, is treated as a local path; a URI without a path
                // makes checkNotNull throw NullPointerException.
                String path = uri.getPath();
                Intrinsics.checkNotNull(path);
                File f = new File(path);
                inputStream = new FileInputStream(f);
            }
            // The resolver can return null; nothing is copied then, though the directory may
            // already exist.
            if (inputStream == null) return null;
            Throwable failure = null;
            try {
                copyStreamToFile(inputStream, outPath);
            } catch (Throwable e) {
                failure = e;
                throw sneakyThrow(e);
            } finally {
                // The input is closed here because copyStreamToFile closes only its output.
                closeFinally(inputStream, failure);
            }
            return outPath;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Tells whether the target resolves to a location under the given base path prefix.
    private static boolean isInside(String base, File target) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        // Canonicalisation drops a trailing separator, so it is put back when the caller gave one;
        // "/data/files/" then never matches a sibling such as "/data/filesX".
        if ((base.isEmpty() || base.endsWith(File.separator)) && !basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        String targetPath = target.getCanonicalPath();
        // Adding a separator lets a target equal to the base itself, e.g. "/data/files", match the
        // base "/data/files/".
        if (!targetPath.endsWith(File.separator)) {
            targetPath += File.separator;
        }
        // Both sides are canonical, so ".." segments and symbolic links are resolved before the
        // prefix test.
        return targetPath.startsWith(basePath);
    }

    // Closes the resource; a failure while closing is attached to the original error if there was one.
    private static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                // With no earlier failure, the close error itself is thrown.
                throw sneakyThrow(closeError);
            }
            // Throwable.addSuppressed rejects its own instance with IllegalArgumentException, so
            // the same object is never added to itself.
            if (cause != closeError) {
                ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
