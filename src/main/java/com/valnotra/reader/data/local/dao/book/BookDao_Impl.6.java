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
import model.BookContentType;
import model.BookType;
import model.EnhancementType;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Room-style DAO implementation. Each converter field maps one kind of column between its stored
 * string and its model type, and one instance of each is reused for every row this DAO reads.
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
   /**
    * Every query in this class is run through this handle; it is passed to the wrapper in
    * getBookByLocalId.
    */
   private final shareOutDelta __db;

   /**
    * Looks up one book by its local key. The completion receives either a fully built BookEntity
    * or null; it never receives a partly filled entity.
    */
   @Override
   public final Object getBookByLocalId(final long bookId, measuredSize<? super BookEntity> $completion) {
      return _init_lambda0.getDefaultImpl(this.__db, true, false, (_connection) -> {
         // LIMIT 1 means at most one row is mapped, so the mapping below runs once and there is no
         // loop.
         FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact("SELECT * FROM books WHERE bookId = ? LIMIT 1;");

         try {
            // The 1 is the position of the single ? in the query; SQLite counts placeholder
            // positions from 1, not 0.
            _stmt.getDefaultImpl(1, bookId);
            // Column indexes are found by name, so the order of columns in the table does not
            // matter for SELECT *. If a column is renamed in the schema, its name string here must
            // change to match.
            int _columnIndexOfBookId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookId");
            int _columnIndexOfUserId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "userId");
            int _columnIndexOfExternalId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "externalId");
            int _columnIndexOfNumber = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "number");
            int _columnIndexOfDownloadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "downloadId");
            int _columnIndexOfUploadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadId");
            int _columnIndexOfUploadKey = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadKey");
            int _columnIndexOfPath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "path");
            int _columnIndexOfBookType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookType");
            int _columnIndexOfContentType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentType");
            int _columnIndexOfAuthors = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "authors");
            int _columnIndexOfTitle = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "title");
            int _columnIndexOfSummary = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "summary");
            int _columnIndexOfLanguage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "language");
            int _columnIndexOfCoverUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverUrl");
            int _columnIndexOfPermissions = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "permissions");
            int _columnIndexOfTags = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "tags");
            int _columnIndexOfCategories = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "categories");
            int _columnIndexOfContentUnitsCount = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentUnitsCount");
            int _columnIndexOfBookStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookStatus");
            int _columnIndexOfLastSyncAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastSyncAt");
            int _columnIndexOfAddedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "addedAt");
            int _columnIndexOfExpiresAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "expiresAt");
            int _columnIndexOfUpdatedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "updatedAt");
            int _columnIndexOfProgress = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "progress");
            int _columnIndexOfUploadStatusCode = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusCode");
            int _columnIndexOfUploadStatusMessage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusMessage");
            int _columnIndexOfMigratedDrmFlag = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "migratedDrmFlag");
            int _columnIndexOfLastReadAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastReadAt");
            int _columnIndexOfSize = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "size");
            int _columnIndexOfCoverFilePath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverFilePath");
            int _columnIndexOfDigest = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "digest");
            int _columnIndexOfListTypes = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "listTypes");
            int _columnIndexOfEnhancementType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "enhancementType");
            int _columnIndexOfSource = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "source");
            int _columnIndexOfSyncStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "syncStatus");
            int _columnIndexOfPublishedTime = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publishedTime");
            int _columnIndexOfPublisherName = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publisherName");
            int _columnIndexOfUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "url");
            BookEntity _result;
            // The else branch yields null instead of throwing, so callers must handle a book that
            // is not there.
            if (_stmt.e1()) {
               // bookId and userId are read with no null check and go into primitive longs. They
               // never become null in the entity.
               long _tmpBookId = _stmt.getDefaultImpl(_columnIndexOfBookId);
               long _tmpUserId = _stmt.getDefaultImpl(_columnIndexOfUserId);
               Long _tmpExternalId;
               // Each nullable column follows the same rule: when IconCompatParcelizer is true for
               // the column, the field is set to null and the value is never read.
               if (_stmt.IconCompatParcelizer(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getDefaultImpl(_columnIndexOfExternalId);
               }

               Long _tmpNumber;
               if (_stmt.IconCompatParcelizer(_columnIndexOfNumber)) {
                  _tmpNumber = null;
               } else {
                  _tmpNumber = _stmt.getDefaultImpl(_columnIndexOfNumber);
               }

               Long _tmpDownloadId;
               if (_stmt.IconCompatParcelizer(_columnIndexOfDownloadId)) {
                  _tmpDownloadId = null;
               } else {
                  _tmpDownloadId = _stmt.getDefaultImpl(_columnIndexOfDownloadId);
               }

               String _tmpUploadId;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUploadId)) {
                  _tmpUploadId = null;
               } else {
                  _tmpUploadId = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadId);
               }

               String _tmpUploadKey;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUploadKey)) {
                  _tmpUploadKey = null;
               } else {
                  _tmpUploadKey = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadKey);
               }

               String _tmpPath;
               if (_stmt.IconCompatParcelizer(_columnIndexOfPath)) {
                  _tmpPath = null;
               } else {
                  _tmpPath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPath);
               }

               String _tmp;
               if (_stmt.IconCompatParcelizer(_columnIndexOfBookType)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookType);
               }

               // Book type is the only converted column whose null is handled here. toBookType is
               // only called with a non-null string.
               BookType _tmpBookType;
               if (_tmp == null) {
                  _tmpBookType = null;
               } else {
                  _tmpBookType = this.__bookTypeConverter.toBookType(_tmp);
               }

               String _tmp_1;
               if (_stmt.IconCompatParcelizer(_columnIndexOfContentType)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfContentType);
               }

               // Unlike book type, a null content type string goes straight to the converter. That
               // converter decides what a missing value becomes. Authors, permissions, tags,
               // categories, list types, enhancement type and source follow the same pattern.
               BookContentType _tmpContentType = this.__bookContentTypeConverter.toBookContentType(_tmp_1);
               String _tmp_2;
               if (_stmt.IconCompatParcelizer(_columnIndexOfAuthors)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfAuthors);
               }

               List<BookAuthor> _tmpAuthors = this.__bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
               String _tmpTitle;
               if (_stmt.IconCompatParcelizer(_columnIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTitle);
               }

               String _tmpSummary;
               if (_stmt.IconCompatParcelizer(_columnIndexOfSummary)) {
                  _tmpSummary = null;
               } else {
                  _tmpSummary = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSummary);
               }

               String _tmpLanguage;
               if (_stmt.IconCompatParcelizer(_columnIndexOfLanguage)) {
                  _tmpLanguage = null;
               } else {
                  _tmpLanguage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfLanguage);
               }

               String _tmpCoverUrl;
               if (_stmt.IconCompatParcelizer(_columnIndexOfCoverUrl)) {
                  _tmpCoverUrl = null;
               } else {
                  _tmpCoverUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverUrl);
               }

               String _tmp_3;
               if (_stmt.IconCompatParcelizer(_columnIndexOfPermissions)) {
                  _tmp_3 = null;
               } else {
                  _tmp_3 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPermissions);
               }

               BookPermissions _tmpPermissions = this.__bookPermissionsConverter.toBookPermissions(_tmp_3);
               String _tmp_4;
               if (_stmt.IconCompatParcelizer(_columnIndexOfTags)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTags);
               }

               List<String> _tmpTags = this.__stringListConverter.toStringList(_tmp_4);
               String _tmp_5;
               if (_stmt.IconCompatParcelizer(_columnIndexOfCategories)) {
                  _tmp_5 = null;
               } else {
                  _tmp_5 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCategories);
               }

               List<BookCategory> _tmpCategories = this.__bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
               // The count is read with no null check and narrowed from long to int. A stored
               // value above Integer.MAX_VALUE wraps: for example, 4294967297 becomes 1.
               int _tmpContentUnitsCount = (int)_stmt.getDefaultImpl(_columnIndexOfContentUnitsCount);
               // Book status has no null check at all. The string goes straight to toBookStatus,
               // so a null in this column is left to that converter.
               String _tmp_6 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookStatus);
               BookStatus _tmpBookStatus = this.__bookStatusConverter.toBookStatus(_tmp_6);
               Long _tmpLastSyncAt;
               if (_stmt.IconCompatParcelizer(_columnIndexOfLastSyncAt)) {
                  _tmpLastSyncAt = null;
               } else {
                  _tmpLastSyncAt = _stmt.getDefaultImpl(_columnIndexOfLastSyncAt);
               }

               Long _tmpAddedAt;
               if (_stmt.IconCompatParcelizer(_columnIndexOfAddedAt)) {
                  _tmpAddedAt = null;
               } else {
                  _tmpAddedAt = _stmt.getDefaultImpl(_columnIndexOfAddedAt);
               }

               Long _tmpExpiresAt;
               if (_stmt.IconCompatParcelizer(_columnIndexOfExpiresAt)) {
                  _tmpExpiresAt = null;
               } else {
                  _tmpExpiresAt = _stmt.getDefaultImpl(_columnIndexOfExpiresAt);
               }

               Long _tmpUpdatedAt;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getDefaultImpl(_columnIndexOfUpdatedAt);
               }

               Integer _tmpProgress;
               if (_stmt.IconCompatParcelizer(_columnIndexOfProgress)) {
                  _tmpProgress = null;
               } else {
                  // Progress is nullable but is still narrowed to int after the null check. Values
                  // outside the int range wrap instead of failing.
                  _tmpProgress = (int)_stmt.getDefaultImpl(_columnIndexOfProgress);
               }

               String _tmpUploadStatusCode;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusCode)) {
                  _tmpUploadStatusCode = null;
               } else {
                  _tmpUploadStatusCode = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusCode);
               }

               String _tmpUploadStatusMessage;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusMessage)) {
                  _tmpUploadStatusMessage = null;
               } else {
                  _tmpUploadStatusMessage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusMessage);
               }

               Integer _tmpMigratedDrmFlag;
               if (_stmt.IconCompatParcelizer(_columnIndexOfMigratedDrmFlag)) {
                  _tmpMigratedDrmFlag = null;
               } else {
                  // The flag is narrowed to int before the zero test below. A stored 4294967296
                  // (2^32) becomes 0 and reads as false.
                  _tmpMigratedDrmFlag = (int)_stmt.getDefaultImpl(_columnIndexOfMigratedDrmFlag);
               }

               // The flag is stored as an integer column; any non-zero value means true.
               Boolean _tmp_7;
               // This gives three states: null stays null, 0 becomes false, and anything else
               // becomes true. Callers can tell "never set" apart from false.
               if (_tmpMigratedDrmFlag != null) {
                  int migratedDrmFlagValue = _tmpMigratedDrmFlag.intValue();
                  boolean migratedDrm;
                  if (migratedDrmFlagValue != 0) {
                     migratedDrm = true;
                  } else {
                     migratedDrm = false;
                  }

                  _tmp_7 = migratedDrm;
               } else {
                  _tmp_7 = null;
               }

               Long _tmpLastReadAt;
               if (_stmt.IconCompatParcelizer(_columnIndexOfLastReadAt)) {
                  _tmpLastReadAt = null;
               } else {
                  _tmpLastReadAt = _stmt.getDefaultImpl(_columnIndexOfLastReadAt);
               }

               Long _tmpSize;
               if (_stmt.IconCompatParcelizer(_columnIndexOfSize)) {
                  _tmpSize = null;
               } else {
                  _tmpSize = _stmt.getDefaultImpl(_columnIndexOfSize);
               }

               String _tmpCoverFilePath;
               if (_stmt.IconCompatParcelizer(_columnIndexOfCoverFilePath)) {
                  _tmpCoverFilePath = null;
               } else {
                  _tmpCoverFilePath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverFilePath);
               }

               String _tmpDigest;
               if (_stmt.IconCompatParcelizer(_columnIndexOfDigest)) {
                  _tmpDigest = null;
               } else {
                  _tmpDigest = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfDigest);
               }

               String _tmp_8;
               if (_stmt.IconCompatParcelizer(_columnIndexOfListTypes)) {
                  _tmp_8 = null;
               } else {
                  _tmp_8 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
               }

               List<BookListType> _tmpListTypes = this.__bookListTypesListConverter.toBookListTypesList(_tmp_8);
               String _tmp_9;
               if (_stmt.IconCompatParcelizer(_columnIndexOfEnhancementType)) {
                  _tmp_9 = null;
               } else {
                  _tmp_9 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfEnhancementType);
               }

               EnhancementType _tmpEnhancementType = this.__bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
               String _tmp_10;
               if (_stmt.IconCompatParcelizer(_columnIndexOfSource)) {
                  _tmp_10 = null;
               } else {
                  _tmp_10 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSource);
               }

               BookSource _tmpSource = this.__bookSourceConverter.toBookSource(_tmp_10);
               // Like book status, sync status is read with no null check and handed straight to
               // its converter.
               String _tmp_11 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSyncStatus);
               SyncStatus _tmpSyncStatus = this.__syncStatusConverter.toSyncStatus(_tmp_11);
               String _tmpPublishedTime;
               if (_stmt.IconCompatParcelizer(_columnIndexOfPublishedTime)) {
                  _tmpPublishedTime = null;
               } else {
                  _tmpPublishedTime = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublishedTime);
               }

               String _tmpPublisherName;
               if (_stmt.IconCompatParcelizer(_columnIndexOfPublisherName)) {
                  _tmpPublisherName = null;
               } else {
                  _tmpPublisherName = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublisherName);
               }

               String _tmpUrl;
               if (_stmt.IconCompatParcelizer(_columnIndexOfUrl)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUrl);
               }

               // Arguments are matched to the constructor by position, not by name. Their order
               // must follow BookEntity's parameter list exactly. Swapping two values of the same
               // type, such as the four Long timestamps or the String upload fields, still
               // compiles but silently fills the wrong fields. _tmp_7 fills the migrated DRM flag
               // slot.
               _result = new BookEntity(
                  _tmpBookId,
                  _tmpUserId,
                  _tmpExternalId,
                  _tmpNumber,
                  _tmpDownloadId,
                  _tmpUploadId,
                  _tmpUploadKey,
                  _tmpPath,
                  _tmpBookType,
                  _tmpContentType,
                  _tmpAuthors,
                  _tmpTitle,
                  _tmpSummary,
                  _tmpLanguage,
                  _tmpCoverUrl,
                  _tmpPermissions,
                  _tmpTags,
                  _tmpCategories,
                  _tmpContentUnitsCount,
                  _tmpBookStatus,
                  _tmpLastSyncAt,
                  _tmpAddedAt,
                  _tmpExpiresAt,
                  _tmpUpdatedAt,
                  _tmpProgress,
                  _tmpUploadStatusCode,
                  _tmpUploadStatusMessage,
                  _tmp_7,
                  _tmpLastReadAt,
                  _tmpSize,
                  _tmpCoverFilePath,
                  _tmpDigest,
                  _tmpListTypes,
                  _tmpEnhancementType,
                  _tmpSource,
                  _tmpSyncStatus,
                  _tmpPublishedTime,
                  _tmpPublisherName,
                  _tmpUrl
               );
            } else {
               _result = null;
            }

            // The entity is built completely before this return, so closing the statement in the
            // finally block cannot affect values already copied out.
            return _result;
         } finally {
            // The statement is closed on every path: after a found row, after the null result, and
            // when a converter or read throws partway through the mapping.
            _stmt.close();
         }
      }, $completion);
   }
}
