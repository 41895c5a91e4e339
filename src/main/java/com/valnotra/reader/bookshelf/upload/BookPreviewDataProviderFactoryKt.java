package com.valnotra.reader.bookshelf.upload;

import android.content.Context;

import java.io.File;

import core.FilesProvider;

public final class BookPreviewDataProviderFactoryKt {
    // Cover path inside the covers directory, named by the hash of the book path
    static final String createDestCoverFilePath(Context context, FilesProvider filesProvider, String str) {
        String filesDirPath = filesProvider.getFilesDirPath(context);
        // The same book path always gives the same cover file, so a repeated import writes over
        // the earlier cover.
        int hashCode = str.hashCode();
        File file = new File(filesDirPath + "/books_covers");
        file.mkdirs();
        return file.getAbsolutePath() + "/" + ("" + hashCode);
    }
}
