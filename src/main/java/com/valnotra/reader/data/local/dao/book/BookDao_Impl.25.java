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

import kotlin.Unit;
import o.BookContentType;
import o.BookType;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.EnhancementType;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.getOnBackPressedDispatcher;
import o.measuredSize;
import o.setupSquareView;
import o.shareOutDelta;

/**
 * This DAO implementation keeps one instance of each column converter, shared by every query on
 * this object. The database handle __db supplies both the invalidation tracker for observable
 * queries and the suspending write path.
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
    private final shareOutDelta __db;

    @Override
    public final LiveData<List<BookWithData>> getBookWithDataObservable(long userId) {
        BookDao_Impl impl = this;
        // The LiveData is recomputed when any of these tables changes. The list has to name every
        // table read by the relationship fetches as well as books. If a table is left out, edits
        // to it, for example to books_authors, would not refresh observers.
        return __db.getInvalidationTracker()
                .e1(new String[]{"bookshelves_books", "bookshelves", "series_books", "series", "books_authors_ref",
                "books_authors", "books_positions", "books"}, true, connection -> {
            // Rows with bookStatus 'DELETED' are left out here. They never appear in the result
            // even though they still exist in the table. The query also returns only the given
            // user's books.
            FlowLiveDataConversionsasFlow1 statement = connection.onTransact("SELECT * FROM books WHERE userId = ? AND books.bookStatus <> 'DELETED';");
            List result;
            try {
                statement.getDefaultImpl(1, userId);
                // Column positions are resolved once by name before the loop. This keeps the
                // mapping independent of the column order that SELECT * returns, so adding a
                // column to books does not shift the others.
                int bookIdIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "bookId");
                int userIdIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "userId");
                int externalIdIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "externalId");
                int numberIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "number");
                int downloadIdIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "downloadId");
                int uploadIdIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "uploadId");
                int uploadKeyIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "uploadKey");
                int pathIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "path");
                int bookTypeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "bookType");
                int contentTypeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "contentType");
                int authorsIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "authors");
                int titleIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "title");
                int summaryIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "summary");
                int languageIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "language");
                int coverUrlIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "coverUrl");
                int permissionsIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "permissions");
                int tagsIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "tags");
                int categoriesIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "categories");
                int contentUnitsCountIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "contentUnitsCount");
                int bookStatusIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "bookStatus");
                int lastSyncAtIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "lastSyncAt");
                int addedAtIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "addedAt");
                int expiresAtIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "expiresAt");
                int updatedAtIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "updatedAt");
                int progressIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "progress");
                int uploadStatusCodeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "uploadStatusCode");
                int uploadStatusMessageIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "uploadStatusMessage");
                int migratedDrmFlagIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "migratedDrmFlag");
                int lastReadAtIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "lastReadAt");
                int sizeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "size");
                int coverFilePathIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "coverFilePath");
                int digestIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "digest");
                int listTypesIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "listTypes");
                int enhancementTypeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "enhancementType");
                int sourceIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "source");
                int syncStatusIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "syncStatus");
                int publishedTimeIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "publishedTime");
                int publisherNameIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "publisherName");
                int urlIndex = DefaultLifecycleObserverAdapterWhenMappings.asInterface(statement, "url");
                // One map per relationship, all keyed by the book's id. The same id is used to
                // fill each map, to fetch its related rows and to read the rows back.
                getOnBackPressedDispatcher<List<BookshelfEntity>> bookshelvesMap = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<SeriesEntity>> seriesMap = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<SeriesBookCrossRefEntity>> seriesBooksMap = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<List<BookAuthorEntity>> authorsMap = new getOnBackPressedDispatcher<>((byte) 0);
                getOnBackPressedDispatcher<BookPositionEntity> positionsMap = new getOnBackPressedDispatcher<>((byte) 0);
                // First pass: collect the book ids so the related rows can be loaded in bulk.
                while (statement.e1()) {
                    // Each relationship map gets an empty list for every book id before the
                    // fetches run. This keeps the null check in the second pass from throwing for
                    // a book with no shelves, series or authors. A book id seen twice keeps its
                    // first list rather than getting a fresh one.
                    long bookshelvesKey = statement.getDefaultImpl(bookIdIndex);
                    if (!bookshelvesMap.asBinder(bookshelvesKey)) {
                        bookshelvesMap.asInterface(bookshelvesKey, (List) new ArrayList());
                    }
                    long seriesKey = statement.getDefaultImpl(bookIdIndex);
                    if (!seriesMap.asBinder(seriesKey)) {
                        seriesMap.asInterface(seriesKey, (List) new ArrayList());
                    }
                    long seriesBooksKey = statement.getDefaultImpl(bookIdIndex);
                    if (!seriesBooksMap.asBinder(seriesBooksKey)) {
                        seriesBooksMap.asInterface(seriesBooksKey, (List) new ArrayList());
                    }
                    long authorsKey = statement.getDefaultImpl(bookIdIndex);
                    if (!authorsMap.asBinder(authorsKey)) {
                        authorsMap.asInterface(authorsKey, (List) new ArrayList());
                    }
                    // Positions are one per book, so the map holds a null placeholder instead of a
                    // list. The key must still exist so the position fetch knows which book ids to
                    // load. A book with no position row keeps the null.
                    positionsMap.asInterface(statement.getDefaultImpl(bookIdIndex), null);
                }
                // Rewind the statement for the second pass over the same rows.
                statement.asBinder();
                // These fetches must run after the first pass, because the map keys are the book
                // ids to load. They must also run before the second pass reads the maps. Moving
                // them into the second loop would fill the lists after the BookWithData objects
                // were built.
                impl.__fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(connection,
                        bookshelvesMap);
                impl.__fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(connection, seriesMap);
                impl.__fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(connection,
                        seriesBooksMap);
                impl.__fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(connection,
                        authorsMap);
                impl.__fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(connection,
                        positionsMap);
                // Results are added in the order the rows come back from the query. That query has
                // no ORDER BY, so callers should not rely on any particular ordering.
                result = (List) new ArrayList<>();
                while (statement.e1()) {
                    long bookId = statement.getDefaultImpl(bookIdIndex);
                    long rowUserId = statement.getDefaultImpl(userIdIndex);
                    Long externalId = statement.IconCompatParcelizer(externalIdIndex) ? null
                            : Long.valueOf(statement.getDefaultImpl(externalIdIndex));
                    Long number = statement.IconCompatParcelizer(numberIndex) ? null
                            : Long.valueOf(statement.getDefaultImpl(numberIndex));
                    Long downloadId = statement.IconCompatParcelizer(downloadIdIndex) ? null
                            : Long.valueOf(statement.getDefaultImpl(downloadIdIndex));
                    String uploadId = statement.IconCompatParcelizer(uploadIdIndex) ? null
                            : statement.AudioAttributesCompatParcelizer(uploadIdIndex);
                    String uploadKey;
                    if (statement.IconCompatParcelizer(uploadKeyIndex)) {
                        uploadKey = null;
                    } else {
                        uploadKey = statement.AudioAttributesCompatParcelizer(uploadKeyIndex);
                    }
                    String path = statement.IconCompatParcelizer(pathIndex) ? null
                            : statement.AudioAttributesCompatParcelizer(pathIndex);
                    String bookTypeText;
                    if (statement.IconCompatParcelizer(bookTypeIndex)) {
                        bookTypeText = null;
                    } else {
                        bookTypeText = statement.AudioAttributesCompatParcelizer(bookTypeIndex);
                    }
                    BookType bookType;
                    // Only bookType skips its converter when the column is NULL. The other
                    // converters, such as contentType, authors and permissions, are handed null
                    // directly, so their own null handling decides the result.
                    if (bookTypeText == null) {
                        bookType = null;
                    } else {
                        bookType = impl.__bookTypeConverter.toBookType(bookTypeText);
                    }
                    String contentTypeText;
                    if (statement.IconCompatParcelizer(contentTypeIndex)) {
                        contentTypeText = null;
                    } else {
                        contentTypeText = statement.AudioAttributesCompatParcelizer(contentTypeIndex);
                    }
                    BookContentType contentType = impl.__bookContentTypeConverter.toBookContentType(contentTypeText);
                    String authorsText;
                    if (statement.IconCompatParcelizer(authorsIndex)) {
                        authorsText = null;
                    } else {
                        authorsText = statement.AudioAttributesCompatParcelizer(authorsIndex);
                    }
                    List<BookAuthor> authors = impl.__bookAuthorsListConverter.toBookAuthorsList(authorsText);
                    String title;
                    if (statement.IconCompatParcelizer(titleIndex)) {
                        title = null;
                    } else {
                        title = statement.AudioAttributesCompatParcelizer(titleIndex);
                    }
                    String summary;
                    if (statement.IconCompatParcelizer(summaryIndex)) {
                        summary = null;
                    } else {
                        summary = statement.AudioAttributesCompatParcelizer(summaryIndex);
                    }
                    String language;
                    if (statement.IconCompatParcelizer(languageIndex)) {
                        language = null;
                    } else {
                        language = statement.AudioAttributesCompatParcelizer(languageIndex);
                    }
                    String coverUrl;
                    if (statement.IconCompatParcelizer(coverUrlIndex)) {
                        coverUrl = null;
                    } else {
                        coverUrl = statement.AudioAttributesCompatParcelizer(coverUrlIndex);
                    }
                    String permissionsText;
                    if (statement.IconCompatParcelizer(permissionsIndex)) {
                        permissionsText = null;
                    } else {
                        permissionsText = statement.AudioAttributesCompatParcelizer(permissionsIndex);
                    }
                    BookPermissions permissions = impl.__bookPermissionsConverter.toBookPermissions(permissionsText);
                    String tagsText;
                    if (statement.IconCompatParcelizer(tagsIndex)) {
                        tagsText = null;
                    } else {
                        tagsText = statement.AudioAttributesCompatParcelizer(tagsIndex);
                    }
                    List<String> tags = impl.__stringListConverter.toStringList(tagsText);
                    String categoriesText;
                    if (statement.IconCompatParcelizer(categoriesIndex)) {
                        categoriesText = null;
                    } else {
                        categoriesText = statement.AudioAttributesCompatParcelizer(categoriesIndex);
                    }
                    List<BookCategory> categories = impl.__bookCategoriesListConverter.toBookCategoriesList(categoriesText);
                    // This column is read without a NULL check and narrowed from long to int. Only
                    // the low 32 bits survive, so a stored 4294967297 would read as 1.
                    int contentUnitsCount = (int) statement.getDefaultImpl(contentUnitsCountIndex);
                    // bookStatus is read without the NULL check applied to the other text columns.
                    // Rows are expected to hold a value, and it goes straight to the converter.
                    String bookStatusText = statement.AudioAttributesCompatParcelizer(bookStatusIndex);
                    BookStatus bookStatus = impl.__bookStatusConverter.toBookStatus(bookStatusText);
                    Long lastSyncAt;
                    if (statement.IconCompatParcelizer(lastSyncAtIndex)) {
                        lastSyncAt = null;
                    } else {
                        lastSyncAt = statement.getDefaultImpl(lastSyncAtIndex);
                    }
                    Long addedAt;
                    if (statement.IconCompatParcelizer(addedAtIndex)) {
                        addedAt = null;
                    } else {
                        addedAt = statement.getDefaultImpl(addedAtIndex);
                    }
                    Long expiresAt;
                    if (statement.IconCompatParcelizer(expiresAtIndex)) {
                        expiresAt = null;
                    } else {
                        expiresAt = statement.getDefaultImpl(expiresAtIndex);
                    }
                    Long updatedAt;
                    if (statement.IconCompatParcelizer(updatedAtIndex)) {
                        updatedAt = null;
                    } else {
                        updatedAt = statement.getDefaultImpl(updatedAtIndex);
                    }
                    Integer progress;
                    if (statement.IconCompatParcelizer(progressIndex)) {
                        progress = null;
                    } else {
                        // progress is narrowed from long to int with the same low-32-bit rule. A
                        // NULL column stays null.
                        progress = (int) statement.getDefaultImpl(progressIndex);
                    }
                    String uploadStatusCode;
                    if (statement.IconCompatParcelizer(uploadStatusCodeIndex)) {
                        uploadStatusCode = null;
                    } else {
                        uploadStatusCode = statement.AudioAttributesCompatParcelizer(uploadStatusCodeIndex);
                    }
                    String uploadStatusMessage;
                    if (statement.IconCompatParcelizer(uploadStatusMessageIndex)) {
                        uploadStatusMessage = null;
                    } else {
                        uploadStatusMessage = statement.AudioAttributesCompatParcelizer(uploadStatusMessageIndex);
                    }
                    // migratedDrmFlag is stored as an integer. Any non-zero value maps to true and
                    // 0 maps to false, so a stored 2 reads as true. A NULL column stays null
                    // instead of defaulting to false.
                    Integer migratedDrmFlagValue;
                    if (statement.IconCompatParcelizer(migratedDrmFlagIndex)) {
                        migratedDrmFlagValue = null;
                    } else {
                        migratedDrmFlagValue = (int) statement.getDefaultImpl(migratedDrmFlagIndex);
                    }
                    Boolean migratedDrmFlag;
                    if (migratedDrmFlagValue != null) {
                        migratedDrmFlag = ((Number) migratedDrmFlagValue).intValue() != 0;
                    } else {
                        migratedDrmFlag = null;
                    }
                    Long lastReadAt;
                    if (statement.IconCompatParcelizer(lastReadAtIndex)) {
                        lastReadAt = null;
                    } else {
                        lastReadAt = statement.getDefaultImpl(lastReadAtIndex);
                    }
                    Long fileSize;
                    if (statement.IconCompatParcelizer(sizeIndex)) {
                        fileSize = null;
                    } else {
                        fileSize = statement.getDefaultImpl(sizeIndex);
                    }
                    String coverFilePath;
                    if (statement.IconCompatParcelizer(coverFilePathIndex)) {
                        coverFilePath = null;
                    } else {
                        coverFilePath = statement.AudioAttributesCompatParcelizer(coverFilePathIndex);
                    }
                    String digest;
                    if (statement.IconCompatParcelizer(digestIndex)) {
                        digest = null;
                    } else {
                        digest = statement.AudioAttributesCompatParcelizer(digestIndex);
                    }
                    String listTypesText;
                    if (statement.IconCompatParcelizer(listTypesIndex)) {
                        listTypesText = null;
                    } else {
                        listTypesText = statement.AudioAttributesCompatParcelizer(listTypesIndex);
                    }
                    List<BookListType> listTypes = impl.__bookListTypesListConverter.toBookListTypesList(listTypesText);
                    String enhancementTypeText;
                    if (statement.IconCompatParcelizer(enhancementTypeIndex)) {
                        enhancementTypeText = null;
                    } else {
                        enhancementTypeText = statement.AudioAttributesCompatParcelizer(enhancementTypeIndex);
                    }
                    EnhancementType enhancementType = impl.__bookEnhancementTypeConverter.toEnhancementTypeType(enhancementTypeText);
                    String sourceText;
                    if (statement.IconCompatParcelizer(sourceIndex)) {
                        sourceText = null;
                    } else {
                        sourceText = statement.AudioAttributesCompatParcelizer(sourceIndex);
                    }
                    BookSource source = impl.__bookSourceConverter.toBookSource(sourceText);
                    // syncStatus, like bookStatus, is read without a NULL check before conversion.
                    String syncStatusText = statement.AudioAttributesCompatParcelizer(syncStatusIndex);
                    SyncStatus syncStatus = impl.__syncStatusConverter.toSyncStatus(syncStatusText);
                    String publishedTime;
                    if (statement.IconCompatParcelizer(publishedTimeIndex)) {
                        publishedTime = null;
                    } else {
                        publishedTime = statement.AudioAttributesCompatParcelizer(publishedTimeIndex);
                    }
                    String publisherName;
                    if (statement.IconCompatParcelizer(publisherNameIndex)) {
                        publisherName = null;
                    } else {
                        publisherName = statement.AudioAttributesCompatParcelizer(publisherNameIndex);
                    }
                    String url = statement.IconCompatParcelizer(urlIndex) ? null
                            : statement.AudioAttributesCompatParcelizer(urlIndex);
                    // The argument order must match the BookEntity constructor exactly. Several
                    // neighbouring parameters share a type, such as the Long timestamps and the
                    // String paths, so a swap would still compile.
                    BookEntity book = new BookEntity(bookId, rowUserId, externalId, number, downloadId, uploadId,
                            uploadKey, path, bookType, contentType, authors, title, summary, language, coverUrl,
                            permissions, tags, categories, contentUnitsCount, bookStatus, lastSyncAt, addedAt,
                            expiresAt, updatedAt, progress, uploadStatusCode, uploadStatusMessage, migratedDrmFlag,
                            lastReadAt, fileSize, coverFilePath, digest, listTypes, enhancementType, source,
                            syncStatus, publishedTime, publisherName, url);
                    // The list is looked up again by bookId rather than carried over from the
                    // first pass. Reaching null here means the id was never registered as a key.
                    // The exception stops a BookWithData from being built with a missing
                    // relationship list.
                    Object bookshelvesValue = bookshelvesMap.e1(statement.getDefaultImpl(bookIdIndex));
                    if (bookshelvesValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List bookshelves = (List) bookshelvesValue;
                    Object seriesValue = seriesMap.e1(statement.getDefaultImpl(bookIdIndex));
                    if (seriesValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List series = (List) seriesValue;
                    Object seriesBooksValue = seriesBooksMap.e1(statement.getDefaultImpl(bookIdIndex));
                    if (seriesBooksValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List seriesBooks = (List) seriesBooksValue;
                    Object authorsValue = authorsMap.e1(statement.getDefaultImpl(bookIdIndex));
                    if (authorsValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List bookAuthors = (List) authorsValue;
                    // There is no null check here, unlike the list relationships. A book without a
                    // stored position yields a BookWithData whose position is null.
                    BookPositionEntity position = positionsMap.e1(statement.getDefaultImpl(bookIdIndex));
                    result.add(new BookWithData(book, bookshelves, series, seriesBooks, bookAuthors, position));
                }
            } finally {
                // The statement is closed even when mapping, a converter or a relationship fetch
                // throws. In that case no partial result is returned.
                statement.close();
            }
            return result;
        });
    }

    @Override
    public final Object deleteByLocalId(long localBookId, measuredSize<? super Unit> continuation) {
        Object outcome = _init_lambda0.getDefaultImpl(__db, false, true, connection -> {
            // The delete binds only the local id and touches only the books table.
            FlowLiveDataConversionsasFlow1 statement = connection.onTransact("DELETE FROM books WHERE bookId = ?;");
            try {
                statement.getDefaultImpl(1, localBookId);
                statement.e1();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        // If the write suspended, the COROUTINE_SUSPENDED marker is passed up so the caller is
        // resumed later. Any other outcome means the work already finished, and Unit is returned
        // in its place.
        if (outcome == setupSquareView.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
