package com.valnotra.reader.data.local;

import shared.AnnotationDao;
import shared.AuthorDao;
import shared.BaseDatabase;
import shared.BookDao;
import shared.BookmarkDao;
import shared.CategoryDao;
import shared.CollectionDao;
import shared.DictionaryDao;
import shared.DownloadDao;
import shared.FontDao;
import shared.GenreDao;
import shared.HighlightDao;
import shared.LanguageDao;
import shared.LibraryDao;
import shared.NoteDao;
import shared.NotificationDao;
import shared.PublisherDao;
import shared.ReadingPositionDao;
import shared.ReadingSessionDao;
import shared.ReadingStatsDao;
import shared.SearchHistoryDao;
import shared.SeriesDao;
import shared.ShelfDao;
import shared.SyncQueueDao;
import shared.TagDao;
import shared.UserDao;
import shared.WishlistDao;

/**
 * Abstract database that exposes one accessor per DAO. The concrete implementation supplies each
 * of them; callers get every table's DAO from this one object.
 */
public abstract class AppDatabase extends BaseDatabase {
    /**
     * Single shared Companion instance. It holds no state, so all callers see the same empty
     * holder.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public abstract AuthorDao getAuthorDao();

    public abstract UserDao getUserDao();

    public abstract FontDao getFontDao();

    public abstract DictionaryDao getDictionaryDao();

    public abstract NotificationDao getNotificationDao();

    public abstract ReadingSessionDao getReadingSessionDao();

    public abstract BookDao getBookDao();

    public abstract SyncQueueDao getSyncQueueDao();

    public abstract ReadingStatsDao getReadingStatsDao();

    public abstract WishlistDao getWishlistDao();

    public abstract AnnotationDao getAnnotationDao();

    public abstract PublisherDao getPublisherDao();

    public abstract LanguageDao getLanguageDao();

    public abstract GenreDao getGenreDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract ReadingPositionDao getReadingPositionDao();

    public abstract BookmarkDao getBookmarkDao();

    public abstract SeriesDao getSeriesDao();

    public abstract CollectionDao getCollectionDao();

    public abstract HighlightDao getHighlightDao();

    public abstract DownloadDao getDownloadDao();

    public abstract ShelfDao getShelfDao();

    public abstract NoteDao getNoteDao();

    public abstract CategoryDao getCategoryDao();

    public abstract TagDao getTagDao();

    public abstract LibraryDao getLibraryDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this only forwards to the private constructor.
         */
        public Companion(byte b) {
            this();
        }
    }
}
