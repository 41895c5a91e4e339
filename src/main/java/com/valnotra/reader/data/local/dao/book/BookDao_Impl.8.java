package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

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
import java.util.List;
import shared.BookContentType;
import shared.BookEnhancementType;
import shared.BookType;
import shared.LocalDatabase;
import shared.SqlCursor;
import shared.StatementUtil;

/**
 * Maps rows of the books table to BookEntity, turning text columns into enum, list and permission
 * types through the converters held below.
 */
public final class BookDao_Impl extends BookDao {
    private final LocalDatabase __db;

    /**
     * Converters are created once per DAO instance and reused for every query run, including each
     * re-run triggered by changes to the books table.
     */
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

    // Observes the books table and maps the first row with the given external ID to a BookEntity.
    @Override
    public final LiveData<BookEntity> getBookByExternalIdObservable(final long bookId) {
        // The parameter named bookId is matched against the externalId column, not the bookId
        // column. LIMIT 1 means at most one row is read even if several share the same externalId.
        // With no ORDER BY, which of them comes back is not fixed by the query.
        final String _sql = "SELECT * FROM books WHERE externalId = ? LIMIT 1;";
        // The lambda runs again whenever the invalidation tracker reports a change to the books
        // table, so observers get a fresh lookup after writes to it. Only "books" is listed, so
        // changes to other tables do not trigger a re-run.
        return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, connection -> {
                final SqlCursor _rlctStatement = connection.prepare(_sql);
                try {
                    // SQLite bind parameters are numbered from 1, so the single placeholder is
                    // index 1.
                    int _argIndex = 1;
                    _rlctStatement.bindLong(_argIndex, bookId);
                    // Column positions are resolved by name once, before any row is read, so the
                    // mapping does not depend on the column order SELECT * returns. Every name
                    // listed here must exist in the books table, or the lookup fails before any
                    // row is mapped.
                    final int _cursorIndexOfBookId = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookId");
                    final int _cursorIndexOfUserId = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "userId");
                    final int _cursorIndexOfExternalId = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "externalId");
                    final int _cursorIndexOfNumber = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "number");
                    final int _cursorIndexOfDownloadId = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "downloadId");
                    final int _cursorIndexOfUploadId = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadId");
                    final int _cursorIndexOfUploadKey = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadKey");
                    final int _cursorIndexOfPath = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "path");
                    final int _cursorIndexOfBookType = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookType");
                    final int _cursorIndexOfContentType = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "contentType");
                    final int _cursorIndexOfAuthors = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "authors");
                    final int _cursorIndexOfTitle = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "title");
                    final int _cursorIndexOfSummary = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "summary");
                    final int _cursorIndexOfLanguage = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "language");
                    final int _cursorIndexOfCoverUrl = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "coverUrl");
                    final int _cursorIndexOfPermissions = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "permissions");
                    final int _cursorIndexOfTags = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "tags");
                    final int _cursorIndexOfCategories = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "categories");
                    final int _cursorIndexOfContentUnitsCount = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "contentUnitsCount");
                    final int _cursorIndexOfBookStatus = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookStatus");
                    final int _cursorIndexOfLastSyncAt = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "lastSyncAt");
                    final int _cursorIndexOfAddedAt = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "addedAt");
                    final int _cursorIndexOfExpiresAt = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "expiresAt");
                    final int _cursorIndexOfUpdatedAt = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "updatedAt");
                    final int _cursorIndexOfProgress = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "progress");
                    final int _cursorIndexOfUploadStatusCode = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadStatusCode");
                    final int _cursorIndexOfUploadStatusMessage = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadStatusMessage");
                    final int _cursorIndexOfMigratedDrmFlag = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "migratedDrmFlag");
                    final int _cursorIndexOfLastReadAt = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "lastReadAt");
                    final int _cursorIndexOfSize = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "size");
                    final int _cursorIndexOfCoverFilePath = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "coverFilePath");
                    final int _cursorIndexOfDigest = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "digest");
                    final int _cursorIndexOfListTypes = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "listTypes");
                    final int _cursorIndexOfEnhancementType = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "enhancementType");
                    final int _cursorIndexOfSource = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "source");
                    final int _cursorIndexOfSyncStatus = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "syncStatus");
                    final int _cursorIndexOfPublishedTime = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "publishedTime");
                    final int _cursorIndexOfPublisherName = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "publisherName");
                    final int _cursorIndexOfUrl = StatementUtil.getColumnIndexOrThrow(_rlctStatement, "url");
                    final BookEntity _result;
                    // An empty result, such as no book with this externalId, yields null rather
                    // than an exception, so observers must handle a null entity.
                    if (_rlctStatement.hasRemaining()) {
                        // bookId and userId are read as primitive longs with no NULL check, unlike
                        // the nullable Long columns that follow.
                        final long _tmpBookId;
                        _tmpBookId = _rlctStatement.getLong(_cursorIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _rlctStatement.getLong(_cursorIndexOfUserId);
                        final Long _tmpExternalId;
                        // A boxed Long is used so that a NULL column stays null, since a primitive
                        // long cannot hold null.
                        if (_rlctStatement.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _rlctStatement.getLong(_cursorIndexOfExternalId);
                        }
                        final Long _tmpNumber;
                        if (_rlctStatement.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _rlctStatement.getLong(_cursorIndexOfNumber);
                        }
                        final Long _tmpDownloadId;
                        if (_rlctStatement.isNull(_cursorIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _rlctStatement.getLong(_cursorIndexOfDownloadId);
                        }
                        final String _tmpUploadId;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _rlctStatement.getString(_cursorIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _rlctStatement.getString(_cursorIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_rlctStatement.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _rlctStatement.getString(_cursorIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        if (_rlctStatement.isNull(_cursorIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _rlctStatement.getString(_cursorIndexOfBookType);
                        }
                        // bookType is the only converted column whose null is handled here. A NULL
                        // column gives a null BookType without calling the converter.
                        _tmpBookType = _tmp == null ? null : __bookTypeConverter.toBookType(_tmp);
                        final BookContentType _tmpContentType;
                        final String _tmp_1;
                        if (_rlctStatement.isNull(_cursorIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _rlctStatement.getString(_cursorIndexOfContentType);
                        }
                        // Unlike bookType, this converter is called even when the column is NULL,
                        // so it receives null and decides the result itself. The same holds for
                        // authors, permissions, tags, categories, list types, enhancement type and
                        // source.
                        _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final List<BookAuthor> _tmpAuthors;
                        final String _tmp_2;
                        if (_rlctStatement.isNull(_cursorIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _rlctStatement.getString(_cursorIndexOfAuthors);
                        }
                        _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_rlctStatement.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _rlctStatement.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_rlctStatement.isNull(_cursorIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _rlctStatement.getString(_cursorIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_rlctStatement.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _rlctStatement.getString(_cursorIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_rlctStatement.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _rlctStatement.getString(_cursorIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_rlctStatement.isNull(_cursorIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _rlctStatement.getString(_cursorIndexOfPermissions);
                        }
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_rlctStatement.isNull(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _rlctStatement.getString(_cursorIndexOfTags);
                        }
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_rlctStatement.isNull(_cursorIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _rlctStatement.getString(_cursorIndexOfCategories);
                        }
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // This column has no isNull check, unlike the nullable Long and Integer
                        // columns, and is read straight into a primitive. The cast keeps only the
                        // low 32 bits, so a stored 2147483648 comes back as -2147483648.
                        _tmpContentUnitsCount = (int) (_rlctStatement.getLong(_cursorIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // Status is read without an isNull check, so this column is treated as
                        // always present and the converter gets whatever getString returns.
                        _tmp_6 = _rlctStatement.getString(_cursorIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_rlctStatement.isNull(_cursorIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = _rlctStatement.getLong(_cursorIndexOfLastSyncAt);
                        }
                        final Long _tmpAddedAt;
                        if (_rlctStatement.isNull(_cursorIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = _rlctStatement.getLong(_cursorIndexOfAddedAt);
                        }
                        final Long _tmpExpiresAt;
                        if (_rlctStatement.isNull(_cursorIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = _rlctStatement.getLong(_cursorIndexOfExpiresAt);
                        }
                        final Long _tmpUpdatedAt;
                        if (_rlctStatement.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _rlctStatement.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Integer _tmpProgress;
                        if (_rlctStatement.isNull(_cursorIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // This uses the same narrowing as contentUnitsCount, but NULL is kept
                            // as null rather than being read as a number.
                            _tmpProgress = (int) (_rlctStatement.getLong(_cursorIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _rlctStatement.getString(_cursorIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _rlctStatement.getString(_cursorIndexOfUploadStatusMessage);
                        }
                        final Integer _tmp_7;
                        if (_rlctStatement.isNull(_cursorIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_rlctStatement.getLong(_cursorIndexOfMigratedDrmFlag));
                        }
                        final Boolean _tmpMigratedDrmFlag;
                        // The flag is stored as an integer: 0 maps to false, any other value to
                        // true, and NULL stays null. Because the value is first narrowed to int, a
                        // stored 4294967296 (2^32) becomes 0 and reads as false.
                        _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
                        final Long _tmpLastReadAt;
                        if (_rlctStatement.isNull(_cursorIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = _rlctStatement.getLong(_cursorIndexOfLastReadAt);
                        }
                        final Long _tmpSize;
                        if (_rlctStatement.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _rlctStatement.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_rlctStatement.isNull(_cursorIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _rlctStatement.getString(_cursorIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_rlctStatement.isNull(_cursorIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _rlctStatement.getString(_cursorIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_rlctStatement.isNull(_cursorIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _rlctStatement.getString(_cursorIndexOfListTypes);
                        }
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_rlctStatement.isNull(_cursorIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _rlctStatement.getString(_cursorIndexOfEnhancementType);
                        }
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_rlctStatement.isNull(_cursorIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _rlctStatement.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // Like bookStatus, sync status is read without an isNull check before
                        // conversion.
                        _tmp_11 = _rlctStatement.getString(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_rlctStatement.isNull(_cursorIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _rlctStatement.getString(_cursorIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_rlctStatement.isNull(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _rlctStatement.getString(_cursorIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_rlctStatement.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _rlctStatement.getString(_cursorIndexOfUrl);
                        }
                        // Arguments are passed by position, so their order must match the
                        // BookEntity constructor exactly. Several neighbours share a type, such as
                        // the Long timestamps and the String upload fields. Swapping two of them
                        // would still compile but put values in the wrong properties.
                        _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement on every path: a found row, no
                    // row, or an exception from a converter or column lookup.
                    _rlctStatement.close();
                }
        });
    }
}
