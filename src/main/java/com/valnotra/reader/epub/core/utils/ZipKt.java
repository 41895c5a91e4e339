/*
 * Looks up a zip entry by exact name and opens it as an EpubZipStream carrying the entry's
 * declared size, which ZipEntry gives as -1 when unknown. fetchStream logs and returns null when
 * the entry is absent or fails to open. The caller owns the returned stream.
 */
package com.valnotra.reader.epub.core.utils;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.valnotra.reader.epub.core.EpubZipStream;

import kotlin.jvm.internal.Intrinsics;
import logcat.LogPriority;
import logcat.LogcatKt;

public final class ZipKt {
    public static final ZipEntry entry(ZipFile file, String name) {
        Intrinsics.checkNotNullParameter(file, "");
        Intrinsics.checkNotNullParameter(name, "");
        ZipEntry entry = file.getEntry(name);
        return entry;
    }

    public static final EpubZipStream fetchStream(ZipFile file, String name) {
        Intrinsics.checkNotNullParameter(file, "");
        Intrinsics.checkNotNullParameter(name, "");
        ZipEntry entry = entry(file, name);
        if (entry != null) {
            try {
                return new EpubZipStream(file.getInputStream(entry), entry.getSize());
            } catch (IOException e) {
                // After an open failure control falls through, so the not-found warning is logged
                // too before null is returned.
                LogcatKt.logcat(file, LogPriority.ERROR, null, () -> "Error reading zip file: " + name);
            }
        }
        LogcatKt.logcat(file, LogPriority.WARN, null, () -> "Unable to find file in zip: " + name);
        return null;
    }
}
