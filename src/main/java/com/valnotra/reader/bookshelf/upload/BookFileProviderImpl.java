/*
 * Answers file questions about a book being imported, given a path or URI string: its name,
 * extension, MIME type and size. It also copies the file into app storage and reads the title,
 * author and cover. Strings with the content scheme go through the ContentResolver. Other strings
 * are read as plain file paths for size, or by their extension for MIME type. Failures surface as
 * FileNotFoundException, and metadata reading is handed to a preview provider chosen by book type.
 */
package com.valnotra.reader.bookshelf.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.valnotra.reader.domain.model.book.BookPreviewData;
import com.valnotra.reader.domain.repository.BookFileProvider;
import com.valnotra.reader.domain.repository.BookMetadata;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Objects;

import com.valnotra.reader.domain.model.book.BookType;

import core.FilesProvider;
import o.FileHelper;

public final class BookFileProviderImpl implements BookFileProvider {
    public static final int $stable = 8;
    private final Context context;
    private final FilesProvider filesProvider;

    public BookFileProviderImpl(Context context, FilesProvider filesProvider) {
        this.context = context;
        this.filesProvider = filesProvider;
    }

    @Override
    public final String getExtension(String str) {
        return FileHelper.getExtension(this.context, Uri.parse(str));
    }

    @Override
    public final String getFileName(String str) {
        String fileName = FileHelper.getDisplayName(this.context, str);
        if (fileName != null) {
            return fileName;
        }
        // Callers receive a checked FileNotFoundException here, although the signature declares
        // none.
        throw sneakyThrow(new FileNotFoundException("Cannot get filename for: " + str));
    }

    @Override
    public final String getMimeType(String str) {
        Context context = this.context;
        Uri uri = Uri.parse(str);
        // For content URIs the type comes from the owning provider through the ContentResolver,
        // which can return null.
        if (Objects.equals(uri.getScheme(), "content")) {
            return context.getContentResolver().getType(uri);
        }
        // Other strings are typed by their extension, lowercased with the default locale first, so
        // "book.PDF" gives "pdf" and MimeTypeMap maps that to "application/pdf".
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Locale locale = Locale.getDefault();
        String lowerCase = fileExtensionFromUrl.toLowerCase(locale);
        return singleton.getMimeTypeFromExtension(lowerCase);
    }

    @Override
    public final long getFileSize(String str) throws FileNotFoundException {
        Number number;
        Uri uri = Uri.parse(str);
        if (Objects.equals(uri.getScheme(), "content")) {
            // A null cursor, an empty result, a missing _size column or a null size all leave no
            // number, and each ends in the FileNotFoundException below.
            Cursor query = this.context.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_size");
                        if (columnIndex == -1 || query.isNull(columnIndex)) {
                            number = null;
                        } else {
                            number = Long.valueOf(query.getLong(columnIndex));
                        }
                    } else {
                        number = null;
                    }
                } catch (Throwable th) {
                    // Close the cursor and keep a close failure as suppressed by the original error
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        if (th != th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                // On the normal path the cursor is closed here before the size is used, so it is
                // closed on every exit from the try.
                query.close();
                if (number != null) {
                    return number.longValue();
                }
            }
            throw new FileNotFoundException("Cannot access file: ".concat(String.valueOf(str)));
        }
        // Strings without the content scheme are used directly as a filesystem path. A missing or
        // unreadable file throws here instead of reporting a length of 0.
        File file = new File(str);
        if (file.exists() && file.canRead()) {
            return file.length();
        }
        throw new FileNotFoundException("Cannot access file: ".concat(String.valueOf(str)));
    }

    @Override
    public final String copyToAppStorage(String str, String str2) throws FileNotFoundException {
        // Both strings are passed through with a "/books" subfolder. A null result means no copy
        // was made and becomes FileNotFoundException.
        String copiedFilePath = FileHelper.downloadFile(this.filesProvider, this.context, str, str2, "/books");
        if (copiedFilePath != null) {
            return copiedFilePath;
        }
        throw new FileNotFoundException("Cannot copy file to app storage: ".concat(String.valueOf(str)));
    }

    @Override
    public final BookMetadata extractMetadata(String str, BookType extension) throws FileNotFoundException {
        // The provider is picked on each call from the book type. EPUB and PDF get dedicated
        // readers and any other type gets empty preview data; the title, creator and cover path
        // are then copied into BookMetadata in that order.
        BookPreviewData previewData = BookPreviewDataProviderFactory.Companion.getProvider(this.filesProvider, extension).getPreviewData(this.context, str);
        return new BookMetadata(previewData.getTitle(), previewData.getCreator(), previewData.getCoverFilePath());
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
