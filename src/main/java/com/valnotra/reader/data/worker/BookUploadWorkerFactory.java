/*
 * WorkManager worker factory that holds a fixed set of DAOs, a remote datasource, an HTTP client,
 * and session and logging providers, and passes them to each BookUploadWorker it builds. The
 * upload module constructs it once with these dependencies, and every worker it creates shares the
 * same instances. It recognises a single worker class; for any other name it returns null.
 */
package com.valnotra.reader.data.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao;
import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao;
import com.valnotra.reader.data.local.dao.book.BookPositionDao;
import com.valnotra.reader.data.remote.datasource.book.BookDatasource;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.session.SessionProvider;

import okhttp3.OkHttpClient;

/**
 * Custom factory responsible for creating {@link BookUploadWorker} instances with all
 * required dependencies provided explicitly.
 */
public final class BookUploadWorkerFactory extends WorkerFactory {
    private final OkHttpClient okHttpClient;
    private final BookDao bookDao;
    private final BookHighlightDao bookHighlightDao;
    private final BookBookmarkDao bookBookmarkDao;
    private final BookPositionDao bookPositionDao;
    private final BookshelfBookCrossRefDao bookshelfBookCrossRefDao;
    private final BookDatasource bookDatasource;
    private final SessionProvider sessionProvider;
    private final CrashlyticsProvider crashlyticsProvider;

    /**
     * Arguments are stored as given and passed unchanged to every BookUploadWorker, so each one
     * must be usable across many workers running at different times.
     */
    public BookUploadWorkerFactory(OkHttpClient okHttpClient, BookDao bookDao, BookHighlightDao bookHighlightDao,
            BookBookmarkDao bookBookmarkDao, BookPositionDao bookPositionDao,
            BookshelfBookCrossRefDao bookshelfBookCrossRefDao, BookDatasource bookDatasource,
            SessionProvider sessionProvider, CrashlyticsProvider crashlyticsProvider) {
        super();
        this.okHttpClient = okHttpClient;
        this.bookDao = bookDao;
        this.bookHighlightDao = bookHighlightDao;
        this.bookBookmarkDao = bookBookmarkDao;
        this.bookPositionDao = bookPositionDao;
        this.bookshelfBookCrossRefDao = bookshelfBookCrossRefDao;
        this.bookDatasource = bookDatasource;
        this.sessionProvider = sessionProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    /**
     * Creates a {@link BookUploadWorker} for the specified worker class name.
     *
     * Called by WorkManager. Returns an initialized worker instance only if the class
     * name matches {@link BookUploadWorker}; otherwise returns {@code null}.
     */
    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) {
        // Matches the fully qualified class name recorded when the work was enqueued; if
        // BookUploadWorker is renamed or moved, work enqueued under the old name no longer matches
        // here.
        if (BookUploadWorker.class.getName().equals(workerClassName)) {
            return new BookUploadWorker(appContext, workerParameters, okHttpClient, bookDao,
                    bookHighlightDao, bookBookmarkDao, bookPositionDao, bookshelfBookCrossRefDao, bookDatasource,
                    sessionProvider, crashlyticsProvider);
        }
        // Null tells WorkManager this factory does not handle the class, so it falls back to
        // default reflective creation, which needs a (Context, WorkerParameters) constructor.
        return null;
    }
}
