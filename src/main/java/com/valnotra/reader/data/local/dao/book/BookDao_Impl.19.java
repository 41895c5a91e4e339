package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.BookAuthorsListConverter;
import com.valnotra.reader.data.local.converter.BookCategoriesListConverter;
import com.valnotra.reader.data.local.converter.BookContentTypeConverter;
import com.valnotra.reader.data.local.converter.BookEnhancementTypeConverter;
import com.valnotra.reader.data.local.converter.BookListTypesListConverter;
import com.valnotra.reader.data.local.converter.BookPermissionsConverter;
import com.valnotra.reader.data.local.converter.BookSourceConverter;
import com.valnotra.reader.data.local.converter.BookStatusConverter;
import com.valnotra.reader.data.local.converter.BookTypeConverter;
import com.valnotra.reader.data.local.converter.StringListConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookStatus;
import java.util.ArrayList;
import java.util.List;

import o.BookContentType;
import o.BookType;
import o.CursorUtil;
import o.EnhancementType;
import o.LiveData;
import o.QueryHelper;
import o.SqlStatement;
import o.StringUtil;
import o.SupportDatabase;

/**
 * Room-style implementation of BookDao backed by the books table. Each converter is created once
 * here and reused for every row of every query.
 */
public final class BookDao_Impl extends BookDao {
    private final BookTypeConverter __bookTypeConverter = new BookTypeConverter();

    private final BookContentTypeConverter __bookContentTypeConverter = new BookContentTypeConverter();

    private final BookAuthorsListConverter __bookAuthorsListConverter = new BookAuthorsListConverter();

    private final BookPermissionsConverter __bookPermissionsConverter = new BookPermissionsConverter();

    private final StringListConverter __stringListConverter = new StringListConverter();

    private final BookCategoriesListConverter __bookCategoriesListConverter = new BookCategoriesListConverter();

    private final BookStatusConverter __bookStatusConverter = new BookStatusConverter();

    private final BookListTypesListConverter __bookListTypesListConverter = new BookListTypesListConverter();

    private final BookEnhancementTypeConverter __bookEnhancementTypeConverter = new BookEnhancementTypeConverter();

    private final BookSourceConverter __bookSourceConverter = new BookSourceConverter();

    private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

    private final SupportDatabase __db;

    @Override
    public final LiveData<List<BookEntity>> observeBooksByStatuses(long userId, BookStatus[] statuses) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
        final int inputSize = statuses.length;
        // Writes one bound placeholder per status. For example, three statuses give the clause
        // "bookStatus IN (?,?,?)", bound at indexes 2 to 4.
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(") ORDER BY addedAt DESC");
        final String sqlQuery = builder.toString();
        // The query text is built once, outside the lambda. Each run of the lambda only prepares
        // the statement and binds values.
        return QueryHelper.createObservable(__db, false, new String[] {"books"}, connection -> {
            final SqlStatement cursor = connection.prepare(sqlQuery);
            try {
                // Placeholder 1 is the user id; the statuses follow from 2 on.
                cursor.bindLong(1, userId);
                int statusArgIndex = 2;
                for (final BookStatus status : statuses) {
                    // Statuses are bound in the same string form the status converter reads back,
                    // so the IN test compares stored strings with converted strings.
                    final String statusString = __bookStatusConverter.fromBookStatus(status);
                    cursor.bindString(statusArgIndex, statusString);
                    statusArgIndex++;
                }
                // Column indexes are looked up by name once per run, not per row. This keeps the
                // row mapping independent of the column order that SELECT * returns.
                final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int columnIndexOrThrow_2 = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
                final int columnIndexOrThrow_3 = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                final int columnIndexOrThrow_4 = CursorUtil.getColumnIndexOrThrow(cursor, "downloadId");
                final int columnIndexOrThrow_5 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadId");
                final int columnIndexOrThrow_6 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadKey");
                final int columnIndexOrThrow_7 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                final int columnIndexOrThrow_8 = CursorUtil.getColumnIndexOrThrow(cursor, "bookType");
                final int columnIndexOrThrow_9 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                final int columnIndexOrThrow_10 = CursorUtil.getColumnIndexOrThrow(cursor, "authors");
                final int columnIndexOrThrow_11 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int columnIndexOrThrow_12 = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                final int columnIndexOrThrow_13 = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                final int columnIndexOrThrow_14 = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
                final int columnIndexOrThrow_15 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                final int columnIndexOrThrow_16 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                final int columnIndexOrThrow_17 = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                final int columnIndexOrThrow_18 = CursorUtil.getColumnIndexOrThrow(cursor, "contentUnitsCount");
                final int columnIndexOrThrow_19 = CursorUtil.getColumnIndexOrThrow(cursor, "bookStatus");
                final int columnIndexOrThrow_20 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncAt");
                final int columnIndexOrThrow_21 = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
                final int columnIndexOrThrow_22 = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt");
                final int columnIndexOrThrow_23 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                final int columnIndexOrThrow_24 = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                final int columnIndexOrThrow_25 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadStatusCode");
                final int columnIndexOrThrow_26 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadStatusMessage");
                final int columnIndexOrThrow_27 = CursorUtil.getColumnIndexOrThrow(cursor, "migratedDrmFlag");
                final int columnIndexOrThrow_28 = CursorUtil.getColumnIndexOrThrow(cursor, "lastReadAt");
                final int columnIndexOrThrow_29 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                final int columnIndexOrThrow_30 = CursorUtil.getColumnIndexOrThrow(cursor, "coverFilePath");
                final int columnIndexOrThrow_31 = CursorUtil.getColumnIndexOrThrow(cursor, "digest");
                final int columnIndexOrThrow_32 = CursorUtil.getColumnIndexOrThrow(cursor, "listTypes");
                final int columnIndexOrThrow_33 = CursorUtil.getColumnIndexOrThrow(cursor, "enhancementType");
                final int columnIndexOrThrow_34 = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                final int columnIndexOrThrow_35 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                final int columnIndexOrThrow_36 = CursorUtil.getColumnIndexOrThrow(cursor, "publishedTime");
                final int columnIndexOrThrow_37 = CursorUtil.getColumnIndexOrThrow(cursor, "publisherName");
                final int columnIndexOrThrow_38 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final List<BookEntity> items = new ArrayList<BookEntity>();
                // When there are no matching rows, the loop never runs and an empty list is
                // returned, never null.
                while (cursor.step()) {
                    // bookId and userId are read without a null check, so these columns are
                    // expected never to be NULL.
                    final long bookId = cursor.getLong(columnIndexOrThrow);
                    final long userId_1 = cursor.getLong(columnIndexOrThrow_1);
                    final Long externalId = cursor.isNull(columnIndexOrThrow_2) ? null : cursor.getLong(columnIndexOrThrow_2);
                    final Long number = cursor.isNull(columnIndexOrThrow_3) ? null : cursor.getLong(columnIndexOrThrow_3);
                    final Long downloadId = cursor.isNull(columnIndexOrThrow_4) ? null : cursor.getLong(columnIndexOrThrow_4);
                    final String uploadId = cursor.isNull(columnIndexOrThrow_5) ? null : cursor.getString(columnIndexOrThrow_5);
                    final String uploadKey = cursor.isNull(columnIndexOrThrow_6) ? null : cursor.getString(columnIndexOrThrow_6);
                    final String path = cursor.isNull(columnIndexOrThrow_7) ? null : cursor.getString(columnIndexOrThrow_7);
                    final String bookTypeString = cursor.isNull(columnIndexOrThrow_8) ? null : cursor.getString(columnIndexOrThrow_8);
                    // Only the book type is null-checked before conversion. The other converters
                    // below receive null directly and must handle it themselves.
                    final BookType bookType = bookTypeString == null ? null : __bookTypeConverter.toBookType(bookTypeString);
                    final String contentTypeString = cursor.isNull(columnIndexOrThrow_9) ? null : cursor.getString(columnIndexOrThrow_9);
                    final BookContentType contentType = __bookContentTypeConverter.toBookContentType(contentTypeString);
                    final String authorsString = cursor.isNull(columnIndexOrThrow_10) ? null : cursor.getString(columnIndexOrThrow_10);
                    final List<BookAuthor> authors = __bookAuthorsListConverter.toBookAuthorsList(authorsString);
                    final String title = cursor.isNull(columnIndexOrThrow_11) ? null : cursor.getString(columnIndexOrThrow_11);
                    final String summary = cursor.isNull(columnIndexOrThrow_12) ? null : cursor.getString(columnIndexOrThrow_12);
                    final String language = cursor.isNull(columnIndexOrThrow_13) ? null : cursor.getString(columnIndexOrThrow_13);
                    final String coverUrl = cursor.isNull(columnIndexOrThrow_14) ? null : cursor.getString(columnIndexOrThrow_14);
                    final String permissionsString = cursor.isNull(columnIndexOrThrow_15) ? null : cursor.getString(columnIndexOrThrow_15);
                    final BookPermissions permissions = __bookPermissionsConverter.toBookPermissions(permissionsString);
                    final String tagsString = cursor.isNull(columnIndexOrThrow_16) ? null : cursor.getString(columnIndexOrThrow_16);
                    final List<String> tags = __stringListConverter.toStringList(tagsString);
                    final String categoriesString = cursor.isNull(columnIndexOrThrow_17) ? null : cursor.getString(columnIndexOrThrow_17);
                    final List<BookCategory> categories = __bookCategoriesListConverter.toBookCategoriesList(categoriesString);
                    // The stored long is narrowed to int, so values outside the int range wrap.
                    // For example, 4294967301 becomes 5.
                    final int contentUnitsCount = (int)cursor.getLong(columnIndexOrThrow_18);
                    final String bookStatusString;
                    // bookStatus has no null check, unlike most columns. The status converter gets
                    // whatever the cursor returns for this column.
                    bookStatusString = cursor.getString(columnIndexOrThrow_19);
                    final BookStatus bookStatus = __bookStatusConverter.toBookStatus(bookStatusString);
                    final Long lastSyncAt;
                    if (cursor.isNull(columnIndexOrThrow_20)) {
                        lastSyncAt = null;
                    } else {
                        lastSyncAt = cursor.getLong(columnIndexOrThrow_20);
                    }
                    final Long addedAt = cursor.isNull(columnIndexOrThrow_21) ? null : cursor.getLong(columnIndexOrThrow_21);
                    final Long expiresAt;
                    if (cursor.isNull(columnIndexOrThrow_22)) {
                        expiresAt = null;
                    } else {
                        expiresAt = cursor.getLong(columnIndexOrThrow_22);
                    }
                    final Long updatedAt;
                    if(cursor.isNull(columnIndexOrThrow_23)) {
                        updatedAt = null;
                    } else {
                        updatedAt = cursor.getLong(columnIndexOrThrow_23);
                    }
                    final Integer progress;
                    if (cursor.isNull(columnIndexOrThrow_24)) {
                        progress = null;
                    } else {
                        // Narrowed from long to int in the same way as contentUnitsCount. NULL
                        // stays null and does not become 0.
                        progress = (int)cursor.getLong(columnIndexOrThrow_24);
                    }
                    final String uploadStatusCode = cursor.isNull(columnIndexOrThrow_25) ? null : cursor.getString(columnIndexOrThrow_25);
                    final String uploadStatusMessage = cursor.isNull(columnIndexOrThrow_26) ? null : cursor.getString(columnIndexOrThrow_26);
                    // The flag is stored as an integer. It is narrowed to int before the zero
                    // test, so 4294967296 narrows to 0.
                    final Integer migratedDrmFlagString = cursor.isNull(columnIndexOrThrow_27) ? null : (int)cursor.getLong(columnIndexOrThrow_27);
                    // This gives three states: NULL stays null, 0 becomes false, and any other
                    // value becomes true (for example, 2 becomes true).
                    final Boolean migratedDrmFlag = migratedDrmFlagString != null ? migratedDrmFlagString != 0 : null;
                    final Long lastReadAt = cursor.isNull(columnIndexOrThrow_28) ? null : cursor.getLong(columnIndexOrThrow_28);
                    // Read from the "size" column and passed to the entity as fileSize.
                    final Long fileSize =cursor.isNull(columnIndexOrThrow_29) ? null : cursor.getLong(columnIndexOrThrow_29);
                    final String coverFilePath = cursor.isNull(columnIndexOrThrow_30) ? null : cursor.getString(columnIndexOrThrow_30);
                    final String digest =cursor.isNull(columnIndexOrThrow_31) ? null : cursor.getString(columnIndexOrThrow_31);
                    final String bookListTypesString = cursor.isNull(columnIndexOrThrow_32) ? null : cursor.getString(columnIndexOrThrow_32);
                    final List<BookListType> bookListTypes = __bookListTypesListConverter.toBookListTypesList(bookListTypesString);
                    final String enhancementTypeString = cursor.isNull(columnIndexOrThrow_33) ? null : cursor.getString(columnIndexOrThrow_33);
                    final EnhancementType enhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(enhancementTypeString);
                    final String bookSourceString = cursor.isNull(columnIndexOrThrow_34) ? null : cursor.getString(columnIndexOrThrow_34);
                    final BookSource bookSource = __bookSourceConverter.toBookSource(bookSourceString);
                    // syncStatus is read without a null check, like bookStatus. The sync status
                    // converter receives the raw cursor value.
                    final String syncStatusString = cursor.getString(columnIndexOrThrow_35);
                    final SyncStatus syncStatus = __syncStatusConverter.toSyncStatus(syncStatusString);
                    final String publishedTime= cursor.isNull(columnIndexOrThrow_36) ? null : cursor.getString(columnIndexOrThrow_36);
                    final String publisherName = cursor.isNull(columnIndexOrThrow_37) ? null : cursor.getString(columnIndexOrThrow_37);
                    final String url = cursor.isNull(columnIndexOrThrow_38) ? null : cursor.getString(columnIndexOrThrow_38);
                    // The arguments are positional and must follow BookEntity's constructor order
                    // exactly. Adjacent values of the same type, such as the five Long timestamps,
                    // would compile silently if swapped.
                    final BookEntity item = new BookEntity(bookId, userId_1, externalId, number, downloadId, uploadId, uploadKey, path, bookType
                            , contentType, authors, title, summary, language, coverUrl, permissions, tags, categories, contentUnitsCount, bookStatus, lastSyncAt, addedAt, expiresAt, updatedAt, progress, uploadStatusCode, uploadStatusMessage, migratedDrmFlag, lastReadAt
                            , fileSize, coverFilePath, digest, bookListTypes, enhancementType, bookSource, syncStatus, publishedTime, publisherName, url);
                    items.add(item);
                }
                // A new list is built on every run. Earlier results handed to observers are never
                // modified.
                return items;
            } finally {
                // Closing in finally releases the statement even when a lookup or converter throws
                // partway through the rows.
                cursor.close();
            }
        });
    }
}
