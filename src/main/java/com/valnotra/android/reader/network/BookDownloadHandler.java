/*
 * Downloads books in the background on a fixed thread pool in response to bus events, keeping at
 * most one task per book number in a shared map. afterInject registers three anonymous bus
 * listeners: a download request queues a new DownloadBookTask or revives an existing one, a stop
 * request flags that task, and sign-out forgets every task and replaces the pool. Each task
 * streams the book into a local file, reports rounded progress through progressSubscribers,
 * records success in the database and posts a status event, retrying with growing pauses while the
 * network is available. mPrefs and mContext are assigned from outside and must be set before
 * events arrive.
 */
package com.valnotra.android.reader.network;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.BookDownloadStatusChangedEvent;
import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.bookshelf.DownloadBookRequestEvent;
import com.valnotra.android.reader.bus.events.bookshelf.StopBookDownloadRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.service.ValnoTraService;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o.AuthTokens;
import o.BookLocalStore;
import o.ProgressSubscribers;
import o.Subscribe;

public class BookDownloadHandler {

    /**
     * Template that run() fills with String.format on every attempt, so a fresh token and device
     * id are URL-encoded into each request.
     */
    private static final String BOOK_DOWNLOAD_URL = "https://books.example/api/v1/library/books/%s/download.json"
            + "?device=%s&token=%s&key=%s&aad=%s";

    private static final String TAG = BookDownloadHandler.class.getSimpleName();

    /**
     * Max book download retries on disconnect/exception from server
     */
    private static final int MAX_RETRIES = 10;

    /**
     * Not final because sign-out shuts this pool down and replaces it.
     */
    private ExecutorService mDownloadExecutorService;

    /**
     * Maps book number to its active task and is guarded by synchronizing on the map itself. A
     * book number has at most one task, and the task puts itself here in its constructor.
     */
    private HashMap<Integer, DownloadBookTask> mDownloadedBooks;

    ValnoTraService mContext;

    /**
     * progressSubscribers model to support the multiple books download and progress notifications
     */
    private ProgressSubscribers progressSubscribers = ProgressSubscribers.create();

    public ValnotraPrefs_ mPrefs;

    private Object downloadBookRequestListener;

    private Object stopBookDownloadRequestListener;

    private Object signOutEventListener;

    public BookDownloadHandler() {
        createExecutorService();
        mDownloadedBooks = new HashMap<Integer, DownloadBookTask>();
    }

    /**
     * Creates the download thread pool with one thread per available processor (at least one).
     */
    private void createExecutorService() {
        int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        int corePoolSize = CPU_COUNT > 0 ? CPU_COUNT : 1;
        mDownloadExecutorService = Executors.newFixedThreadPool(corePoolSize);
    }

    public void afterInject() {
        downloadBookRequestListener = new Object() {
            @Subscribe
            public void onDownloadBookRequest(DownloadBookRequestEvent.Request event) {
                // Any failure while queuing, such as a null book or unset prefs, is swallowed so
                // the listener never throws back into the bus.
                try {
                    BookshelfEntity bookshelfEntity = event.book;

                    // adding new task into the queue and performing execution
                    synchronized (mDownloadedBooks) {
                        // The book already has a task, so a new request only clears a pending stop
                        // instead of starting a second download of the same file.
                        if (mDownloadedBooks.containsKey(bookshelfEntity.getBookNumber())) {
                            mDownloadedBooks.get(bookshelfEntity.getBookNumber()).revokeStopDownloadTaskRequest();
                        } else {
                            DownloadBookTask task = new DownloadBookTask(bookshelfEntity, mPrefs.currentUserId().get(),
                                    ValnoTraDBHelper.getInstance());
                            // The task has already put itself in the map. If the pool rejects
                            // it, it is taken out again, so a later request for that book queues
                            // a new task.
                            try {
                                mDownloadExecutorService.execute(task);
                            } catch (Exception e) {
                                mDownloadedBooks.remove(bookshelfEntity.getBookNumber());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }
        };

        stopBookDownloadRequestListener = new Object() {
            @Subscribe
            public void onStopBookDownloadRequest(StopBookDownloadRequestEvent.Request event) {
                int bookNumber = event.book.getBookNumber();
                synchronized (mDownloadedBooks) {
                    if (mDownloadedBooks.containsKey(bookNumber)) {
                        mDownloadedBooks.get(bookNumber).stopDownloadTask();
                    }
                }
            }
        };

        signOutEventListener = new Object() {
            @Subscribe
            public void onSignOutEvent(SignOutEvent event) {
                // Forgets the tasks so stop requests can no longer reach them. Running tasks are
                // not interrupted by shutdown() and will still remove their own entries when they
                // end.
                synchronized (mDownloadedBooks) {
                    mDownloadedBooks.clear();
                }

                try {
                    mDownloadExecutorService.shutdown();
                } catch (Exception e) {
                    // Ignore
                }
                // A shut-down pool rejects new work, so a fresh pool is needed for downloads after
                // the next sign-in.
                createExecutorService();
            }
        };

        BusProvider.getInstance().register(downloadBookRequestListener);
        BusProvider.getInstance().register(stopBookDownloadRequestListener);
        BusProvider.getInstance().register(signOutEventListener);
    }

    /**
     * Must pair with afterInject. shutdown() lets tasks already queued or running finish.
     */
    public void onServiceDestroy() {
        BusProvider.getInstance().unregister(downloadBookRequestListener);
        BusProvider.getInstance().unregister(stopBookDownloadRequestListener);
        BusProvider.getInstance().unregister(signOutEventListener);
        mDownloadExecutorService.shutdown();
    }

    class DownloadBookTask implements Runnable {
        private final BookshelfEntity book;

        private ValnoTraDBHelper dbHelper;

        /**
         * Volatile because bus listener threads write it while the download thread reads it
         * between chunks.
         */
        private volatile boolean isStopped = false;

        private final String userID;

        private DownloadBookTask(BookshelfEntity bookshelfEntity, String userId, ValnoTraDBHelper dbHelper) {
            super();
            book = bookshelfEntity;
            this.dbHelper = dbHelper;
            userID = new String(userId);
            // Called while the listener already holds this lock, which is allowed because Java
            // monitors are reentrant. userId must be non-null, or the String copy above throws.
            synchronized (mDownloadedBooks) {
                mDownloadedBooks.put(book.getBookNumber(), this);
            }
        }

        public void stopDownloadTask() {
            isStopped = true;
        }

        /**
         * Clears a pending stop request so the download keeps running, and cancels the
         * book's current progress entry.
         */
        public void revokeStopDownloadTaskRequest() {
            isStopped = false;
            ProgressSubscribers subscribers = progressSubscribers;
            int bookNumber = book.getBookNumber();
            synchronized (subscribers.lock) {
                subscribers.progress.cancel(Integer.valueOf(bookNumber));
            }
        }

        @Override
        public void run() {
            // Device id and token are read once per run, so every retry reuses them.
            String deviceID = ValnotraUtils.getDeviceID(mContext);
            String token = AuthTokens.getToken(mContext, Preferences.getInstance().getCurrentUserId());
            BookLocalStore.update(mContext, book);
            OutputStream outputStream = null;
            InputStream inputStream = null;
            int retries = 0;
            boolean isDownloaded = false;
            // Each pass is one full attempt from byte zero. The loop ends on success, on exhausted
            // retries, or when the network is gone; in that last case no status event is posted.
            while (HttpUtils.isNetworkAvailable(mContext)) {
                try {
                    String bookDownloadUrl = String.format(BOOK_DOWNLOAD_URL, book.getBookNumber(),
                            URLEncoder.encode(deviceID, "UTF-8"), URLEncoder.encode(token, "UTF-8"));
                    // Zero-pads the number to eight digits for the file name, e.g. 1234 becomes
                    // 00001234; Locale.US keeps the digits ASCII.
                    String formattedBookNumber = String.format(Locale.US, "%08d", book.getBookNumber());
                    URL u = new URL(bookDownloadUrl);
                    HttpURLConnection c = (HttpURLConnection) u.openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    c.setRequestMethod("GET");
                    c.connect();
                    File toFile = new File(
                            ValnotraUtils.getBookLocalDestinationPath(mContext, userID, formattedBookNumber, "enc"));
                    // Removes a partial file left by an earlier failed attempt, so the new stream
                    // does not write after stale bytes.
                    if (toFile.exists()) toFile.delete();

                    outputStream = new FileOutputStream(toFile);
                    inputStream = c.getInputStream();
                    byte[] buffer = new byte[1024];
                    int downloadedBytes = 0, length, progress = 0;
                    int totalSize = book.getBookFileSize();
                    long executionStart;
                    boolean stopped = false;
                    downloading:
                    {
                        while ((length = inputStream.read(buffer)) > 0) {
                            executionStart = System.currentTimeMillis();
                            downloadedBytes += length;
                            int roundedDownloadProgress = ValnotraUtils
                                    .getRoundedDownloadProgress(downloadedBytes, totalSize);
                            int update = roundedDownloadProgress - progress;
                            // Progress is posted only when the rounded value grows, so many
                            // 1024-byte chunks produce one notification per step.
                            if (update > 0) {
                                progressSubscribers.updateProgress(book.getBookNumber(), roundedDownloadProgress);
                                progress = roundedDownloadProgress;
                            }
                            outputStream.write(buffer, 0, length);
                            ValnotraUtils.threadDelay(executionStart, 2);
                            // The stop flag is checked only after a chunk is written, so a stop
                            // takes effect within one buffer. The task drops its map entry so that
                            // a later request creates a fresh task.
                            if (isStopped) {
                                synchronized (mDownloadedBooks) {
                                    mDownloadedBooks.remove(book.getBookNumber());
                                }
                                stopped = true;
                                break downloading;
                            }
                        }
                    }
                    ProgressSubscribers subscribers = progressSubscribers;
                    int bookNumber = book.getBookNumber();
                    // The progress entry is finished for both a completed and a stopped download.
                    synchronized (subscribers.lock) {
                        subscribers.progress.finish(bookNumber);
                    }
                    if (!stopped) {
                        // A database failure is ignored, and the UI is still told the book
                        // downloaded.
                        try {
                            book.setDownloaded(true);
                            dbHelper.addBook(book);
                        } catch (Exception e) {
                            // Ignore
                        }
                        // The loop breaks right after success, so the retry branch below that uses
                        // dbHelper is never reached with null.
                        dbHelper = null;
                        // Notifying UI: downloaded
                        notifyDownloadStatus(101);
                        isDownloaded = true;
                    } else {
                        // Notifying UI: not downloaded
                        notifyDownloadStatus(103);
                        return;
                    }
                } catch (Exception ex) {
                    // Timeouts, I/O errors and HTTP error responses (getInputStream throws on
                    // these) land here, are logged, and fall through to the retry logic.
                    ValnotraUtils.extractRestExceptionInfo(TAG, ex);
                } finally {
                    try {
                        // Closes this attempt's streams on every path, including the early return
                        // after a stop.
                        if (inputStream != null) inputStream.close();
                    } catch (Exception ioEx) {/* NOP */}
                    try {
                        if (outputStream != null) outputStream.close();
                    } catch (Exception ioEx) {/* NOP */}
                }
                if (isDownloaded) {
                    break;
                }
                retries++;
                // The pause doubles per failure: retries 1 waits 2000 ms, 2 waits 4000 ms, and 9
                // waits 512000 ms. At 10 the task clears the download request, saves the book and
                // posts not-downloaded. An interrupt only cuts the pause short.
                if (retries < MAX_RETRIES) {
                    try {
                        Thread.sleep((int) (Math.pow(2, retries) * 1000));
                    } catch (InterruptedException igx) {/* NOP */}
                } else {
                    book.setRequestedForDownload(false);
                    dbHelper.addBook(book);
                    notifyDownloadStatus(103);
                    break;
                }
            }
            // Reached after success, exhausted retries or lost network. The stopped path returns
            // earlier, having already removed its own entry.
            synchronized (mDownloadedBooks) {
                mDownloadedBooks.remove(book.getBookNumber());
            }
        }

        /**
         * Posts the book download status event on the bus
         *
         * @param status download status for corresponding book
         */
        private void notifyDownloadStatus(int status) {
            // Drops the event if another user has signed in since the task was created, or if
            // neither the stored access token nor a looked-up token is present, so a signed-out
            // session gets no status updates.
            if (!mPrefs.currentUserId().get().equals(userID)
                    || (!mPrefs.twitterAccessToken().exists() && AuthTokens
                    .getToken(mContext, Preferences.getInstance().getCurrentUserId()) == null)) {
                return;
            }

            BusProvider.getInstance()
                    .post(new BookDownloadStatusChangedEvent(status, book.getBookNumber(), book.getBookFormat(), true));
        }
    }
}
