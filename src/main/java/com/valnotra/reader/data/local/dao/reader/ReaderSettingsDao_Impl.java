/*
 * Stores reader settings in the reader_settings table and converts each of its 29 columns to and
 * from a ReaderSettingsEntity. Writes go through two adapters built once in the constructor: one
 * inserts or replaces a row, the other updates a row by key. Both bind the entity's fields to
 * placeholders in the same fixed column order, and enum-like values pass through per-column
 * converters on the way in. Reads run a SELECT *, find each column's position by name, and rebuild
 * entities row by row, using the same converter instances in reverse. Suspending methods go
 * through DBUtil.performSuspending, with writes in a transaction and reads read-only, while two
 * methods return LiveData that is recomputed whenever reader_settings changes.
 */
package com.valnotra.reader.data.local.dao.reader;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.reader.domain.model.book.BookColumnMode;
import com.valnotra.common.model.BookFontStyle;
import com.valnotra.common.model.BookHyphenationMode;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.common.model.BookTextAlignment;
import com.valnotra.common.model.BookViewDirection;
import com.valnotra.common.model.BookViewMode;
import com.valnotra.common.model.MediaOverlayAutoplayMode;
import com.valnotra.common.model.ReaderTheme;
import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.TtsMode;
import com.valnotra.reader.data.local.converter.BookAnimationModeConverter;
import com.valnotra.reader.data.local.converter.BookColumnModeConverter;
import com.valnotra.reader.data.local.converter.BookFontStyleConverter;
import com.valnotra.reader.data.local.converter.BookHyphenationModeConverter;
import com.valnotra.reader.data.local.converter.BookMediaOverlayAutoplayModeConverter;
import com.valnotra.reader.data.local.converter.BookOrientationModeConverter;
import com.valnotra.reader.data.local.converter.BookTextAlignmentConverter;
import com.valnotra.reader.data.local.converter.BookTtsModeConverter;
import com.valnotra.reader.data.local.converter.BookViewDirectionConverter;
import com.valnotra.reader.data.local.converter.BookViewModeConverter;
import com.valnotra.reader.data.local.converter.ReaderThemeConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.local.converter.TapZonesConverter;
import com.valnotra.reader.data.model.reader.ReaderSettingsEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Implements each abstract query and write of ReaderSettingsDao against one RoomDatabase. All
 * fields are final and set at construction. No method keeps state between calls: each prepares its
 * own statement inside its lambda and closes it before the lambda returns.
 */
public final class ReaderSettingsDao_Impl extends ReaderSettingsDao {
   /**
    * Shared static holder for getRequiredConverters. It is created through the marker constructor
    * with a null marker, which that constructor ignores.
    */
   public static final ReaderSettingsDao_Impl.Companion Companion = new ReaderSettingsDao_Impl.Companion((DefaultConstructorMarker)null);
   /**
    * Database that every method goes through. Suspending methods hand it to
    * DBUtil.performSuspending, and the two LiveData methods use its invalidation tracker.
    */
   private final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by both insert overloads. It owns the INSERT OR
    * REPLACE text and the 29-slot binding of one entity.
    */
   private final EntityInsertAdapter<ReaderSettingsEntity> __insertAdapterOfReaderSettingsEntity;
   /**
    * Built once in the constructor and used only by update. It binds the same 29 values as the
    * insert adapter, plus the key for its WHERE clause.
    */
   private final EntityDeleteOrUpdateAdapter<ReaderSettingsEntity> __updateAdapterOfReaderSettingsEntity;
   /**
    * Each converter is a single instance per DAO. The two bind methods use it to turn values into
    * text, and every row reader uses it to turn text back, so one object handles both directions
    * for its column.
    */
   private final BookFontStyleConverter __bookFontStyleConverter = new BookFontStyleConverter();
   private final BookViewDirectionConverter __bookViewDirectionConverter = new BookViewDirectionConverter();
   private final BookViewModeConverter __bookViewModeConverter = new BookViewModeConverter();
   private final BookColumnModeConverter __bookColumnModeConverter = new BookColumnModeConverter();
   private final ReaderThemeConverter __readerThemeConverter = new ReaderThemeConverter();
   private final BookAnimationModeConverter __bookAnimationModeConverter = new BookAnimationModeConverter();
   private final BookOrientationModeConverter __bookOrientationModeConverter = new BookOrientationModeConverter();
   private final BookTextAlignmentConverter __bookTextAlignmentConverter = new BookTextAlignmentConverter();
   private final BookMediaOverlayAutoplayModeConverter __bookMediaOverlayAutoplayModeConverter = new BookMediaOverlayAutoplayModeConverter();
   private final BookTtsModeConverter __bookTtsModeConverter = new BookTtsModeConverter();
   private final BookHyphenationModeConverter __bookHyphenationModeConverter = new BookHyphenationModeConverter();
   /**
    * A whole TapZones value is kept in the single text column tapZones, in whatever text form this
    * converter writes and reads back.
    */
   private final TapZonesConverter __tapZonesConverter = new TapZonesConverter();
   /**
    * On the entity paths, its calls are guarded so that neither a null status nor a NULL column
    * ever reaches it. It also converts the status arrays of the two filtered queries, whose
    * elements are passed to it without a check.
    */
   private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

   /**
    * Stores the database and creates both adapters. The anonymous adapters reach the converters
    * through ReaderSettingsDao_Impl.this. Those fields are set by their initializers before this
    * body runs, and the adapters only use them later, when bind is called.
    */
   public ReaderSettingsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      // Insert adapter. createQuery supplies the SQL, and bind fills placeholders 1 to 29 from one
      // entity in the order of the column list in that SQL.
      this.__insertAdapterOfReaderSettingsEntity = new EntityInsertAdapter<ReaderSettingsEntity>() {
         @Override
         public final String createQuery() {
            // nullif(?, 0) turns a key of 0 into NULL, so an entity whose readerSettingsId is 0
            // gets a key chosen by SQLite; any other key is written as given. OR REPLACE removes
            // an existing row that clashes on a uniqueness constraint such as the key, instead of
            // failing. For example, inserting an entity with id 12 while row 12 exists overwrites
            // that row.
            return "INSERT OR REPLACE INTO `reader_settings` (`readerSettingsId`,`userId`,`fontFamily`,`fontStyle`,`externalId`,`name`,`viewDirection`,`viewMode`,`columnMode`,`lineHeight`,`scaleFactor`,`themeType`,`themeBackgroundColor`,`themeItemsColor`,`themeLinkColor`,`animationMode`,`verticalMargin`,`horizontalMargin`,`orientationMode`,`textAlignment`,`audioRate`,`mediaOverlayAutoplayMode`,`ttsMode`,`hyphenationMode`,`paragraphSpacing`,`tapZones`,`updatedAt`,`syncStatus`,`creationToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds one entity in column order. Nullable values become SQL NULL, numbers are bound as
         // integers or doubles, and enum-like values are first turned into text by their
         // converter. Each placeholder number must match the column's position in the INSERT list,
         // or values land in the wrong columns.
         @Override
         protected final void bind(SQLiteStatement statement, ReaderSettingsEntity entity) {
            // The key and userId are bound with bindLong and have no null branch, so they are
            // never written as NULL. A key of 0 is the value that the SQL's nullif turns into an
            // assigned key.
            statement.bindLong(1, entity.getReaderSettingsId());
            statement.bindLong(2, entity.getUserId());
            // Plain strings are stored as text. A null fontFamily becomes NULL, so a later read
            // gives back null rather than an empty string.
            String fontFamily = entity.getFontFamily();
            if (fontFamily == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, fontFamily);
            }

            BookFontStyle fontStyle = entity.getFontStyle();
            // The converter receives fontStyle exactly as the getter returns it, null included,
            // and its text result decides the column. A null result binds NULL; anything else is
            // stored as text and later decoded by toBookFontStyle.
            String fontStyleValue = ReaderSettingsDao_Impl.this.__bookFontStyleConverter.fromBookFontStyle(fontStyle);
            if (fontStyleValue == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, fontStyleValue);
            }

            // externalId arrives as a Number and is bound through longValue(). Storing NULL here
            // for an absent id is what the externalId IS NOT NULL test in
            // getReaderSettingsNotInExternalIdsAndStatuses depends on to skip such rows.
            Number externalId = entity.getExternalId();
            if (externalId == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, externalId.longValue());
            }

            // This local is reused later for creationToken, which is placeholder 29.
            String text = entity.getName();
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, text);
            }

            // Enum-like columns 7, 8 and 9 follow the same pattern: convert to text, then bind
            // either NULL or the text.
            BookViewDirection viewDirection = entity.getViewDirection();
            String viewDirectionValue = ReaderSettingsDao_Impl.this.__bookViewDirectionConverter.fromBookViewDirection(viewDirection);
            if (viewDirectionValue == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, viewDirectionValue);
            }

            BookViewMode viewMode = entity.getViewMode();
            String viewModeValue = ReaderSettingsDao_Impl.this.__bookViewModeConverter.fromBookViewMode(viewMode);
            if (viewModeValue == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, viewModeValue);
            }

            BookColumnMode columnMode = entity.getColumnMode();
            String columnModeValue = ReaderSettingsDao_Impl.this.__bookColumnModeConverter.fromBookColumnMode(columnMode);
            if (columnModeValue == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, columnModeValue);
            }

            // Fractional settings such as lineHeight are bound as doubles through doubleValue(). A
            // Number holding 1.5 is stored as the REAL 1.5 and read back as a Double.
            Number lineHeight = entity.getLineHeight();
            if (lineHeight == null) {
               statement.bindNull(10);
            } else {
               statement.bindDouble(10, lineHeight.doubleValue());
            }

            // scaleFactor takes the same double path as lineHeight, into column 11.
            Number scaleFactor = entity.getScaleFactor();
            if (scaleFactor == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, scaleFactor.doubleValue());
            }

            // themeType goes through the ReaderTheme converter into column 12. The three theme
            // colors that follow are stored as raw text in columns 13 to 15.
            ReaderTheme themeType = entity.getThemeType();
            String themeTypeValue = ReaderSettingsDao_Impl.this.__readerThemeConverter.fromReaderTheme(themeType);
            if (themeTypeValue == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, themeTypeValue);
            }

            // One local serves all three colors; each value is bound to its own placeholder before
            // the next getter overwrites it. Colors are stored exactly as given, with no
            // conversion.
            String themeColor = entity.getThemeBackgroundColor();
            if (themeColor == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, themeColor);
            }

            themeColor = entity.getThemeItemsColor();
            if (themeColor == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, themeColor);
            }

            themeColor = entity.getThemeLinkColor();
            if (themeColor == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, themeColor);
            }

            // animationMode is converted to text for column 16.
            BookAnimationMode animationMode = entity.getAnimationMode();
            String animationModeValue = ReaderSettingsDao_Impl.this.__bookAnimationModeConverter.fromBookAnimationMode(animationMode);
            if (animationModeValue == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, animationModeValue);
            }

            // Margins are narrowed with intValue() and then widened to long for bindLong, so the
            // stored value always fits in an int. A Number holding 24 is stored as 24, and a
            // fractional value loses its fraction.
            Number verticalMargin = entity.getVerticalMargin();
            if (verticalMargin == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)verticalMargin.intValue());
            }

            // horizontalMargin is narrowed the same way as the vertical margin, into column 18.
            Number horizontalMargin = entity.getHorizontalMargin();
            if (horizontalMargin == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, (long)horizontalMargin.intValue());
            }

            // Orientation and text alignment, columns 19 and 20, each use their own converter
            // before binding.
            BookOrientationMode orientationMode = entity.getOrientationMode();
            String orientationModeValue = ReaderSettingsDao_Impl.this.__bookOrientationModeConverter.fromBookOrientationMode(orientationMode);
            if (orientationModeValue == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, orientationModeValue);
            }

            BookTextAlignment textAlignment = entity.getTextAlignment();
            String textAlignmentValue = ReaderSettingsDao_Impl.this.__bookTextAlignmentConverter.fromBookTextAlignment(textAlignment);
            if (textAlignmentValue == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, textAlignmentValue);
            }

            // audioRate is stored as a double in column 21, the same way as lineHeight.
            Number audioRate = entity.getAudioRate();
            if (audioRate == null) {
               statement.bindNull(21);
            } else {
               statement.bindDouble(21, audioRate.doubleValue());
            }

            // The media overlay, text-to-speech and hyphenation modes, columns 22 to 24, are each
            // converted to text before binding.
            MediaOverlayAutoplayMode mediaOverlayAutoplayMode = entity.getMediaOverlayAutoplayMode();
            String mediaOverlayAutoplayModeValue = ReaderSettingsDao_Impl.this.__bookMediaOverlayAutoplayModeConverter.fromMediaOverlayAutoplayMode(mediaOverlayAutoplayMode);
            if (mediaOverlayAutoplayModeValue == null) {
               statement.bindNull(22);
            } else {
               statement.bindText(22, mediaOverlayAutoplayModeValue);
            }

            TtsMode ttsMode = entity.getTtsMode();
            String ttsModeValue = ReaderSettingsDao_Impl.this.__bookTtsModeConverter.fromTtsMode(ttsMode);
            if (ttsModeValue == null) {
               statement.bindNull(23);
            } else {
               statement.bindText(23, ttsModeValue);
            }

            BookHyphenationMode hyphenationMode = entity.getHyphenationMode();
            String hyphenationModeValue = ReaderSettingsDao_Impl.this.__bookHyphenationModeConverter.fromBookHyphenationMode(hyphenationMode);
            if (hyphenationModeValue == null) {
               statement.bindNull(24);
            } else {
               statement.bindText(24, hyphenationModeValue);
            }

            // paragraphSpacing is the last double column, number 25.
            Number paragraphSpacing = entity.getParagraphSpacing();
            if (paragraphSpacing == null) {
               statement.bindNull(25);
            } else {
               statement.bindDouble(25, paragraphSpacing.doubleValue());
            }

            // tapZones, column 26, holds the whole TapZones object as one converted string.
            TapZones tapZones = entity.getTapZones();
            String tapZonesValue = ReaderSettingsDao_Impl.this.__tapZonesConverter.fromTapZones(tapZones);
            if (tapZonesValue == null) {
               statement.bindNull(26);
            } else {
               statement.bindText(26, tapZonesValue);
            }

            // updatedAt is bound through longValue() into column 27, or as NULL when absent.
            Number updatedAt = entity.getUpdatedAt();
            if (updatedAt == null) {
               statement.bindNull(27);
            } else {
               statement.bindLong(27, updatedAt.longValue());
            }

            // Unlike the other enum-like fields, the status is checked for null before the
            // converter is called. A null status therefore always binds NULL in column 28,
            // whatever the converter would return for null.
            SyncStatus syncStatus = entity.getSyncStatus();
            String syncStatusValue = null;
            if (syncStatus != null) {
               syncStatusValue = ReaderSettingsDao_Impl.this.__syncStatusConverter.fromSyncStatus(syncStatus);
            }

            if (syncStatusValue == null) {
               statement.bindNull(28);
            } else {
               statement.bindText(28, syncStatusValue);
            }

            // creationToken reuses the text local and fills the last column, 29; the INSERT has no
            // further placeholders.
            text = entity.getCreationToken();
            if (text == null) {
               statement.bindNull(29);
            } else {
               statement.bindText(29, text);
            }

         }
      };
      // Update adapter. It binds the same 29 values as the insert adapter, then binds the key
      // again for the WHERE clause.
      this.__updateAdapterOfReaderSettingsEntity = new EntityDeleteOrUpdateAdapter<ReaderSettingsEntity>() {
         @Override
         public final String createQuery() {
            // UPDATE OR ABORT rewrites every column of the row whose readerSettingsId equals
            // placeholder 30. If no row has that key, nothing changes and no error is raised. If a
            // constraint fails, the statement is aborted, its changes are undone and an exception
            // is thrown.
            return "UPDATE OR ABORT `reader_settings` SET `readerSettingsId` = ?,`userId` = ?,`fontFamily` = ?,`fontStyle` = ?,`externalId` = ?,`name` = ?,`viewDirection` = ?,`viewMode` = ?,`columnMode` = ?,`lineHeight` = ?,`scaleFactor` = ?,`themeType` = ?,`themeBackgroundColor` = ?,`themeItemsColor` = ?,`themeLinkColor` = ?,`animationMode` = ?,`verticalMargin` = ?,`horizontalMargin` = ?,`orientationMode` = ?,`textAlignment` = ?,`audioRate` = ?,`mediaOverlayAutoplayMode` = ?,`ttsMode` = ?,`hyphenationMode` = ?,`paragraphSpacing` = ?,`tapZones` = ?,`updatedAt` = ?,`syncStatus` = ?,`creationToken` = ? WHERE `readerSettingsId` = ?";
         }

         // Placeholders 1 to 29 match the insert adapter's bind one for one. A column added to the
         // table has to be added to both adapters, to the SQL of both, and to every row reader
         // below, or values shift into the wrong columns.
         @Override
         protected final void bind(SQLiteStatement statement, ReaderSettingsEntity entity) {
            // Placeholder 1 sets readerSettingsId to the same value that placeholder 30 matches
            // on, so update cannot change the key of an existing row.
            statement.bindLong(1, entity.getReaderSettingsId());
            statement.bindLong(2, entity.getUserId());
            String fontFamily = entity.getFontFamily();
            if (fontFamily == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, fontFamily);
            }

            // Enum-like values go through the same converter instances as in the insert adapter,
            // so both writes produce identical text for the same value.
            BookFontStyle fontStyle = entity.getFontStyle();
            String fontStyleValue = ReaderSettingsDao_Impl.this.__bookFontStyleConverter.fromBookFontStyle(fontStyle);
            if (fontStyleValue == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, fontStyleValue);
            }

            Number externalId = entity.getExternalId();
            if (externalId == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, externalId.longValue());
            }

            String text = entity.getName();
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, text);
            }

            BookViewDirection viewDirection = entity.getViewDirection();
            String viewDirectionValue = ReaderSettingsDao_Impl.this.__bookViewDirectionConverter.fromBookViewDirection(viewDirection);
            if (viewDirectionValue == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, viewDirectionValue);
            }

            BookViewMode viewMode = entity.getViewMode();
            String viewModeValue = ReaderSettingsDao_Impl.this.__bookViewModeConverter.fromBookViewMode(viewMode);
            if (viewModeValue == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, viewModeValue);
            }

            BookColumnMode columnMode = entity.getColumnMode();
            String columnModeValue = ReaderSettingsDao_Impl.this.__bookColumnModeConverter.fromBookColumnMode(columnMode);
            if (columnModeValue == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, columnModeValue);
            }

            Number lineHeight = entity.getLineHeight();
            if (lineHeight == null) {
               statement.bindNull(10);
            } else {
               statement.bindDouble(10, lineHeight.doubleValue());
            }

            Number scaleFactor = entity.getScaleFactor();
            if (scaleFactor == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, scaleFactor.doubleValue());
            }

            ReaderTheme themeType = entity.getThemeType();
            String themeTypeValue = ReaderSettingsDao_Impl.this.__readerThemeConverter.fromReaderTheme(themeType);
            if (themeTypeValue == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, themeTypeValue);
            }

            // The three theme colors again share one local and are stored as raw text, in columns
            // 13 to 15.
            String themeColor = entity.getThemeBackgroundColor();
            if (themeColor == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, themeColor);
            }

            themeColor = entity.getThemeItemsColor();
            if (themeColor == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, themeColor);
            }

            themeColor = entity.getThemeLinkColor();
            if (themeColor == null) {
               statement.bindNull(15);
            } else {
               statement.bindText(15, themeColor);
            }

            BookAnimationMode animationMode = entity.getAnimationMode();
            String animationModeValue = ReaderSettingsDao_Impl.this.__bookAnimationModeConverter.fromBookAnimationMode(animationMode);
            if (animationModeValue == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, animationModeValue);
            }

            // Margins are narrowed through intValue() here too, so update and insert store the
            // same integer for the same entity.
            Number verticalMargin = entity.getVerticalMargin();
            if (verticalMargin == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)verticalMargin.intValue());
            }

            Number horizontalMargin = entity.getHorizontalMargin();
            if (horizontalMargin == null) {
               statement.bindNull(18);
            } else {
               statement.bindLong(18, (long)horizontalMargin.intValue());
            }

            BookOrientationMode orientationMode = entity.getOrientationMode();
            String orientationModeValue = ReaderSettingsDao_Impl.this.__bookOrientationModeConverter.fromBookOrientationMode(orientationMode);
            if (orientationModeValue == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, orientationModeValue);
            }

            BookTextAlignment textAlignment = entity.getTextAlignment();
            String textAlignmentValue = ReaderSettingsDao_Impl.this.__bookTextAlignmentConverter.fromBookTextAlignment(textAlignment);
            if (textAlignmentValue == null) {
               statement.bindNull(20);
            } else {
               statement.bindText(20, textAlignmentValue);
            }

            Number audioRate = entity.getAudioRate();
            if (audioRate == null) {
               statement.bindNull(21);
            } else {
               statement.bindDouble(21, audioRate.doubleValue());
            }

            MediaOverlayAutoplayMode mediaOverlayAutoplayMode = entity.getMediaOverlayAutoplayMode();
            String mediaOverlayAutoplayModeValue = ReaderSettingsDao_Impl.this.__bookMediaOverlayAutoplayModeConverter.fromMediaOverlayAutoplayMode(mediaOverlayAutoplayMode);
            if (mediaOverlayAutoplayModeValue == null) {
               statement.bindNull(22);
            } else {
               statement.bindText(22, mediaOverlayAutoplayModeValue);
            }

            TtsMode ttsMode = entity.getTtsMode();
            String ttsModeValue = ReaderSettingsDao_Impl.this.__bookTtsModeConverter.fromTtsMode(ttsMode);
            if (ttsModeValue == null) {
               statement.bindNull(23);
            } else {
               statement.bindText(23, ttsModeValue);
            }

            BookHyphenationMode hyphenationMode = entity.getHyphenationMode();
            String hyphenationModeValue = ReaderSettingsDao_Impl.this.__bookHyphenationModeConverter.fromBookHyphenationMode(hyphenationMode);
            if (hyphenationModeValue == null) {
               statement.bindNull(24);
            } else {
               statement.bindText(24, hyphenationModeValue);
            }

            Number paragraphSpacing = entity.getParagraphSpacing();
            if (paragraphSpacing == null) {
               statement.bindNull(25);
            } else {
               statement.bindDouble(25, paragraphSpacing.doubleValue());
            }

            TapZones tapZones = entity.getTapZones();
            String tapZonesValue = ReaderSettingsDao_Impl.this.__tapZonesConverter.fromTapZones(tapZones);
            if (tapZonesValue == null) {
               statement.bindNull(26);
            } else {
               statement.bindText(26, tapZonesValue);
            }

            Number updatedAt = entity.getUpdatedAt();
            if (updatedAt == null) {
               statement.bindNull(27);
            } else {
               statement.bindLong(27, updatedAt.longValue());
            }

            // The null check before fromSyncStatus matches the insert adapter, so a null status
            // stays NULL in column 28.
            SyncStatus syncStatus = entity.getSyncStatus();
            String syncStatusValue = null;
            if (syncStatus != null) {
               syncStatusValue = ReaderSettingsDao_Impl.this.__syncStatusConverter.fromSyncStatus(syncStatus);
            }

            if (syncStatusValue == null) {
               statement.bindNull(28);
            } else {
               statement.bindText(28, syncStatusValue);
            }

            text = entity.getCreationToken();
            if (text == null) {
               statement.bindNull(29);
            } else {
               statement.bindText(29, text);
            }

            // Placeholder 30 is the WHERE key, read from the same getter as placeholder 1. An
            // entity that still holds id 0 from before its insert matches only a row stored with
            // key 0, which the insert SQL never produces from a bound 0.
            statement.bindLong(30, entity.getReaderSettingsId());
         }
      };
   }

   /**
    * Inserts or replaces one entity and yields its row id. performSuspending receives false for
    * read-only and true for in-transaction, so the write runs inside a transaction. In Kotlin's
    * continuation form, the method returns either the id or the suspension marker.
    */
   @Override
   protected final Object insert(ReaderSettingsEntity entity, Continuation<? super Long> continuation) {
      return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
         // insertAndReturnId runs the adapter's statement with this entity bound and returns the
         // row id SQLite reports for the inserted row. After a replace, that is the id now holding
         // the data: for example 12 when row 12 was overwritten.
         return this.__insertAdapterOfReaderSettingsEntity.insertAndReturnId(_connection, entity);
      }, continuation);
   }

   /**
    * Inserts or replaces every entity in one transaction and yields their row ids in list order,
    * so ids.get(i) belongs to entities.get(i). An exception from any entity rolls back the whole
    * batch.
    */
   @Override
   public final Object insert(List<? extends ReaderSettingsEntity> entities, Continuation<? super List<Long>> continuation) {
      return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
         return this.__insertAdapterOfReaderSettingsEntity.insertAndReturnIdsList(_connection, entities);
      }, continuation);
   }

   /**
    * Rewrites one stored row from the entity, matched by readerSettingsId, inside a write
    * transaction.
    */
   @Override
   public final Object update(ReaderSettingsEntity entity, Continuation<? super Unit> continuation) {
      Object result = DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
         // handle runs the UPDATE for this entity. Its count of changed rows is discarded, so
         // callers cannot tell from the result whether a row with that key existed.
         this.__updateAdapterOfReaderSettingsEntity.handle(_connection, entity);
         return Unit.INSTANCE;
      }, continuation);
      // performSuspending returns the suspension marker when the work suspends. That marker must
      // be passed up unchanged so the coroutine can resume later; any completed result is replaced
      // by Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   /**
    * Returns all settings rows of one user as a list, which is empty when the user has none.
    */
   @Override
   public final Object getReaderSettingsByUserId(long userId, Continuation<? super List<ReaderSettingsEntity>> continuation) {
      final String _sql = "SELECT * FROM reader_settings WHERE userId = ?;";
      // The true and false arguments mark the work as read-only and not wrapped in a transaction,
      // so the lambda only prepares, steps and closes one SELECT.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         // The statement belongs to this one lambda call. The finally block below closes it
         // whether the rows are read or an exception is thrown.
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ReaderSettingsEntity> _result;
         try {
            // userId fills the single placeholder, number 1.
            _stmt.bindLong(1, userId);
            // Column positions are looked up by name once per query rather than once per row, so
            // the order of the SELECT * columns does not matter. A missing column throws here,
            // before any row is read.
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            // The list is created only after every column index has been found.
            _result = new ArrayList<>();

            // step() moves to the next row and returns false after the last one, so a user with no
            // rows leaves the list empty.
            while (_stmt.step()) {
               // The key and userId are read without a null check, matching how both adapters bind
               // them without a NULL branch.
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               // isNull is tested before getText on each nullable column, so a SQL NULL becomes
               // Java null instead of whatever getText would return.
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               // _tmpText is scratch text shared by every converted column of this row. Each block
               // assigns it on both branches before its converter runs, so no value from an
               // earlier column leaks into a later one.
               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               // The converter receives null when the column is NULL, and its handling of null
               // decides the field's value.
               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               // externalId is read as a boxed Long, so a NULL column stays null on the entity.
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               // REAL columns come back as boxed Doubles, or null when the column is NULL.
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  // The stored integer is narrowed back to int with a cast. Values written by this
                  // DAO came from intValue(), so they survive the round trip unchanged; for
                  // example, 24 reads back as 24.
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               // A NULL syncStatus skips the converter and stays null, matching the guard on the
               // write side; only non-null text is decoded.
               SyncStatus _tmpSyncStatus;
               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // The constructor receives the 29 values in table column order. A parameter added
               // to or moved on the entity must be matched here and in the other six row readers.
               ReaderSettingsEntity _item = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
               _result.add(_item);
            }
         } finally {
            // Closing in finally releases the statement even when getColumnIndexOrThrow or a
            // converter throws; the exception then reaches the caller through performSuspending.
            _stmt.close();
         }

         // The returned list is never null; it is only empty when nothing matched.
         return _result;
      }, continuation);
   }

   /**
    * Looks up one row by its local key and yields the entity, or null when no row has that key.
    */
   @Override
   public final Object getReaderSettingsByLocalId(long localId, Continuation<? super ReaderSettingsEntity> continuation) {
      final String _sql = "SELECT * FROM reader_settings WHERE readerSettingsId = ?;";
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ReaderSettingsEntity _result;
         try {
            _stmt.bindLong(1, localId);
            // These lookups run before step(), so a missing column throws even when no row matches
            // the key.
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            // step() is called once. Only the first row is decoded; with no match, step() is false
            // and the result is null.
            if (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               // Here _tmpSyncStatus is declared before the NULL check, but the decoding is the
               // same as in the list readers: null text gives a null status.
               SyncStatus _tmpSyncStatus;
               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // The entity is built only when step() found a row.
               _result = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
            } else {
               // When no row has this key the method yields null, and the caller has to handle
               // that.
               _result = null;
            }
         } finally {
            // The statement is closed on both the found and not-found paths.
            _stmt.close();
         }

         return _result;
      }, continuation);
   }

   /**
    * Observes one row by local key. The method returns right away without querying. The LiveData
    * reruns the query when Room reports a change to reader_settings and emits the entity, or null
    * while no row has that key.
    */
   @Override
   public final LiveData<ReaderSettingsEntity> getReaderSettingsByLocalIdObservable(long localId) {
      final String _sql = "SELECT * FROM reader_settings WHERE readerSettingsId = ?;";
      // The table list names only reader_settings, so a write to any row of that table, not just
      // this key, triggers a recompute. false means the query is not wrapped in a transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"reader_settings"}, false, (_connection) -> {
         // Each recompute prepares and closes its own statement, so no statement outlives a single
         // emission.
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ReaderSettingsEntity _result;
         try {
            // localId is captured by the lambda, so every recompute queries the same key.
            _stmt.bindLong(1, localId);
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            // If the row is deleted, the next recompute emits null rather than keeping the old
            // entity.
            if (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               SyncStatus _tmpSyncStatus;
               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // A fresh entity is built on each recompute, so observers receive a new object
               // after every change to the table.
               _result = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
            } else {
               // While no row has this key, observers receive null.
               _result = null;
            }
         } finally {
            // Closing here ends this recompute's statement; the next change prepares a new one.
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Finds a row by its externalId and yields it, or null when none matches.
    */
   @Override
   public final Object getReaderSettingsByExternalId(long externalId, Continuation<? super ReaderSettingsEntity> continuation) {
      // This SQL neither limits matches to one nor orders them. When several rows share an
      // externalId, only the first row SQLite returns is read, and the query does not fix which
      // one that is.
      final String _sql = "SELECT * FROM reader_settings WHERE externalId = ?;";
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ReaderSettingsEntity _result;
         try {
            // externalId is bound as a long. A NULL externalId never compares equal to it, so rows
            // without one are never returned.
            _stmt.bindLong(1, externalId);
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            // step() is called once: a match fills the entity, and no match leaves the result
            // null.
            if (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               // The status column is decoded with the same null guard as in the other readers.
               SyncStatus _tmpSyncStatus;
               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               _result = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
            } else {
               // No row with this externalId yields null.
               _result = null;
            }
         } finally {
            _stmt.close();
         }

         // Yields the first matching entity, or null.
         return _result;
      }, continuation);
   }

   /**
    * Returns one user's rows whose syncStatus is any of the given statuses.
    */
   @Override
   public final Object getReaderSettingsByUserIdAndStatuses(long userId, SyncStatus[] statuses, Continuation<? super List<ReaderSettingsEntity>> continuation) {
      // The SQL is built on every call because the number of IN placeholders equals
      // statuses.length. For example, three statuses give "... AND syncStatus in (?,?,?);".
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT * FROM reader_settings WHERE userId = ? AND syncStatus in (");
      // appendPlaceholders writes the comma-separated question marks. An empty array writes none,
      // giving "in ()", which SQLite accepts and treats as matching no row, so the result is an
      // empty list.
      StringUtil.appendPlaceholders(_stringBuilder, statuses.length);
      _stringBuilder.append(");");
      final String _sql = _stringBuilder.toString();
      // Like the other finders, the lambda runs read-only and outside a transaction. It captures
      // the finished SQL string and the statuses array.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ReaderSettingsEntity> _result;
         try {
            // userId takes placeholder 1, so the status placeholders start at 2.
            _stmt.bindLong(1, userId);
            // Starting at 2 keeps the status values aligned with the question marks that follow
            // "userId = ?".
            int _argIndex = 2;
            int _statusCount = statuses.length;

            // Example: with two statuses s1 and s2, s1's text goes to placeholder 2, s2's to
            // placeholder 3, and _argIndex ends at 4.
            for (int _index = 0; _index < _statusCount; _index++) {
               SyncStatus _status = statuses[_index];
               // Statuses are converted by the same converter that writes the column, so the IN
               // test compares identical text. A row whose syncStatus is NULL never matches.
               _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(_status));
               _argIndex++;
            }

            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            _result = new ArrayList<>();

            // Every matching row is decoded in full, the same way as in getReaderSettingsByUserId.
            while (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               SyncStatus _tmpSyncStatus;
               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // Rows are added in the order SQLite returns them; the query sets no order.
               ReaderSettingsEntity _item = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
               _result.add(_item);
            }
         } finally {
            // The statement is released here even when decoding a row fails partway through the
            // list.
            _stmt.close();
         }

         return _result;
      }, continuation);
   }

   /**
    * Returns rows of any user whose externalId is set, is not among externalIds, and whose
    * syncStatus is one of statuses. No userId is involved.
    */
   @Override
   public final Object getReaderSettingsNotInExternalIdsAndStatuses(List<Long> externalIds, SyncStatus[] statuses, Continuation<? super List<ReaderSettingsEntity>> continuation) {
      StringBuilder _stringBuilder = new StringBuilder();
      // The IS NOT NULL test matters when externalIds is empty. "externalId not in ()" is then
      // true for every row, including rows with a NULL externalId, which would otherwise be
      // returned. With a non-empty list, a NULL externalId already gives NULL rather than true and
      // is excluded.
      _stringBuilder.append("SELECT * FROM reader_settings WHERE externalId IS NOT NULL AND externalId not in (");
      // The id count fixes both the size of the first placeholder list and where the status
      // placeholders begin.
      int _inputSize = externalIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" AND syncStatus in (");
      // For example, two ids and one status build "... not in (?,?) AND syncStatus in (?);". An
      // empty statuses array gives "in ()", so no row matches and the list is empty.
      StringUtil.appendPlaceholders(_stringBuilder, statuses.length);
      _stringBuilder.append(");");
      final String _sql = _stringBuilder.toString();
      // The lambda runs read-only and outside a transaction, like the other finders.
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ReaderSettingsEntity> _result;
         try {
            // This query has no userId parameter, so binding starts with the ids at placeholder 1.
            int _argIndex = 1;
            Iterator<Long> _iterator = externalIds.iterator();

            // Ids are bound in the list's iteration order. longValue() unboxes each element, so
            // every element must be non-null.
            while (_iterator.hasNext()) {
               Long _externalId = _iterator.next();
               _stmt.bindLong(_argIndex, _externalId.longValue());
               ++_argIndex;
            }

            // Status placeholders follow the external id placeholders
            _argIndex = _inputSize + 1;

            // With externalIds [7, 9] and one status, 7 and 9 take placeholders 1 and 2, _argIndex
            // becomes 3, and the status text takes placeholder 3.
            for (SyncStatus _status : statuses) {
               // The status text comes from the same converter used for writes, so it compares
               // equal to the stored values.
               _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(_status));
               ++_argIndex;
            }

            // The index lookups depend only on the result columns, not on the bound values, so
            // they are the same for every id list.
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            _result = new ArrayList<>();

            // Each remaining row is decoded the same way as in the other list readers.
            while (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               SyncStatus _tmpSyncStatus;
               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // Entities are built in the same 29-value order as everywhere else in this class.
               ReaderSettingsEntity _item = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
               _result.add(_item);
            }
         } finally {
            // Closing in finally covers the case where binding succeeded but a lookup or decode
            // threw.
            _stmt.close();
         }

         // The result holds only rows that passed all three filters; it is empty, never null, when
         // none do.
         return _result;
      }, continuation);
   }

   /**
    * Observes all settings rows of one user as a LiveData list. The method returns right away; the
    * query runs when the LiveData is computed and again after each change to reader_settings.
    */
   @Override
   public final LiveData<List<ReaderSettingsEntity>> getReaderSettingsObservable(long userId) {
      final String _sql = "SELECT * FROM reader_settings WHERE userId = ?;";
      // The list is rebuilt from scratch on each recompute, so observers receive a new list rather
      // than an edited one; the list is empty when the user has no rows.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"reader_settings"}, false, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         List<ReaderSettingsEntity> _result;
         try {
            // userId is captured once, so every recompute lists the same user's rows.
            _stmt.bindLong(1, userId);
            int _columnIndexOfReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readerSettingsId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
            int _columnIndexOfFontStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontStyle");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfViewDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewDirection");
            int _columnIndexOfViewMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewMode");
            int _columnIndexOfColumnMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columnMode");
            int _columnIndexOfLineHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lineHeight");
            int _columnIndexOfScaleFactor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleFactor");
            int _columnIndexOfThemeType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeType");
            int _columnIndexOfThemeBackgroundColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeBackgroundColor");
            int _columnIndexOfThemeItemsColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeItemsColor");
            int _columnIndexOfThemeLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeLinkColor");
            int _columnIndexOfAnimationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animationMode");
            int _columnIndexOfVerticalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verticalMargin");
            int _columnIndexOfHorizontalMargin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizontalMargin");
            int _columnIndexOfOrientationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orientationMode");
            int _columnIndexOfTextAlignment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "textAlignment");
            int _columnIndexOfAudioRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioRate");
            int _columnIndexOfMediaOverlayAutoplayMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaOverlayAutoplayMode");
            int _columnIndexOfTtsMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttsMode");
            int _columnIndexOfHyphenationMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hyphenationMode");
            int _columnIndexOfParagraphSpacing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paragraphSpacing");
            int _columnIndexOfTapZones = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tapZones");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfCreationToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
            // A fresh list per recompute means earlier emissions are never changed after they are
            // delivered.
            _result = new ArrayList<>();

            // Rows of other users in the table still trigger recomputes, but this WHERE clause
            // keeps them out of the list.
            while (_stmt.step()) {
               long _tmpReaderSettingsId = _stmt.getLong(_columnIndexOfReaderSettingsId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String _tmpFontFamily;
               if (_stmt.isNull(_columnIndexOfFontFamily)) {
                  _tmpFontFamily = null;
               } else {
                  _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
               }

               String _tmpText;
               if (_stmt.isNull(_columnIndexOfFontStyle)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfFontStyle);
               }

               BookFontStyle _tmpFontStyle = __bookFontStyleConverter.toBookFontStyle(_tmpText);
               Long _tmpExternalId;
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               String _tmpName;
               if (_stmt.isNull(_columnIndexOfName)) {
                  _tmpName = null;
               } else {
                  _tmpName = _stmt.getText(_columnIndexOfName);
               }

               if (_stmt.isNull(_columnIndexOfViewDirection)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewDirection);
               }

               BookViewDirection _tmpViewDirection = __bookViewDirectionConverter.toBookViewDirection(_tmpText);
               if (_stmt.isNull(_columnIndexOfViewMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfViewMode);
               }

               BookViewMode _tmpViewMode = __bookViewModeConverter.toBookViewMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfColumnMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfColumnMode);
               }

               BookColumnMode _tmpColumnMode = __bookColumnModeConverter.toBookColumnMode(_tmpText);
               Double _tmpLineHeight;
               if (_stmt.isNull(_columnIndexOfLineHeight)) {
                  _tmpLineHeight = null;
               } else {
                  _tmpLineHeight = _stmt.getDouble(_columnIndexOfLineHeight);
               }

               Double _tmpScaleFactor;
               if (_stmt.isNull(_columnIndexOfScaleFactor)) {
                  _tmpScaleFactor = null;
               } else {
                  _tmpScaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor);
               }

               if (_stmt.isNull(_columnIndexOfThemeType)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfThemeType);
               }

               ReaderTheme _tmpThemeType = __readerThemeConverter.toReaderTheme(_tmpText);
               String _tmpThemeBackgroundColor;
               if (_stmt.isNull(_columnIndexOfThemeBackgroundColor)) {
                  _tmpThemeBackgroundColor = null;
               } else {
                  _tmpThemeBackgroundColor = _stmt.getText(_columnIndexOfThemeBackgroundColor);
               }

               String _tmpThemeItemsColor;
               if (_stmt.isNull(_columnIndexOfThemeItemsColor)) {
                  _tmpThemeItemsColor = null;
               } else {
                  _tmpThemeItemsColor = _stmt.getText(_columnIndexOfThemeItemsColor);
               }

               String _tmpThemeLinkColor;
               if (_stmt.isNull(_columnIndexOfThemeLinkColor)) {
                  _tmpThemeLinkColor = null;
               } else {
                  _tmpThemeLinkColor = _stmt.getText(_columnIndexOfThemeLinkColor);
               }

               if (_stmt.isNull(_columnIndexOfAnimationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfAnimationMode);
               }

               BookAnimationMode _tmpAnimationMode = __bookAnimationModeConverter.toBookAnimationMode(_tmpText);
               Integer _tmpVerticalMargin;
               if (_stmt.isNull(_columnIndexOfVerticalMargin)) {
                  _tmpVerticalMargin = null;
               } else {
                  _tmpVerticalMargin = (int)_stmt.getLong(_columnIndexOfVerticalMargin);
               }

               Integer _tmpHorizontalMargin;
               if (_stmt.isNull(_columnIndexOfHorizontalMargin)) {
                  _tmpHorizontalMargin = null;
               } else {
                  _tmpHorizontalMargin = (int)_stmt.getLong(_columnIndexOfHorizontalMargin);
               }

               if (_stmt.isNull(_columnIndexOfOrientationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfOrientationMode);
               }

               BookOrientationMode _tmpOrientationMode = __bookOrientationModeConverter.toBookOrientationMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTextAlignment)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTextAlignment);
               }

               BookTextAlignment _tmpTextAlignment = __bookTextAlignmentConverter.toBookTextAlignment(_tmpText);
               Double _tmpAudioRate;
               if (_stmt.isNull(_columnIndexOfAudioRate)) {
                  _tmpAudioRate = null;
               } else {
                  _tmpAudioRate = _stmt.getDouble(_columnIndexOfAudioRate);
               }

               if (_stmt.isNull(_columnIndexOfMediaOverlayAutoplayMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfMediaOverlayAutoplayMode);
               }

               MediaOverlayAutoplayMode _tmpMediaOverlayAutoplayMode = __bookMediaOverlayAutoplayModeConverter.toMediaOverlayAutoplayMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfTtsMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTtsMode);
               }

               TtsMode _tmpTtsMode = __bookTtsModeConverter.toTtsMode(_tmpText);
               if (_stmt.isNull(_columnIndexOfHyphenationMode)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfHyphenationMode);
               }

               BookHyphenationMode _tmpHyphenationMode = __bookHyphenationModeConverter.toBookHyphenationMode(_tmpText);
               Double _tmpParagraphSpacing;
               if (_stmt.isNull(_columnIndexOfParagraphSpacing)) {
                  _tmpParagraphSpacing = null;
               } else {
                  _tmpParagraphSpacing = _stmt.getDouble(_columnIndexOfParagraphSpacing);
               }

               if (_stmt.isNull(_columnIndexOfTapZones)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfTapZones);
               }

               TapZones _tmpTapZones = __tapZonesConverter.toTapZones(_tmpText);
               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               if (_stmt.isNull(_columnIndexOfSyncStatus)) {
                  _tmpText = null;
               } else {
                  _tmpText = _stmt.getText(_columnIndexOfSyncStatus);
               }

               SyncStatus _tmpSyncStatus;
               if (_tmpText == null) {
                  _tmpSyncStatus = null;
               } else {
                  _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpText);
               }

               String _tmpCreationToken;
               if (_stmt.isNull(_columnIndexOfCreationToken)) {
                  _tmpCreationToken = null;
               } else {
                  _tmpCreationToken = _stmt.getText(_columnIndexOfCreationToken);
               }

               // Each row becomes a new entity decoded through the shared converters.
               ReaderSettingsEntity _item = new ReaderSettingsEntity(_tmpReaderSettingsId, _tmpUserId, _tmpFontFamily, _tmpFontStyle, _tmpExternalId, _tmpName, _tmpViewDirection, _tmpViewMode, _tmpColumnMode, _tmpLineHeight, _tmpScaleFactor, _tmpThemeType, _tmpThemeBackgroundColor, _tmpThemeItemsColor, _tmpThemeLinkColor, _tmpAnimationMode, _tmpVerticalMargin, _tmpHorizontalMargin, _tmpOrientationMode, _tmpTextAlignment, _tmpAudioRate, _tmpMediaOverlayAutoplayMode, _tmpTtsMode, _tmpHyphenationMode, _tmpParagraphSpacing, _tmpTapZones, _tmpUpdatedAt, _tmpSyncStatus, _tmpCreationToken);
               _result.add(_item);
            }
         } finally {
            // The statement from this recompute is closed before the list is emitted.
            _stmt.close();
         }

         return _result;
      });
   }

   /**
    * Removes one settings row by local key inside a write transaction, and completes with Unit.
    */
   @Override
   public final Object deleteByLocalId(long localId, Continuation<? super Unit> continuation) {
      // Deletes the settings only while no reader still references them
      final String _sql = "\n            DELETE FROM reader_settings\n            WHERE readerSettingsId = ?\n              AND ? NOT IN (\n                  SELECT readerSettingsId FROM readers WHERE readerSettingsId IS NOT NULL\n              );\n            ";
      // Read-only is false and in-transaction is true, so the DELETE runs inside a transaction
      // like the other writes.
      Object result = DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // The same id fills both placeholders: placeholder 1 picks the row to delete, and
            // placeholder 2 is tested against the readerSettingsId values held in readers.
            // Example: with localId 5, if some reader has readerSettingsId 5, the NOT IN test is
            // false and nothing is deleted; if none does, row 5 is removed.
            _stmt.bindLong(1, localId);
            // The sub-select drops NULL ids because 5 NOT IN a set containing NULL gives NULL, not
            // true. Without that filter, any reader with a NULL readerSettingsId would block every
            // delete.
            _stmt.bindLong(2, localId);
            // step() runs the DELETE, but the number of removed rows is not returned. A row kept
            // because a reader still uses it, or a key that does not exist, looks the same to the
            // caller as a successful delete.
            _stmt.step();
         } finally {
            // The statement is closed even if the DELETE throws.
            _stmt.close();
         }

         return Unit.INSTANCE;
      }, continuation);
      // As in update, a suspension marker is passed through unchanged, and any completed result
      // becomes Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   /**
    * Holds only the list of converters that would have to be supplied from outside this class.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns an empty list, which fits with this DAO creating every converter it uses in its
       * own field initializers, so none has to be supplied from outside.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }

      /**
       * Takes Kotlin's DefaultConstructorMarker only to reach the private constructor. The marker
       * is ignored, and the static field above passes null.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
