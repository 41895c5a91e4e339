/*
 * Opens and manages one shared SQLite database for the reader, named from a fixed base plus a
 * caller-given suffix. init builds or reuses the single helper under a static lock, then passes it
 * to ValnoTraApplication_, to an optional listener and to the event bus. onCreate builds the
 * current schema in one pass, and onUpgrade steps through every older version, adding columns and
 * tables or moving data. The remaining methods read and write the cached_data and
 * ChapterWeightsTable tables. Every one of those data methods, directly or through
 * insertCachedData, takes the same syncObject lock as init, so they run one at a time and never
 * overlap an instance swap.
 */
package com.valnotra.android.reader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.activities.ValnoTraApplication_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.DBHelperInitializedEvent;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ValnoTraDBHelper extends SQLiteOpenHelper {
    /**
     * BOOKS_UPDATED_AT is public and is the column that step 34 of onUpgrade adds to common_books.
     * BOOKS_UPDATED_AT_COLUMN is the same column with its type, used by createCommonBookTable.
     * Both must name one column so that new and upgraded databases end up with the same shape.
     */
    public static final String BOOKS_UPDATED_AT = "updated_at";
    private static final String BOOKS_UPDATED_AT_COLUMN = "updated_at TIMESTAMP";

    /**
     * Bookshelves and their book links live in two tables with no declared foreign keys, so SQLite
     * does not check that a bookshelf_id or book_id points at an existing row.
     */
    private static final String BOOKSHELF_BOOKS_BOOKSHELF_ID = "bookshelf_id";
    private static final String BOOKSHELF_BOOKS_BOOK_ID = "book_id";
    private static final String BOOKSHELF_BOOKS_ID = "_id";
    private static final String BOOKSHELF_BOOKS_TABLE = "bookshelf_books";
    private static final String BOOKSHELVES_DELETED_AT = "deleted_at";
    private static final String BOOKSHELVES_ID = "_id";
    private static final String BOOKSHELVES_NAME = "name";
    private static final String BOOKSHELVES_REMOTE_ID = "remote_id";
    private static final String BOOKSHELVES_TABLE = "bookshelves";
    private static final String BOOKSHELVES_UPDATED_AT = "updated_at";

    /**
     * The text values here are the stored column names. Renaming a value, rather than the Java
     * constant, would leave existing data in a column the code no longer reads.
     */
    private static final String authorBookID = "author_book_id";
    private static final String authorBornOn = "author_born_on";
    private static final String authorColID = "_id";
    private static final String authorDiedOn = "author_died_on";
    private static final String authorID = "author_id";
    private static final String authorName = "author_name";
    private static final String authorsTable = "authors";

    /**
     * onCreate never creates the books table these constants describe. It is used only in
     * onUpgrade steps 3, 5 and 6, and step 6 copies its rows into common_books and then drops it.
     */
    private static final String bookCanBorrow = "book_can_borrow";
    private static final String bookCopyID = "book_copy_id";
    private static final String bookDescription = "book_description";
    private static final String bookDownload = "book_download";
    private static final String bookExpries = "book_expires_at";
    private static final String bookFormat = "book_format";
    private static final String bookImage = "book_image_url";
    private static final String bookLastread = "book_last_read";
    private static final String bookLoaned = "book_loaned";
    private static final String bookLocalStorageID = "book_local_storage_id";
    private static final String bookNumber = "book_number";
    private static final String bookReadPosition = "book_read_position";
    private static final String bookReadTime = "book_read_time";
    private static final String bookStoreID = "book_store_id";
    private static final String bookTable = "books";
    private static final String bookTitle = "book_title";

    /**
     * The Bookmark, Highlight, Paging and ChapterWeightsTable tables share the column names
     * BookCode, ChapterIndex and Code. The legacy table "bookmarks" that step 6 drops is a
     * different table from "Bookmark".
     */
    private static final String bookmarkBookCode = "BookCode";
    private static final String bookmarkChapterIndex = "ChapterIndex";
    private static final String bookmarkColID = "Code";
    private static final String bookmarkCreatedDate = "CreatedDate";
    private static final String bookmarkDeleted = "bookmark_deleted";
    private static final String bookmarkDescription = "Description";
    private static final String bookmarkNumberOfPagesInBook = "NumberOfPagesInBook";
    private static final String bookmarkNumberOfPagesInChapter = "NumberOfPagesInChapter";
    private static final String bookmarkPageIndex = "PageIndex";
    private static final String bookmarkPageIndexInBook = "PageIndexInBook";
    private static final String bookmarkPagePositionInBook = "PagePositionInBook";
    private static final String bookmarkPagePositionInChapter = "PagePositionInChapter";
    private static final String bookmarkTable = "Bookmark";

    /**
     * Each cached_data row stores a Constants.MethodMode value in cached_data_mode, a book number,
     * an item id and a read time. Read-time rows written through updateCachedReadTime store -1 as
     * the item id.
     */
    private static final String cachedDataBookNumber = "cached_data_booknumber";
    private static final String cachedDataColID = "_id";
    private static final String cachedDataItemColID = "cached_data_item_colid";
    private static final String cachedDataMode = "cached_data_mode";
    private static final String cachedDataReadTime = "cached_data_readtime";
    private static final String cachedDataTable = "cached_data";

    private static final String categoriesTable = "categories";
    private static final String categoryBookID = "category_book_id";
    private static final String categoryColID = "_id";
    private static final String categoryDCSubjects = "category_dc_subjects";
    private static final String categoryID = "category_id";
    private static final String categoryLCCSubjects = "category_lcc_subjects";
    private static final String categoryName = "category_name";
    private static final String categoryTerm = "category_term";

    /**
     * Holds one weight per chapter of a book, keyed by BookCode and ChapterIndex.
     * getChapterWeightsForBook returns the weights sorted by ChapterIndex.
     */
    private static final String chapterWeightsBookCode = "BookCode";
    private static final String chapterWeightsChapterIndex = "ChapterIndex";
    private static final String chapterWeightsChapterWeight = "ChapterWeight";
    private static final String chapterWeightsColID = "Code";
    private static final String chapterWeightsTable = "ChapterWeightsTable";

    /**
     * These are public so other classes can query common_books by name. Some stored names differ
     * from the constant names: commonBookDownloadStatus is "common_book_status",
     * commonBookReadPosition is "common_book_read_point", and commonBookReadPositionUpdatedAt is
     * "common_book_last_read". The commentaries table is used only to drop it in step 10.
     */
    public static final String commentariesTable = "commentaries";
    public static final String commonBookBookID = "common_book_book_id";
    public static final String commonBookCanBeSentToKindle = "common_book_can_be_sent_to_kindle";
    public static final String commonBookCanBorrow = "common_book_can_borrow";
    public static final String commonBookChapterIndex = "common_book_chapter_index";
    public static final String commonBookColID = "_id";
    public static final String commonBookCopyID = "common_book_copy_id";
    public static final String commonBookDescription = "common_book_description";
    public static final String commonBookDownloadStatus = "common_book_status";
    public static final String commonBookEncrypted = "common_book_encrypted";
    public static final String commonBookEnhancementType = "common_book_enhancement_type";
    public static final String commonBookEpubType = "common_book_epub_type";
    public static final String commonBookExpires = "common_book_expires_at";
    public static final String commonBookFileName = "common_book_file_name";
    public static final String commonBookFileSize = "common_book_file_size";
    public static final String commonBookFormat = "common_book_format";
    public static final String commonBookFullVersionBookStoreID = "common_book_full_version_store_id";
    public static final String commonBookImageUrl = "common_book_image_url";
    public static final String commonBookIsImported = "common_book_is_imported";
    public static final String commonBookIsVisible = "common_book_is_visible";
    public static final String commonBookLastReadAt = "common_book_last_read_at_date_time";
    public static final String commonBookLoaned = "common_book_loaned";
    public static final String commonBookLocalStorageID = "common_book_local_storage_id";
    public static final String commonBookNumber = "common_book_number";
    public static final String commonBookOrganisationSlug = "common_book_org_slug";
    public static final String commonBookOriginalFileName = "common_book_original_file_name";
    public static final String commonBookReadPosition = "common_book_read_point";
    public static final String commonBookReadPositionPercentage = "common_book_read_point_percentage";
    public static final String commonBookReadPositionUpdatedAt = "common_book_last_read";
    public static final String commonBookReadTime = "common_book_read_time";
    public static final String commonBookRequestedForDownload = "common_book_requested_for_download";
    public static final String commonBookStoreID = "common_book_store_id";
    public static final String commonBookTable = "common_books";
    public static final String commonBookTitle = "common_book_title";
    public static final String commonBookUploadStatus = "common_book_upload_status";

    /**
     * onCreate never creates the extraBook table. Steps 2 to 4 add columns to it, and step 6
     * merges its rows into common_books and drops it.
     */
    private static final String extraBookCopyID = "extra_book_copy_id";
    private static final String extraBookEncrypted = "extra_book_encrypted";
    private static final String extraBookFileName = "extra_book_file_name";
    private static final String extraBookFileSize = "extra_book_file_size";
    private static final String extraBookLastread = "extra_book_last_read";
    private static final String extraBookLocalStorageID = "extra_book_local_storage_id";
    private static final String extraBookOriginalFileName = "extra_book_original_file_name";
    private static final String extraBookTable = "extraBook";
    private static final String extraBookUploadStatus = "extra_book_upload_status";
    private static final String extraBooknumber = "extra_book_number";

    /**
     * Text columns hold the highlight and note strings. The Pos and Dst groups are REAL
     * coordinates that default to 0.0, and highlight_deleted is a 0 or 1 flag.
     */
    private static final String highlightsBookCode = "BookCode";
    private static final String highlightsChapterIndex = "ChapterIndex";
    private static final String highlightsColID = "Code";
    private static final String highlightsColor = "Color";
    private static final String highlightsCreatedDate = "CreatedDate";
    private static final String highlightsDeleted = "highlight_deleted";
    private static final String highlightsDstBottom = "DstBottom";
    private static final String highlightsDstLeft = "DstLeft";
    private static final String highlightsDstRight = "DstRight";
    private static final String highlightsDstTop = "DstTop";
    private static final String highlightsEndIndex = "EndIndex";
    private static final String highlightsEndOffset = "EndOffset";
    private static final String highlightsFromRadaeePDF = "FromRadaeePDF";
    private static final String highlightsIsNote = "IsNote";
    private static final String highlightsNote = "Note";
    private static final String highlightsPageIndex = "PageIndex";
    private static final String highlightsPagePosition = "PagePosition";
    private static final String highlightsPosBottom = "PosBottom";
    private static final String highlightsPosLeft = "PosLeft";
    private static final String highlightsPosRight = "PosRight";
    private static final String highlightsPosTop = "PosTop";
    private static final String highlightsQuoteUrl = "highlight_quote_url";
    private static final String highlightsStartIndex = "StartIndex";
    private static final String highlightsStartOffset = "StartOffset";
    private static final String highlightsStyle = "Style";
    private static final String highlightsTable = "Highlight";
    private static final String highlightsText = "Text";

    /**
     * The offline table is only ever dropped, in step 12.
     */
    private static final String offlineTable = "offline";

    /**
     * A Paging row records the page count of one chapter for one layout: font, size, line spacing,
     * width, height, gap ratios and orientation flags.
     */
    private static final String pagingBookCode = "BookCode";
    private static final String pagingChapterIndex = "ChapterIndex";
    private static final String pagingColID = "Code";
    private static final String pagingFontName = "FontName";
    private static final String pagingFontSize = "FontSize";
    private static final String pagingHeight = "Height";
    private static final String pagingHorizontalGapRatio = "HorizontalGapRatio";
    private static final String pagingIsDoublePagedForLandscape = "IsDoublePagedForLandscape";
    private static final String pagingIsPortrait = "IsPortrait";
    private static final String pagingLineSpacing = "LineSpacing";
    private static final String pagingNumberOfPagesInChapter = "NumberOfPagesInChapter";
    private static final String pagingTable = "Paging";
    private static final String pagingVerticalGapRatio = "VerticalGapRatio";
    private static final String pagingWidth = "Width";

    /**
     * The three int defaults are used both in the CREATE TABLE of onCreate and in the ALTER TABLE
     * steps 27 and 28. New databases and upgraded ones therefore get the same default line spacing
     * and margins.
     */
    private static final String settingBackgroundColor = "background_color";
    private static final String settingBrightness = "setting_brightness";
    private static final String settingDoublePaged = "setting_double_paged";
    private static final String settingFlowMode = "setting_flow_mode";
    private static final String settingFontName = "setting_font_name";
    private static final String settingFontSize = "setting_font_size";
    private static final String settingGlobalPagination = "setting_global_pagination";
    private static final String settingHorizontalMargin = "horizontal_margin";
    private static final int settingHorizontalMarginDefault = 3;
    private static final String settingLineSpacing = "line_spacing";
    private static final int settingLineSpacingDefault = 150;
    private static final String settingPageAnimation = "page_animation";
    private static final String settingTable = "settings";
    private static final String settingTextAlign = "text_align";
    private static final String settingTextColor = "text_color";
    private static final String settingTheme = "setting_theme";
    private static final String settingTurnPages = "setting_turn_pages";
    private static final String settingVerticalMargin = "vertical_margin";
    private static final int settingVerticalMarginDefault = 2;
    private static final String settingViewMode = "view_mode";
    private static final String settingVolumeKeys = "volume_keys";

    private static final String tagBookID = "tag_book_id";
    private static final String tagColID = "_id";
    private static final String tagName = "tag_name";
    private static final String tagsTable = "tags";

    private static final String userActivitiesCount = "user_activities_count";
    private static final String userAvatar = "user_avatar";
    private static final String userBIO = "user_bio";
    private static final String userBookBorrowedCount = "user_book_borrowed_count";
    private static final String userBookID = "user_book_id";
    private static final String userBookLentCount = "user_book_lent_count";
    private static final String userBookmarksCount = "user_bookmarks_count";
    private static final String userBooksOwnedCount = "user_books_owned_count";
    private static final String userColID = "_id";
    private static final String userCommentsCount = "user_comments_count";
    private static final String userEmail = "user_email";
    private static final String userFacebookUsername = "user_facebook_username";
    private static final String userFollowers = "user_followers";
    private static final String userFollowing = "user_following";
    private static final String userFullName = "user_full_name";
    private static final String userID = "user_id";
    private static final String userLastWeekReadingTime = "user_last_week_reading_time";
    private static final String userName = "user_name";
    private static final String userTable = "users";
    private static final String userTotalReadingTime = "user_totalReadingTime";
    private static final String userTwitterUsername = "user_twitter_username";

    /**
     * init calls this back each time it creates a new helper. init catches and drops anything the
     * callback throws.
     */
    public static interface OnDBInstanceChange {
        public void onDBInstanceChange(ValnoTraDBHelper instance);
    }

    /**
     * The file name is dbName followed by the suffix given to init. For example, the suffix "_5"
     * opens "ValnotraDatabase_5". Raising dbVersion makes SQLiteOpenHelper call onUpgrade on older
     * files.
     */
    static final String dbName = "ValnotraDatabase";
    /**
     * onUpgrade increments the counter before it tests it, so the branch for N runs for every
     * database stored below version N. The value 35 matches no branch, so a version-34 file opens
     * without changes.
     */
    static final int dbVersion = 35;

    private static final String TAG = "ValnoTraDBHelper";

    /**
     * instance holds the current helper and listener holds the one registered callback. syncObject
     * is the single lock that guards both fields and every database method in this class.
     */
    private static ValnoTraDBHelper instance;
    private static OnDBInstanceChange listener;
    private static final Object syncObject = new Object();

    /**
     * Reads the field without the lock. It returns null until init has run once.
     */
    public static ValnoTraDBHelper getInstance() {
        return instance;
    }

    /**
     * Only one listener is kept, so a new call replaces the previous one. Passing null stops the
     * callbacks.
     */
    public static void setOnDBInstanceChangeListener(OnDBInstanceChange listener) {
        synchronized (syncObject) {
            ValnoTraDBHelper.listener = listener;
        }
    }

    /**
     * Returns the existing helper unless recreate is true. In that case the old helper is closed
     * and a new one is built for the suffix. The new instance goes into the static field before it
     * is handed out, so any code that ValnoTraApplication_, the listener or the bus subscribers
     * call sees it through getInstance. currBookCode is not read.
     */
    public static ValnoTraDBHelper init(Context context, String suffix, boolean recreate, int currBookCode) {
        synchronized (syncObject) {
            if (instance != null) {
                if (recreate) {
                    try {
                        // Any failure while closing is ignored, so a new helper is still built
                        // even if the old one could not be closed.
                        instance.close();
                    } catch (Exception e) {
                    }
                } else {
                    return instance;
                }
            }
            // Building the helper does not open the file. SQLiteOpenHelper runs onCreate or
            // onUpgrade on the first getReadableDatabase or getWritableDatabase call, which here
            // means the first data method used.
            instance = new ValnoTraDBHelper(context, suffix);
            ValnoTraApplication_.setDBHelperInstance(instance);
            if (listener != null) {
                try {
                    // The listener runs while syncObject is held. A callback on the same thread
                    // can still call other methods here, because Java monitors are reentrant.
                    listener.onDBInstanceChange(instance);
                } catch (Exception e) {
                }
            }
            // The event is posted while the lock is still held. A subscriber on another thread
            // that calls a data method waits until init returns.
            BusProvider.getInstance().post(new DBHelperInitializedEvent());

            return instance;
        }
    }

    private ValnoTraDBHelper(Context context, String suffix) {
        // The null cursor factory makes the platform use its default cursors. The name passed here
        // must match the one given to getDatabasePath just below.
        super(context, dbName + suffix, null, dbVersion);

        File dbPath = context.getDatabasePath(dbName + suffix);
        long size = dbPath.length();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createCommonBookTable(db);
        createBookshelvesTable(db);
        createBookshelfBooksTable(db);
        // The tags, authors, categories, users and settings tables use plain CREATE TABLE, which
        // fails if the table already exists. Highlight, Paging and Bookmark further down use IF
        // NOT EXISTS.
        db.execSQL("CREATE TABLE " + tagsTable + " (" + tagColID + " INTEGER PRIMARY KEY autoincrement, " + tagName + " TEXT, " + tagBookID + " INTEGER);");
        db.execSQL("CREATE TABLE " + authorsTable + " (" + authorColID + " INTEGER PRIMARY KEY autoincrement, " + authorID + " INTEGER, " + authorName + " TEXT, " + authorBornOn + " TEXT, " + authorDiedOn + " TEXT, " + authorBookID + " INTEGER);");
        db.execSQL("CREATE TABLE " + categoriesTable + " (" + categoryColID + " INTEGER PRIMARY KEY autoincrement, " + categoryID + " INTEGER, " + categoryName + " TEXT, " + categoryTerm + " TEXT, " + categoryDCSubjects + " TEXT, " + categoryLCCSubjects + " TEXT, " + categoryBookID + " INTEGER);");
        db.execSQL("CREATE TABLE " + userTable + " (" + userColID + " INTEGER PRIMARY KEY autoincrement, " + userID + " TEXT, " + userName + " TEXT, " + userFullName + " TEXT, " + userAvatar + " TEXT, " + userBIO + " TEXT, " + userEmail + " TEXT, " + userFollowers + " INTEGER, " + userBooksOwnedCount + " INTEGER, " + userFollowing + " INTEGER, " + userTotalReadingTime + " INTEGER, " + userLastWeekReadingTime + " INTEGER, " + userBookmarksCount + " INTEGER, " + userCommentsCount + " INTEGER, " + userActivitiesCount + " INTEGER, " + userBookBorrowedCount + " INTEGER, " + userBookLentCount + " INTEGER, " + userBookID + " INTEGER, " + userFacebookUsername + " TEXT, " + userTwitterUsername + " TEXT" + ");");
        // setting_text_color and background_color have no DEFAULT, so they stay null unless
        // written. The other flags default to 0, or to the constants for line spacing and margins.
        db.execSQL("CREATE TABLE " + settingTable + " (" + settingFontName + " TEXT, " + settingFontSize + " INTEGER, " + settingTheme + " INTEGER, " + settingBrightness + " INTEGER, " + settingFlowMode + " INTEGER, " + settingDoublePaged + " INTEGER DEFAULT 0, " + settingTurnPages + " INTEGER DEFAULT 0, " + settingGlobalPagination + " INTEGER DEFAULT 0, " + settingPageAnimation + " INTEGER DEFAULT 1, " + settingLineSpacing + " INTEGER DEFAULT " + settingLineSpacingDefault + ", " + settingHorizontalMargin + " INTEGER DEFAULT " + settingHorizontalMarginDefault + ", " + settingVerticalMargin + " INTEGER DEFAULT " + settingVerticalMarginDefault + ", " + settingTextAlign + " INTEGER DEFAULT 0, " + settingVolumeKeys + " INTEGER DEFAULT 0, " + settingTextColor + " INTEGER, " + settingBackgroundColor + " INTEGER, " + settingViewMode + " INTEGER DEFAULT 0" + ");");

        // cached_data is created through the same helper that step 12 of onUpgrade uses, so both
        // paths produce an identical table.
        createCachedDataTable(db);

        // The tabs between the types and DEFAULT are only whitespace to SQLite. Code is an
        // AUTOINCREMENT key, so row ids are not reused after deletes, and highlight_deleted marks
        // a row as removed without deleting it.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + highlightsTable + " (" + highlightsBookCode + " INTEGER NOT NULL, " + highlightsColID + " INTEGER UNIQUE PRIMARY KEY AUTOINCREMENT NOT NULL, " + highlightsChapterIndex + " INTEGER, " + highlightsStartIndex + " INTEGER, " + highlightsStartOffset + " INTEGER, " + highlightsEndIndex + " INTEGER, " + highlightsEndOffset + " INTEGER, " + highlightsColor + " INTEGER, " + highlightsText + " TEXT, " + highlightsNote + " TEXT, " + highlightsIsNote + " INTEGER DEFAULT 0, " + highlightsCreatedDate + " TEXT, " + highlightsStyle + " INTEGER, " + highlightsPageIndex + " INTEGER\tDEFAULT 0, " + highlightsPosLeft + " REAL\tDEFAULT 0.0, " + highlightsPosRight + " REAL\tDEFAULT\t0.0, " + highlightsPosTop + " REAL\tDEFAULT\t0.0, " + highlightsPosBottom + " REAL\tDEFAULT\t0.0, " + highlightsDstLeft + " REAL\tDEFAULT 0.0, " + highlightsDstRight + " REAL\tDEFAULT\t0.0, " + highlightsDstTop + " REAL\tDEFAULT\t0.0, " + highlightsDstBottom + " REAL\tDEFAULT\t0.0, " + highlightsFromRadaeePDF + " INTEGER\tDEFAULT 0, " + highlightsPagePosition + " REAL\tDEFAULT\t0.0,  " + highlightsDeleted + " INTEGER DEFAULT 0, " + highlightsQuoteUrl + " TEXT" + ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + pagingTable + " (" + pagingBookCode + " INTEGER NOT NULL, " + pagingColID + " INTEGER UNIQUE PRIMARY KEY AUTOINCREMENT NOT NULL, " + pagingChapterIndex + " INTEGER, " + pagingNumberOfPagesInChapter + " INTEGER, " + pagingFontName + " TEXT, " + pagingFontSize + " INTEGER, " + pagingLineSpacing + " INTEGER, " + pagingWidth + " INTEGER, " + pagingHeight + " INTEGER, " + pagingVerticalGapRatio + " REAL, " + pagingHorizontalGapRatio + " REAL, " + pagingIsPortrait + " INTEGER, " + pagingIsDoublePagedForLandscape + " INTEGER " + ");");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + bookmarkTable + " (" + bookmarkBookCode + " INTEGER NOT NULL, " + bookmarkColID + " INTEGER UNIQUE PRIMARY KEY AUTOINCREMENT NOT NULL, " + bookmarkChapterIndex + " INTEGER, " + bookmarkPagePositionInChapter + " REAL, " + bookmarkPagePositionInBook + " REAL, " + bookmarkDescription + " TEXT, " + bookmarkCreatedDate + " TEXT, " + bookmarkPageIndex + " INTEGER, " + bookmarkPageIndexInBook + " INTEGER, " + bookmarkNumberOfPagesInBook + " INTEGER, " + bookmarkNumberOfPagesInChapter + " INTEGER, " + bookmarkDeleted + " INTEGER DEFAULT 0" + ");");

        // Seeds the single settings row that the reader's settings live in. Most values repeat the
        // column defaults, for example line_spacing 150 and horizontal and vertical margins 3 and
        // 2. The two color columns are left null.
        db.execSQL("INSERT INTO settings (setting_font_name,setting_font_size,setting_theme,setting_flow_mode,setting_double_paged,setting_turn_pages,setting_global_pagination,page_animation,line_spacing,horizontal_margin,vertical_margin,text_align,volume_keys,view_mode)  VALUES ('PTF55F!!!/fonts/PTF55F.ttf', 20, 0, 0, 0, 0, 0, 1, 150, 3, 2, 0, 0, 0);");

        createChapterWeightsTable(db);
    }

    /**
     * Called by onCreate and again by step 6 of onUpgrade, which fills the new table from the
     * legacy books and extraBook tables. It always creates the full current column set, including
     * columns that later upgrade steps add.
     */
    private void createCommonBookTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + commonBookTable + " ("
                + commonBookColID + " INTEGER PRIMARY KEY autoincrement, "
                + commonBookLocalStorageID + " TEXT, "
                + commonBookNumber + " INTEGER DEFAULT 0, "
                + commonBookCopyID + " INTEGER DEFAULT 0, "
                + commonBookDescription + " TEXT, "
                + commonBookTitle + " TEXT, "
                + commonBookImageUrl + " TEXT, "
                + commonBookOrganisationSlug + " TEXT, "
                + commonBookBookID + " INTEGER DEFAULT 0, "
                + commonBookStoreID + " INTEGER, "
                + commonBookReadTime + " TEXT, "
                + commonBookExpires + " TEXT, "
                + commonBookLoaned + " INTEGER, "
                + commonBookCanBorrow + " INTEGER, "
                + commonBookFormat + " TEXT, "
                + commonBookDownloadStatus + " INTEGER DEFAULT 0, "
                + commonBookUploadStatus + " INTEGER DEFAULT 0, "
                + commonBookChapterIndex + " INTEGER DEFAULT 0, "
                + commonBookReadPosition + " REAL DEFAULT 0, "
                + commonBookReadPositionPercentage + " REAL DEFAULT 0, "
                + commonBookReadPositionUpdatedAt + " TEXT, "
                + commonBookEncrypted + " INTEGER DEFAULT 0, "
                + commonBookFileSize + " INTEGER DEFAULT 0, "
                + commonBookFileName + " TEXT, "
                + commonBookOriginalFileName + " TEXT, "
                + commonBookIsImported + " INTEGER DEFAULT 0, "
                + commonBookIsVisible + " INTEGER DEFAULT 1, "
                + commonBookCanBeSentToKindle + " INTEGER DEFAULT 0,"
                + commonBookRequestedForDownload + " INTEGER DEFAULT 0, "
                + commonBookEpubType + " INTEGER DEFAULT 0, "
                + commonBookFullVersionBookStoreID + " INTEGER DEFAULT 0, "
                + commonBookEnhancementType + " TEXT, "
                + commonBookLastReadAt + " TEXT, "
                + BOOKS_UPDATED_AT_COLUMN + ");"
        );
    }

    /**
     * A plain CREATE TABLE, so step 12 must drop any existing cached_data before calling this.
     */
    private void createCachedDataTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + cachedDataTable + " (" + cachedDataColID + " INTEGER PRIMARY KEY autoincrement, " + cachedDataMode + " INTEGER, " + cachedDataBookNumber + " INTEGER, " + cachedDataItemColID + " INTEGER," + cachedDataReadTime + " INTEGER " + ");");
    }

    /**
     * Called from onCreate and from step 24 of onUpgrade. The table has no unique key on book and
     * chapter, so the same pair can appear twice unless callers clear the book's rows first.
     */
    private void createChapterWeightsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + chapterWeightsTable + " (" + chapterWeightsColID + " INTEGER PRIMARY KEY autoincrement, " + chapterWeightsBookCode + " INTEGER, " + chapterWeightsChapterIndex + " INTEGER, " + chapterWeightsChapterWeight + " INTEGER);");
    }

    /**
     * updated_at and deleted_at have TIMESTAMP affinity. SQLite stores whatever value is written,
     * for example the text from currentUTCTimestamp.
     */
    private void createBookshelvesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + BOOKSHELVES_TABLE + " (" + BOOKSHELVES_ID + " INTEGER PRIMARY KEY autoincrement, " + BOOKSHELVES_REMOTE_ID + " INTEGER, " + BOOKSHELVES_NAME + " TEXT, " + BOOKSHELVES_UPDATED_AT + " TIMESTAMP, " + BOOKSHELVES_DELETED_AT + " TIMESTAMP" + ")");
    }

    /**
     * Links a bookshelf to a book through two plain integer columns. No uniqueness is enforced, so
     * the same pair can be inserted twice.
     */
    private void createBookshelfBooksTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + BOOKSHELF_BOOKS_TABLE + " (" + BOOKSHELF_BOOKS_ID + " INTEGER PRIMARY KEY autoincrement, " + BOOKSHELF_BOOKS_BOOKSHELF_ID + " INTEGER, " + BOOKSHELF_BOOKS_BOOK_ID + " INTEGER" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        while (oldVersion < newVersion) {
            oldVersion++;
            try {
                // Step 2 adds the file columns to extraBook. The file size is REAL here, and step
                // 6 truncates it to an int when copying.
                if (oldVersion == 2) {
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookEncrypted + " INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookFileSize + " REAL DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookFileName + " TEXT;");
                }
                if (oldVersion == 3) {
                    // Step 3 adds copy ids to both legacy tables. Step 6 later matches rows by
                    // copy id together with book number.
                    db.execSQL("ALTER TABLE " + bookTable + " ADD COLUMN " + bookCopyID + " INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookCopyID + " INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookLocalStorageID + " TEXT;");
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookUploadStatus + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 4) {
                    db.execSQL("ALTER TABLE " + extraBookTable + " ADD COLUMN " + extraBookOriginalFileName + " TEXT;");
                }
                if (oldVersion == 5) {
                    db.execSQL("ALTER TABLE " + bookTable + " ADD COLUMN " + bookLocalStorageID + " TEXT;");
                }
                // Step 6 moves every legacy books row into common_books and then copies file and
                // upload details from matching extraBook rows. The two legacy tables are dropped
                // only if both passes succeed. If either pass fails, common_books keeps whatever
                // was inserted and the legacy tables stay in place.
                if (oldVersion == 6) {

                    try {
                        Cursor commonBookCursor = null;
                        Cursor cursor = null;
                        createCommonBookTable(db);
                        try {
                            // The rows are read with SELECT * and columns are found by name. A
                            // missing column makes getColumnIndex return -1, the read on it
                            // throws, and the whole merge is abandoned.
                            cursor = db.rawQuery("SELECT * FROM " + bookTable, null);
                            while (cursor.moveToNext()) {
                                ContentValues cv = new ContentValues();
                                cv.put(commonBookLocalStorageID, cursor.getString(cursor.getColumnIndex(bookLocalStorageID)));
                                cv.put(commonBookCopyID, cursor.getInt(cursor.getColumnIndex(bookCopyID)));
                                cv.put(commonBookNumber, cursor.getInt(cursor.getColumnIndex(bookNumber)));
                                cv.put(commonBookDescription, cursor.getString(cursor.getColumnIndex(bookDescription)));
                                cv.put(commonBookTitle, cursor.getString(cursor.getColumnIndex(bookTitle)));
                                cv.put(commonBookImageUrl, cursor.getString(cursor.getColumnIndex(bookImage)));
                                cv.put(commonBookStoreID, cursor.getInt(cursor.getColumnIndex(bookStoreID)));
                                cv.put(commonBookReadTime, cursor.getString(cursor.getColumnIndex(bookReadTime)));
                                cv.put(commonBookExpires, cursor.getString(cursor.getColumnIndex(bookExpries)));
                                cv.put(commonBookLoaned, cursor.getInt(cursor.getColumnIndex(bookLoaned)));
                                cv.put(commonBookCanBorrow, cursor.getInt(cursor.getColumnIndex(bookCanBorrow)));
                                // The read position is copied as text into a REAL column. SQLite's
                                // numeric affinity turns numeric text such as "12.5" into the
                                // number 12.5.
                                cv.put(commonBookReadPosition, cursor.getString(cursor.getColumnIndex(bookReadPosition)));
                                cv.put(commonBookReadPositionUpdatedAt, cursor.getString(cursor.getColumnIndex(bookLastread)));
                                cv.put(commonBookFormat, cursor.getString(cursor.getColumnIndex(bookFormat)));
                                cv.put(commonBookDownloadStatus, cursor.getInt(cursor.getColumnIndex(bookDownload)));
                                // The books table has no values for these fields, so every copied
                                // row starts as uploaded (1) and encrypted (1), with size 0 and
                                // empty file names. The second pass overwrites these for rows that
                                // match an extraBook row.
                                cv.put(commonBookUploadStatus, 1);
                                cv.put(commonBookEncrypted, 1);
                                cv.put(commonBookFileSize, 0);
                                cv.put(commonBookFileName, "");
                                cv.put(commonBookOriginalFileName, "");
                                cv.put(commonBookIsImported, 0);
                                cv.put(commonBookIsVisible, 1);
                                db.insert(commonBookTable, null, cv);
                            }
                            int count = cursor.getCount();
                        } catch (Exception e) {
                            String ex = e.getMessage();
                            // Rethrowing sends the error to the outer catch, so the drops further
                            // down are skipped.
                            throw e;
                        } finally {
                            try {
                                // If rawQuery itself threw, cursor is still null. The close then
                                // throws a NullPointerException, which is caught here.
                                cursor.close();
                            } catch (Exception e) {
                            }
                        }

                        try {
                            // This query runs after the first pass, so the cursor includes the
                            // rows just inserted. Neither cursor is changed by the UPDATEs in the
                            // loop, because those change no column used for matching.
                            commonBookCursor = db.rawQuery("SELECT * FROM " + commonBookTable, null);
                            cursor = db.rawQuery("SELECT * FROM " + extraBookTable, null);
                            while (cursor.moveToNext()) {
                                // The common_books cursor is rewound for every extraBook row, so
                                // the work is the product of the two row counts. For example, 3
                                // extraBook rows against 50 common rows means up to 150
                                // comparisons.
                                if (commonBookCursor.moveToPosition(0)) {
                                    while (true) {
                                        // Despite its name, commonColID holds the copy id, not the
                                        // _id column. The WHERE clause of the UPDATE uses it in
                                        // that sense.
                                        int commonColID = commonBookCursor.getInt(commonBookCursor.getColumnIndex(commonBookCopyID));
                                        int extraColID = cursor.getInt(cursor.getColumnIndex(extraBookCopyID));

                                        int commonNumber = commonBookCursor.getInt(commonBookCursor.getColumnIndex(commonBookNumber));
                                        boolean matches;
                                        try {
                                            // extraBook stores the book number as text, so it is
                                            // parsed first. For example, "42" matches a common row
                                            // whose number is 42, but only if the copy ids are
                                            // also equal.
                                            int extraNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(extraBooknumber)));
                                            matches = commonColID == extraColID && commonNumber == extraNumber;
                                        } catch (Exception e) {
                                            // An unreadable book number only skips this row
                                            matches = false;
                                        }
                                        if (matches) {
                                            // Integer values are joined into the SQL text, while
                                            // the three strings are bound as ? parameters in the
                                            // order last-read, file name, original name. The cast
                                            // truncates the size, so 1536.7 becomes 1536. The
                                            // WHERE clause updates every common row with this copy
                                            // id and number, duplicates included.
                                            String common_book_table = "UPDATE " + commonBookTable + " SET " + commonBookUploadStatus + "=" + String.valueOf(cursor.getInt(cursor.getColumnIndex(extraBookUploadStatus))) + ", " + commonBookReadPositionUpdatedAt + "=?, " +
                                                    commonBookEncrypted + "=" + String.valueOf(cursor.getInt(cursor.getColumnIndex(extraBookEncrypted))) + ", " +
                                                    commonBookFileSize + "=" + String.valueOf((int) cursor.getDouble(cursor.getColumnIndex(extraBookFileSize))) + ", " +
                                                    commonBookFileName + "=?, " +
                                                    commonBookOriginalFileName + "=?  WHERE " + commonBookCopyID + "=" + String.valueOf(commonColID) + " AND " + commonBookNumber + "=" + String.valueOf(commonNumber) + ";";
                                            db.execSQL(common_book_table, new Object[]{
                                                    cursor.getString(cursor.getColumnIndex(extraBookLastread)),
                                                    cursor.getString(cursor.getColumnIndex(extraBookFileName)),
                                                    cursor.getString(cursor.getColumnIndex(extraBookOriginalFileName))});
                                            // Stops at the first match. The next extraBook row
                                            // starts again from the first common row.
                                            break;
                                        }
                                        // When the common rows run out without a match, this
                                        // extraBook row's details are left out of common_books.
                                        if (!commonBookCursor.moveToNext()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            String ex = e.getMessage();
                            throw e;
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                            }
                            try {
                                commonBookCursor.close();
                            } catch (Exception e) {
                            }
                        }
                        // Both drops run only when the two passes above finished, because their
                        // errors are passed on to the outer catch.
                        db.execSQL("DROP TABLE " + bookTable + ";");
                        db.execSQL("DROP TABLE " + extraBookTable + ";");

                    } catch (Exception e) {
                        // The error is kept local so that the legacy bookmarks drop below still
                        // runs and step 6 counts as finished.
                        String ex = e.getMessage();
                    }
                    // Drops the legacy bookmarks table
                    try {
                        // Without IF EXISTS, a missing bookmarks table makes this throw, and the
                        // catch below absorbs it.
                        db.execSQL("DROP TABLE bookmarks;");
                    } catch (Exception e) {
                        String ex = e.getMessage();
                    }
                }
                if (oldVersion == 7) {
                    // Step 7 adds four Dst coordinates and one integer flag to Highlight, each
                    // defaulting to zero. ADD COLUMN with a DEFAULT fills existing rows with that
                    // default.
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsDstLeft + " REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsDstRight + " REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsDstTop + " REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsDstBottom + " REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsFromRadaeePDF + " INTEGER\tDEFAULT 0;");
                }
                if (oldVersion == 8) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingDoublePaged + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 9) {
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsPagePosition + " REAL DEFAULT 0.0;");
                }
                if (oldVersion == 10) {
                    // Step 10 drops commentaries. IF EXISTS keeps this from failing when the table
                    // was never created.
                    db.execSQL("DROP TABLE IF EXISTS " + commentariesTable + "; ");
                }
                if (oldVersion == 11) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingTurnPages + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 12) {
                    // Step 12 drops the offline table and rebuilds cached_data, so any queued
                    // cached rows are lost. The drop must come first because createCachedDataTable
                    // uses plain CREATE TABLE.
                    db.execSQL("DROP TABLE IF EXISTS " + offlineTable + "; ");
                    db.execSQL("DROP TABLE IF EXISTS " + cachedDataTable + "; ");
                    createCachedDataTable(db);
                }
                if (oldVersion == 13) {
                    // Step 13 adds deletion flags defaulting to 0, so existing highlights and
                    // bookmarks count as not deleted.
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsDeleted + " INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + bookmarkTable + " ADD COLUMN " + bookmarkDeleted + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 14) {
                    // Steps 14 to 20 each add common_books columns. Because SQLite applies the
                    // column default, existing rows get 0 for the integer flags and ids and null
                    // for the text columns.
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookCanBeSentToKindle + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 15) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookRequestedForDownload + " INTEGER DEFAULT 0;");
                }

                if (oldVersion == 16) {
                    db.execSQL("ALTER TABLE " + userTable + " ADD COLUMN " + userFacebookUsername + " TEXT;");
                    db.execSQL("ALTER TABLE " + userTable + " ADD COLUMN " + userTwitterUsername + " TEXT;");
                }
                if (oldVersion == 17) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookEpubType + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 18) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookOrganisationSlug + " TEXT;");
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookBookID + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 19) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookFullVersionBookStoreID + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 20) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookEnhancementType + " TEXT;");
                }
                if (oldVersion == 21) {
                    // Step 21 adds 20 to the font size in every settings row, so 18 becomes 38. A
                    // null size stays null, because null plus 20 is null in SQL.
                    db.execSQL("UPDATE " + settingTable + " SET " + settingFontSize + " = " + settingFontSize + " + " + String.valueOf(2 * 10) + ";");
                }
                if (oldVersion == 22) {
                    db.execSQL("ALTER TABLE " + highlightsTable + " ADD COLUMN " + highlightsQuoteUrl + " TEXT;");
                }
                if (oldVersion == 23) {
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookLastReadAt + " TEXT;");
                }
                if (oldVersion == 24) {
                    // Step 24 creates the chapter weights table and adds the pagination and
                    // reading-progress columns. Existing books start at chapter 0 and 0.0 percent.
                    createChapterWeightsTable(db);
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingGlobalPagination + " INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookReadPositionPercentage + " REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE " + commonBookTable + " ADD COLUMN " + commonBookChapterIndex + " INTEGER DEFAULT 0;");
                }
                if (oldVersion == 25) {
                    // Step 25 replaces each of four stored font-name values with another. Rows
                    // holding any other font name are left unchanged.
                    db.execSQL("UPDATE " + settingTable + " SET " + settingFontName + " = 'PTF55F!!!/fonts/PTF55F.ttf' WHERE " + settingFontName + " = 'MyriadPro-Regular!!!/fonts/MyriadPro-Regular.otf'");
                    db.execSQL("UPDATE " + settingTable + " SET " + settingFontName + " = 'PTF75F!!!/fonts/PTF75F.ttf' WHERE " + settingFontName + " = 'MyriadPro-Semibold!!!/fonts/MyriadPro-Semibold.otf'");
                    db.execSQL("UPDATE " + settingTable + " SET " + settingFontName + " = 'PTF56F!!!/fonts/PTF56F.ttf' WHERE " + settingFontName + " = 'MyriadPro-It!!!/fonts/MyriadPro-It.otf'");
                    db.execSQL("UPDATE " + settingTable + " SET " + settingFontName + " = 'PTF76F!!!/fonts/PTF76F.ttf' WHERE " + settingFontName + " = 'MyriadPro-SemiboldIt!!!/fonts/MyriadPro-SemiboldIt.otf'");
                }
                if (oldVersion == 26) {
                    // Steps 26 to 32 add settings columns with the same defaults that onCreate
                    // uses. Step 31 has no default, so existing rows get null text and background
                    // colors.
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingPageAnimation + " INTEGER DEFAULT 1");
                }
                if (oldVersion == 27) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingLineSpacing + " INTEGER DEFAULT " + settingLineSpacingDefault);
                }
                if (oldVersion == 28) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingHorizontalMargin + " INTEGER DEFAULT " + settingHorizontalMarginDefault);
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingVerticalMargin + " INTEGER DEFAULT " + settingVerticalMarginDefault);
                }
                if (oldVersion == 29) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingTextAlign + " INTEGER DEFAULT 0");
                }
                if (oldVersion == 30) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingVolumeKeys + " INTEGER DEFAULT 0");
                }
                if (oldVersion == 31) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingTextColor + " INTEGER");
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingBackgroundColor + " INTEGER");
                }
                if (oldVersion == 32) {
                    db.execSQL("ALTER TABLE " + settingTable + " ADD COLUMN " + settingViewMode + " INTEGER DEFAULT 0");
                }
                if (oldVersion == 33) {
                    // Step 33 adds the two bookshelf tables with the same helpers that onCreate
                    // uses.
                    createBookshelvesTable(db);
                    createBookshelfBooksTable(db);
                }
                if (oldVersion == 34) {
                    // Step 34 adds the same TIMESTAMP column that createCommonBookTable declares
                    // through BOOKS_UPDATED_AT_COLUMN. Existing rows get null.
                    db.execSQL("ALTER TABLE " + ValnoTraDBHelper.commonBookTable + " ADD COLUMN " + BOOKS_UPDATED_AT + " TIMESTAMP");
                }

            } catch (Throwable e) {
                String ex = e.getMessage();
                try {
                    // Rethrowing and catching at once only gives back the same throwable. The
                    // outer while loop then carries on with the next version.
                    throw e;
                } catch (Throwable throwable) {
                    String error = throwable.getMessage();
                    try {
                        // Sets the custom key wait_dialog_code to 0 before recording the failed
                        // step. Any failure from Crashlytics itself is dropped, so reporting can
                        // never stop the upgrade loop.
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", Integer.valueOf(0).intValue());
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ex = e.getMessage();
                    } catch (Throwable throwable1) {
                        String asd = throwable1.getMessage();
                    }
                }
            }
        }
    }

    /**
     * For READTIME_INSERT, the book's earlier read-time row is deleted first, so this method keeps
     * at most one per book. A readTime of 0 or less only deletes. For example, book 7 with 120
     * replaces the old row, and book 7 with 0 clears it. Every other mode is appended without any
     * duplicate check. Errors are swallowed, so callers get no sign of failure.
     */
    public void insertCachedData(CachedDataTable cachedData) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            try {
                if (Constants.MethodMode.READTIME_INSERT == cachedData.mode) {
                    ContentValues cv = new ContentValues();
                    // Locale.US makes %d print ASCII digits, so the WHERE text stays valid SQL on
                    // devices whose locale uses other numerals.
                    String wc = String.format(Locale.US, "%s=%d AND %s=%d", cachedDataBookNumber, cachedData.bookNumber, cachedDataMode, Constants.MethodMode.READTIME_INSERT.value);
                    db.delete(cachedDataTable, wc, null);
                    if (cachedData.readTime <= 0) {
                        // Returning here keeps the delete, which has already run, and skips the
                        // insert. The lock is released as the method exits.
                        return;
                    }
                }
                ContentValues cv = new ContentValues();
                cv.put(cachedDataMode, cachedData.mode.value);
                cv.put(cachedDataBookNumber, cachedData.bookNumber);
                cv.put(cachedDataItemColID, cachedData.itemColID);
                cv.put(cachedDataReadTime, cachedData.readTime);
                // db.insert returns -1 on failure instead of throwing, and that return value is
                // not checked.
                db.insert(cachedDataTable, null, cv);
            } catch (Exception e) {
                String ex = e.getMessage();
            }
        }
    }

    /**
     * Deletes by the _id that getAllCachedData stored in colID. If no row has that id, nothing
     * changes and no error is raised.
     */
    public void deleteCachedData(CachedDataTable cachedData) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            try {
                String wc = String.format(Locale.US, "_id=%d", cachedData.colID);
                int row = db.delete(cachedDataTable, wc, null);

            } catch (Exception e) {
                String ex = e.getMessage();
            }
        }
    }

    /**
     * Reads every cached_data row into a new model, in the order SQLite returns them, since the
     * query has no ORDER BY. The method never returns null: on an error the rows read so far are
     * returned.
     */
    public List<CachedDataTable> getAllCachedData() {
        List<CachedDataTable> cachedData = new ArrayList();
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;

            try {
                cursor = db.query(cachedDataTable, null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    CachedDataTable model = new CachedDataTable();
                    model.colID = cursor.getInt(cursor.getColumnIndex("_id"));
                    // The stored integer is turned back into its enum through
                    // Constants.MethodMode.fromValue. This mirrors insertCachedData, which writes
                    // mode.value.
                    model.mode = Constants.MethodMode.fromValue(cursor.getInt(cursor.getColumnIndex(cachedDataMode)));
                    model.bookNumber = cursor.getInt(cursor.getColumnIndex(cachedDataBookNumber));
                    model.itemColID = cursor.getInt(cursor.getColumnIndex(cachedDataItemColID));
                    model.readTime = cursor.getInt(cursor.getColumnIndex(cachedDataReadTime));

                    cachedData.add(model);
                }

                int count = cachedData.size();
            } catch (Exception e) {
                String ex = e.getMessage();
            } finally {
                try {
                    // If query threw, cursor is null. The NullPointerException from close is
                    // caught, so the partial list is still returned.
                    cursor.close();
                } catch (Exception e) {
                }
            }
            return cachedData;
        }
    }

    /**
     * Returns the read time of the book's first READTIME_INSERT row, or 0 when there is none. For
     * example, a stored 120 for book 7 gives 120. There is no catch, so a query error reaches the
     * caller.
     */
    public int getCachedReadTime(int bookNumber) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query(cachedDataTable, null, cachedDataBookNumber + " = ? AND " + cachedDataMode + " = ?", new String[]{String.valueOf(bookNumber), String.valueOf(Constants.MethodMode.READTIME_INSERT.value)}, null, null, null);

            int readTime = 0;
            if (cursor.moveToFirst()) {
                readTime = cursor.getInt(cursor.getColumnIndex(cachedDataReadTime));
            }
            cursor.close();
            return readTime;
        }
    }

    /**
     * Read-time rows point to no item, so the item id is -1. A readTime of 0 or less only removes
     * the stored value.
     */
    public void updateCachedReadTime(int bookNumber, int readTime) {
        insertCachedData(new CachedDataTable(Constants.MethodMode.READTIME_INSERT, bookNumber, -1, readTime));
    }

    /**
     * Returns true when any row for this book and item has mode COMMENT_INSERT or COMMENT_UPDATE.
     * Errors count as false.
     */
    public boolean isHighlightInCachedData(int bookNumber, int itemColID) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();

            boolean value = false;
            Cursor cursor = null;
            try {
                // The brackets around the two mode tests matter because AND binds tighter than OR.
                // Without them, any COMMENT_UPDATE row would match whatever its book and item
                // were.
                String wc = String.format(Locale.US, "%s=%d AND %s=%d AND (%s=%d OR %s=%d)", cachedDataBookNumber, bookNumber, cachedDataItemColID, itemColID, cachedDataMode, Constants.MethodMode.COMMENT_INSERT.value, cachedDataMode, Constants.MethodMode.COMMENT_UPDATE.value);
                cursor = db.query(cachedDataTable, null, wc, null, null, null, null);
                if (cursor.moveToNext()) {
                    // The finally block below still runs after this return, so the cursor is
                    // closed before the result reaches the caller.
                    return true;
                }
                return value;
            } catch (Exception e) {
                String ex = e.getMessage();
                return value;
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Unlike the highlight check, only the BOOKMARK_INSERT mode counts here. Errors are reported
     * as false.
     */
    public boolean isBookmarkInCachedData(int bookNumber, int itemColID) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            boolean value = false;
            Cursor cursor = null;
            try {
                String wc = String.format(Locale.US, "%s=%d AND %s=%d AND %s=%d", cachedDataBookNumber, bookNumber, cachedDataItemColID, itemColID, cachedDataMode, Constants.MethodMode.BOOKMARK_INSERT.value);
                cursor = db.query(cachedDataTable, null, wc, null, null, null, null);
                if (cursor.moveToNext()) {
                    return true;
                }
                return value;
            } catch (Exception e) {
                String ex = e.getMessage();
                return value;
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Removes every ChapterWeightsTable row whose BookCode equals bookColID. Errors are swallowed,
     * and no rows are inserted here.
     */
    public void insertChapterWeightsForBook(int bookColID, int[] weights) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            try {
                String wc = chapterWeightsBookCode + " = " + String.valueOf(bookColID);
                int row = db.delete(chapterWeightsTable, wc, null);
            } catch (Exception e) {
                String ex = e.getMessage();
            }
        }
    }

    /**
     * Returns the weights sorted by chapter index, or null when the book has no rows or the query
     * fails. Array positions are row ranks, not chapter indexes. For example, rows for chapter 0
     * with weight 5 and chapter 2 with weight 9 give [5, 9].
     */
    public int[] getChapterWeightsForBook(int bookColID) {
        synchronized (syncObject) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            int[] chapterWeights = null;

            try {
                String query = "select * from " + chapterWeightsTable + " where " + chapterWeightsBookCode + "=" + bookColID + " order by " + chapterWeightsChapterIndex;
                cursor = db.rawQuery(query, null);
                int rows = cursor.getCount();
                if (rows > 0) {
                    // The array is sized from getCount before the loop, so each row read fills
                    // exactly one slot.
                    chapterWeights = new int[rows];
                    int idx = 0;
                    while (cursor.moveToNext()) {
                        chapterWeights[idx] = cursor.getInt(cursor.getColumnIndex(chapterWeightsChapterWeight));
                        idx++;
                    }
                }
            } catch (Exception e) {
                String ex = e.getMessage();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
            return chapterWeights;
        }
    }

    /**
     * Formats the current instant in UTC, to the second, as yyyy-MM-dd'T'HH:mm:ss followed by a
     * literal Z. A new SimpleDateFormat is made on each call because instances of that class must
     * not be shared across threads, and Locale.US keeps the digits ASCII. This method does not
     * take the lock and does not touch the database.
     */
    public String currentUTCTimestamp() {
        final TimeZone utc = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(utc);
        final String asUTC = simpleDateFormat.format(new Date());
        return asUTC;
    }
}
