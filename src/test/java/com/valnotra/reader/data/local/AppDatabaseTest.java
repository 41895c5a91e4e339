/*
 * Exercises the app's Room database, built through AppDatabase.buildDatabase on a plain
 * Robolectric Application. The tests save and read books, shelves, series and reading positions
 * through the DAOs. They also check that the Koin local module hands out a single database, and
 * they upgrade older schemas rebuilt with raw SQL. DAO suspend functions are called from Java
 * through BuildersKt.runBlocking with EmptyCoroutineContext, with the continuation c passed as the
 * last argument. The Room tests close their database in finally. The last test instead uses
 * ValnoTraDBHelper's separate SQLite file.
 */
package com.valnotra.reader.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.valnotra.android.reader.db.ValnoTraDBHelper;

import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookDao_Impl;
import com.valnotra.reader.data.local.di.LocalModuleKt;
import com.valnotra.reader.data.local.migrations.Migration81To82Kt;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.data.model.book.BookWithData;
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.data.model.user.UserEntity;
import com.valnotra.reader.data.utils.Constants;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.book.BookType;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database file: opened through buildDatabase and the Koin module, and upgraded from an older version through the migrations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Round-trips a book through BookDao, counts it by status, and reads it back joined to a
     * shelf.
     */
    @Test
    public void storesAndReadsBackABook() throws Exception {
        AppDatabase db = AppDatabase.Companion.buildDatabase(context);
        try {
            UserEntity user = new UserEntity();
            // The saved user's generated id becomes the userId of the book and, later, of the
            // shelf.
            long userId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.userDao().save(user, c));
            BookEntity book = new BookEntity();
            book.setUserId(userId);
            book.setTitle("Dune");
            book.setBookType(BookType.EPUB);
            book.setAuthors(Collections.singletonList(new BookAuthor("Frank Herbert")));
            book.setBookStatus(BookStatus.ADDED);
            book.setSyncStatus(SyncStatus.SUCCESS);
            // save returns the new book's row id, which every lookup below uses.
            long bookId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookDao().save(book, c));

            BookEntity stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookDao().getBookByLocalId(bookId, c));
            assertEquals("Dune", stored.getTitle());
            assertEquals(BookType.EPUB, stored.getBookType());
            assertEquals(Collections.singletonList(new BookAuthor("Frank Herbert")), stored.getAuthors());
            // Counts the user's books whose status is in the array. The single ADDED book gives 1.
            int count = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookDao().getBooksCount(userId, new BookStatus[] {BookStatus.ADDED}, c));
            assertEquals(1, count);

            // The book comes back with the shelf it was put on
            BookshelfEntity shelf = new BookshelfEntity();
            shelf.setUserId(userId);
            shelf.setName("Favourites");
            long shelfId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookshelfDao().save(shelf, c));
            // The cross-ref row links shelfId to bookId, so getBookWithData returns one entry for
            // the book with this shelf among its bookshelvesEntities.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookshelfBookDao().save(new BookshelfBookCrossRefEntity(shelfId, bookId, SyncStatus.SUCCESS), c));
            List<BookWithData> withData = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookDao().getBookWithData(bookId, c));
            assertEquals(1, withData.size());
            assertEquals("Favourites", withData.get(0).getBookshelvesEntities().get(0).getName());
        } finally {
            db.close();
        }
    }

    /** Stores an added EPUB book of the user's and gives its local id. */
    private static long addBook(AppDatabase db, long userId) throws InterruptedException {
        // Only userId, type and status are set; the title and the other fields keep the entity's
        // defaults.
        BookEntity book = new BookEntity();
        book.setUserId(userId);
        book.setBookType(BookType.EPUB);
        book.setBookStatus(BookStatus.ADDED);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookDao().save(book, c));
    }

    /** A search that matches series titles finds the signed-in user's series alone, of the statuses asked for. */
    @Test
    public void seriesSearchKeepsToTheUsersSeries() throws Exception {
        AppDatabase db = AppDatabase.Companion.buildDatabase(context);
        try {
            // Each of two users gets a book and a series titled Foundation linked to it, so the
            // same title exists under both users.
            long[] users = new long[2];
            for (int i = 0; i < 2; i++) {
                long userId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.userDao().save(new UserEntity(), c));
                users[i] = userId;
                long bookId = addBook(db, userId);
                SeriesEntity series = new SeriesEntity();
                series.setUserId(userId);
                series.setTitle("Foundation");
                long seriesId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.seriesDao().save(series, c));
                // Links each series to that user's ADDED book at position zero, giving the status
                // filter of the search below a book to consider.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.seriesBookDao().save(new SeriesBookCrossRefEntity(seriesId, bookId, java.math.BigDecimal.ZERO, SyncStatus.SUCCESS), c));
            }
            // Searching for "Found" as the first user, with only ADDED books, returns one series
            // rather than two, and its userId is the first user's.
            List<SeriesEntity> found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.seriesDao().getSeries(users[0], "Found", new BookStatus[] {BookStatus.ADDED}, c));
            assertEquals(1, found.size());
            assertEquals(users[0], found.get(0).getUserId());
        } finally {
            db.close();
        }
    }

    /**
     * Saves a reading position carrying a media overlay reference and a CFI, then reads both back
     * by book id.
     */
    @Test
    public void readingPositionKeepsItsMediaOverlayReference() throws Exception {
        AppDatabase db = AppDatabase.Companion.buildDatabase(context);
        try {
            long userId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.userDao().save(new UserEntity(), c));
            long bookId = addBook(db, userId);
            BookPositionEntity position = new BookPositionEntity();
            position.setBookId(bookId);
            // Both values are stored and compared as exact strings.
            position.setMediaOverlayRefId("par-12");
            position.setCfi("/6/4!/4/2");
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookPositionDao().save(position, c));

            BookPositionEntity stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.bookPositionDao().getBookPosition(bookId, c));
            assertEquals("par-12", stored.getMediaOverlayRefId());
            assertEquals("/6/4!/4/2", stored.getCfi());
        } finally {
            db.close();
        }
    }

    /**
     * Builds the local module in a standalone KoinApplication and checks what it hands out.
     */
    @Test
    public void localModuleBuildsOneDatabaseForItsDaos() {
        // The Koin application is made with init and not started globally, and koin.close ends it
        // in finally.
        KoinApplication koin = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koin, context);
        koin.modules(LocalModuleKt.getLocalModule());
        try {
            AppDatabase db = koin.getKoin().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
            // A second get returns the same instance, so the module keeps one database for all who
            // ask.
            assertSame(db, koin.getKoin().get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
            // BookDao is obtained from the module and must be a BookDao_Impl.
            assertTrue(koin.getKoin().get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null) instanceof BookDao_Impl);
            db.close();
        } finally {
            koin.close();
        }
    }

    /**
     * Creates the current schema, reshapes two tables into their version-87 form, then reopens
     * through buildDatabase so the migrations run.
     */
    @Test
    public void upgradesAVersion87Database() {
        AppDatabase created = AppDatabase.Companion.buildDatabase(context);
        // Opening the writable database forces the file to be created with the full current
        // schema, which the raw SQL below then edits.
        created.getOpenHelper().getWritableDatabase();
        created.close();
        // Turn the new file back into version 87: highlight colours unique per colour, settings holding whole JSON
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath(Constants.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE book_highlights_colors");
        old.execSQL("CREATE TABLE `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        old.execSQL("CREATE UNIQUE INDEX `index_book_highlights_colors_color` ON `book_highlights_colors` (`color`)");
        // The users row with id 1 has to exist because the colour row's userId refers to it.
        old.execSQL("INSERT INTO users (userId, timestamp) VALUES (1, 0)");
        old.execSQL("INSERT INTO book_highlights_colors (highlightColorId, userId, color, usedAt) VALUES (7, 1, '#ff0000', 5)");
        // dictionary holds a JSON object and translate holds text that is not JSON. After the
        // upgrade, the first reads back as its packageId, "org.dict", and the second as null.
        old.execSQL("INSERT INTO user_settings (userId, dictionary, translate) VALUES (1, ?, ?)", new Object[] {"{\"packageId\":\"org.dict\"}", "not json"});
        // Stamping version 87 makes the next open through buildDatabase run the migrations from 87
        // up to the current version.
        old.setVersion(87);
        old.close();

        AppDatabase db = AppDatabase.Companion.buildDatabase(context);
        try {
            SupportSQLiteDatabase upgraded = db.getOpenHelper().getReadableDatabase();
            // 89 is the version the reopened database must report after upgrading from 87.
            assertEquals(89, upgraded.getVersion());
            try (Cursor settings = upgraded.query("SELECT dictionary, translate FROM user_settings")) {
                settings.moveToFirst();
                assertEquals("org.dict", settings.getString(0));
                assertNull(settings.getString(1));
            }
            try (Cursor colors = upgraded.query("SELECT color FROM book_highlights_colors WHERE userId = 1")) {
                // Exactly one colour row for user 1 remains, still "#ff0000", so the rebuilt table
                // keeps its old rows.
                assertEquals(1, colors.getCount());
                colors.moveToFirst();
                assertEquals("#ff0000", colors.getString(0));
            }
        } finally {
            db.close();
        }
    }

    /** Upgrading from version 81, a settings row without theme colours gets the default white page and black text. */
    @Test
    public void version81SettingsWithoutColoursGetTheDefaults() throws Exception {
        // A bare helper at version 81 whose callbacks do nothing, so the file holds only the
        // tables created by hand below.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .callback(new SupportSQLiteOpenHelper.Callback(81) {
                    @Override public void onCreate(SupportSQLiteDatabase created) {}
                    @Override public void onUpgrade(SupportSQLiteDatabase upgraded, int oldVersion, int newVersion) {}
                }).build()).getWritableDatabase();
        try {
            // A pared-down version-81 layout: users, books, fonts and users_settings with named
            // columns, several tables holding only syncStatus, and books_settings with only
            // bookId.
            db.execSQL("CREATE TABLE users (userId INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE books (bookId INTEGER PRIMARY KEY, bookType TEXT, bookStatus TEXT, listTypes TEXT, enhancementType TEXT, syncStatus TEXT)");
            for (String table : new String[] {"books_bookmarks", "books_highlights", "books_positions", "books_reading_times", "bookshelves", "bookshelves_books", "series", "series_books"}) {
                db.execSQL("CREATE TABLE " + table + " (syncStatus TEXT)");
            }
            db.execSQL("CREATE TABLE books_settings (bookId INTEGER)");
            db.execSQL("CREATE TABLE books_fonts (bookFontId INTEGER PRIMARY KEY, name TEXT, path TEXT, extension TEXT, style TEXT, type TEXT)");
            db.execSQL("CREATE TABLE users_settings (settingsId INTEGER PRIMARY KEY, userId INTEGER, bookFontId INTEGER, systemTheme TEXT, appTheme TEXT,"
                    + " themeHighContrastColor INTEGER, einkOptimizationMode TEXT, lastReviewPromptAt INTEGER, booksListType TEXT, bookSortType TEXT,"
                    + " bookHighlightSortType TEXT, seriesSortType TEXT, volumeKeysMode TEXT, voices TEXT, dictionary TEXT, translate TEXT, viewMode TEXT,"
                    + " columnMode TEXT, lineHeight REAL, scaleFactor REAL, readerTheme TEXT, themeBackgroundColor INTEGER, themeItemsColor INTEGER,"
                    + " themeLinkColor INTEGER, animationMode TEXT, verticalMargin INTEGER, horizontalMargin INTEGER, orientationMode TEXT, textAlignment TEXT,"
                    + " mediaOverlayAutoplayMode TEXT, ttsMode TEXT, hyphenationMode TEXT, paragraphSpacing TEXT, tapZones TEXT)");
            db.execSQL("INSERT INTO users VALUES (1)");
            db.execSQL("INSERT INTO books_fonts VALUES (1, 'Serif', NULL, 'TTF', 'REGULAR', 'SYSTEM')");
            // Only themeLinkColor is given, as the integer 0xFF0000FF; the background and items
            // colours stay null.
            db.execSQL("INSERT INTO users_settings (settingsId, userId, bookFontId, themeLinkColor) VALUES (1, 1, 1, ?)", new Object[] {0xFF0000FF});

            // The migration runs directly on this database, and the colours are then read from
            // reader_settings rather than users_settings.
            Migration81To82Kt.getMIGRATION_81_82().migrate(db);
            try (Cursor settings = db.query("SELECT themeBackgroundColor, themeItemsColor, themeLinkColor FROM reader_settings")) {
                settings.moveToFirst();
                // The null background and items colours come back as "#FFFFFFFF" and "#FF000000",
                // while the stored link colour reads as "#FF0000FF".
                assertEquals("#FFFFFFFF", settings.getString(0));
                assertEquals("#FF000000", settings.getString(1));
                assertEquals("#FF0000FF", settings.getString(2));
            }
        } finally {
            db.close();
        }
    }

    /** A book row of the older bookshelf database reads back with its organisation's slug. */
    @Test
    public void olderBookshelfRowKeepsItsOrganisationSlug() {
        // Opens the older bookshelf helper with the arguments shown and inserts a row holding only
        // the organisation slug and the original file name.
        SQLiteDatabase db = ValnoTraDBHelper.init(context, "-slug", false, 0).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put(ValnoTraDBHelper.commonBookOrganisationSlug, "city-library");
        row.put(ValnoTraDBHelper.commonBookOriginalFileName, "walden.epub");
        db.insert(ValnoTraDBHelper.commonBookTable, null, row);
        try (Cursor books = db.rawQuery("SELECT * FROM " + ValnoTraDBHelper.commonBookTable, null)) {
            books.moveToFirst();
            // fromCursor is given the row's cursor and null, and the slug it reads must equal the
            // one inserted.
            assertEquals("city-library", com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity.fromCursor(books, null).getOrganisationSlug());
        }
    }
}
