/*
 * Helpers for paths, URIs, fragments and whole-stream reads. Resource names map to and from http
 * URIs on a fixed host through resourceNameToUri and uriToResourceName. Path arithmetic in
 * concatPath and extractPath canonicalizes with java.io.File and strips the leading slash. Checked
 * IOExceptions from assets or readers are rethrown unchanged through sneakyThrow.
 */
package com.valnotra.reader.epub.core.utils;

import android.content.Context;
import android.net.Uri;

import com.valnotra.reader.epub.core.EpubHeaderRange;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

import kotlin.ExceptionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UtilsKt {
    public static final String concatPath(String basePath, String relativePath) {
        String pathWithSlash;
        Intrinsics.checkNotNullParameter(basePath, "");
        Intrinsics.checkNotNullParameter(relativePath, "");
        String joined = basePath + "/" + relativePath;
        boolean baseIsEmpty = ((CharSequence) basePath).length() == 0;
        boolean startsWithSlash = StringsKt.startsWith(relativePath, "/", false);
        String fullPath = joined;
        // An empty base or an absolute relative path is used as it is
        if (baseIsEmpty || startsWithSlash) {
            fullPath = relativePath;
        }
        try {
            // getCanonicalPath removes . and .. segments and yields an absolute path, and
            // substring(1) then drops its leading slash. For example, base "/OEBPS/text" with
            // "../images/a.png" gives "/OEBPS/images/a.png" and so "OEBPS/images/a.png".
            String canonicalPath = new File(fullPath).getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(canonicalPath, "");
            pathWithSlash = canonicalPath.substring(1);
        } catch (IOException e) {
            // A canonicalization failure is wrapped unchecked, so callers get a RuntimeException
            // instead of a path.
            throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(pathWithSlash, "");
        return pathWithSlash;
    }

    public static final String extractPath(String path) {
        Intrinsics.checkNotNullParameter(path, "");
        String result = "";
        try {
            // Takes the canonical parent without its leading slash, so "/OEBPS/text/ch1.xhtml"
            // gives "OEBPS/text". A file directly under the root gives "" because its parent is
            // "/", and a missing parent also leaves "".
            String parent = new File(path).getCanonicalFile().getParent();
            if (parent != null) {
                String substring = parent.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "");
                result = substring;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static final boolean isEpubFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "");
        // Lower-casing with Locale.ROOT first makes the match case-insensitive and independent of
        // the device locale, so "Book.EPUB" passes, as does any name ending in the letters epub.
        Pattern pattern = Pattern.compile(".*epub$");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "");
        String lowerCase = fileName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "");
        return pattern.matcher(lowerCase).matches();
    }

    public static final Uri resourceNameToUri(String resourceName) {
        Intrinsics.checkNotNullParameter(resourceName, "");
        Uri uri = new Uri.Builder().scheme("http").encodedAuthority("reader.example").appendEncodedPath(Uri.encode(resourceName, "/")).build();
        Intrinsics.checkNotNullExpressionValue(uri, "");
        return uri;
    }

    public static final String uriToResourceName(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "");
        // getPath returns the decoded path, so this inverts resourceNameToUri: the example URI
        // gives "/OEBPS/my ch.xhtml" and then "OEBPS/my ch.xhtml".
        String path = uri.getPath();
        if (path != null && path.charAt(0) == '/') {
            path = path.substring(1);
            Intrinsics.checkNotNullExpressionValue(path, "");
        }
        return path;
    }

    public static final Uri toUri(String value) {
        Intrinsics.checkNotNullParameter(value, "");
        Uri uri = Uri.parse(value);
        return uri;
    }

    // Parses a range header of the form "name=start-end"; an empty end means the last byte
    public static final EpubHeaderRange parseHeaderRange(String header, long totalLength) {
        Intrinsics.checkNotNullParameter(header, "");
        try {
            // A header with no "=" fails at get(1) and, like a non-numeric bound, lands in the
            // catch and returns null.
            List<String> keyValue = StringsKt.split((CharSequence) header, new String[]{"="}, false, 0);
            List<String> bounds = new Regex("-").split(keyValue.get(1), 0);
            String[] parts = bounds.toArray(new String[0]);
            if (parts.length == 0) {
                return new EpubHeaderRange(0L, totalLength, totalLength);
            }
            long start = Long.parseLong(parts[0]);
            // The end is chosen three ways. "bytes=100-199" gives 100 to 199. "bytes=100-" keeps
            // an empty trailing part and gives 100 to totalLength - 1. "bytes=100" with no dash
            // gives 100 to totalLength.
            return new EpubHeaderRange(start, parts.length > 1 ? parts[1].length() == 0 ? totalLength - 1 : Long.parseLong(parts[1]) : totalLength, totalLength);
        } catch (Exception e) {
            return null;
        }
    }

    public static final InputStream inputStreamFromAssets(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(fileName, "");
        try {
            // The caller owns the returned stream and must close it; a missing asset's IOException
            // escapes unchanged although none is declared.
            InputStream stream = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(stream, "");
            return stream;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the whole stream into memory using Charsets.UTF_8, and always closes the
     * stream, since closing the reader closes the wrapped stream.
     */
    public static final String asString(InputStream stream) {
        Intrinsics.checkNotNullParameter(stream, "");
        Reader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        try {
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable error) {
                // Close the reader, keeping the read failure as the primary exception
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    if (error != closeError) {
                        ExceptionsKt.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            bufferedReader.close();
            return text;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static final byte[] asByteArray(InputStream stream) throws IOException {
        Intrinsics.checkNotNullParameter(stream, "");
        // Copies in 8192-byte chunks, then closes the output and afterwards the input, on success
        // and on failure. Any close failure is added as suppressed to the first error.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream inputStream = stream;
        try {
            InputStream input = inputStream;
            OutputStream outputStream = byteArrayOutputStream;
            try {
                ByteStreamsKt.copyTo(input, outputStream, 8192);
            } catch (Throwable error) {
                try {
                    outputStream.close();
                } catch (Throwable closeError) {
                    if (error != closeError) {
                        ExceptionsKt.addSuppressed(error, closeError);
                    }
                }
                throw error;
            }
            outputStream.close();
        } catch (Throwable error) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    if (error != closeError) {
                        ExceptionsKt.addSuppressed(error, closeError);
                    }
                }
            }
            throw error;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        return bytes;
    }

    public static final String findAnchorId(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "");
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "");
        // Returns the text after the first "#" of the URI's string form, up to any second one, so
        // "ch1.xhtml#sec2" gives "sec2". With no "#" the result is null.
        List<String> parts = StringsKt.split((CharSequence) uriString, new String[]{"#"}, false, 0);
        if (!parts.isEmpty()) {
            if (parts.size() > 1) {
                return parts.get(1);
            }
        }
        return null;
    }

    public static final String hrefWithoutAnchorId(String href) {
        Intrinsics.checkNotNullParameter(href, "");
        // getPath already excludes the fragment, so "text/ch1.xhtml#p3" becomes "text/ch1.xhtml".
        // The split below cuts at any "#" still present, as in the raw href kept when getPath is
        // null.
        Uri uri = Uri.parse(href);
        String path = uri.getPath();
        if (path != null) {
            href = path;
        }
        List<String> parts = StringsKt.split((CharSequence) href, new String[]{"#"}, false, 0);
        return (parts.isEmpty() || parts.size() <= 1) ? href : parts.get(0);
    }

    public static final String findMediaOverlayId(String href) {
        List<String> parts;
        // Gives the same result as findAnchorId on a plain string, and returns null for a null
        // href.
        if (href != null) {
            parts = StringsKt.split((CharSequence) href, new String[]{"#"}, false, 0);
        } else {
            parts = null;
        }
        if (parts != null) {
            if (!parts.isEmpty()) {
                if (parts.size() > 1) {
                    return parts.get(1);
                }
            }
        }
        return null;
    }

    public static final String lastPathSegment(String path) {
        Intrinsics.checkNotNullParameter(path, "");
        // Gives the last segment of the parsed path, so "OEBPS/text/ch1.xhtml" gives "ch1.xhtml".
        Uri uri = Uri.parse(path);
        if (uri != null) {
            return uri.getLastPathSegment();
        }
        return null;
    }

    public static final String getValueIgnoreCase(Attributes attributes, String name) {
        Intrinsics.checkNotNullParameter(attributes, "");
        // Scans the attributes in order and returns the value of the first whose qualified name,
        // prefix included, equals name ignoring case; returns null when none match.
        int length = attributes.getLength();
        int i = 0;
        while (i < length) {
            int index = i;
            i++;
            String qName = attributes.getQName(index);
            Intrinsics.checkNotNullExpressionValue(qName, "");
            if (equalsName(qName, name)) {
                return attributes.getValue(index);
            }
        }
        return null;
    }

    public static final boolean equalsName(String name, String other) {
        Intrinsics.checkNotNullParameter(name, "");
        if (name == null) {
            return other == null;
        }
        return name.equalsIgnoreCase(other);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
