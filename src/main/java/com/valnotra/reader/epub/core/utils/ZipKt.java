package com.valnotra.reader.epub.core.utils;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import support.Guard;
import support.Logger;
import support.SizedStream;

public final class ZipKt {
    public static final ZipEntry entry(ZipFile file, String name) {
        Guard.notNullParam(file, "");
        Guard.notNullParam(name, "");
        ZipEntry entry = file.getEntry(name);
        return entry;
    }

    /**
     * Returns null both when the entry is absent and when it cannot be opened. The caller owns the
     * stream. The size comes from ZipEntry.getSize and is -1 when unknown.
     */
    public static final SizedStream fetchStream(ZipFile file, String name) {
        Guard.notNullParam(file, "");
        Guard.notNullParam(name, "");
        ZipEntry entry = entry(file, name);
        if (entry != null) {
            try {
                return new SizedStream(file.getInputStream(entry), entry.getSize());
            } catch (IOException e) {
                Logger.error(file, "Error reading zip file: " + name);
            }
        }
        Logger.warn(file, "Unable to find file in zip: " + name);
        return null;
    }
}
