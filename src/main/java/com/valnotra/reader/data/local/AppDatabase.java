/*
 * Declares the app's Room database and the single factory that opens it. Each abstract getter
 * hands out one data-access object for books, bookshelves, series, readers or users. Callers
 * obtain the database through Companion.buildDatabase, which names the file, registers the
 * migration list and attaches the callback that logs readiness. Room builds the concrete subclass
 * that backs these getters.
 */
package com.valnotra.reader.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorDao;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao;
import com.valnotra.reader.data.local.dao.book.BookCategoryDao;
import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookFontDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightColorDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightTagDao;
import com.valnotra.reader.data.local.dao.book.BookPositionDao;
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao;
import com.valnotra.reader.data.local.dao.book.BookSettingsDao;
import com.valnotra.reader.data.local.dao.book.BookTagDao;
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao;
import com.valnotra.reader.data.local.dao.reader.ReaderDao;
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao;
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao;
import com.valnotra.reader.data.local.dao.series.SeriesDao;
import com.valnotra.reader.data.local.dao.user.UserDao;
import com.valnotra.reader.data.local.dao.user.UserSettingsDao;
import com.valnotra.reader.data.local.migrations.MigrationsKt;
import com.valnotra.reader.data.utils.Constants;

import kotlin.Unit;
import logcat.LogPriority;
import logcat.LogcatKt;

/**
 * Room creates the concrete subclass at build time from this abstract class, so every DAO getter
 * below must stay abstract.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * The byte-taking constructor is the only one callable from here, and this field is the one
     * place it is used.
     */
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Each DAO getter is implemented by Room's concrete subclass.
     */
    public abstract UserDao userDao();

    public abstract UserSettingsDao userSettingsDao();

    public abstract BookDao bookDao();

    public abstract BookPositionDao bookPositionDao();

    public abstract BookSettingsDao bookSettingsDao();

    public abstract BookFontDao bookFontDao();

    public abstract BookHighlightDao bookHighlightDao();

    public abstract BookHighlightColorDao bookHighlightColorDao();

    public abstract BookHighlightTagDao bookHighlightTagDao();

    public abstract BookBookmarkDao bookBookmarkDao();

    public abstract BookReadingTimeDao bookReadingTimeDao();

    public abstract BookCategoryDao bookCategoryDao();

    public abstract BookTagDao bookTagDao();

    public abstract BookAuthorDao bookAuthorDao();

    public abstract BookAuthorCrossRefDao bookAuthorRefDao();

    public abstract BookshelfDao bookshelfDao();

    public abstract BookshelfBookCrossRefDao bookshelfBookDao();

    public abstract SeriesDao seriesDao();

    public abstract SeriesBookCrossRefDao seriesBookDao();

    public abstract ReaderDao readerDao();

    public abstract ReaderSettingsDao readerSettingsDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; the constructor only delegates to the private one so this
         * class's static field can build the shared instance.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * Opens the app's database file, upgrading it from any version since 18 through the
         * migrations, and logs once it is open.
         */
        public final AppDatabase buildDatabase(Context context) {
            // Build does not open the file, so the ready callback fires on first real access, not
            // here. If the stored version has no path through the registered migrations, Room
            // throws instead of wiping data, because no destructive fallback is set.
            return Room.databaseBuilder(context, AppDatabase.class, Constants.DATABASE_NAME)
                    .addMigrations(MigrationsKt.getALL_MIGRATIONS())
                    .addCallback(new AppDatabase$Companion$DatabaseReadyCallback(() -> {
                        // Passing this lets the logcat library derive the log tag from the
                        // Companion class, and the message lambda is only evaluated if INFO
                        // logging is enabled.
                        LogcatKt.logcat(this, LogPriority.INFO, null, () -> "Database ready");
                        // Function0 must return a value, so the lambda yields Unit.
                        return Unit.INSTANCE;
                    }))
                    .build();
        }
    }
}
