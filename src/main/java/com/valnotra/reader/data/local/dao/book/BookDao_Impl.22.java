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
import com.valnotra.reader.data.model.book.BookAuthorEntity;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.data.model.book.BookWithData;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookStatus;
import java.util.ArrayList;
import java.util.List;
import model.BookContentType;
import model.BookType;
import model.EnhancementType;
import o.DefaultLifecycleObserverAdapter;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.getOnBackPressedDispatcher;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Room-style implementation of BookDao. Every query goes through __db, and every enum or list
 * column is mapped by one of the converter fields below.
 */
public final class BookDao_Impl extends BookDao {

    /**
     * One converter instance per custom column type, shared by all queries in this class. Values
     * bound as query arguments must use the same converter that decodes them on read. Otherwise a
     * filter such as the status IN list in getBooksCount would not match the stored text.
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
     * Counts the user's books whose bookStatus is any of the given statuses. The SQL text is built
     * per call because the number of placeholders depends on statuses.length.
     */
    @Override
    public final Object getBooksCount(final long userId, final BookStatus[] statuses,
            final measuredSize<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ? AND bookStatus IN (");
        final int _inputSize = statuses.length;
        // The IN list gets exactly one placeholder per status. The binding loop below must supply
        // exactly that many values. With three statuses, userId is bound at index 1 and the
        // statuses at indices 2, 3 and 4.
        DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        return _init_lambda0.getDefaultImpl(__db, true, false, _connection -> {
            FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
            try {
                // Statement arguments are 1-based. userId always takes index 1 because it is the
                // first placeholder in the SQL text.
                int _argIndex = 1;
                _stmt.getDefaultImpl(_argIndex, userId);
                _argIndex = 2;
                for (BookStatus _item : statuses) {
                    // Each status is bound as the string produced by fromBookStatus. That string
                    // must equal the form stored in the bookStatus column, which toBookStatus
                    // reads back.
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.asBinder(_argIndex, _tmp);
                    _argIndex++;
                }
                final int _result;
                // COUNT(*) yields exactly one row even when nothing matches, so column 0 holds the
                // count. The 0 fallback is returned only when the first branch is not taken.
                if (_stmt.e1()) {
                    // The count is read as a long and narrowed to int, so a count above
                    // Integer.MAX_VALUE would not survive the cast.
                    _result = (int) (_stmt.getDefaultImpl(0));
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Loads every book of the user together with its bookshelves, series, series cross-refs,
     * author links and reading position. The result has one BookWithData per book row, and the
     * list is empty when the user has no books. The query has no ORDER BY, so the order of the
     * returned list is not fixed by the SQL.
     */
    @Override
    public final Object getBookWithData(final long userId,
            final measuredSize<? super List<BookWithData>> $completion) {
        final String _sql = "SELECT * FROM books WHERE userId = ?;";
        return _init_lambda0.getDefaultImpl(__db, true, true, _connection -> {
            final FlowLiveDataConversionsasFlow1 _stmtBooks = _connection.onTransact(_sql);
            try {
                int _argIndex = 1;
                _stmtBooks.getDefaultImpl(_argIndex, userId);
                // Column indices are resolved by name once, before any row is read. This keeps
                // SELECT * working whatever the physical column order of the table is.
                final int _columnIndexOfBookId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "bookId");
                final int _columnIndexOfUserId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "userId");
                final int _columnIndexOfExternalId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "externalId");
                final int _columnIndexOfNumber = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "number");
                final int _columnIndexOfDownloadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "downloadId");
                final int _columnIndexOfUploadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "uploadId");
                final int _columnIndexOfUploadKey = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "uploadKey");
                final int _columnIndexOfPath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "path");
                final int _columnIndexOfBookType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "bookType");
                final int _columnIndexOfContentType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "contentType");
                final int _columnIndexOfAuthors = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "authors");
                final int _columnIndexOfTitle = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "title");
                final int _columnIndexOfSummary = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "summary");
                final int _columnIndexOfLanguage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "language");
                final int _columnIndexOfCoverUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "coverUrl");
                final int _columnIndexOfPermissions = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "permissions");
                final int _columnIndexOfTags = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "tags");
                final int _columnIndexOfCategories = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "categories");
                final int _columnIndexOfContentUnitsCount = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "contentUnitsCount");
                final int _columnIndexOfBookStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "bookStatus");
                final int _columnIndexOfLastSyncAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "lastSyncAt");
                final int _columnIndexOfAddedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "addedAt");
                final int _columnIndexOfExpiresAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "expiresAt");
                final int _columnIndexOfUpdatedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "updatedAt");
                final int _columnIndexOfProgress = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "progress");
                final int _columnIndexOfUploadStatusCode = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "uploadStatusCode");
                final int _columnIndexOfUploadStatusMessage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "uploadStatusMessage");
                // The column is named migratedDrmFlag, but its value becomes the isMigratedFromV44
                // argument of BookEntity. Renaming either side must keep this pairing.
                final int _columnIndexOfIsMigratedFromV44 = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "migratedDrmFlag");
                final int _columnIndexOfLastReadAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "lastReadAt");
                final int _columnIndexOfSize = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "size");
                final int _columnIndexOfCoverFilePath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "coverFilePath");
                final int _columnIndexOfDigest = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "digest");
                final int _columnIndexOfListTypes = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "listTypes");
                final int _columnIndexOfEnhancementType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "enhancementType");
                final int _columnIndexOfSource = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "source");
                final int _columnIndexOfSyncStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "syncStatus");
                final int _columnIndexOfPublishedTime = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "publishedTime");
                final int _columnIndexOfPublisherName = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "publisherName");
                final int _columnIndexOfUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmtBooks, "url");
                // Five collections keyed by bookId, one per relation. The first pass below gives
                // each book an empty list in the four list relations, and a null entry in the
                // position relation.
                getOnBackPressedDispatcher<List<BookshelfEntity>> _collectionBookshelves = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<SeriesEntity>> _collectionSeries = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<BookAuthorEntity>> _collectionBooksAuthors = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<BookPositionEntity> _collectionBooksPositions = new getOnBackPressedDispatcher<>((byte) 0);
                // First pass: collect the book ids whose relations are loaded before the rows are read.
                while (_stmtBooks.e1()) {
                    final long _tmpKey = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    // An entry is created only if the key is not already present. A repeated
                    // bookId therefore shares one list instead of resetting it.
                    if (!_collectionBookshelves.asBinder(_tmpKey)) {
                        _collectionBookshelves.asInterface(_tmpKey, new ArrayList<BookshelfEntity>());
                    }
                    final long _tmpKey_1 = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    if (!_collectionSeries.asBinder(_tmpKey_1)) {
                        _collectionSeries.asInterface(_tmpKey_1, new ArrayList<SeriesEntity>());
                    }
                    final long _tmpKey_2 = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    if (!_collectionSeriesBooks.asBinder(_tmpKey_2)) {
                        _collectionSeriesBooks.asInterface(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
                    }
                    final long _tmpKey_3 = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    if (!_collectionBooksAuthors.asBinder(_tmpKey_3)) {
                        _collectionBooksAuthors.asInterface(_tmpKey_3, new ArrayList<BookAuthorEntity>());
                    }
                    final long _tmpKey_4 = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    // The position relation is single-valued, and null is its placeholder. A book
                    // without a stored position keeps null and later receives null in
                    // BookWithData, where the list relations would have thrown instead.
                    _collectionBooksPositions.asInterface(_tmpKey_4, null);
                }
                // Rewind the statement so the rows can be read a second time.
                _stmtBooks.asBinder();
                // The relation fetches must run after every bookId has been collected and before
                // the second pass. The second pass reads their filled-in results for every row.
                // All five run on the same _connection as the books query.
                __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
                __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
                __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
                __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionBooksAuthors);
                __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionBooksPositions);
                // The result is built in the same order the rows are read in the second pass.
                final List<BookWithData> _result = new ArrayList<BookWithData>();
                while (_stmtBooks.e1()) {
                    final BookEntity _tmpBook;
                    final long _tmpBookId;
                    _tmpBookId = _stmtBooks.getDefaultImpl(_columnIndexOfBookId);
                    final long _tmpUserId;
                    _tmpUserId = _stmtBooks.getDefaultImpl(_columnIndexOfUserId);
                    final Long _tmpExternalId;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfExternalId)) {
                        _tmpExternalId = null;
                    } else {
                        _tmpExternalId = _stmtBooks.getDefaultImpl(_columnIndexOfExternalId);
                    }
                    final Long _tmpNumber;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = _stmtBooks.getDefaultImpl(_columnIndexOfNumber);
                    }
                    final Long _tmpDownloadId;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfDownloadId)) {
                        _tmpDownloadId = null;
                    } else {
                        _tmpDownloadId = _stmtBooks.getDefaultImpl(_columnIndexOfDownloadId);
                    }
                    final String _tmpUploadId;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUploadId)) {
                        _tmpUploadId = null;
                    } else {
                        _tmpUploadId = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfUploadId);
                    }
                    final String _tmpUploadKey;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUploadKey)) {
                        _tmpUploadKey = null;
                    } else {
                        _tmpUploadKey = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfUploadKey);
                    }
                    final String _tmpPath;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfPath);
                    }
                    final BookType _tmp;
                    final String _tmp_1;
                    // BookType is the one converter here shielded from null. toBookType is called
                    // only with a non-null string, and a null column gives a null BookType
                    // directly.
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfBookType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfBookType);
                    }
                    if (_tmp_1 == null) {
                        _tmp = null;
                    } else {
                        _tmp = __bookTypeConverter.toBookType(_tmp_1);
                    }
                    final BookContentType _tmpContentType;
                    final String _tmp_2;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfContentType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfContentType);
                    }
                    // toBookContentType is called even when _tmp_2 is null, so it must accept null
                    // input. The same holds for the authors, permissions, tags, categories,
                    // list-type, enhancement-type and source converters below.
                    _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
                    final List<BookAuthor> _tmpAuthors;
                    final String _tmp_3;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfAuthors)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfAuthors);
                    }
                    _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
                    final String _tmpTitle;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfTitle);
                    }
                    final String _tmpSummary;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfSummary);
                    }
                    final String _tmpLanguage;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfLanguage)) {
                        _tmpLanguage = null;
                    } else {
                        _tmpLanguage = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfLanguage);
                    }
                    final String _tmpCoverUrl;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfCoverUrl);
                    }
                    final BookPermissions _tmpPermissions;
                    final String _tmp_4;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfPermissions)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfPermissions);
                    }
                    _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
                    final List<String> _tmpTags;
                    final String _tmp_5;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfTags)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfTags);
                    }
                    _tmpTags = __stringListConverter.toStringList(_tmp_5);
                    final List<BookCategory> _tmpCategories;
                    final String _tmp_6;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfCategories)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfCategories);
                    }
                    _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
                    final int _tmpContentUnitsCount;
                    // contentUnitsCount is read with no null branch and narrowed from long to int.
                    // The entity field is a primitive int, so there is no null to carry.
                    _tmpContentUnitsCount = (int) (_stmtBooks.getDefaultImpl(_columnIndexOfContentUnitsCount));
                    final BookStatus _tmpBookStatus;
                    final String _tmp_7;
                    // bookStatus has no null branch, so whatever the read returns is passed
                    // straight to toBookStatus. The column is treated as required.
                    _tmp_7 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfBookStatus);
                    _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
                    final Long _tmpLastSyncAt;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfLastSyncAt)) {
                        _tmpLastSyncAt = null;
                    } else {
                        _tmpLastSyncAt = _stmtBooks.getDefaultImpl(_columnIndexOfLastSyncAt);
                    }
                    final Long _tmpAddedAt;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfAddedAt)) {
                        _tmpAddedAt = null;
                    } else {
                        _tmpAddedAt = _stmtBooks.getDefaultImpl(_columnIndexOfAddedAt);
                    }
                    final Long _tmpExpiresAt;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfExpiresAt)) {
                        _tmpExpiresAt = null;
                    } else {
                        _tmpExpiresAt = _stmtBooks.getDefaultImpl(_columnIndexOfExpiresAt);
                    }
                    final Long _tmpUpdatedAt;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _stmtBooks.getDefaultImpl(_columnIndexOfUpdatedAt);
                    }
                    final Integer _tmpProgress;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        // Progress is stored as an integer column, read as a long and narrowed to
                        // int. A null column stays a null Integer.
                        _tmpProgress = (int) (_stmtBooks.getDefaultImpl(_columnIndexOfProgress));
                    }
                    final String _tmpUploadStatusCode;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUploadStatusCode)) {
                        _tmpUploadStatusCode = null;
                    } else {
                        _tmpUploadStatusCode = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusCode);
                    }
                    final String _tmpUploadStatusMessage;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUploadStatusMessage)) {
                        _tmpUploadStatusMessage = null;
                    } else {
                        _tmpUploadStatusMessage = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusMessage);
                    }
                    final Boolean _tmpIsMigratedFromV44;
                    final Integer _tmp_8;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfIsMigratedFromV44)) {
                        _tmp_8 = null;
                    } else {
                        // The flag is stored as an integer. A null column gives a null Boolean, 0
                        // gives false, and any other value gives true, so 1 and 2 both map to
                        // true.
                        _tmp_8 = (int) (_stmtBooks.getDefaultImpl(_columnIndexOfIsMigratedFromV44));
                    }
                    if (_tmp_8 == null) {
                        _tmpIsMigratedFromV44 = null;
                    } else {
                        _tmpIsMigratedFromV44 = _tmp_8 != 0;
                    }
                    final Long _tmpLastReadAt;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfLastReadAt)) {
                        _tmpLastReadAt = null;
                    } else {
                        _tmpLastReadAt = _stmtBooks.getDefaultImpl(_columnIndexOfLastReadAt);
                    }
                    final Long _tmpSize;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmtBooks.getDefaultImpl(_columnIndexOfSize);
                    }
                    final String _tmpCoverFilePath;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfCoverFilePath)) {
                        _tmpCoverFilePath = null;
                    } else {
                        _tmpCoverFilePath = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfCoverFilePath);
                    }
                    final String _tmpDigest;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfDigest)) {
                        _tmpDigest = null;
                    } else {
                        _tmpDigest = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfDigest);
                    }
                    final List<BookListType> _tmpListTypes;
                    final String _tmp_9;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfListTypes)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
                    }
                    _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
                    final EnhancementType _tmpEnhancementType;
                    final String _tmp_10;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfEnhancementType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfEnhancementType);
                    }
                    _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
                    final BookSource _tmpSource;
                    final String _tmp_11;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfSource)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfSource);
                    }
                    _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
                    final SyncStatus _tmpSyncStatus;
                    final String _tmp_12;
                    // syncStatus, like bookStatus, is read without a null branch before
                    // conversion.
                    _tmp_12 = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfSyncStatus);
                    _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
                    final String _tmpPublishedTime;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfPublishedTime)) {
                        _tmpPublishedTime = null;
                    } else {
                        _tmpPublishedTime = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfPublishedTime);
                    }
                    final String _tmpPublisherName;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfPublisherName)) {
                        _tmpPublisherName = null;
                    } else {
                        _tmpPublisherName = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfPublisherName);
                    }
                    final String _tmpUrl;
                    if (_stmtBooks.IconCompatParcelizer(_columnIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmtBooks.AudioAttributesCompatParcelizer(_columnIndexOfUrl);
                    }
                    // All 39 constructor arguments are positional. Their order must match the
                    // BookEntity constructor exactly, because several neighbours share a type and
                    // a swap would compile silently. Examples are uploadId and uploadKey, or
                    // addedAt and expiresAt.
                    _tmpBook = new BookEntity(_tmpBookId, _tmpUserId, _tmpExternalId, _tmpNumber, _tmpDownloadId, _tmpUploadId, _tmpUploadKey, _tmpPath, _tmp, _tmpContentType, _tmpAuthors, _tmpTitle, _tmpSummary, _tmpLanguage, _tmpCoverUrl, _tmpPermissions, _tmpTags, _tmpCategories, _tmpContentUnitsCount, _tmpBookStatus, _tmpLastSyncAt, _tmpAddedAt, _tmpExpiresAt, _tmpUpdatedAt, _tmpProgress, _tmpUploadStatusCode, _tmpUploadStatusMessage, _tmpIsMigratedFromV44, _tmpLastReadAt, _tmpSize, _tmpCoverFilePath, _tmpDigest, _tmpListTypes, _tmpEnhancementType, _tmpSource, _tmpSyncStatus, _tmpPublishedTime, _tmpPublisherName, _tmpUrl);
                    List<BookshelfEntity> _tmpBookshelvesCollection;
                    // Every bookId read in this pass was given a non-null list in the first pass.
                    // A null here therefore means a relation fetch removed or nulled that entry,
                    // or this pass met a bookId the first pass never saw. In either case the call
                    // fails with IllegalStateException rather than building a partial
                    // BookWithData.
                    final Object _tmpBookshelvesCollection_1 = _collectionBookshelves.e1(_stmtBooks.getDefaultImpl(_columnIndexOfBookId));
                    if (_tmpBookshelvesCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpBookshelvesCollection = (List<BookshelfEntity>) _tmpBookshelvesCollection_1;
                    }
                    List<SeriesEntity> _tmpSeriesCollection;
                    final Object _tmpSeriesCollection_1 = _collectionSeries.e1(_stmtBooks.getDefaultImpl(_columnIndexOfBookId));
                    if (_tmpSeriesCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpSeriesCollection = (List<SeriesEntity>) _tmpSeriesCollection_1;
                    }
                    List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
                    final Object _tmpSeriesBooksCollection_1 = _collectionSeriesBooks.e1(_stmtBooks.getDefaultImpl(_columnIndexOfBookId));
                    if (_tmpSeriesBooksCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpSeriesBooksCollection = (List<SeriesBookCrossRefEntity>) _tmpSeriesBooksCollection_1;
                    }
                    List<BookAuthorEntity> _tmpBooksAuthorsCollection;
                    final Object _tmpBooksAuthorsCollection_1 = _collectionBooksAuthors.e1(_stmtBooks.getDefaultImpl(_columnIndexOfBookId));
                    if (_tmpBooksAuthorsCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpBooksAuthorsCollection = (List<BookAuthorEntity>) _tmpBooksAuthorsCollection_1;
                    }
                    // No null check here: a missing position is a valid state and is passed to
                    // BookWithData as null.
                    final BookPositionEntity _tmpBooksPositionsCollection = _collectionBooksPositions.e1(_stmtBooks.getDefaultImpl(_columnIndexOfBookId));
                    final BookWithData _item_1 = new BookWithData(_tmpBook, _tmpBookshelvesCollection, _tmpSeriesCollection, _tmpSeriesBooksCollection, _tmpBooksAuthorsCollection, _tmpBooksPositionsCollection);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                // The statement is closed on every exit, including the IllegalStateException
                // thrown above and any exception from a converter or relation fetch.
                _stmtBooks.close();
            }
        }, $completion);
    }
}
