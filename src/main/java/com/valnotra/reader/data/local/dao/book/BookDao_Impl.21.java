package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.BookAuthorsListConverter;
import com.valnotra.reader.data.local.converter.BookCategoriesListConverter;
import com.valnotra.reader.data.local.converter.BookContentTypeConverter;
import com.valnotra.reader.data.local.converter.BookEnhancementTypeConverter;
import com.valnotra.reader.data.local.converter.BookListTypeConverter;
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
import common.BookContentType;
import common.BookEnhancementType;
import common.BookType;
import common.Completion;
import common.CursorUtil;
import common.Database;
import common.DbUtil;
import common.SqlStatement;
import common.StringUtil;

/**
 * Room-style DAO over the books table. Each query is run through DbUtil.performQuery, and its
 * result is delivered to the given completion.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BookDao_Impl extends BookDao {

    // Each converter maps between a column's stored text and its domain type. The same instance is
    // reused for every row and every query in this DAO.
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

    private final BookListTypeConverter __bookListTypeConverter = new BookListTypeConverter();

    private final Database __db;

    // Returns the books of one series whose status is in bookStatus, ordered by their position in
    // the series.
    @Override
    public final Object getBooksBySeries(final long seriesId, final BookStatus[] bookStatus,
            final Completion<? super List<BookEntity>> $completion) {
        // The SQL is built per call because the IN list needs one placeholder for each requested
        // status.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM books INNER JOIN series_books ON books.bookId = series_books.bookId WHERE series_books.seriesId = ? AND books.bookStatus IN (");
        StringUtil.appendPlaceholders(_stringBuilder, bookStatus.length);
        // Rows come back in series position order, not in books table order.
        _stringBuilder.append(") ORDER BY series_books.indexx ASC;");
        final String _sql = _stringBuilder.toString();
        return DbUtil.performQuery(__db, true, false, _connection -> {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                // seriesId takes index 1, and the statuses follow from index 2 in array order. The
                // placeholder count and the bind count both come from bookStatus.length, so they
                // always agree.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, seriesId);
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    // Each status is stored as the converter's string form, so the IN list
                    // compares converted strings, not enum values.
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindString(_argIndex, _tmp);
                    _argIndex++;
                }
                // Columns are found by name once per query and reused for every row. The join
                // repeats bookId from series_books, but the join condition makes both values
                // equal, so it does not matter which one is found.
                final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_stmt, "bookId");
                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stmt, "userId");
                final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_stmt, "externalId");
                final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
                final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_stmt, "downloadId");
                final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadId");
                final int _cursorIndexOfUploadKey = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
                final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_stmt, "bookType");
                final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_stmt, "contentType");
                final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_stmt, "authors");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_stmt, "language");
                final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
                final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_stmt, "permissions");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_stmt, "tags");
                final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_stmt, "categories");
                final int _cursorIndexOfContentUnitsCount = CursorUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
                final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
                final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
                final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "addedAt");
                final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_stmt, "progress");
                final int _cursorIndexOfUploadStatusCode = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
                final int _cursorIndexOfUploadStatusMessage = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
                final int _cursorIndexOfMigratedDrmFlag = CursorUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
                final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
                final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_stmt, "size");
                final int _cursorIndexOfCoverFilePath = CursorUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
                final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_stmt, "digest");
                final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_stmt, "listTypes");
                final int _cursorIndexOfEnhancementType = CursorUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
                final int _cursorIndexOfBookSource = CursorUtil.getColumnIndexOrThrow(_stmt, "source");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
                final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_stmt, "publisherName");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "url");
                // The result list stays empty when no row matches, and the method never returns
                // null.
                final List<BookEntity> _result = new ArrayList<BookEntity>();
                while (_stmt.hasRemaining()) {
                    final BookEntity _item;
                    final long _tmpBookId;
                    _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
                    final Long _tmpExternalId;
                    if (_stmt.isNull(_cursorIndexOfExternalId)) {
                        _tmpExternalId = null;
                    } else {
                        _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
                    }
                    final Long _tmpNumber;
                    if (_stmt.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
                    }
                    final Long _tmpDownloadId;
                    if (_stmt.isNull(_cursorIndexOfDownloadId)) {
                        _tmpDownloadId = null;
                    } else {
                        _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
                    }
                    final String _tmpUploadId;
                    if (_stmt.isNull(_cursorIndexOfUploadId)) {
                        _tmpUploadId = null;
                    } else {
                        _tmpUploadId = _stmt.getString(_cursorIndexOfUploadId);
                    }
                    final String _tmpUploadKey;
                    if (_stmt.isNull(_cursorIndexOfUploadKey)) {
                        _tmpUploadKey = null;
                    } else {
                        _tmpUploadKey = _stmt.getString(_cursorIndexOfUploadKey);
                    }
                    final String _tmpPath;
                    if (_stmt.isNull(_cursorIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getString(_cursorIndexOfPath);
                    }
                    final BookType _tmpBookType;
                    final String _tmp_1;
                    if (_stmt.isNull(_cursorIndexOfBookType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getString(_cursorIndexOfBookType);
                    }
                    // Here a null column stays null without calling the converter. The columns
                    // below pass null into their converters, so what a missing value becomes is up
                    // to each converter.
                    if (_tmp_1 == null) {
                        _tmpBookType = null;
                    } else {
                        _tmpBookType = __bookTypeConverter.toBookType(_tmp_1);
                    }
                    final BookContentType _tmpContentType;
                    final String _tmp_2;
                    if (_stmt.isNull(_cursorIndexOfContentType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getString(_cursorIndexOfContentType);
                    }
                    // A null column value goes into the converter, which decides the resulting
                    // content type.
                    _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
                    final List<BookAuthor> _tmpAuthors;
                    final String _tmp_3;
                    if (_stmt.isNull(_cursorIndexOfAuthors)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getString(_cursorIndexOfAuthors);
                    }
                    _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
                    }
                    final String _tmpLanguage;
                    if (_stmt.isNull(_cursorIndexOfLanguage)) {
                        _tmpLanguage = null;
                    } else {
                        _tmpLanguage = _stmt.getString(_cursorIndexOfLanguage);
                    }
                    final String _tmpCoverUrl;
                    if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmt.getString(_cursorIndexOfCoverUrl);
                    }
                    final BookPermissions _tmpPermissions;
                    final String _tmp_4;
                    if (_stmt.isNull(_cursorIndexOfPermissions)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _stmt.getString(_cursorIndexOfPermissions);
                    }
                    _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
                    final List<String> _tmpTags;
                    final String _tmp_5;
                    if (_stmt.isNull(_cursorIndexOfTags)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _stmt.getString(_cursorIndexOfTags);
                    }
                    _tmpTags = __stringListConverter.toStringList(_tmp_5);
                    final List<BookCategory> _tmpCategories;
                    final String _tmp_6;
                    if (_stmt.isNull(_cursorIndexOfCategories)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _stmt.getString(_cursorIndexOfCategories);
                    }
                    _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
                    final int _tmpContentUnitsCount;
                    // Narrowed from long to int. A stored value outside int range wraps instead of
                    // failing.
                    _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
                    final BookStatus _tmpBookStatus;
                    final String _tmp_7;
                    // There is no isNull check, unlike the optional columns, so this column is
                    // read as always present.
                    _tmp_7 = _stmt.getString(_cursorIndexOfBookStatus);
                    _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
                    final Long _tmpLastSyncAt;
                    if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                        _tmpLastSyncAt = null;
                    } else {
                        _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                    }
                    final Long _tmpAddedAt;
                    if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                        _tmpAddedAt = null;
                    } else {
                        _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                    }
                    final Long _tmpExpiresAt;
                    if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                        _tmpExpiresAt = null;
                    } else {
                        _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
                    }
                    final Long _tmpUpdatedAt;
                    if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
                    }
                    final Integer _tmpProgress;
                    if (_stmt.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        // Narrowed to int; NULL stays null instead of becoming 0.
                        _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
                    }
                    final String _tmpUploadStatusCode;
                    if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
                        _tmpUploadStatusCode = null;
                    } else {
                        _tmpUploadStatusCode = _stmt.getString(_cursorIndexOfUploadStatusCode);
                    }
                    final String _tmpUploadStatusMessage;
                    if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
                        _tmpUploadStatusMessage = null;
                    } else {
                        _tmpUploadStatusMessage = _stmt.getString(_cursorIndexOfUploadStatusMessage);
                    }
                    final Boolean _tmpMigratedDrmFlag;
                    final Integer _tmp_8;
                    if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
                    }
                    // The stored integer becomes a tri-state flag: NULL stays null, 0 is false,
                    // and any other value is true.
                    _tmpMigratedDrmFlag = _tmp_8 == null ? null : _tmp_8 != 0;
                    final Long _tmpLastReadAt;
                    if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
                        _tmpLastReadAt = null;
                    } else {
                        _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
                    }
                    final Long _tmpSize;
                    if (_stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                    }
                    final String _tmpCoverFilePath;
                    if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
                        _tmpCoverFilePath = null;
                    } else {
                        _tmpCoverFilePath = _stmt.getString(_cursorIndexOfCoverFilePath);
                    }
                    final String _tmpDigest;
                    if (_stmt.isNull(_cursorIndexOfDigest)) {
                        _tmpDigest = null;
                    } else {
                        _tmpDigest = _stmt.getString(_cursorIndexOfDigest);
                    }
                    final List<BookListType> _tmpListType;
                    final String _tmp_9;
                    if (_stmt.isNull(_cursorIndexOfListType)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _stmt.getString(_cursorIndexOfListType);
                    }
                    _tmpListType = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
                    final BookEnhancementType _tmpEnhancementType;
                    final String _tmp_10;
                    if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _stmt.getString(_cursorIndexOfEnhancementType);
                    }
                    _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
                    final BookSource _tmpBookSource;
                    final String _tmp_11;
                    if (_stmt.isNull(_cursorIndexOfBookSource)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _stmt.getString(_cursorIndexOfBookSource);
                    }
                    _tmpBookSource = __bookSourceConverter.toBookSource(_tmp_11);
                    final SyncStatus _tmpSyncStatus;
                    final String _tmp_12;
                    // Read without an isNull check, like bookStatus.
                    _tmp_12 = _stmt.getString(_cursorIndexOfSyncStatus);
                    _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
                    final String _tmpPublishedTime;
                    if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
                        _tmpPublishedTime = null;
                    } else {
                        _tmpPublishedTime = _stmt.getString(_cursorIndexOfPublishedTime);
                    }
                    final String _tmpPublisherName;
                    if (_stmt.isNull(_cursorIndexOfPublisherName)) {
                        _tmpPublisherName = null;
                    } else {
                        _tmpPublisherName = _stmt.getString(_cursorIndexOfPublisherName);
                    }
                    final String _tmpUrl;
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmt.getString(_cursorIndexOfUrl);
                    }
                    // The arguments follow the BookEntity constructor's parameter order. Adding or
                    // moving a column means updating both places together.
                    _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListType,_tmpEnhancementType,_tmpBookSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally, so the statement is released even if binding, a converter or
                // row reading throws.
                _stmt.close();
            }
        }, $completion);
    }

    // Counts the user's books whose status is in bookStatus and whose title, summary or authors
    // contain searchText.
    @Override
    public final Object getBooksCount(final long userId, final String searchText,
            final BookStatus[] bookStatus, final Completion<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // COUNT(*) returns exactly one row even when nothing matches, and that row holds 0.
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        // The array length is captured once, so every placeholder index after the IN list is
        // computed as an offset from it.
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Each term is wrapped in '%' on both sides, so searchText matches anywhere in the column.
        // A % or _ inside searchText still acts as a wildcard. An empty searchText matches every
        // non-null title, summary or authors value.
        _stringBuilder.append(" AND (title LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR summary LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        // The authors column holds whatever BookAuthorsListConverter stores, so the search matches
        // against that stored text.
        _stringBuilder.append(" OR authors LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        return DbUtil.performQuery(__db, true, false, _connection -> {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                // Statuses bind from index 2 in array order. An empty array adds no placeholders,
                // so searchText then starts at index 2.
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindString(_argIndex, _tmp);
                    _argIndex++;
                }
                // Each LIKE clause has its own placeholder, so the same searchText is bound three
                // times, right after the status values. With three statuses, userId is 1, statuses
                // are 2 to 4, and searchText is 5, 6 and 7.
                _argIndex = 2 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                _argIndex = 3 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                _argIndex = 4 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                final Integer _result;
                // The fallback to 0 covers a statement that produces no row at all.
                if (_stmt.hasRemaining()) {
                    final int _tmp_1;
                    // The count is narrowed from long to int.
                    _tmp_1 = (int) (_stmt.getLong(0));
                    _result = _tmp_1;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Like the search count, and additionally requires listTypes to contain the converted
    // bookListType.
    @Override
    public final Object getBooksCount(final long userId, final String searchText,
            final BookStatus[] bookStatus, final BookListType bookListType,
            final Completion<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND (title LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR summary LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR authors LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        // listTypes is matched as a substring of its stored text, so a list type matches wherever
        // its converted string appears inside that text.
        _stringBuilder.append(") AND listTypes LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        return DbUtil.performQuery(__db, true, false, _connection -> {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                // userId is 1, the statuses follow, then searchText three times, then the list
                // type.
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindString(_argIndex, _tmp);
                    _argIndex++;
                }
                _argIndex = 2 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                _argIndex = 3 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                _argIndex = 4 + _inputSize;
                _stmt.bindString(_argIndex, searchText);
                // The list type placeholder comes after the three search placeholders. With three
                // statuses it lands at 8.
                _argIndex = 5 + _inputSize;
                final String _tmp_1 = __bookListTypeConverter.fromBookListType(bookListType);
                // When the converter returns null, the pattern '%' || NULL || '%' is NULL in SQL,
                // so no row matches and the count is 0.
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                final Integer _result;
                if (_stmt.hasRemaining()) {
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(0));
                    _result = _tmp_2;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Counts the user's books with a status in bookStatus whose listTypes contain the converted
    // bookListType, without any text search.
    @Override
    public final Object getBooksCount(final long userId, final BookStatus[] bookStatus,
            final BookListType bookListType, final Completion<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND listTypes LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        return DbUtil.performQuery(__db, true, false, _connection -> {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                // userId is 1, the statuses follow, and the list type is the final placeholder.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindString(_argIndex, _tmp);
                    _argIndex++;
                }
                // Here the list type placeholder follows the statuses directly. With two statuses
                // it lands at 4.
                _argIndex = 2 + _inputSize;
                final String _tmp_1 = __bookListTypeConverter.fromBookListType(bookListType);
                // A null from the converter makes the LIKE pattern NULL, so no row matches and the
                // count is 0.
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                final Integer _result;
                if (_stmt.hasRemaining()) {
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(0));
                    _result = _tmp_2;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }
}
