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
import common.BookContentType;
import common.BookEnhancementType;
import common.BookType;
import java.util.ArrayList;
import java.util.List;
import o.DefaultLifecycleObserverAdapter;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Reads and counts rows of the books table. Each column stored as text is turned back into its
 * domain type by one of the converter fields below, and the same converter that read a value is
 * used when binding that value in a query.
 */
public final class BookDao_Impl extends BookDao {

    /**
     * One instance of each converter is created with the DAO and reused for every row and every
     * query it runs.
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

    private final shareOutDelta __db;

    /**
     * Emits every book of one user with one sync status. The list is rebuilt from scratch on each
     * emission, and no rows gives an empty list, never null.
     */
    @Override
    public final LiveData<List<BookEntity>> getBooksByStatusObservable(final long userId,
            final SyncStatus syncStatus) {
        // Observes the books table and re-runs the query when it changes.
        return __db.getInvalidationTracker().e1(new String[] {"books"}, false,
                _connection -> {
                // userId binds to the first placeholder and syncStatus to the second; the argument
                // indexes below must keep this order.
                final String _sql = "SELECT * FROM books WHERE userId = ? AND syncStatus = ?";
                final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.getDefaultImpl(_argIndex, userId);
                    _argIndex = 2;
                    // The status is bound in the same converted form that the converter reads back
                    // at the syncStatus column, so a stored row only matches if it was written
                    // through this converter.
                    _stmt.asBinder(_argIndex, __syncStatusConverter.fromSyncStatus(syncStatus));
                    // Column indexes are looked up by name once, before the loop, so the row reads
                    // do not depend on the order in which SELECT * returns the columns. A column
                    // renamed in the table must also be renamed here.
                    final int _cursorIndexOfBookId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookId");
                    final int _cursorIndexOfUserId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "userId");
                    final int _cursorIndexOfExternalId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "externalId");
                    final int _cursorIndexOfNumber = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "number");
                    final int _cursorIndexOfDownloadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "downloadId");
                    final int _cursorIndexOfUploadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadId");
                    final int _cursorIndexOfUploadKey = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadKey");
                    final int _cursorIndexOfPath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "path");
                    final int _cursorIndexOfBookType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookType");
                    final int _cursorIndexOfContentType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentType");
                    final int _cursorIndexOfAuthors = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "authors");
                    final int _cursorIndexOfTitle = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "title");
                    final int _cursorIndexOfSummary = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "summary");
                    final int _cursorIndexOfLanguage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "language");
                    final int _cursorIndexOfCoverUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverUrl");
                    final int _cursorIndexOfPermissions = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "permissions");
                    final int _cursorIndexOfTags = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "tags");
                    final int _cursorIndexOfCategories = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "categories");
                    final int _cursorIndexOfContentUnitsCount = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentUnitsCount");
                    final int _cursorIndexOfBookStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookStatus");
                    final int _cursorIndexOfLastSyncAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastSyncAt");
                    final int _cursorIndexOfAddedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "addedAt");
                    final int _cursorIndexOfExpiresAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "expiresAt");
                    final int _cursorIndexOfUpdatedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "updatedAt");
                    final int _cursorIndexOfProgress = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "progress");
                    final int _cursorIndexOfUploadStatusCode = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusCode");
                    final int _cursorIndexOfUploadStatusMessage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusMessage");
                    final int _cursorIndexOfMigratedDrmFlag = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "migratedDrmFlag");
                    final int _cursorIndexOfLastReadAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastReadAt");
                    final int _cursorIndexOfSize = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "size");
                    final int _cursorIndexOfCoverFilePath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverFilePath");
                    final int _cursorIndexOfDigest = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "digest");
                    final int _cursorIndexOfListTypes = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "listTypes");
                    final int _cursorIndexOfEnhancementType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "enhancementType");
                    final int _cursorIndexOfSource = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "source");
                    final int _cursorIndexOfSyncStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "syncStatus");
                    final int _cursorIndexOfPublishedTime = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publishedTime");
                    final int _cursorIndexOfPublisherName = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publisherName");
                    final int _cursorIndexOfUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "url");
                    // Starts empty, so a query that matches nothing returns an empty list rather
                    // than null.
                    final List<BookEntity> _result = new ArrayList<BookEntity>();
                    while (_stmt.e1()) {
                        final BookEntity _item;
                        final long _tmpBookId;
                        // bookId and userId are read as primitives with no null check, so both
                        // columns are expected never to be NULL.
                        _tmpBookId = _stmt.getDefaultImpl(_cursorIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _stmt.getDefaultImpl(_cursorIndexOfUserId);
                        // Nullable numeric columns are held as boxed Long so that a NULL column
                        // stays null instead of becoming 0.
                        final Long _tmpExternalId;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _stmt.getDefaultImpl(_cursorIndexOfExternalId);
                        }
                        final Long _tmpNumber;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _stmt.getDefaultImpl(_cursorIndexOfNumber);
                        }
                        final Long _tmpDownloadId;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _stmt.getDefaultImpl(_cursorIndexOfDownloadId);
                        }
                        final String _tmpUploadId;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfBookType);
                        }
                        // Only bookType skips its converter when the column is null. The
                        // converters for contentType, authors, permissions, tags, categories,
                        // listTypes, enhancementType and source are called with null, so how they
                        // treat null decides those fields.
                        if (_tmp == null) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
                        }
                        final String _tmp_1;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfContentType);
                        }
                        final BookContentType _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final String _tmp_2;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfAuthors);
                        }
                        final List<BookAuthor> _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfPermissions);
                        }
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfTags);
                        }
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfCategories);
                        }
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // The stored long is narrowed to int with no range check. A value above
                        // Integer.MAX_VALUE wraps: 2147483648 is read as -2147483648. There is no
                        // null check either, so the column is expected to be non-null.
                        _tmpContentUnitsCount = (int) (_stmt.getDefaultImpl(_cursorIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // bookStatus is read without a null check, unlike most columns. The column
                        // is expected to be non-null, and toBookStatus always receives the stored
                        // text.
                        _tmp_6 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = _stmt.getDefaultImpl(_cursorIndexOfLastSyncAt);
                        }
                        final Long _tmpAddedAt;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = _stmt.getDefaultImpl(_cursorIndexOfAddedAt);
                        }
                        final Long _tmpExpiresAt;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = _stmt.getDefaultImpl(_cursorIndexOfExpiresAt);
                        }
                        final Long _tmpUpdatedAt;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _stmt.getDefaultImpl(_cursorIndexOfUpdatedAt);
                        }
                        final Integer _tmpProgress;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // Narrowed from long to int like contentUnitsCount, but a NULL column
                            // stays a null Integer.
                            _tmpProgress = (int) (_stmt.getDefaultImpl(_cursorIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfUploadStatusMessage);
                        }
                        // Three states: a NULL column gives null, 0 gives false, and any other
                        // stored integer gives true. For example, 1 and 2 both read as true.
                        final Boolean _tmpMigratedDrmFlag;
                        final Integer _tmp_7;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_stmt.getDefaultImpl(_cursorIndexOfMigratedDrmFlag));
                        }
                        if (_tmp_7 == null) {
                            _tmpMigratedDrmFlag = null;
                        } else {
                            _tmpMigratedDrmFlag = _tmp_7 != 0;
                        }
                        final Long _tmpLastReadAt;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = _stmt.getDefaultImpl(_cursorIndexOfLastReadAt);
                        }
                        final Long _tmpSize;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _stmt.getDefaultImpl(_cursorIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfListTypes);
                        }
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfEnhancementType);
                        }
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfSource);
                        }
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // syncStatus is read without a null check, the same as bookStatus, so this
                        // column is expected to be non-null.
                        _tmp_11 = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_stmt.IconCompatParcelizer(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfUrl);
                        }
                        // The arguments go by position, and many neighbours share a type (Long,
                        // String), so a swap would still compile while filling the wrong fields.
                        // The order must follow the BookEntity constructor exactly.
                        _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement even when a read or a converter
                    // throws partway through a row.
                    _stmt.close();
                }
        });
    }

    /**
     * Counts the books on one bookshelf whose status is any of the given values. A null status
     * array fails at status.length before any query runs.
     */
    @Override
    public final Object getBooksByBookshelfCount(final long bookshelfId,
            final BookStatus[] status, final measuredSize<? super Integer> c) {
        // The SQL is built before the database call, so the number of IN placeholders is fixed by
        // the length of the array at call time.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books INNER JOIN bookshelves_books ON books.bookId = bookshelves_books.bookId WHERE bookshelves_books.bookshelfId = ? AND books.bookStatus IN (");
        // One bind placeholder per requested status.
        DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, status.length);
        // The list of placeholders ends here, for example "IN (?,?,?)" for three statuses.
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is created and closed inside this block, so it never outlives the database
        // call.
        return _init_lambda0.getDefaultImpl(__db, true, false, _connection -> {
                final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
                try {
                    // bookshelfId always takes placeholder 1, which comes before the IN list in
                    // the SQL text.
                    int _argIndex = 1;
                    _stmt.getDefaultImpl(_argIndex, bookshelfId);
                    // Statuses bind from index 2 onward in array order. With three statuses they
                    // take indexes 2, 3 and 4, four bound values in all. A repeated status only
                    // repeats a value inside IN and does not change the count.
                    _argIndex = 2;
                    for (BookStatus _item : status) {
                        _stmt.asBinder(_argIndex, __bookStatusConverter.fromBookStatus(_item));
                        _argIndex++;
                    }
                    final Integer _result;
                    // COUNT(*) yields a single row even when nothing matches. The fallback to 0
                    // only covers the case where no row comes back at all.
                    if (_stmt.e1()) {
                        final Integer _tmp;
                        // The count is read from column 0 and narrowed from long to int.
                        _tmp = (int) (_stmt.getDefaultImpl(0));
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
        }, c);
    }
}
