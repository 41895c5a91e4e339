/*
 * Routes a request to open a book to the right reader. The request is either an ACTION_VIEW intent
 * carrying a file or content URI, or extras holding a bookshelf entry. Local PDF and EPUB files
 * are copied or streamed into a books folder under the storage directory and then passed to
 * PdfReaderActivity_ or EpubFixedLayoutReaderActivity_. Reflowable EPUBs are shown in an
 * EpubBookFragment hosted by this activity. Any other file type is uploaded through the event bus,
 * with the request held in a field until the database helper and upload handler are ready. When a
 * launched reader returns, local books lead on to the home or login screen, and the activity
 * finishes in every case.
 */
package com.valnotra.android.reader.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.epub.SkySetting;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ActivityPauseEvent;
import com.valnotra.android.reader.bus.events.DBHelperInitializedEvent;
import com.valnotra.android.reader.bus.events.UploadBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.BookUploadHandlerReadyEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;
import com.valnotra.android.reader.network.BookUploadHandler;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraFileUtils;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.reader.common.base.OnBackPressedListener;
import com.valnotra.reader.common.base.OnPageTurnListener;
import com.valnotra.reader.common.base.VolumeKeysMode;
import com.valnotra.reader.epub.EpubOnHighlightActionClickListener;
import com.valnotra.reader.epub.core.EpubBookData;
import com.valnotra.reader.epub.core.EpubEncType;
import com.valnotra.reader.epub.core.EpubOnTextSelectListener;
import com.valnotra.reader.epub.core.EpubSelectedText;
import com.valnotra.reader.epub.ui.utils.FullscreenManagerKt;
import com.valnotra.reader.views.EpubContextMenu;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syrevan.epub.BookInformation;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;

import o.AccountUtils;
import o.AppLogs;
import o.ClipboardHelper;
import o.EpubBookFragment;
import o.FragmentTransactionBuilder;
import o.PageTurnDirection;
import o.Subscribe;
import o.OnVolumeKeysModeChangedListener;

/**
 * Acts both as the router and as the host of the reflowable reader fragment, so it also takes text
 * selections from that fragment and volume-key mode changes through the two listener interfaces.
 */
@SuppressLint("Registered")
public class PreReaderActivity extends AppCompatActivity implements EpubOnTextSelectListener, OnVolumeKeysModeChangedListener {

    private static final String TAG = PreReaderActivity.class.getSimpleName();
    /**
     * Title passed to the fixed-layout reader, read from the EPUB metadata and replaced by the
     * file name when that title is empty.
     */
    private String bookTitle;
    /**
     * Built with the thread's looper when the activity is constructed, so the delayed upload posts
     * below run on the main thread.
     */
    protected Handler mHandler = new Handler();
    /**
     * Set in onCreate and fetched again when the database reports it is initialized;
     * isImportedBook queries it.
     */
    protected ValnoTraDBHelper dbHelper;
    public ValnotraPrefs_ prefs;

    /**
     * Path held back by initFileUpload while ValnoTraDBHelper has no instance; the database-ready
     * subscriber takes it, clears it and starts the upload.
     */
    private String mBookToOpenFilePath = null;
    /**
     * Chooses which reader is launched, whether upload responses are acted on (only OTHER), and
     * whether onActivityResult redirects (only the three local types).
     */
    private Constants.BOOK_TYPE bookType;
    /**
     * Progress dialog shown while a file is copied, streamed or uploaded; dismissed before a
     * reader starts or a message is shown.
     */
    private ExtendedWaitDialogWrapper waitDialog;
    private String userID;
    /**
     * Upload request parked until BookUploadHandlerReadyEvent arrives; it is cleared once posted,
     * so it is sent at most once.
     */
    private UploadBookRequestEvent.Request mDelayedRequest = null;
    /**
     * Makes init run its body only once per instance, although onCreate and onResume both call it.
     */
    private boolean initialized = false;

    private boolean emailAttachment = false;
    /**
     * Kept only so onResume can tell a fresh start from a recreation.
     */
    private Bundle savedInstanceState = null;
    /**
     * The three listeners below are all set to the EpubBookFragment in showReflowableLayoutBook
     * and stay null until it exists.
     */
    private OnBackPressedListener onBackPressedListener;
    private OnPageTurnListener onPageTurnListener;
    private VolumeKeysMode volumeKeysMode;

    /**
     * Created lazily on the first text-selection action mode and reused after that.
     */
    private EpubContextMenu epubContextMenu;
    private EpubOnHighlightActionClickListener onHighlightActionClickListener;
    /**
     * Starts as an empty selection so the menu handlers have an object to read before the fragment
     * reports one.
     */
    private EpubSelectedText selectedText = new EpubSelectedText();

    /**
     * Dismisses and clears any progress dialog, then shows a short toast. Nothing happens once the
     * activity is finishing, so no dialog or toast is tied to a closing window.
     */
    @org.androidannotations.annotations.UiThread
    void showNotification(String text) {
        if (!isFinishing()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            Toast.makeText(PreReaderActivity.this, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Anonymous bus subscribers kept in fields so onDestroy can unregister the same instances that
     * init registered.
     */
    private Object onUploadBookResponseListener, onUploadBookHandlerReadyListener, onDBHelperInitializedListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the window is attached, when the window and the content view both exist and
        // can be switched to fullscreen.
        FullscreenManagerKt.prepareFullscreenMode(getWindow(), findViewById(R.id.content));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Passing null stops the framework from restoring fragments and views from the saved
        // bundle; the bundle is still kept in a field for onResume.
        super.onCreate(null);
        setContentView(R.layout.activity_prereader);
        this.savedInstanceState = savedInstanceState;

        // Keeps the screen awake for as long as this activity's window is shown, which covers the
        // hosted reflowable reader.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        userID = Preferences.getInstance(this).getCurrentUserId();
        dbHelper = ValnoTraDBHelper.getInstance();

        // Registers subscribers and dispatches on the launching intent; see init.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate has already called init on this instance, so the initialized flag makes this
        // call return at once.
        if (savedInstanceState == null) {
            init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the pause on the shared bus with this activity as the event's source.
        BusProvider.getInstance().post(new ActivityPauseEvent(this));
    }

    @Override
    public void onBackPressed() {
        // When the reader fragment is hosted, it handles back presses, for example to leave its
        // own panels, instead of closing the activity.
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActionModeStarted(android.view.ActionMode mode) {
        //override standard selection menu
        mode.getMenu().clear();
        super.onActionModeStarted(mode);
        createAndShowEpubContextMenu();
    }

    @Override
    public void onActionModeFinished(android.view.ActionMode mode) {
        super.onActionModeFinished(mode);
        // Closes the custom menu together with the action mode that opened it.
        if (epubContextMenu != null) {
            epubContextMenu.dismiss();
        }
    }

    @Override
    public void onEpubTextSelected(@NotNull EpubSelectedText selectedText) {
        // Stores the latest selection; the highlight and copy actions read it when a menu item is
        // tapped.
        this.selectedText = selectedText;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the fragment reports a mode, volume keys keep their default behaviour.
        if (volumeKeysMode == null) {
            return super.onKeyDown(keyCode, event);
        }
        switch (volumeKeysMode) {
            // Volume down turns toward the END and volume up toward the START, and both are
            // consumed. Any other key, or a missing listener, falls through into SYSTEM and gets
            // default handling.
            case CUSTOM:
                if (onPageTurnListener != null) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        onPageTurnListener.onPageTurn(PageTurnDirection.END);
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        onPageTurnListener.onPageTurn(PageTurnDirection.START);
                        return true;
                    }
                }
            case SYSTEM:
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onVolumeKeysModeChanged(@NotNull VolumeKeysMode volumeKeysMode) {
        this.volumeKeysMode = volumeKeysMode;
    }

    protected void init() {
        // Check and set happen before any registration, so a second call cannot register the
        // subscribers twice or start the book flow again.
        if (initialized) {
            return;
        } else {
            initialized = true;
        }

        ValnotraUtils.initSettings(this);
        onUploadBookResponseListener = new Object() {
            @Subscribe
            public void onUploadBookResponse(UploadBookRequestEvent.Response event) {
                // Only responses to requests sent with MainReaderActivity.class as sender, as
                // uploadBookFromStorage does, are handled. A non-null entity for an OTHER book
                // counts as a new import.
                if (MainReaderActivity.class != event.sender) return;
                if (event.entity != null) {
                    if (Constants.BOOK_TYPE.OTHER == bookType) {
                        uploadSuccess(true);
                    }
                }
            }
        };
        BusProvider.getInstance().register(onUploadBookResponseListener);

        onUploadBookHandlerReadyListener = new Object() {
            @Subscribe
            public void onUploadBookHandlerReady(BookUploadHandlerReadyEvent event) {
                // The request is posted one second after the ready event, as a copy. The check is
                // repeated inside the runnable because two ready events within that second would
                // schedule two runs, and the first run clears the field.
                if (mDelayedRequest != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDelayedRequest != null) {
                                final UploadBookRequestEvent.Request request = new UploadBookRequestEvent.Request(mDelayedRequest);
                                BusProvider.getInstance().post(request);
                                mDelayedRequest = null;
                            }
                        }
                    }, 1000);
                }
            }
        };
        BusProvider.getInstance().register(onUploadBookHandlerReadyListener);

        onDBHelperInitializedListener = new Object() {
            @Subscribe
            public void onDBHelperInitialized(DBHelperInitializedEvent event) {
                // The helper could not be fetched earlier, so it is fetched again now. The path is
                // copied and the field cleared before uploading, so a second ready event cannot
                // start the same upload twice.
                dbHelper = ValnoTraDBHelper.getInstance();
                if (mBookToOpenFilePath != null) {
                    final String filePath = ValnotraUtils.getStringClone(mBookToOpenFilePath);
                    mBookToOpenFilePath = null;
                    uploadBookFromStorage(filePath);
                }
            }
        };

        BusProvider.getInstance().register(onDBHelperInitializedListener);

        // Works on a copy of the launching intent.
        final Intent intent = new Intent(getIntent());

        String path = null;

        // An external app asked to view a file. The MIME type decides PDF, EPUB or upload, and the
        // URI scheme decides copy or stream.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) == true) {
            final Uri bookUri = intent.getData();
            // With no data URI the method returns before any dialog or reader is started.
            if (bookUri == null) {
                return;
            }
            Uri originalUri = bookUri;
            if (ContentResolver.SCHEME_CONTENT.equals(bookUri.getScheme()) == true) {
                emailAttachment = true;
            }

            File bookFile = null;
            if (emailAttachment == true) {
                final String fileName = ValnotraUtils.getContentName(getContentResolver(), bookUri);
                //TODO if name is null? but not so many situations
            } else {
                try {
                    // The encoded URI path is tried first as a file path. If no file exists there,
                    // the MediaStore DATA column is tried. getRealPathFromURI returns "" on
                    // failure, new File("") does not exist, and the user sees "File not found."
                    path = bookUri.getEncodedPath();
                    bookFile = new File(path);
                    if (!bookFile.exists()) {
                        path = getRealPathFromURI(bookUri);
                        originalUri.getEncodedPath();
                        bookFile = new File(path);
                        if (!bookFile.exists()) {
                            showNotification("File not found.");
                            return;
                        }
                    }
                } catch (final Throwable ignored) {
                    try {
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                        FirebaseCrashlytics.getInstance().recordException(ignored);
                        ignored.getMessage();
                    } catch (Throwable ignoredAgain) {
                        ignoredAgain.getMessage();
                    }
                    showNotification("File not found.");
                    return;
                }
                bookFile.getPath();
            }
            // PDFs get a blocking wait dialog and are then streamed or copied into the books
            // folder before the PDF reader starts.
            if ("application/pdf".equalsIgnoreCase(intent.getType())) {
                bookType = Constants.BOOK_TYPE.PDF_LOCAL;

                //important book dialog
                waitDialog = ValnotraUtils.getWaitDialog(this, "Processing…\nPlease wait.", false, 1121);
                waitDialog.show();
                if (emailAttachment == true) {
                    createLocalPdfBookBeforeRead(intent);
                } else {
                    copyLocalPdfBookBeforeRead(bookFile.getPath());
                }
            } else if ("application/epub+zip".equalsIgnoreCase(intent.getType())) {
                //important book dialog
                waitDialog = ValnotraUtils.getWaitDialog(this, "Processing…\nPlease wait.", false, 1122);
                waitDialog.show();
                if (emailAttachment == true) {
                    createLocalEpubBookBeforeRead(intent);
                } else {
                    // Reads EPUB metadata from the original file to get the title and the layout
                    // kind before copying.
                    final BookInformation bookInfo = ValnotraUtils.getEpubBookInformation(this, userID, bookFile.getName(), bookFile.getParent(), -1, true);
                    bookTitle = bookInfo != null ? ValnotraUtils.getStringClone(bookInfo.title) : "";

                    if (bookTitle.length() == 0) {
                        bookTitle = new String(bookFile.getName());
                    }

                    // Fixed-layout books carry spread and orientation to their reader. Reflowable
                    // books pass zeros, which launchReaderWithLocalEpubBook does not use for them.
                    if (bookInfo != null && bookInfo.isFixedLayout == true) {
                        bookType = Constants.BOOK_TYPE.EPUB_FIXED_LOCAL;
                        copyLocalEpubBookBeforeRead(bookFile.getPath(), bookInfo.spread, bookInfo.orientation);
                    } else {
                        bookType = Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL;
                        copyLocalEpubBookBeforeRead(bookFile.getPath(), 0, 0);
                    }
                }
            } else {
                // Other file types are not opened here; they are uploaded to the library instead.
                bookType = Constants.BOOK_TYPE.OTHER;
                path = bookUri.getEncodedPath();
                if (path == null) {
                    return;
                }
                // The decoded path is passed to the upload, so "/sdcard/My%20Book.mobi" becomes
                // "/sdcard/My Book.mobi".
                path = Uri.decode(path);
                //dialog
                initFileUpload(path);
            }
        } else {
            // Launch from inside the app: the extras must hold a serializable "book";
            // "reading_position" is optional.
            final Bundle extras = intent.getExtras();
            final BookshelfEntity book = (BookshelfEntity) extras.getSerializable("book");
            BookshelfEntityReadingPosition readingPosition = null;
            if (intent.getExtras().containsKey("reading_position")) {
                readingPosition = (BookshelfEntityReadingPosition) intent.getExtras().getSerializable("reading_position");
            }
            // "epub" goes to openEpub and "pdf" straight to the PDF reader. Any other or null
            // format is only reported to Crashlytics, and no reader is started.
            final String format = book.getBookFormat();
            if (format != null) {
                if (format.equals("epub")) {
                    openEpub(book, readingPosition);
                } else if (format.equals("pdf")) {
                    bookType = Constants.BOOK_TYPE.PDF_FROM_BOOKSHELF;

                    final Intent intentReader = new Intent(this, PdfReaderActivity_.class);
                    intentReader.putExtra("booktype", bookType.toString());
                    intentReader.putExtra("book", book);
                    if (readingPosition != null) {
                        intentReader.putExtra("reading_position", readingPosition);
                    }
                    // Request code 0; onActivityResult handles the return whatever the code is.
                    startActivityForResult(intentReader, 0);
                } else {
                    Exception exception = new Exception("Unknown file format: " + book + ". User ID: " + userID);
                    try {
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                        FirebaseCrashlytics.getInstance().recordException(exception);
                        exception.getMessage();
                    } catch (Throwable ignored) {
                        ignored.getMessage();
                    }
                }
            } else {
                Exception exception = new Exception("NULL file format: " + book + ". User ID: " + userID);
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    exception.getMessage();
                } catch (Throwable ignored) {
                    ignored.getMessage();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each unregister has its own try, so an IllegalArgumentException for one subscriber does
        // not skip the rest or super.onDestroy.
        try {
            BusProvider.getInstance().unregister(onUploadBookResponseListener);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(onUploadBookHandlerReadyListener);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
        try {
            BusProvider.getInstance().unregister(onDBHelperInitializedListener);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }

        super.onDestroy();
    }

    /**
     * Copies the file into the books/-1 folder under the storage directory, creating the folder if
     * needed, then launches the reader on the copy. For example, "/sdcard/Download/a.epub" becomes
     * "<storage>/books/-1/a.epub". A failed copy shows a message instead.
     */
    protected void copyLocalEpubBookBeforeRead(String bookPath, int spread, int orientation) {
        final File file = new File(bookPath);
        final String outputPath = SkySetting.getStorageDirectory() + "/" + "books" + "/" + "-1" + "/" + file.getName();
        final File outFile = new File(outputPath);
        final String parentFolder = outFile.getParent();
        final File parent = new File(parentFolder);

        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (ValnotraFileUtils.copyToFile(bookPath, outputPath) == true) {
            launchReaderWithLocalEpubBook(outputPath, spread, orientation);
        } else {
            showNotification("Failed to copy local file.");
        }
    }

    /**
     * Streams the content URI into the books folder through createLocalBookFile; a null path means
     * the stream, name check or write failed.
     */
    protected void createLocalPdfBookBeforeRead(final Intent intent) {
        final String bookPath = createLocalBookFile(intent);
        final String fileName = ValnotraUtils.getStringClone(bookPath);

        if (bookPath == null) {
            showNotification("Failed to copy local file.");
            return;
        } else {
            launchReaderWithLocalPdfBook(bookPath);
        }
    }

    /**
     * Streams the attachment like the PDF path, then reads the copy's EPUB metadata to choose
     * fixed or reflowable and to set the title, with the file name as fallback.
     */
    protected void createLocalEpubBookBeforeRead(final Intent intent) {
        final String bookPath = createLocalBookFile(intent);
        final String fileName = ValnotraUtils.getStringClone(bookPath);

        if (bookPath == null) {
            showNotification("Failed to copy local file.");
            return;
        }

        final File file = new File(bookPath);
        if (file.exists() == true) {
            final BookInformation bookInfo = ValnotraUtils.getEpubBookInformation(this, userID, file.getName(), file.getParent(), -1, true);
            bookTitle = bookInfo != null ? ValnotraUtils.getStringClone(bookInfo.title) : "";

            if (bookTitle.length() == 0) {
                bookTitle = new String(file.getName());
            }

            if (bookInfo != null && bookInfo.isFixedLayout == true) {
                bookType = Constants.BOOK_TYPE.EPUB_FIXED_LOCAL;
                launchReaderWithLocalEpubBook(bookPath, bookInfo.spread, bookInfo.orientation);
            } else {
                bookType = Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL;
                launchReaderWithLocalEpubBook(bookPath, 0, 0);
            }
        }
    }

    /**
     * Finds the bookshelf file in the user's book folder. Book number 42 encrypted gives
     * "bf00000042.enc"; unencrypted, "bf00000042.epub". When the number is 0 or that file is
     * absent, the last segment of the entity's file name is tried. If neither exists, a message is
     * shown and the activity finishes. Fixed-layout books open in their own activity and
     * reflowable ones in the hosted fragment.
     */
    protected void openEpub(BookshelfEntity book, BookshelfEntityReadingPosition readingPostion) {
        final String folder = ValnotraUtils.getBookFolder(this, userID);
        String filename = "bf" + String.format(Locale.US, "%08d", book.getBookNumber()) + "." + (book.isEncrypted() ? "enc" : "epub");
        boolean found = book.getBookNumber() != 0 && ValnotraUtils.fileByFilepathExists(folder + "/" + filename);
        if (!found) {
            filename = new File(book.getBookFileName()).getName();
        }
        // Checked again because filename may have changed to the fallback name.
        found = ValnotraUtils.fileByFilepathExists(folder + "/" + filename);
        if (!found) {
            showNotification("The file has not been imported yet.");
            postFinishActivity();
            return;
        }
        final BookInformation bookInfo = ValnotraUtils.getEpubBookInformation(this, userID, filename, folder, book.getBookNumber(), false);
        // When the metadata cannot be read, no reader is started.
        if (bookInfo != null) {
            if (bookInfo.isFixedLayout == true) {
                bookType = Constants.BOOK_TYPE.EPUB_FIXED_FROM_BOOKSHELF;
                final Intent intentReader = new Intent(PreReaderActivity.this, EpubFixedLayoutReaderActivity_.class);
                intentReader.putExtra("booktype", bookType.toString());
                intentReader.putExtra("book", book);
                intentReader.putExtra("spread", bookInfo.spread);
                intentReader.putExtra("orientation", bookInfo.orientation);
                if (readingPostion != null) {
                    intentReader.putExtra("reading_position", readingPostion);
                }
                startActivityForResult(intentReader, 0);
            } else {
                bookType = Constants.BOOK_TYPE.EPUB_REFLOWABLE_FROM_BOOKSHELF;
                // The fragment is told whether the file is encrypted; its path comes from
                // prepareFilePath, built with the same numbered-name rule.
                final EpubEncType encType = book.isEncrypted() ? EpubEncType.ENCRYPTED : EpubEncType.DECRYPTED;
                final String fileName = prepareFilePath(book);
                showReflowableLayoutBook(new EpubBookData(encType, fileName, book.getBookNumber()));
            }
        }
    }

    /**
     * Copies the bytes of a content URI into the books/-1 folder under the provider's display name
     * and returns the new path, or null on any failure. The stream is closed in finally on every
     * path.
     */
    private String createLocalBookFile(final Intent intent) {
        final Uri uri = intent.getData();
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            // A null stream means the provider gave nothing to read, and null is returned.
            if (is == null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
                return null;
            }
            final String booksFolder = SkySetting.getStorageDirectory() + "/" + "books" + "/" + "-1";
            final String bookPath = booksFolder + "/" + ValnotraUtils.getContentName(getContentResolver(), uri);
            final String booksFolderCanonical = new File(booksFolder).getCanonicalPath();
            // The resolved target must lie inside the folder. "../x.pdf" resolves outside it and
            // is rejected. The separator is appended so that "/s/books/-10/a.pdf", which starts
            // with "/s/books/-1", still fails the check.
            if (!new File(bookPath).getCanonicalPath().startsWith(booksFolderCanonical + File.separator)) {
                return null;
            }
            if (ValnotraFileUtils.inputStreamToFile(is, bookPath) == true) {
                return bookPath;
            }
        } catch (Exception e) {
            e.getMessage();
            // Logs the message, both URI forms and the stack trace, then falls through to return
            // null.
            AppLogs.INSTANCE.error("Exception on handling stream from Content Resolver: " + e.getMessage() + "::" + uri.getPath() + "::" + uri.toString() + "::" + Log.getStackTraceString(e));
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Same steps as the EPUB copy: create the books folder if absent, copy the file under its own
     * name, then launch the PDF reader, or show a message if the copy fails.
     */
    protected void copyLocalPdfBookBeforeRead(String bookPath) {
        final File file = new File(bookPath);
        final String outputPath = SkySetting.getStorageDirectory() + "/" + "books" + "/" + "-1" + "/" + file.getName();
        final File outFile = new File(outputPath);
        final String parentFolder = outFile.getParent();
        final File parent = new File(parentFolder);

        if (!parent.exists()) {
            parent.mkdirs();
        }

        if (ValnotraFileUtils.copyToFile(file.getPath(), outputPath) == true) {
            launchReaderWithLocalPdfBook(outputPath);
        } else {
            showNotification("Failed to copy local file.");
        }
    }

    /**
     * Does nothing once finishing. Otherwise it dismisses the dialog and uses bookType from the
     * caller. Fixed layout opens the separate activity at position 0 with spread, orientation and
     * title; reflowable opens the fragment with the file unencrypted and book number -1. Any other
     * type starts nothing.
     */
    protected void launchReaderWithLocalEpubBook(String bookLocalPath, int spread, int orientation) {
        if (!isFinishing()) {
            dismissWaitDialog();

            if (bookType == Constants.BOOK_TYPE.EPUB_FIXED_LOCAL) {
                final Intent intentReader = new Intent(PreReaderActivity.this, EpubFixedLayoutReaderActivity_.class);
                intentReader.putExtra("booktype", bookType.toString());
                intentReader.putExtra("bookname", bookLocalPath);
                intentReader.putExtra("position", 0);
                intentReader.putExtra("spread", spread);
                intentReader.putExtra("orientation", orientation);
                intentReader.putExtra("booktitle", bookTitle);
                startActivityForResult(intentReader, 0);
            } else if (bookType == Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL) {
                EpubBookData book = new EpubBookData(EpubEncType.DECRYPTED, bookLocalPath, -1L);
                showReflowableLayoutBook(book);
            }
        }
    }

    //TODO copy paste with EPUB version
    protected void launchReaderWithLocalPdfBook(String bookLocalPath) {
        // Starts the PDF reader with check_for_update set; onActivityResult skips the home/login
        // redirect when the result code equals the REQUIRED_UPDATE ordinal.
        if (!isFinishing()) {
            dismissWaitDialog();
            final Intent intentReader = new Intent(this, PdfReaderActivity_.class);
            intentReader.putExtra("booktype", bookType.toString());
            intentReader.putExtra("bookname", bookLocalPath);
            intentReader.putExtra("check_for_update", true);
            startActivityForResult(intentReader, 0);
        }
    }

    /**
     * Only forwards to the superclass; because this callback is delivered, the activity is not
     * recreated, and its fields and the hosted fragment stay in place.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // TODO save current state on rotation
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Local books were opened from outside the app, so the user is sent on to the home screen
        // when signed in, or to login otherwise. Bookshelf books skip this and just finish.
        if (isLocalBook() == true) {
            if (resultCode != Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE.ordinal()) {
                // A stored Twitter token or an account for the current user's email counts as
                // signed in, the same test uploadBookFromStorage uses.
                if (prefs.twitterAccessToken().exists() == true
                        || AccountUtils.getAccount(this, Preferences.getInstance().getCurrentUserEmail()) != null) {

                    final Intent tempIntent = new Intent(Intent.ACTION_MAIN);
                    // The target is named by a class-name string built from the package name, so
                    // the class must keep that exact name.
                    tempIntent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".activities.HomeActivity_"));
                    startActivity(tempIntent);
                } else {
                    final Intent tempIntent = new Intent(Intent.ACTION_MAIN);
                    tempIntent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".activities.LoginActivity_"));
                    startActivity(tempIntent);
                }
            }
        }

        // Finishes in every case, so this activity never stays behind the returned reader.
        finish();
    }

    /**
     * True only for the three types that come from an ACTION_VIEW file, not from the bookshelf or
     * an upload.
     */
    public boolean isLocalBook() {
        return bookType == Constants.BOOK_TYPE.EPUB_FIXED_LOCAL
                || bookType == Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL
                || bookType == Constants.BOOK_TYPE.PDF_LOCAL;
    }

    @org.androidannotations.annotations.UiThread
    protected void postFinishActivity() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Shows the upload dialog, then either parks the path until the database is ready, closes with
     * a long toast when there is no network, or starts the upload.
     */
    protected void initFileUpload(String bookPath) {
        waitDialog = ValnotraUtils.getUploadDialog(this, 1123);
        waitDialog.show();
        final ValnoTraDBHelper dbHelper = ValnoTraDBHelper.getInstance();

        // check db initialization
        if (dbHelper == null) {
            // Picked up by the DBHelperInitializedEvent subscriber registered in init; the dialog
            // stays up until then.
            mBookToOpenFilePath = new String(bookPath);
            return;
        }
        if (!HttpUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet connection. Cannot upload the file.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        uploadBookFromStorage(bookPath);
    }

    @org.androidannotations.annotations.UiThread
    public void uploadBookFromStorage(final String bookPath) {
        if (prefs.twitterAccessToken().exists() == true
                || AccountUtils.getAccount(this, Preferences.getInstance().getCurrentUserEmail()) != null) {
            if (isImportedBook(bookPath)) {
                uploadSuccess(false);
            } else {
                // This sender is what the response subscriber in init filters on, so the two must
                // match.
                final Class sender = MainReaderActivity.class;
                String bookID = UUID.randomUUID().toString();
                String path = bookPath;
                String title = bookPath;
                String userID = this.userID;
                String coverPath = null;
                String encoding = null;
                final UploadBookRequestEvent.Request request = new UploadBookRequestEvent.Request(sender, bookID, path, title, userID, coverPath, encoding);
                if (BookUploadHandler.isReady()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getInstance().post(request);
                        }
                    }, 1000);
                } else {
                    mDelayedRequest = request;
                }
            }
        } else {
            PreReaderActivity.this.postFinishActivity();
        }
    }

    /**
     * Matches on file size and path; File.length() gives 0 for a missing file. Without a non-empty
     * user ID, every file counts as new.
     */
    private boolean isImportedBook(String path) {
        File bookFile = new File(path);
        if (userID != null && userID.length() > 0) {
            return dbHelper.isBookImported(bookFile.length(), bookFile.getPath());
        }
        return false;
    }

    @org.androidannotations.annotations.UiThread
    void uploadSuccess(boolean newBook) {
        if (!isFinishing()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
            }

            if (newBook == true) {
                Toast.makeText(PreReaderActivity.this, "Book has been imported to your ValnoTra library", Toast.LENGTH_SHORT).show();
                PreReaderActivity.this.startActivity(new Intent(PreReaderActivity.this, HomeActivity_.class));
                finish();
            } else {
                Toast.makeText(PreReaderActivity.this, "Book has already been imported to your ValnoTra library", Toast.LENGTH_SHORT).show();
                PreReaderActivity.this.startActivity(new Intent(PreReaderActivity.this, HomeActivity_.class));
                finish();
            }
        }
    }

    /**
     * Asks the provider for the DATA column of the URI and returns the first row's value. A null
     * cursor, missing column or empty result ends in the catch and returns "". The cursor is
     * closed on every path.
     */
    protected String getRealPathFromURI(Uri bookUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(bookUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return ValnotraUtils.getStringClone(cursor.getString(column_index));
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @org.androidannotations.annotations.UiThread
    public void dismissWaitDialog() {
        if (!isFinishing()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    private void showReflowableLayoutBook(@NonNull EpubBookData bookData) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("EpubBookFragment") == null) {
            EpubBookFragment fragment = EpubBookFragment.newInstance(bookData);
            this.onHighlightActionClickListener = (EpubOnHighlightActionClickListener) fragment;
            this.onBackPressedListener = (OnBackPressedListener) fragment;
            this.onPageTurnListener = (OnPageTurnListener) fragment;

            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fm);
            transaction.replace(R.id.fragment_container, fragment, "EpubBookFragment");
            transaction.commit();
        }
    }

    /**
     * The extension is the book format, or "enc" for encrypted books. For book number 7 in epub
     * format, the path is "<book folder>/bf00000007.epub". Numbers of 0 or below use the last
     * segment of the entity's file name.
     */
    private String prepareFilePath(BookshelfEntity book) {
        String fileExt = book.getBookFormat();
        if (book.isEncrypted()) {
            fileExt = "enc";
        }

        String fileName;
        if (book.getBookNumber() > 0) {
            fileName = "bf" + String.format(Locale.US, "%08d", book.getBookNumber()) + "." + fileExt;
        } else {
            fileName = new File(book.getBookFileName()).getName();
        }
        final String bookPath = ValnotraUtils.getBookFolder(this, userID) + File.separator + fileName;

        return bookPath;
    }

    /**
     * Builds the menu once and shows it at the coordinates of the latest selection inside the
     * fragment container. Highlight passes the current selection to the fragment and closes the
     * menu, while copy puts the text on the clipboard and leaves the menu open.
     */
    private void createAndShowEpubContextMenu() {
        if (epubContextMenu == null) {
            epubContextMenu = new EpubContextMenu(this);
            epubContextMenu.actionListener = new EpubContextMenu.ActionListener() {
                @Override
                public void onHighlightClicked() {
                    if (onHighlightActionClickListener != null) {
                        onHighlightActionClickListener.onHighlightAction(selectedText);
                    }
                    epubContextMenu.dismiss();
                }

                @Override
                public void onCopyClicked() {
                    ClipboardHelper.copyText(PreReaderActivity.this, selectedText.getText());
                    Toast.makeText(PreReaderActivity.this, R.string.toast_clipboard_message_copied, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onTranslateClicked() {
                }
            };
        }
        epubContextMenu.show(findViewById(R.id.fragment_container), selectedText.getX(), selectedText.getY());
    }
}
