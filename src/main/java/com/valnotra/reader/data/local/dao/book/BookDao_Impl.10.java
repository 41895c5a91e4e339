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
import java.util.List;
import o.BookContentType;
import o.BookEnhancementType;
import o.BookType;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Reads one book row for a user into a BookEntity. The converter instances are created once per
 * DAO and reused by every read, so each one must be usable across repeated calls.
 */
public final class BookDao_Impl extends BookDao {

    /**
     * Handed to _init_lambda0.getDefaultImpl together with the row-mapping lambda. This class
     * never uses it directly.
     */
    private final shareOutDelta __db;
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

    /**
     * Looks up a book by user and digest. The continuation receives either one fully mapped
     * BookEntity or null when no row matches.
     */
    @Override
    public final Object getBookByDigest(final long userId, final String digest,
            final measuredSize<? super BookEntity> $completion) {
        // Only rows whose bookStatus is 'added', 'uploading' or 'downloading' qualify, so other
        // statuses never come back, even for a matching digest. LIMIT 1 caps the result at a
        // single entity when several rows share the same user and digest.
        final String _sql = "SELECT * FROM books WHERE userId = ? AND digest = ? AND bookStatus IN ('added', 'uploading', 'downloading') LIMIT 1;";
        // The whole read, including binding, mapping and closing, runs inside this lambda.
        // $completion is passed through unchanged, and this method returns whatever getDefaultImpl
        // returns.
        return _init_lambda0.getDefaultImpl(__db, true, false, _connection -> {
                final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
                try {
                    // Placeholders are bound by position, in the order they appear in _sql.
                    // Position 1 is userId and position 2 is digest, so reordering the WHERE
                    // clause means swapping these indices.
                    _stmt.getDefaultImpl(1, userId);
                    _stmt.asBinder(2, digest);
                    // Each column index is resolved by name before any value is read. Because of
                    // this, the column order produced by SELECT * does not matter, but every name
                    // below must exist in the books table.
                    final int _columnIndexOfBookId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookId");
                    final int _columnIndexOfUserId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "userId");
                    final int _columnIndexOfExternalId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "externalId");
                    final int _columnIndexOfNumber = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "number");
                    final int _columnIndexOfDownloadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "downloadId");
                    final int _columnIndexOfUploadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadId");
                    final int _columnIndexOfUploadKey = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadKey");
                    final int _columnIndexOfPath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "path");
                    final int _columnIndexOfBookType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookType");
                    final int _columnIndexOfContentType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentType");
                    final int _columnIndexOfAuthors = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "authors");
                    final int _columnIndexOfTitle = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "title");
                    final int _columnIndexOfSummary = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "summary");
                    final int _columnIndexOfLanguage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "language");
                    final int _columnIndexOfCoverUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverUrl");
                    final int _columnIndexOfPermissions = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "permissions");
                    final int _columnIndexOfTags = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "tags");
                    final int _columnIndexOfCategories = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "categories");
                    final int _columnIndexOfContentUnitsCount = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentUnitsCount");
                    final int _columnIndexOfBookStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookStatus");
                    final int _columnIndexOfLastSyncAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastSyncAt");
                    final int _columnIndexOfAddedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "addedAt");
                    final int _columnIndexOfExpiresAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "expiresAt");
                    final int _columnIndexOfUpdatedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "updatedAt");
                    final int _columnIndexOfProgress = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "progress");
                    final int _columnIndexOfUploadStatusCode = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusCode");
                    final int _columnIndexOfUploadStatusMessage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusMessage");
                    final int _columnIndexOfMigratedDrmFlag = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "migratedDrmFlag");
                    final int _columnIndexOfLastReadAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastReadAt");
                    final int _columnIndexOfSize = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "size");
                    final int _columnIndexOfCoverFilePath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverFilePath");
                    final int _columnIndexOfDigest = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "digest");
                    final int _columnIndexOfListTypes = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "listTypes");
                    final int _columnIndexOfEnhancementType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "enhancementType");
                    final int _columnIndexOfSource = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "source");
                    final int _columnIndexOfSyncStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "syncStatus");
                    final int _columnIndexOfPublishedTime = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publishedTime");
                    final int _columnIndexOfPublisherName = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publisherName");
                    final int _columnIndexOfUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "url");
                    // Stays null unless the row check below succeeds. An absent match is reported
                    // as null, not as an exception.
                    final BookEntity _result;
                    // An entity is built only when this returns true. Otherwise no column value is
                    // read at all.
                    if (_stmt.e1()) {
                        final long _tmpBookId;
                        // bookId and userId are read with no null branch, so these columns are
                        // treated as always present.
                        _tmpBookId = _stmt.getDefaultImpl(_columnIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _stmt.getDefaultImpl(_columnIndexOfUserId);
                        final Long _tmpExternalId;
                        // This null-check pattern repeats for each nullable column. A true result
                        // from IconCompatParcelizer makes the field null, and only the other
                        // branch reads a value.
                        if (_stmt.IconCompatParcelizer(_columnIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            // Boxes the long into a Long. The explicit null branch above is the
                            // only source of a null here.
                            _tmpExternalId = (long) (_stmt.getDefaultImpl(_columnIndexOfExternalId));
                        }
                        final Long _tmpNumber;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = (long) (_stmt.getDefaultImpl(_columnIndexOfNumber));
                        }
                        final Long _tmpDownloadId;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = (long) (_stmt.getDefaultImpl(_columnIndexOfDownloadId));
                        }
                        final String _tmpUploadId;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        // bookType is the only converted column whose converter is guarded.
                        // toBookType is never called with null, and a missing value stays a null
                        // BookType.
                        if (_stmt.IconCompatParcelizer(_columnIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookType);
                        }
                        if (_tmp == null) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
                        }
                        final BookContentType _tmpContentType;
                        final String _tmp_1;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfContentType);
                        }
                        // Unlike bookType, a null string goes straight into the converter.
                        // toBookContentType must therefore accept null, and whatever it returns
                        // for null becomes the field.
                        _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final List<BookAuthor> _tmpAuthors;
                        final String _tmp_2;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfAuthors);
                        }
                        // Same as content type: a null authors column is passed to
                        // toBookAuthorsList, so the empty or null case is decided inside the
                        // converter.
                        _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPermissions);
                        }
                        // A null permissions string is passed straight to toBookPermissions as
                        // well.
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTags);
                        }
                        // A null tags column reaches toStringList unchanged.
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCategories);
                        }
                        // A null categories column reaches toBookCategoriesList unchanged.
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // Read with no null branch and narrowed to int. Narrowing keeps only the
                        // low 32 bits, so a stored 4294967297 (2^32 + 1) would come out as 1.
                        _tmpContentUnitsCount = (int) (_stmt.getDefaultImpl(_columnIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // No null check is needed here. The WHERE clause only returns rows whose
                        // bookStatus is 'added', 'uploading' or 'downloading', so toBookStatus
                        // always receives one of those three strings.
                        _tmp_6 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = (long) (_stmt.getDefaultImpl(_columnIndexOfLastSyncAt));
                        }
                        final Long _tmpAddedAt;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = (long) (_stmt.getDefaultImpl(_columnIndexOfAddedAt));
                        }
                        final Long _tmpExpiresAt;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = (long) (_stmt.getDefaultImpl(_columnIndexOfExpiresAt));
                        }
                        final Long _tmpUpdatedAt;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = (long) (_stmt.getDefaultImpl(_columnIndexOfUpdatedAt));
                        }
                        final Integer _tmpProgress;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // Narrowed to int the same way as contentUnitsCount, but a null column
                            // stays a null Integer rather than failing.
                            _tmpProgress = (int) (_stmt.getDefaultImpl(_columnIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusMessage);
                        }
                        final Boolean _tmpMigratedDrmFlag;
                        // The flag is stored as an integer. This takes two steps so that null
                        // survives as null instead of becoming false.
                        final Integer _tmp_7;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_stmt.getDefaultImpl(_columnIndexOfMigratedDrmFlag));
                        }
                        if (_tmp_7 == null) {
                            _tmpMigratedDrmFlag = null;
                        } else {
                            // Any non-zero value counts as true. For example, 1 and 2 both give
                            // true, and only 0 gives false.
                            _tmpMigratedDrmFlag = _tmp_7 != 0;
                        }
                        final Long _tmpLastReadAt;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = (long) (_stmt.getDefaultImpl(_columnIndexOfLastReadAt));
                        }
                        final Long _tmpSize;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            // No cast is needed here, because the long is boxed directly into a
                            // Long.
                            _tmpSize = _stmt.getDefaultImpl(_columnIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
                        }
                        // A null listTypes column is passed to toBookListTypesList unchanged.
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfEnhancementType);
                        }
                        // A null enhancementType column is passed to toEnhancementTypeType
                        // unchanged.
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSource);
                        }
                        // A null source column is passed to toBookSource unchanged.
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // Read with no null branch and handed straight to toSyncStatus. If the
                        // column held null, the converter would receive it as is.
                        _tmp_11 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_stmt.IconCompatParcelizer(_columnIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUrl);
                        }
                        // The arguments are positional and must follow the BookEntity
                        // constructor's parameter order exactly. Several neighbours share a type
                        // (Long, String), so a swap would still compile but would silently put
                        // values in the wrong fields.
                        _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs whether the mapping finishes or throws, including exceptions from any
                    // converter, so the statement is closed on every path.
                    _stmt.close();
                }
        }, $completion);
    }

}
