/*
 * Provides the shared base for the book reader screens: it reads the book type from the launch
 * intent, counts reading time, syncs highlights, bookmarks and reading position with the server,
 * and builds the header, search, controls and text-selection menu views. Highlight, upload,
 * read-time and position changes are posted on the BusProvider event bus, and their replies come
 * back to anonymous @Subscribe objects created in onCreate and initView. Bookmark changes and the
 * bookmark and highlight downloads call restClient directly, and failed bookmark changes are
 * stored as CachedDataTable rows. initView, makeControls and the makeMenuBox methods must run
 * before the methods that use the views they create. Layout sizes come from ps, which scales
 * design values against 240 dpi.
 */
package com.valnotra.android.reader.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.epub.SkyUtility;
import com.valnotra.android.reader.book.main.ContentTableDlg;
import com.valnotra.android.reader.book.main.ContentTableFragmentPhone;
import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.book.main.CustomHighlights;
import com.valnotra.android.reader.book.main.CustomSearchResult;
import com.valnotra.android.reader.book.main.LeftFragment;
import com.valnotra.android.reader.book.main.LeftFragmentPhone;
import com.valnotra.android.reader.book.main.RightFragment;
import com.valnotra.android.reader.book.main.RightFragmentPhone;
import com.valnotra.android.reader.book.main.SkyBox;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ActivityPauseEvent;
import com.valnotra.android.reader.bus.events.DBHelperInitializedEvent;
import com.valnotra.android.reader.bus.events.UpdateBookmarksHighlightsCountsEvent;
import com.valnotra.android.reader.bus.events.UploadBookRequestEvent;
import com.valnotra.android.reader.bus.events.requests.BookUploadHandlerReadyEvent;
import com.valnotra.android.reader.bus.events.requests.GetAppUpdateInformationRequestEvent;
import com.valnotra.android.reader.bus.events.requests.reader.CachedReadTimeUploadedEvent;
import com.valnotra.android.reader.bus.events.requests.reader.CreateHighlightRequestEvent;
import com.valnotra.android.reader.bus.events.requests.reader.DeleteHighlightRequestEvent;
import com.valnotra.android.reader.bus.events.requests.reader.TrackTimeRequestEvent;
import com.valnotra.android.reader.bus.events.requests.reader.UpdateBookReadingPositionEvent;
import com.valnotra.android.reader.bus.events.requests.reader.UpdateHighlightRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.BookCachedReadingPosition;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.dialogs.ReaderSettingsDialog_;
import com.valnotra.android.reader.model.request.bookshelf.BaseRequestEntity;
import com.valnotra.android.reader.model.request.reader.CreateEpubBookmarkRequestEntity;
import com.valnotra.android.reader.model.request.reader.CreatePDFBookmarkRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;
import com.valnotra.android.reader.model.response.reader.BookHighlight;
import com.valnotra.android.reader.model.response.reader.Bookmark;
import com.valnotra.android.reader.network.BookUploadHandler;
import com.valnotra.android.reader.notifications.ValnotraNetworkReceiver_;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.AuthUtils;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.MenuInstanceHolder;
import com.valnotra.android.reader.views.ReadingPositionSeekBar;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;
import com.syrevan.epub.PageInformation;
import com.syrevan.epub.Setting;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * This class is the abstract main reader activity.
 */
public abstract class MainReaderActivity extends BaseActivity {
	/**
	 * Log tag passed to extractRestExceptionInfo when a REST call throws.
	 */
	private static final String TAG = MainReaderActivity.class.getSimpleName();

	/**
	 * Set once in onCreate from the booktype intent extra; isPDF, isEpub, isLocalBook, isOther and
	 * the other type checks all read it.
	 */
	protected Constants.BOOK_TYPE bookType;
	protected String mBookIntentPath;
	/**
	 * Path waiting for the database helper: initFileUpload parks it here when
	 * ValnoTraDBHelper.getInstance() is null, and the DB-initialized subscriber uploads it and
	 * resets it to null.
	 */
	protected String mBookToUploadFilePath = null;
	protected int bookNumber;
	protected String title = "";
	protected String author = "";
	protected String bookLocalStorageID;
	protected int bookCopyID;
	/**
	 * Otto subscriber objects are kept in fields so the same instances can be unregistered in
	 * onDestroy; onUploadBookResponseListener is only created once initView has run.
	 */
	protected Object onUploadBookHandlerReadyListener;
	protected Object onUploadBookResponseListener;
	protected Object onDBHelperInitializedListener;
	private Object trackTimeResponseListener;
	private Object cachedReadTimeUploadedEventListener;
	protected Object onCreateHighlightResponseListener;
	protected Object onUpdateHighlightResponseListener;
	protected Object onDeleteHighlightResponseListener;

	protected String userID;

	protected ValnoTraDBHelper dbHelper;
	/**
	 * Created along with the activity on the main thread, so runnables posted here, including each
	 * reading-timer tick, run on that thread rather than on the Timer thread.
	 */
	protected Handler mHandler = new Handler();

	/**
	 * Upload request built while BookUploadHandler was not ready; the handler-ready subscriber
	 * posts it one second after the ready event and clears it.
	 */
	protected UploadBookRequestEvent.Request mDelayedRequest = null;

	protected RightFragment mRightFrag = null;
	protected LeftFragment mLeftFrag = null;
	/**
	 * When false, makeControls adds no bookmark button, and makeMenuBox1 drops the Highlight
	 * button and switches to the narrow width and margin resources.
	 */
	protected boolean commentsAndBookmarksEnabled = true;

	/**
	 * Gates the phone paths of showContent, onShowBookmark and showSearchResult, and also
	 * showSetting: these do nothing unless isDelayElapsed() returns true.
	 */
	protected AsynchronousOperationDelayTimer mAsyncTimer = new AsynchronousOperationDelayTimer();
	/**
	 * Read by enableControls: the page-turn buttons are shown only for a fixed-layout EPUB with
	 * this flag set.
	 */
	protected boolean interactive = false;

	protected SlidingMenu rightSlidingMenu;
	protected SlidingActivityHelper rightSlidingMenuHelper;
	protected SlidingMenu leftSlidingMenu;
	protected SlidingActivityHelper leftSlidingMenuHelper;
	protected MenuInstanceHolder rightMenuInstanceHolder;
	protected MenuInstanceHolder leftMenuInstanceHolder;

	protected SkyBox menuBox1;
	protected SkyBox menuBox2;

	protected View removeMenuBox2ClickView;
	protected Button highlightMenuBtn;
	protected Button copyMenuBtn;
	protected Button cancelMenuBtn;

	protected Button commentMenuBtn;
	protected Button shareMenuBtn;
	protected Button removeMenuBtn;

	protected Button settingsButton;
	protected ImageView settingsButtonDivider;

	protected LinearLayout searchResultsPanelBorder;
	/**
	 * Mirrors the menu boxes' state as set by the show and hide methods; isMenuBox1Visible and
	 * isMenuBox2Visible read the views themselves instead.
	 */
	protected boolean isMenuBox1Shown;
	protected boolean isMenuBox2Shown;

	public String getBookLocalStorageID() {
		return bookLocalStorageID;
	}

	public int getBookCopyID() {
		return bookCopyID;
	}

	public int getBookNumber() {
		return bookNumber;
	}

	public String getBookTitle() {
		return title;
	}

	public String getBookAuthor() {
		return author;
	}

	/**
	 * Stores a new String copy, as setBookTitle and setBookAuthor also do; a null argument throws
	 * NullPointerException from the String constructor.
	 */
	public void setBookLocalStorageID(String bookLocalStorageID) {
		this.bookLocalStorageID = new String(bookLocalStorageID);
	}

	public void setBookCopyID(int bookCopyID) {
		this.bookCopyID = bookCopyID;
	}

	public void setBookNumber(int bookNumber) {
		this.bookNumber = bookNumber;
	}

	public void setBookTitle(String title) {
		this.title = new String(title);
	}

	public void setBookAuthor(String author) {
		this.author = new String(author);
	}

	/**
	 * The body is empty, so the width and height traces sent from getWidth and getHeight produce
	 * no output unless a subclass overrides this method.
	 */
	public void log(String message) {
	}

	/**
	 * Starts an upload of a book file. Non-OTHER types begin counting reading time under book
	 * number 0 with a zero total, while OTHER shows the upload wait dialog instead. When the
	 * database helper does not exist yet, the path is parked in mBookToUploadFilePath and uploaded
	 * later by the DBHelperInitializedEvent subscriber.
	 */
	protected void initFileUpload(String fullPath) {
		if (isOther() == false) {
			initReadingTimer(0, 0);
		} else {
			waitDialog = ValnotraUtils.getUploadDialog(this, 1108);
			waitDialog.show();
		}

		if (ValnoTraDBHelper.getInstance() != null) {
			// An OTHER import cannot go ahead offline, so the user is told and the activity
			// closes; other types reach uploadBookFromStorage without a connection check here.
			if (isOther() && !HttpUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "No Internet connection. Cannot upload the file.", Toast.LENGTH_LONG).show();
				finish();
			} else {
				uploadBookFromStorage(fullPath);
			}
		} else {
			mBookToUploadFilePath = new String(fullPath);
		}
	}

	/**
	 * Reads the user ID and settings, then creates the Otto subscribers except the upload-response
	 * one and registers them except the app-update one, which onResume and onPause register and
	 * unregister. It also loads the three selection pin radii and the book type, and prepares the
	 * immersive fullscreen flags.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		userID = Preferences.getInstance(this).getCurrentUserId();

		ValnotraUtils.initSettings(this);
		Setting.prepare();

		dbHelper = ValnoTraDBHelper.getInstance();
		// When the upload handler reports ready, a parked request is re-posted after 1000 ms. The
		// null check inside the runnable means that if a second ready event arrives within that
		// second, the request is still posted only once.
		onUploadBookHandlerReadyListener = new Object() {
			@Subscribe
			public void onUploadBookHandlerReady(BookUploadHandlerReadyEvent event) {
				if (mDelayedRequest != null) {
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (mDelayedRequest != null) {
								BusProvider.getInstance().post(new UploadBookRequestEvent.Request(mDelayedRequest));
								mDelayedRequest = null;
							}
						}
					}, 1000L);
				}
			}
		};
		onDBHelperInitializedListener = new Object() {
			@Subscribe
			public void onDBHelperInitialized(DBHelperInitializedEvent event) {
				// The singleton is read again because dbHelper may have been null when onCreate
				// ran. The parked path is cleared before uploadBookFromStorage starts, so it is
				// used only once.
				dbHelper = ValnoTraDBHelper.getInstance();
				if (mBookToUploadFilePath != null) {
					String name = ValnotraUtils.getStringClone(mBookToUploadFilePath);
					mBookToUploadFilePath = null;
					uploadBookFromStorage(name);
				}
			}
		};
		// Handles the server reply to the per-minute read-time report; replies for cached data or
		// for another book are ignored. On success the reported seconds are subtracted and the
		// cache row is zeroed, so a report of 60 made when 63 seconds are pending leaves 3. On
		// failure the failed amount is written to the cache. In both cases the total read time is
		// stored locally and passed to the bookshelf presenter.
		trackTimeResponseListener = new Object() {
			@Subscribe
			public void onTrackTimeResponse(TrackTimeRequestEvent.Response event) {
				if (event.cachedData) {
					return;
				}
				if (bookNumber != event.bookNumber) {
					return;
				}
				// Uses the same activity monitor as the report block in the timer task, so a
				// report and this adjustment cannot interleave.
				synchronized (MainReaderActivity.this) {
					if (event.success == true) {
						readTimeToBeSent -= event.time;
						dbHelper.updateCachedReadTime(bookNumber, 0);
					} else {
						dbHelper.updateCachedReadTime(bookNumber, (int) event.time);
					}
					dbHelper.updateBookReadTime(bookNumber, (int) totalReadTime);
					Integer bookNumberInteger = bookNumber;
					Integer totalReadInteger = (int) totalReadTime;
					BookshelfPresenter.getInstance().updateBookReadingTimeIfExists(bookNumberInteger, totalReadInteger);
				}
			}
		};
		// Subtracts seconds that were uploaded from the offline cache for this book, which makes
		// the timer's next report smaller by that amount.
		cachedReadTimeUploadedEventListener = new Object() {
			@Subscribe
			public void onCachedReadTimeUploadedEvent(CachedReadTimeUploadedEvent event) {
				if (bookNumber == event.bookNumber) {
					synchronized (MainReaderActivity.this) {
						readTimeToBeSent -= event.time;
					}
				}
			}
		};
		// Clears the in-progress flag set by updateReadingPosition, for this book only. A response
		// of either outcome allows the next update.
		onUpdateBookReadingPositionResponseListener = new Object() {
			@Subscribe
			public void onUpdateBookReadingResponse(UpdateBookReadingPositionEvent.Response event) {
				if (getBookNumber() == event.bookNumber) {
					updateBookReadingPositionInProgress = false;
				}
			}
		};
		// Replies are filtered to this book and to requests whose sender is this activity
		// instance, because the bus delivers each response to every registered subscriber. On
		// success the server's highlight replaces the local row written by createReaderHighlight.
		onCreateHighlightResponseListener = new Object() {
			@Subscribe
			public void onCreateHighlightResponse(CreateHighlightRequestEvent.Response event) {
				if (getBookNumber() != event.bookNumber) {
					return;
				}
				if (event.sender != MainReaderActivity.this) {
					return;
				}
				if (event.success) {
					showNotification("Successfully created comment");
					dbHelper.updateHighlight(event.highlight);
				} else {
					showNotification(event.message);
				}
			}
		};
		onUpdateHighlightResponseListener = new Object() {
			@Subscribe
			public void onUpdateHighlightResponse(UpdateHighlightRequestEvent.Response event) {
				if (getBookNumber() != event.bookNumber) {
					return;
				}
				if (event.sender != MainReaderActivity.this) {
					return;
				}
				if (event.success) {
					showNotification("Successfully updated comment");
				} else {
					showNotification(event.message);
				}
			}
		};
		// Only reports the outcome; no local highlight row is removed here or in
		// deleteReaderHighlight.
		onDeleteHighlightResponseListener = new Object() {
			@Subscribe
			public void onUpdateHighlightResponse(DeleteHighlightRequestEvent.Response event) {
				if (getBookNumber() != event.bookNumber) {
					return;
				}
				if (event.sender != MainReaderActivity.this) {
					return;
				}
				if (event.success) {
					showNotification("Successfully deleted comment");
				} else {
					showNotification(event.message);
				}
			}
		};
		// Ignored while the activity is finishing. An update screen starts only when the request
		// object accepts the response and the result is not NO_UPDATE_NEEDED.
		getAppUpdateInformationResponseListener = new Object() {
			@Subscribe
			public void getAppUpdateInformationResponse(final GetAppUpdateInformationRequestEvent.Response event) {
				if (isFinishing()) {
					return;
				}
				if (getAppUpdateInformationRequest.handleResponse(event)) {
					if (event != null && Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED != event.checkResult) {
						startAppUpdateActivity(event.checkResult);
					}
				}
			}
		};

		BusProvider.getInstance().register(onUploadBookHandlerReadyListener);
		BusProvider.getInstance().register(onDBHelperInitializedListener);
		BusProvider.getInstance().register(trackTimeResponseListener);
		BusProvider.getInstance().register(cachedReadTimeUploadedEventListener);
		BusProvider.getInstance().register(onUpdateBookReadingPositionResponseListener);
		BusProvider.getInstance().register(onCreateHighlightResponseListener);
		BusProvider.getInstance().register(onUpdateHighlightResponseListener);
		BusProvider.getInstance().register(onDeleteHighlightResponseListener);
		// Created after the subscribers. onResume calls its onResume and onPostResume may send it,
		// so it must exist before the first resume.
		getAppUpdateInformationRequest = new GetAppUpdateInformationRequestEvent(null);

		selectionHandlerPinRadius1 = (int) getResources().getDimension(R.dimen.selection_handler_pin_radius1);
		selectionHandlerPinRadius2 = (int) getResources().getDimension(R.dimen.selection_handler_pin_radius2);
		selectionHandlerPinRadius3 = (int) getResources().getDimension(R.dimen.selection_handler_pin_radius3);

		// Enum.valueOf throws when the booktype extra is missing or names no BOOK_TYPE constant,
		// so the launching intent must carry a valid value.
		bookType = Constants.BOOK_TYPE.valueOf(getIntent().getStringExtra("booktype"));
		// Only local EPUBs take their title from the intent; uploadBookFromStorage later sends
		// this title with the upload.
		if (isLocalBook() && isEpub()) {
			title = ValnotraUtils.getStringClone(getIntent().getStringExtra("booktitle"));
		}
		// Below KitKat fullscreenFlags stays 0, so entering fullscreen clears the system UI flags
		// instead of hiding the bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// immersive sticky fullscreen
			fullscreenFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}
	}

	/**
	 * closeBook stops the timer task before the Timer itself is cancelled. Each unregister sits in
	 * its own try block because Otto throws IllegalArgumentException for an object that is not
	 * registered, and one failure must not skip the rest. For example,
	 * onUploadBookResponseListener is only registered once initView has run.
	 */
	@Override
	public void onDestroy() {
		closeBook();
		if (readingTimer != null) {
			readingTimer.cancel();
		}

		try {
			BusProvider.getInstance().unregister(onUploadBookHandlerReadyListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onUploadBookResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onDBHelperInitializedListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(trackTimeResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(cachedReadTimeUploadedEventListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onUpdateBookReadingPositionResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onCreateHighlightResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onUpdateHighlightResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		try {
			BusProvider.getInstance().unregister(onDeleteHighlightResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}

		super.onDestroy();
	}

	/**
	 * The sliding-menu helpers exist only after initView has run on a tablet. On phones both stay
	 * null and nothing is forwarded.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (rightSlidingMenuHelper != null) {
			rightSlidingMenuHelper.onPostCreate(savedInstanceState);
		}

		if (leftSlidingMenuHelper != null) {
			leftSlidingMenuHelper.onPostCreate(savedInstanceState);
		}
	}

	/**
	 * Counting resumes only once initReadingTimer has run. The app-update subscriber is registered
	 * only while the activity is resumed and is removed again in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (readingTimerInitiated) {
			startReadingTimer();
		}
		BusProvider.getInstance().register(getAppUpdateInformationResponseListener);
		getAppUpdateInformationRequest.onResume();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// The check_for_update extra is removed before the request is sent, so it runs once per
		// launch intent rather than on every resume.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey("check_for_update")) {
				getIntent().removeExtra("check_for_update");
				getAppUpdateInformationRequest.sendRequest(new GetAppUpdateInformationRequestEvent.Request(MainReaderActivity.class));
			}
		}
	}

	/**
	 * Stops counting while paused, so time spent in the background is not added to totalReadTime.
	 */
	@Override
	public void onPause() {
		if (readingTimerInitiated) {
			stopReadingTimer();
		}
		BusProvider.getInstance().post(new ActivityPauseEvent(this));
		try {
			BusProvider.getInstance().unregister(getAppUpdateInformationResponseListener);
		} catch (IllegalArgumentException ex) {
			ex.getMessage();
		}
		super.onPause();
	}

	public boolean isInteractive() {
		return interactive;
	}

	public boolean isOther() {
		return bookType == Constants.BOOK_TYPE.OTHER;
	}

	public boolean isPDF() {
		return bookType == Constants.BOOK_TYPE.PDF_FROM_BOOKSHELF || bookType == Constants.BOOK_TYPE.PDF_LOCAL;
	}

	/**
	 * Covers both fixed and reflowable layouts, whether local or from the bookshelf.
	 */
	public boolean isEpub() {
		return isFixedEpub() || isReflowableEpub();
	}

	public boolean isReflowableEpub() {
		return bookType == Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL || bookType == Constants.BOOK_TYPE.EPUB_REFLOWABLE_FROM_BOOKSHELF;
	}

	public boolean isFixedEpub() {
		return bookType == Constants.BOOK_TYPE.EPUB_FIXED_LOCAL || bookType == Constants.BOOK_TYPE.EPUB_FIXED_FROM_BOOKSHELF;
	}

	/**
	 * Only the three _LOCAL constants count as local. OTHER and bookshelf types are not local, so
	 * updateReadingPosition syncs them and onBack does not route them through
	 * deleteLocalEpubFileCopy.
	 */
	public boolean isLocalBook() {
		return bookType == Constants.BOOK_TYPE.EPUB_FIXED_LOCAL || bookType == Constants.BOOK_TYPE.EPUB_REFLOWABLE_LOCAL || bookType == Constants.BOOK_TYPE.PDF_LOCAL;
	}

	public Constants.BOOK_TYPE getBookType() {
		return bookType;
	}

	/**
	 * Builds and posts an upload request for a file. It returns silently when there is neither a
	 * stored Twitter access token nor a user token. It also stops when the file is already
	 * imported, closing the screen for OTHER imports. The request is posted 1000 ms later when the
	 * upload handler is ready; otherwise it is parked in mDelayedRequest for the handler-ready
	 * subscriber.
	 */
	public void uploadBookFromStorage(String fullPath) {
		if (!prefs.twitterAccessToken().exists() && AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()) == null) {
			return;
		}
		if (isImportedBook(fullPath)) {
			if (isOther()) {
				uploadOtherSuccess(false);
			}
			return;
		}
		// A fresh random UUID identifies each request, and the full path is passed in two argument
		// positions.
		final UUID uuid = UUID.randomUUID();
		String bookCoverFileLocalStorageID = null;
		String bookTitle = null;
		// The cover path and title are only sent for local EPUBs. An empty file name leaves the
		// cover ID null.
		if (isLocalBook() && isEpub()) {
			String bookFileName = ValnotraUtils.getStringClone(new File(fullPath).getName());
			if (bookFileName.length() > 0) {
				bookCoverFileLocalStorageID = ValnotraUtils.getBookCoverImageTempFilePath(this, userID, bookFileName);
			}
			bookTitle = ValnotraUtils.getStringClone(title);
		}
		final UploadBookRequestEvent.Request request = new UploadBookRequestEvent.Request(
				MainReaderActivity.class,
				uuid.toString(),
				fullPath,
				fullPath,
				Preferences.getInstance(this).getCurrentUserId(),
				bookCoverFileLocalStorageID,
				bookTitle);
		if (BookUploadHandler.isReady()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					BusProvider.getInstance().post(request);
				}
			}, 1000L);
		} else {
			mDelayedRequest = request;
		}
	}

	/**
	 * Without a user ID no lookup is made and the book counts as not imported. The database match
	 * uses the file's byte length and path; File.length() returns 0 for a missing file.
	 */
	private boolean isImportedBook(String fullPath) {
		File f = new File(fullPath);
		if (userID != null && userID.length() > 0) {
			return ValnoTraDBHelper.getInstance().isBookImported(f.length(), f.getPath());
		}
		return false;
	}

	/**
	 * true shows the imported toast and goes through onBack; false shows the already-imported
	 * toast and finishes directly. Nothing happens once the activity is finishing, including the
	 * dialog dismissal.
	 */
	void uploadOtherSuccess(boolean success) {
		if (!isFinishing()) {
			dismissWaitDialog();
			if (success == true) {
				Toast.makeText(this, "Book has been imported to your ValnoTra library", Toast.LENGTH_SHORT).show();
				onBack();
			} else {
				Toast.makeText(this, "Book has already been imported to your ValnoTra library", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Runs a search when the keyboard's Done, Go, Search or Next action fires. When both fields
	 * exist, the phone field's text wins because it is read last. Queries shorter than two
	 * characters are ignored. Returning false leaves the event unconsumed, so the editor's default
	 * action handling still runs.
	 */
	private TextView.OnEditorActionListener onSearchEditorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE ||
					actionId == EditorInfo.IME_ACTION_GO ||
					actionId == EditorInfo.IME_ACTION_SEARCH ||
					actionId == EditorInfo.IME_ACTION_NEXT) {
				String data = "";
				if (headerReaderSearchField != null) {
					data = headerReaderSearchField.getText().toString();
				}
				if (phoneSearchField != null) {
					data = phoneSearchField.getText().toString();
				}
				if (data != null && data.length() > 1) {
					// Old phone results are cleared before the new search starts.
					if (mSearchResultFrag != null && mSearchResultFrag.isNull() == false) {
						mSearchResultFrag.refreshList(null, true);
					}
					dismissKeyboard();
					Bundle params = new Bundle();
					// A reflowable EPUB only logs the analytics event here. A fixed EPUB cancels
					// any running search, shows the wait dialog and hands the query to the
					// subclass. A PDF searches forward using the current field text.
					if (isReflowableEpub()) {
						params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "epub_reflowable_layout");
					} else if (isFixedEpub()) {
						((EpubFixedLayoutReaderActivity) MainReaderActivity.this).cancelSearch();
						((EpubFixedLayoutReaderActivity) MainReaderActivity.this).showEpubWaitDialog(1110, false);
						((EpubFixedLayoutReaderActivity) MainReaderActivity.this).fv.searchKey(data);
						params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "epub_fixed_layout");
					} else if (isPDF()) {
						searchForward();
						params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pdf");
					}

					FirebaseAnalytics.getInstance(MainReaderActivity.this).logEvent("reader_search_submit", params);
				}
			}
			return false;
		}
	};

	/**
	 * Sets up touch handling and, on tablets, two sliding menus: the right one holds RightFragment
	 * as its secondary menu and the left one holds LeftFragment for search results. The menu
	 * instance holders and header containers must be set before the call, since they are used
	 * without null checks. It also creates and registers the upload-response subscriber.
	 */
	void initView() {
		// Keeps the screen on for as long as this window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (headerReaderSearchField != null) {
			headerReaderSearchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			headerReaderSearchField.setOnEditorActionListener(onSearchEditorActionListener);
		}
		if (phoneSearchField != null) {
			phoneSearchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			phoneSearchField.setOnEditorActionListener(onSearchEditorActionListener);
		}
		if (ValnotraUtils.isTablet(this)) {
			rightSlidingMenuHelper = new SlidingActivityHelper(this);
			rightSlidingMenuHelper.onCreate(null);
			rightMenuInstanceHolder.setSlidingMenuHelper(rightSlidingMenuHelper);
			rightSlidingMenu = rightSlidingMenuHelper.getSlidingMenu();
			rightSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
			rightSlidingMenu.setBehindOffset((int) getResources().getDimension(R.dimen.slidingmenu_offset));
			rightSlidingMenu.setFadeDegree(0.35f);
			// With TOUCHMODE_NONE the menus open only through toggle and show calls, not by
			// swiping the content.
			rightSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			rightSlidingMenu.setSlidingEnabled(true);
			rightSlidingMenuHelper.registerAboveContentView(getLayoutInflater().inflate(R.layout.activity_book, null),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			rightSlidingMenuHelper.setBehindContentView(new View(this),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mRightFrag = new RightFragment(this);
			rightSlidingMenu.setSecondaryMenu(mRightFrag);
			// One offset, computed from 333f, serves as the second behind offset of both menus.
			int slidingMenuOffset = ValnotraUtils.getSlidingMenuOffset(this, 333f);
			rightSlidingMenu.setBehindOffsetSecond(slidingMenuOffset);
			rightSlidingMenu.setFadeEnabled(false);
			// Each time the bookmarks panel opens, it reloads its values and starts with the
			// bookmark and comment lists hidden.
			rightSlidingMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
				@Override
				public void onOpen() {
					mRightFrag.setValues();
					mRightFrag.hideBookmarksView();
					mRightFrag.hideCommentsView();
				}
			});

			leftSlidingMenuHelper = new SlidingActivityHelper(this);
			leftSlidingMenuHelper.onCreate(null);
			leftMenuInstanceHolder.setSlidingMenuHelper(leftSlidingMenuHelper);
			leftSlidingMenu = leftSlidingMenuHelper.getSlidingMenu();
			leftSlidingMenu.setMode(SlidingMenu.LEFT);
			leftSlidingMenu.setBehindOffset((int) getResources().getDimension(R.dimen.reader_search_results_panel_width));
			leftSlidingMenu.setFadeDegree(0.35f);
			leftSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
			leftSlidingMenu.setSlidingEnabled(true);
			leftSlidingMenuHelper.registerAboveContentView(getLayoutInflater().inflate(R.layout.activity_book, null),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			leftSlidingMenuHelper.setBehindContentView(new View(this),
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mLeftFrag = new LeftFragment(this);
			leftSlidingMenu.setMenu(mLeftFrag);
			leftSlidingMenu.setBehindOffsetSecond(slidingMenuOffset);
			leftSlidingMenu.setFadeEnabled(false);
			// The search-results border is shown and raised while the left panel is open, and
			// removed when the panel closes.
			leftSlidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
				@Override
				public void onOpen() {
					searchResultsPanelBorder.setVisibility(View.VISIBLE);
					searchResultsPanelBorder.bringToFront();
				}
			});
			leftSlidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
				@Override
				public void onClosed() {
					searchResultsPanelBorder.setVisibility(View.GONE);
				}
			});
		} else {
			// swallow touches so they don't reach the reader below
			readerExtraHeaderBarContainer.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
		}
		// The main header bar consumes its touches on phones and tablets alike.
		readerMainHeaderBarContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Only responses for uploads sent with MainReaderActivity.class as the sender are handled.
		// A returned entity on an OTHER book completes the import through
		// uploadOtherSuccess(true).
		onUploadBookResponseListener = new Object() {
			@Subscribe
			public void onUploadBookResponse(UploadBookRequestEvent.Response event) {
				if (MainReaderActivity.class != event.sender) {
					return;
				}
				if (event.entity != null && isOther()) {
					uploadOtherSuccess(true);
				}
			}
		};
		BusProvider.getInstance().register(onUploadBookResponseListener);
	}

	/**
	 * A required update also sets the activity result to that constant's ordinal and closes the
	 * reader. Optional updates leave the reader open beneath the update screen.
	 */
	protected void startAppUpdateActivity(Constants.UPDATE_CHECK_RESULT updatecheckResult) {
		Intent intent = new Intent(this, AppUpdateActivity_.class);
		intent.putExtra("update_check_result", updatecheckResult.toString());
		startActivity(intent);
		if (Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE == updatecheckResult) {
			setResult(Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE.ordinal());
			finish();
		}
	}

	/**
	 * onDestroy calls this. It stops counting, drops the PDF fragment reference and, on tablets,
	 * puts both sliding menus in LEFT mode. isPDF() types must run in a PdfReaderActivity, as the
	 * cast requires.
	 */
	public void closeBook() {
		stopReadingTimer();
		if (isPDF()) {
			PdfReaderActivity parentActivity = (PdfReaderActivity) this;
			if (parentActivity.pdfFragment != null) {
				parentActivity.pdfFragment = null;
			}
		}
		if (ValnotraUtils.isTablet(this)) {
			changeSlideMode(false);
		}
	}

	/**
	 * Requires initView to have built both tablet menus, since on phones they are null. Both
	 * branches leave touch mode at NONE, so only the mode differs.
	 */
	public void changeSlideMode(boolean isShow) {
		if (isShow) {
			rightSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
			rightSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		} else {
			rightSlidingMenu.setMode(SlidingMenu.LEFT);
			rightSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}

		if (isShow) {
			leftSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
			leftSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		} else {
			leftSlidingMenu.setMode(SlidingMenu.LEFT);
			leftSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
	}

	/**
	 * Selection rectangles from the last showMenuBox1 call, reused by the no-argument
	 * showMenuBox2.
	 */
	private Rect highlightStartRect;
	private Rect highlightEndRect;

	/**
	 * Loaded in onCreate from dimension resources and truncated to whole pixels;
	 * drawSelectionHandler draws one circle for each radius.
	 */
	private int selectionHandlerPinRadius1;
	private int selectionHandlerPinRadius2;
	private int selectionHandlerPinRadius3;

	/**
	 * Seconds read, seeded by initReadingTimer and incremented once per timer tick.
	 */
	private long totalReadTime = 0L;
	/**
	 * Seconds counted but not yet confirmed by the server. It starts from the cached unsent amount
	 * and drops when a report succeeds or cached time is uploaded.
	 */
	private long readTimeToBeSent;
	private boolean readingTimerInitiated = false;
	/**
	 * Ticks since the last report; the timer task resets it.
	 */
	private int count = 0;
	private Timer readingTimer;
	private TimerTask timerTask;

	public long getTotalReadTime() {
		return totalReadTime;
	}

	/**
	 * Runs only while readingTimer is null, so later calls with other values are ignored. Counting
	 * starts from the cached unsent seconds for the given book, or 0 without a database helper.
	 * The initiated flag then lets onResume and onPause restart and stop the timer.
	 */
	public void initReadingTimer(int bookNumber, long totalReadTime) {
		if (readingTimer == null) {
			if (dbHelper == null) {
				dbHelper = ValnoTraDBHelper.getInstance();
			}
			readTimeToBeSent = dbHelper != null ? dbHelper.getCachedReadTime(bookNumber) : 0;
			this.totalReadTime = totalReadTime;
			count = 0;
			readingTimer = new Timer();
			startReadingTimer();
			readingTimerInitiated = true;
		}
	}

	/**
	 * Each tick is handed to mHandler, so the counters change on the handler's thread. Trace: the
	 * first tick runs at once with count 0, so no report is sent and count becomes 1. The tick 60
	 * seconds later sees count 60 and posts readTimeToBeSent, which now includes 61 ticks plus any
	 * cached value. Count then goes back to 0 and on to 1, so later reports come every 60 ticks.
	 */
	private TimerTask getReadingTimerTask() {
		return new TimerTask() {
			public void run() {
				mHandler.post(new Runnable() {
					public void run() {
						totalReadTime++;
						readTimeToBeSent++;
						// report the accumulated read time once a minute
						if (count > 0 && 0 == count % 60) {
							synchronized (MainReaderActivity.this) {
								if (readTimeToBeSent > 0) {
									// No report is sent while the network receiver is checking
									// cached offline data. The seconds stay in readTimeToBeSent
									// and go out with a later report.
									if (ValnotraNetworkReceiver_.isCheckingCachedOfflineData() == false) {
										BusProvider.getInstance().post(new TrackTimeRequestEvent.Request(
												false,
												bookNumber,
												readTimeToBeSent));
									}
								}
							}
							count = 0;
						}
						count++;
					}
				});
			}
		};
	}

	/**
	 * timerTask doubles as the running flag: while it is non-null a schedule is active and a
	 * second start does nothing. Requires readingTimer from initReadingTimer. The task repeats
	 * with a 1000 ms fixed delay and no initial delay.
	 */
	private void startReadingTimer() {
		if (timerTask != null) {
			return;
		}
		timerTask = getReadingTimerTask();
		readingTimer.schedule(timerTask, 0, 1000L);
	}

	/**
	 * Cancelling the task rather than the Timer lets startReadingTimer schedule a fresh task on
	 * the same Timer. count is kept, so the minute cycle resumes where it paused.
	 */
	private void stopReadingTimer() {
		if (timerTask == null) {
			return;
		}
		timerTask.cancel();
		timerTask = null;
	}

	/**
	 * Stores an action row in the cached-data table; nothing is stored while the activity is
	 * finishing.
	 */
	public void writeOfflineMode(CachedDataTable contentData) {
		if (!isFinishing()) {
			ValnoTraDBHelper.getInstance().insertCachedData(contentData);
		}
	}

	/**
	 * Also closes any wait dialog, since operation results end here.
	 */
	void showNotification(String message) {
		if (!isFinishing()) {
			dismissWaitDialog();
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Hides the keyboard from whichever view holds focus; with no focused view it does nothing.
	 */
	public void dismissKeyboard() {
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void toggleRightMenu() {
		if (rightSlidingMenu != null) {
			rightSlidingMenu.toggle();
		}
	}

	public void toggleLeftMenu() {
		if (leftSlidingMenu != null) {
			leftSlidingMenu.toggle();
		}
	}

	/**
	 * Supplies the reader's current highlights to the bookmarks and comments panel in
	 * onShowBookmark.
	 */
	protected abstract CustomHighlights getHighlightsFromReader();

	/**
	 * Marks the highlight as a note and sets its style to 27; only the fields change, and nothing
	 * is stored or sent.
	 */
	public void setHighlightNote(CustomHighlight highlight, String note) {
		highlight.note = note;
		highlight.isNote = true;
		highlight.style = 27;
	}

	/**
	 * The datetime stamp is set first so the local row carries it. The highlight is then written
	 * locally, taking its colID from the insert, and sent to the server; the create-response
	 * subscriber stores the server's version on success.
	 */
	public void createReaderHighlight(CustomHighlight highlight) {
		highlight.datetime = ValnotraUtils.getDateString();
		highlight.colID = dbHelper.insertHighlight(highlight);
		BusProvider.getInstance().post(new CreateHighlightRequestEvent.Request(this, bookNumber, isPDF(), highlight));
	}

	/**
	 * Updates the local row first and keeps the colID that updateHighlight returns, then sends the
	 * same highlight to the server.
	 */
	public void updateReaderHighlight(CustomHighlight highlight) {
		highlight.colID = dbHelper.updateHighlight(highlight);
		BusProvider.getInstance().post(new UpdateHighlightRequestEvent.Request(this, bookNumber, isPDF(), highlight));
	}

	public void deleteReaderHighlight(CustomHighlight highlight) {
		BusProvider.getInstance().post(new DeleteHighlightRequestEvent.Request(this, bookNumber, isPDF(), highlight));
	}

	/**
	 * Looks up the first stored highlight that matches the given one. A missing or empty quote URL
	 * means there is no server link yet, so the user is told instead of the share sheet opening.
	 */
	public void getQuoteUrlFromReaderHighlight(CustomHighlight highlight) {
		List<CustomHighlight> hls = dbHelper.fetchAllHighlightsForBook(bookNumber, isPDF());
		String quoteUrl = null;
		String note = null;
		for (CustomHighlight hl : hls) {
			if (hl.matchesToEpubCustomHighlight(highlight)) {
				quoteUrl = ValnotraUtils.getStringClone(hl.quoteUrl);
				note = ValnotraUtils.getStringClone(hl.note);
				break;
			}
		}
		if (quoteUrl == null || quoteUrl.isEmpty()) {
			showNotification("This highlight hasn't been synchronized yet.");
		} else {
			shareReaderHighlight(quoteUrl, note);
		}
	}

	/**
	 * Opens the system chooser with the quote URL as the text and the note as EXTRA_TITLE.
	 */
	protected void shareReaderHighlight(String quoteUrl, String note) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_TITLE, note);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, quoteUrl);
		startActivity(Intent.createChooser(emailIntent, "Share via"));
	}

	/**
	 * Sends a bookmark to the server. Being offline throws, so it takes the same path as a failed
	 * request: the catch stores a BOOKMARK_INSERT row with bookmarkRef. PDF and fixed EPUB send a
	 * one-based page number, so pageIndex 4 goes out as page 5. Reflowable EPUB sends the chapter
	 * index and page positions.
	 */
	public void createReaderBookmark(int bookmarkRef, PageInformation pageInfo) {
		try {
			if (!HttpUtils.isNetworkAvailable(this)) {
				throw new Exception("Offline on createReaderBookmark");
			}
			if (isPDF() || isFixedEpub()) {
				restClient.createPdfBookmarkV2(bookNumber, new CreatePDFBookmarkRequestEntity(
						ValnotraUtils.getDeviceID(this), AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()),
						pageInfo.chapterTitle,
						pageInfo.pageIndex + 1));
			} else if (isReflowableEpub()) {
				restClient.createEpubBookmarkV2(bookNumber, new CreateEpubBookmarkRequestEntity(
						ValnotraUtils.getDeviceID(this), AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()),
						pageInfo.chapterTitle, pageInfo.chapterIndex, pageInfo.pagePositionInChapter, pageInfo.pagePositionInBook));
			}
			showNotification("Successfully created bookmark");
		} catch (Exception ex) {
			ValnotraUtils.extractRestExceptionInfo(TAG, ex);
			writeOfflineMode(new CachedDataTable(Constants.MethodMode.BOOKMARK_INSERT, bookNumber, bookmarkRef, 0));
		}
	}

	public void deleteReaderBookmark(int bookmarkRef, PageInformation pageInfo) {
		try {
			if (!HttpUtils.isNetworkAvailable(this)) {
				throw new Exception("Offline on deleteReaderBookmark");
			}

			// The server's bookmark list is fetched to find the ID matching this page, using the
			// reflowable or page-based match according to the book type.
			Bookmark[] bookmarks = restClient.getBookmarksV2(bookNumber, ValnotraUtils.getDeviceID(this), AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()));

			int id = -1;

			for (Bookmark el : bookmarks) {
				if (isReflowableEpub()) {
					if (el.matchesToEpubReflowablePageInformation(pageInfo)) {
						id = el.getId();
						break;
					}
				} else if (isFixedEpub() || isPDF()) {
					if (el.matchesToPDFPageInformation(pageInfo)) {
						id = el.getId();
						break;
					}
				}
			}

			// No match ends with a failure toast and nothing is stored, unlike the exception path.
			if (id == -1) {
				showNotification("Delete bookmark failed");
				return;
			}

			restClient.deleteBookmarkV2(bookNumber, id, new BaseRequestEntity(ValnotraUtils.getDeviceID(this), AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail())));
			showNotification("Successfully deleted bookmark");
			// The local row is removed only after the server delete call returns without throwing.
			dbHelper.deleteBookmarkByCode(bookmarkRef);
		} catch (Exception ex) {
			ValnotraUtils.extractRestExceptionInfo(TAG, ex);
			writeOfflineMode(new CachedDataTable(Constants.MethodMode.BOOKMARK_DELETE, bookNumber, bookmarkRef, 0));
		}
	}

	/**
	 * Stores the server bookmark list locally. onBookmarksLoaded runs only on success; a failure
	 * is just logged.
	 */
	public void getBookBookmarks() {
		try {
			Bookmark[] bookmarks = restClient.getBookmarksV2(
					bookNumber,
					ValnotraUtils.getDeviceID(this),
					AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()));

			dbHelper.insertBulkBookmarks(bookNumber, Constants.BOOK_TYPE_GENERIC.toGenericType(bookType), bookmarks);

			onBookmarksLoaded();
		} catch (Exception ex) {
			ValnotraUtils.extractRestExceptionInfo(TAG, ex);
		}
	}

	/**
	 * Hook for subclasses, called after the server bookmarks are stored.
	 */
	protected void onBookmarksLoaded() {
	}

	/**
	 * Unlike getBookBookmarks, onHighlightsLoaded runs after both success and failure, so the hook
	 * is reached either way.
	 */
	public void getBookHighlights() {
		try {
			BookHighlight[] highlights = restClient.getHighlights(
					bookNumber,
					ValnotraUtils.getDeviceID(this),
					AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail()));

			String deviceID = ValnotraUtils.getDeviceID(this);
			String userToken = AuthUtils.getUserToken(this, Preferences.getInstance().getCurrentUserEmail());

			dbHelper.insertBulkHighlights(this, bookNumber, Constants.BOOK_TYPE_GENERIC.toGenericType(bookType), highlights);
			onHighlightsLoaded();
		} catch (Exception ex) {
			ValnotraUtils.extractRestExceptionInfo(TAG, ex);
			onHighlightsLoaded();
		}
	}

	protected void onHighlightsLoaded() {
	}

	protected Object onUpdateBookReadingPositionResponseListener;
	/**
	 * Set while a position update is outstanding, and cleared only by the matching
	 * UpdateBookReadingPositionEvent response.
	 */
	private boolean updateBookReadingPositionInProgress = false;

	/**
	 * Sends at most one reading-position update at a time. Calls are dropped while offline, for
	 * local books, or while an earlier request has had no response. The offsets are passed on
	 * unchanged.
	 */
	public void updateReadingPosition(int firstVisibleChapterIndex, double pageOffset, double chapterPageOffset) {
		if (!HttpUtils.isNetworkAvailable(this) || isLocalBook()) {
			return;
		}
		if (updateBookReadingPositionInProgress == true) {
			return;
		}
		updateBookReadingPositionInProgress = true;
		BusProvider.getInstance().post(new UpdateBookReadingPositionEvent.Request(
				bookNumber,
				firstVisibleChapterIndex,
				pageOffset,
				chapterPageOffset));
	}

	/**
	 * Converts density-independent pixels to pixels, truncating the result: at density 3.0, 10.5
	 * dp gives 31 px.
	 */
	public int getPSFromDP(float dpValue) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
		return px;
	}

	protected TextView mPageNumberView;
	protected TextView pagesLeftView;
	protected ReadingPositionSeekBar pageSeekBar;
	private Button turnPageLeftBtn;
	private Button turnPageRightBtn;
	protected GothamFontButton audioPlayControlBtn;
	protected Button buttonBookmark;
	private View controlsView;

	/**
	 * Adds the bottom controls bar to readerMidView once; later calls return until removeControls
	 * clears controlsView. The bar is bottom-aligned with RelativeLayout rules, which take effect
	 * only when readerMidView is a RelativeLayout. Tapping the bar leaves fullscreen. The bookmark
	 * button is added straight to readerMidView rather than to the bar, and only when comments and
	 * bookmarks are enabled.
	 */
	protected void makeControls(final ViewGroup readerMidView) {
		if (controlsView != null) {
			return;
		}
		int readerMidViewWidth = readerMidView.getWidth();
		int readerMidViewHeight = readerMidView.getHeight();
		controlsView = getLayoutInflater().inflate(R.layout.reader_controls_view_layout, null);
		mPageNumberView = (TextView) controlsView.findViewById(R.id.epub_page_number_view_id);
		pagesLeftView = (TextView) controlsView.findViewById(R.id.epub_pages_left_in_chapter);
		pageSeekBar = (ReadingPositionSeekBar) controlsView.findViewById(R.id.reader_position_seek_bar);
		RelativeLayout.LayoutParams controlParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(R.dimen.reader_controls_view_height));
		controlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		controlsView.setLayoutParams(controlParams);
		readerMidView.addView(controlsView);
		pageSeekBar.setProgress(0);
		controlsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleFullscreen(false);
			}
		});

		turnPageLeftBtn = (Button) controlsView.findViewById(R.id.reader_turn_page_left_btn);
		turnPageRightBtn = (Button) controlsView.findViewById(R.id.reader_turn_page_right_btn);
		audioPlayControlBtn = (GothamFontButton) controlsView.findViewById(R.id.audio_play_control_btn);
		turnPageLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onTurnPageLeftBtnClick();
			}
		});
		turnPageRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onTurnPageRightBtnClick();
			}
		});
		audioPlayControlBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onAudioPlayControlBtnClick();
			}
		});
		if (commentsAndBookmarksEnabled) {
			buttonBookmark = new Button(this);
			// Both calls need buttonBookmark set, which is why they follow its creation.
			updateBookmarkLayoutParams(false);
			setNormalBookmark();
			readerMidView.addView(buttonBookmark);
			buttonBookmark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBookmarkButtonClick();
				}
			});
		}
	}

	protected abstract void onAudioPlayControlBtnClick();

	/**
	 * Detaches the bar and clears the reference so makeControls can build it again. Fields found
	 * inside the bar, such as pageSeekBar, keep their old references until then.
	 */
	protected void removeControls() {
		if (controlsView == null) {
			return;
		}
		((ViewGroup) controlsView.getParent()).removeView(controlsView);
		controlsView = null;
	}

	/**
	 * Requires makeControls to have run, because the bar's views are used without null checks.
	 */
	protected void enableControls() {
		mPageNumberView.setVisibility(View.VISIBLE);
		pageSeekBar.setVisibility(View.VISIBLE);
		if (isFixedEpub() && isInteractive()) {
			turnPageLeftBtn.setVisibility(View.VISIBLE);
			turnPageRightBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Phones always report portrait, whatever the real orientation; only tablets consult the
	 * configuration. Bookmark margins and getWidth depend on this.
	 */
	public boolean isPortrait() {
		if (!ValnotraUtils.isTablet(this)) {
			return true;
		}
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public int pxr(float desY, int y) {
		return getPXFromRight(desY, y);
	}

	public int pxr(float desY) {
		return getPXFromRight(desY);
	}

	/**
	 * Offset from a right edge at y, found by subtracting the scaled value from y. At densityDpi
	 * 480 getPS(20) is 40, so a y of 1080 gives 1040.
	 */
	public int getPXFromRight(float desY, int y) {
		return y - getPS(desY);
	}

	public int getPXFromRight(float desY) {
		return getWidth() - getPS(desY);
	}

	/**
	 * Scales a design value drawn for 240 dpi to this screen and truncates the result: at 480 dpi
	 * ps(25) is 50, and at 160 dpi ps(100) is 66.
	 */
	public int getPS(float factor) {
		return (int) (getDensityDPI() / 240.0f * factor);
	}

	public int getDensityDPI() {
		return getResources().getDisplayMetrics().densityDpi;
	}

	public int pyt(float desY) {
		return getPYFromTop(desY);
	}

	public int getPYFromTop(float desY) {
		return getPS(desY);
	}

	public int ps(float desY) {
		return getPS(desY);
	}

	/**
	 * With an empty back stack the index is -1 and getBackStackEntryAt throws; the exception is
	 * caught and null is returned.
	 */
	protected String getLatestFragmentManagerBackStackEntryTag() {
		String backStackEntryName = null;
		FragmentManager fm = getSupportFragmentManager();
		try {
			int index = fm.getBackStackEntryCount();
			backStackEntryName = fm.getBackStackEntryAt(index - 1).getName();
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
		return backStackEntryName;
	}

	/**
	 * Removes the top back-stack fragment by its tag and pops the entry, then restores the header.
	 * Leaving the bookmarks or comments list sets the extra bar title back to code 103; anything
	 * else returns to the main header through code 400. Nothing happens if the stack is empty or
	 * no fragment carries that tag.
	 */
	public void closeChildFragment() {
		FragmentManager fm = getSupportFragmentManager();
		String backStackEntryName = getLatestFragmentManagerBackStackEntryTag();
		if (backStackEntryName != null) {
			Fragment currentFragMent = fm.findFragmentByTag(backStackEntryName);
			if (currentFragMent != null) {
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.remove(currentFragMent);
				transaction.commit();
				fm.popBackStack();
				if (backStackEntryName.equals("bookmarkslist") ||
						backStackEntryName.equals("commentslist")) {
					setReaderExtraBarTitle(103);
				} else {
					showReaderHeaderBar(400);
				}
			}
		}
	}

	/**
	 * 400 shows the main bar and hides the extra bar, and 401 does the reverse; any other value
	 * changes nothing.
	 */
	public void showReaderHeaderBar(int screenName) {
		switch (screenName) {
			case 400:
				readerMainHeaderBarContainer.setVisibility(View.VISIBLE);
				readerExtraHeaderBarContainer.setVisibility(View.GONE);
				break;
			case 401:
				readerMainHeaderBarContainer.setVisibility(View.GONE);
				readerExtraHeaderBarContainer.setVisibility(View.VISIBLE);
				break;
		}
	}

	protected GothamFontTextView readerExtraBarTitle;

	/**
	 * Maps codes 100 to 106 to fixed titles; other values leave the current text.
	 */
	public void setReaderExtraBarTitle(int screenName) {
		switch (screenName) {
			case 100:
				readerExtraBarTitle.setText("Reading Preferences");
				break;
			case 101:
				readerExtraBarTitle.setText("Table Of Contents");
				break;
			case 102:
				readerExtraBarTitle.setText("Comment");
				break;
			case 103:
				readerExtraBarTitle.setText("Current Read");
				break;
			case 104:
				readerExtraBarTitle.setText("Bookmarks");
				break;
			case 105:
				readerExtraBarTitle.setText("Comments");
				break;
			case 106:
				readerExtraBarTitle.setText("Search Result");
				break;
		}
	}

	protected abstract void onTurnPageLeftBtnClick();

	protected abstract void onTurnPageRightBtnClick();

	/**
	 * Posts a request to refresh the bookmark and highlight counts before closing the child
	 * fragment.
	 */
	public void onReaderExtraBackClick() {
		UpdateBookmarksHighlightsCountsEvent updateHightlightBookmarkCount = new UpdateBookmarksHighlightsCountsEvent();
		BusProvider.getInstance().post(updateHightlightBookmarkCount);
		closeChildFragment();
	}

	protected LinearLayout readerMainHeaderBarContainer;
	protected LinearLayout layoutSearch;
	protected LinearLayout layoutSearchPhone;
	protected ValnotraEditText headerReaderSearchField;
	protected ValnotraEditText phoneSearchField;

	/**
	 * Closes search on both layouts: hides the tablet search bar and keyboard, empties the tablet
	 * field, clears and closes the phone results fragment, and resets the PDF fragment's query.
	 * headerReaderSearchField and layoutSearch must be set, because both are used without null
	 * checks.
	 */
	public void cancelSearchReader() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(headerReaderSearchField.getWindowToken(), 0);
		layoutSearch.setVisibility(View.GONE);
		headerReaderSearchField.setText("");
		dismissKeyboard();
		// Results are cleared first; then the fragment is closed and the reference dropped, so the
		// next search creates a new one.
		if (mSearchResultFrag != null && !mSearchResultFrag.isNull()) {
			mSearchResultFrag.refreshList(null, true);
		}
		if (mSearchResultFrag != null && !mSearchResultFrag.isNull()) {
			mSearchResultFrag.closeFragment();
			mSearchResultFrag = null;
		}
		if (!isReflowableEpub() && isPDF()) {
			PdfReaderActivity parentActivity = (PdfReaderActivity) this;
			if (parentActivity.pdfFragment != null) {
				parentActivity.pdfFragment.searchQuery = "";
			}
		}
	}

	protected Button mSearchBackWardButton;
	protected Button mSearchForwardWardButton;

	/**
	 * On tablets this only opens the search bar; on phones it toggles, closing the bar and
	 * keyboard when it is open. EPUB and PDF readers can search, and other types return. The
	 * backward and forward buttons are shown for PDF and hidden for reflowable EPUB. The tablet
	 * path also hides them for fixed EPUB, while the phone path leaves them as they were.
	 */
	void toggleBookReaderSearchSet() {
		if (ValnotraUtils.isTablet(this) == true) {
			if (!isPDF() && !isFixedEpub() && !isReflowableEpub()) {
				return;
			}
			layoutSearch.setVisibility(View.VISIBLE);
			if (isReflowableEpub() || isFixedEpub()) {
				mSearchBackWardButton.setVisibility(View.GONE);
				mSearchForwardWardButton.setVisibility(View.GONE);
			} else if (isPDF()) {
				mSearchBackWardButton.setVisibility(View.VISIBLE);
				mSearchForwardWardButton.setVisibility(View.VISIBLE);
			}
			headerReaderSearchField.requestFocus();
			Bundle params = new Bundle();
			FirebaseAnalytics.getInstance(this).logEvent("reader_search_open", params);
		} else {
			if (layoutSearchPhone.getVisibility() == View.VISIBLE) {
				layoutSearchPhone.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager)
						getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phoneSearchField.getWindowToken(), 0);
				return;
			}
			if (!isPDF() && !isFixedEpub() && !isReflowableEpub()) {
				return;
			}
			hideHeaderBar();
			layoutSearchPhone.setVisibility(View.VISIBLE);
			if (isReflowableEpub()) {
				mSearchBackWardButton.setVisibility(View.GONE);
				mSearchForwardWardButton.setVisibility(View.GONE);
			} else if (isPDF()) {
				mSearchBackWardButton.setVisibility(View.VISIBLE);
				mSearchForwardWardButton.setVisibility(View.VISIBLE);
			}
			phoneSearchField.requestFocus();
			Bundle params = new Bundle();
			FirebaseAnalytics.getInstance(this).logEvent("reader_search_open", params);
		}
	}

	/**
	 * The tablet field takes priority: when it has text, the phone field is not read. Only PDF
	 * readers search; for other types the call only hides the keyboard. The query is started again
	 * on each press before stepping backward.
	 */
	protected void searchBackward() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (headerReaderSearchField != null && headerReaderSearchField.getText().length() > 0) {
			imm.hideSoftInputFromWindow(headerReaderSearchField.getWindowToken(), 0);
			if (isPDF()) {
				PdfReaderActivity parentActivity = (PdfReaderActivity) this;
				if (parentActivity.pdfFragment != null) {
					parentActivity.pdfFragment.startSearch(headerReaderSearchField.getText().toString());
					// -1 searches backward
					parentActivity.pdfFragment.pdfView.PDFFind(-1);
				}
			}
		} else if (phoneSearchField != null && phoneSearchField.getText().length() > 0) {
			imm.hideSoftInputFromWindow(phoneSearchField.getWindowToken(), 0);
			if (isPDF()) {
				PdfReaderActivity parentActivity = (PdfReaderActivity) this;
				if (parentActivity.pdfFragment != null) {
					parentActivity.pdfFragment.startSearch(phoneSearchField.getText().toString());
					parentActivity.pdfFragment.pdfView.PDFFind(-1);
				}
			}
		}
	}

	/**
	 * Same as searchBackward but steps forward; the editor action subscriber also uses it for
	 * PDFs.
	 */
	protected void searchForward() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (headerReaderSearchField != null && headerReaderSearchField.getText().length() > 0) {
			imm.hideSoftInputFromWindow(headerReaderSearchField.getWindowToken(), 0);
			if (isPDF()) {
				PdfReaderActivity parentActivity = (PdfReaderActivity) this;
				if (parentActivity.pdfFragment != null) {
					parentActivity.pdfFragment.startSearch(headerReaderSearchField.getText().toString());
					// 1 searches forward
					parentActivity.pdfFragment.pdfView.PDFFind(1);
				}
			}
		} else if (phoneSearchField != null && phoneSearchField.getText().length() > 0) {
			imm.hideSoftInputFromWindow(phoneSearchField.getWindowToken(), 0);
			if (isPDF()) {
				PdfReaderActivity parentActivity = (PdfReaderActivity) this;
				if (parentActivity.pdfFragment != null) {
					parentActivity.pdfFragment.startSearch(phoneSearchField.getText().toString());
					parentActivity.pdfFragment.pdfView.PDFFind(1);
				}
			}
		}
	}

	/**
	 * Tablets run the full cancelSearchReader; phones only hide the bar and keyboard, keeping the
	 * text and any results fragment.
	 */
	public void hideSearchLayout() {
		if (ValnotraUtils.isTablet(this)) {
			cancelSearchReader();
		} else {
			if (layoutSearchPhone.getVisibility() == View.VISIBLE) {
				layoutSearchPhone.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager)
						getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phoneSearchField.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	/**
	 * On tablets an open search or bookmarks panel is closed first, and that uses up the press.
	 * Local books then go through deleteLocalEpubFileCopy, which in this class only finishes.
	 * Other books restore the header bar when the extra bar is showing, and run the default back
	 * handling only while mInstanceIsSaved is false.
	 */
	void onBack() {
		if (ValnotraUtils.isTablet(this)) {
			if (leftSlidingMenu.isMenuShowing()) {
				leftSlidingMenu.showContent();
				return;
			}
			if (rightSlidingMenu.isSecondaryMenuShowing()) {
				rightSlidingMenu.showContent();
				return;
			}
		}
		if (isLocalBook()) {
			deleteLocalEpubFileCopy();
		} else {
			String backEntry = getLatestFragmentManagerBackStackEntryTag();
			if (readerExtraHeaderBarContainer.getVisibility() == View.VISIBLE) {
				if (backEntry.equals("bookmarkslist") ||
						backEntry.equals("commentslist")) {
					setReaderExtraBarTitle(103);
				} else {
					showReaderHeaderBar(400);
				}
			}
			if (mInstanceIsSaved == false) {
				super.onBackPressed();
			}
		}
	}

	/**
	 * Tablets show the contents as a dialog tagged contenttable. Phones add a fragment to the back
	 * stack under the same tag and switch to the extra header titled Table Of Contents, but only
	 * once mAsyncTimer's delay has elapsed.
	 */
	void showContent() {
		if (ValnotraUtils.isTablet(this)) {
			ContentTableDlg contentTableDlg = new ContentTableDlg();
			contentTableDlg.show(getSupportFragmentManager(), "contenttable");
			return;
		}
		if (mAsyncTimer.isDelayElapsed()) {
			ContentTableFragmentPhone mContentfrag = new ContentTableFragmentPhone();
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(R.id.book_content, mContentfrag, "contenttable");
			transaction.addToBackStack("contenttable");
			transaction.commit();
			showReaderHeaderBar(401);
			setReaderExtraBarTitle(101);
		}
	}

	/**
	 * Ignored while the activity is finishing or before mAsyncTimer's delay has elapsed.
	 */
	void showSetting() {
		if (isFinishing()) {
			return;
		}
		if (mAsyncTimer.isDelayElapsed()) {
			new ReaderSettingsDialog_().show(getSupportFragmentManager(), "setting");
		}
	}

	/**
	 * Tablets pass the current highlights to the existing RightFragment and toggle its panel.
	 * Phones push a new RightFragmentPhone under the rightfragment tag with the Current Read
	 * title. The local mRightFrag shadows the field, which is left unchanged.
	 */
	void onShowBookmark() {
		if (ValnotraUtils.isTablet(this)) {
			mRightFrag.setHighlightsFromReader(getHighlightsFromReader());
			if (rightSlidingMenu.isSecondaryMenuShowing()) {
				rightSlidingMenu.showContent();
			} else {
				rightSlidingMenu.showSecondaryMenu();
			}
		} else {
			if (mAsyncTimer.isDelayElapsed()) {
				RightFragmentPhone mRightFrag = RightFragmentPhone.newInstance(getHighlightsFromReader());
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.add(R.id.book_content, mRightFrag, "rightfragment");
				transaction.addToBackStack("rightfragment");
				transaction.commit();
				showReaderHeaderBar(401);
				setReaderExtraBarTitle(103);
			}
		}
	}

	void onClearPhoneSearchText() {
		phoneSearchField.setText("");
	}

	/**
	 * Protected hook; in this class it only finishes the activity.
	 */
	protected void deleteLocalEpubFileCopy(){
		postFinishActivity();
	}

	/**
	 * Skips finish when the activity is already finishing.
	 */
	protected void postFinishActivity() {
		if (isFinishing() == false) {
			finish();
		}
	}

	public View getMenuBox1() {
		return menuBox1;
	}

	public View getMenuBox2() {
		return menuBox2;
	}

	public View getRemoveMenuBox2ClickView() {
		return removeMenuBox2ClickView;
	}

	public Button getHighlightMenuBtn() {
		return highlightMenuBtn;
	}

	public Button getCopyMenuBtn() {
		return copyMenuBtn;
	}

	public Button getCancelMenuBtn() {
		return cancelMenuBtn;
	}

	public Button getCommentMenuBtn() {
		return commentMenuBtn;
	}

	public Button getShareMenuBtn() {
		return shareMenuBtn;
	}

	public Button getRemoveMenuBtn() {
		return removeMenuBtn;
	}

	/**
	 * Builds the text-selection menu box: Copy and Cancel buttons, plus Highlight when enabled,
	 * placed by left margin inside the box's content view. Sizes come from ps and from the wide or
	 * narrow integer resources chosen by commentsAndBookmarksEnabled. The box starts hidden and is
	 * not attached to any parent here; getMenuBox1 exposes it for the caller to add.
	 */
	public void makeMenuBox1() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		menuBox1 = new SkyBox(this);
		menuBox1.setBoxColor(0xFF3E4146);
		menuBox1.setArrowHeight(ps(25));
		menuBox1.setArrowDirection(true);

		params.leftMargin = ps(100);
		params.topMargin = ps(100);
		// showMenuBox1 makes the same resource choice, so both widths stay equal.
		params.width = ps(getResources().getInteger(commentsAndBookmarksEnabled ? R.integer.menu_box_width_wide : R.integer.menu_box_width_narrow));
		params.height = ps(85);

		menuBox1.setLayoutParams(params);
		menuBox1.setArrowDirection(false);

		if (commentsAndBookmarksEnabled) {
			highlightMenuBtn = new Button(this);
			highlightMenuBtn.setText("Highlight");
			highlightMenuBtn.setTextColor(Color.WHITE);
			highlightMenuBtn.setTextSize(15);
			highlightMenuBtn.setBackgroundResource(R.drawable.reader_cornerbtn_left);

			RelativeLayout.LayoutParams highlightMenuBtnParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			highlightMenuBtnParams.leftMargin = ps(0);
			highlightMenuBtnParams.topMargin = ps(0);
			highlightMenuBtnParams.width = ps(150);
			highlightMenuBtnParams.height = ps(65);

			highlightMenuBtn.setLayoutParams(highlightMenuBtnParams);
			menuBox1.contentView.addView(highlightMenuBtn);
		}

		copyMenuBtn = new Button(this);
		copyMenuBtn.setText("Copy");
		copyMenuBtn.setTextColor(Color.WHITE);
		copyMenuBtn.setTextSize(15);
		// Without the Highlight button, Copy becomes the first button and takes the left-corner
		// background.
		copyMenuBtn.setBackgroundResource(commentsAndBookmarksEnabled ?
				R.drawable.reader_cornerbtn_center :
				R.drawable.reader_cornerbtn_left);

		RelativeLayout.LayoutParams copyMenuBtnParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		copyMenuBtnParams.leftMargin = ps(getResources().getInteger(commentsAndBookmarksEnabled ? R.integer.menu_box_copy_item_left_margin_wide : R.integer.menu_box_copy_item_left_margin_narrow));
		copyMenuBtnParams.topMargin = ps(0);
		copyMenuBtnParams.width = ps(130);
		copyMenuBtnParams.height = ps(65);

		copyMenuBtn.setLayoutParams(copyMenuBtnParams);
		menuBox1.contentView.addView(copyMenuBtn);

		cancelMenuBtn = new Button(this);
		cancelMenuBtn.setText("Cancel");
		cancelMenuBtn.setTextColor(Color.WHITE);
		cancelMenuBtn.setTextSize(15);
		cancelMenuBtn.setBackgroundResource(R.drawable.reader_cornerbtn_right);

		RelativeLayout.LayoutParams cancelMenuBtnParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelMenuBtnParams.leftMargin = ps(getResources().getInteger(commentsAndBookmarksEnabled ? R.integer.menu_box_cancel_item_left_margin_wide : R.integer.menu_box_cancel_item_left_margin_narrow));
		cancelMenuBtnParams.topMargin = ps(0);
		cancelMenuBtnParams.width = ps(150);
		cancelMenuBtnParams.height = ps(65);

		cancelMenuBtn.setLayoutParams(cancelMenuBtnParams);
		menuBox1.contentView.addView(cancelMenuBtn);

		menuBox1.setVisibility(View.INVISIBLE);
		menuBox1.setVisibility(View.GONE);
		isMenuBox1Shown = false;
	}

	/**
	 * Stores the rectangles for showMenuBox2, shows the box and positions it with moveSkyBox at
	 * the size makeMenuBox1 gave it.
	 */
	public void showMenuBox1(Rect startRect, Rect endRect) {
		highlightStartRect = startRect;
		highlightEndRect = endRect;

		menuBox1.setVisibility(View.VISIBLE);
		moveSkyBox(menuBox1,
				ps(getResources().getInteger(commentsAndBookmarksEnabled ? R.integer.menu_box_width_wide : R.integer.menu_box_width_narrow)),
				ps(85), startRect, endRect);
		isMenuBox1Shown = true;
	}

	/**
	 * Returns true only when the box was visible and is now hidden, which lets callers tell
	 * whether anything was closed.
	 */
	public boolean hideMenuBox1() {
		if (isMenuBox1Visible()) {
			menuBox1.setVisibility(View.INVISIBLE);
			menuBox1.setVisibility(View.GONE);
			isMenuBox1Shown = false;

			return true;
		}

		return false;
	}

	/**
	 * Reads the view itself, so makeMenuBox1 must have run.
	 */
	public boolean isMenuBox1Visible() {
		return menuBox1.getVisibility() == View.VISIBLE;
	}

	/**
	 * Builds the menu for an existing highlight: Comment, Share and Remove sit at left margins 0,
	 * 150 and 280 with widths 150, 130 and 150, which fill the 430-unit box exactly. It also
	 * builds a full-size view, initially gone, whose click hides box 2.
	 */
	public void makeMenuBox2() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		menuBox2 = new SkyBox(this);
		menuBox2.setBoxColor(0xFF3E4146);
		menuBox2.setArrowHeight(ps(25));
		menuBox2.setArrowDirection(true);

		params.leftMargin = ps(100);
		params.topMargin = ps(100);
		params.width = ps(430);
		params.height = ps(85);

		menuBox2.setLayoutParams(params);
		menuBox2.setArrowDirection(false);

		commentMenuBtn = new Button(this);
		commentMenuBtn.setText("Comment");
		commentMenuBtn.setTextColor(Color.WHITE);
		commentMenuBtn.setTextSize(15);
		commentMenuBtn.setBackgroundResource(R.drawable.reader_cornerbtn_left);

		RelativeLayout.LayoutParams highlightMenuBtnParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		highlightMenuBtnParams.leftMargin = ps(0);
		highlightMenuBtnParams.topMargin = ps(0);
		highlightMenuBtnParams.width = ps(150);
		highlightMenuBtnParams.height = ps(65);

		commentMenuBtn.setLayoutParams(highlightMenuBtnParams);
		menuBox2.contentView.addView(commentMenuBtn);

		shareMenuBtn = new Button(this);
		shareMenuBtn.setText("Share");
		shareMenuBtn.setTextColor(Color.WHITE);
		shareMenuBtn.setTextSize(15);
		shareMenuBtn.setBackgroundResource(R.drawable.reader_cornerbtn_center);

		RelativeLayout.LayoutParams copyMenuBtnParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		copyMenuBtnParams.leftMargin = ps(150);
		copyMenuBtnParams.topMargin = ps(0);
		copyMenuBtnParams.width = ps(130);
		copyMenuBtnParams.height = ps(65);

		shareMenuBtn.setLayoutParams(copyMenuBtnParams);
		menuBox2.contentView.addView(shareMenuBtn);

		removeMenuBtn = new Button(this);
		removeMenuBtn.setText("Remove");
		removeMenuBtn.setTextColor(Color.WHITE);
		removeMenuBtn.setTextSize(15);
		removeMenuBtn.setBackgroundResource(R.drawable.reader_cornerbtn_right);

		RelativeLayout.LayoutParams cancelMenuBtnParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelMenuBtnParams.leftMargin = ps(280);
		cancelMenuBtnParams.topMargin = ps(0);
		cancelMenuBtnParams.width = ps(150);
		cancelMenuBtnParams.height = ps(65);

		removeMenuBtn.setLayoutParams(cancelMenuBtnParams);
		menuBox2.contentView.addView(removeMenuBtn);

		menuBox2.setVisibility(View.INVISIBLE);
		menuBox2.setVisibility(View.GONE);

		isMenuBox2Shown = false;
		removeMenuBox2ClickView = new View(this);
		RelativeLayout.LayoutParams clicklParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		removeMenuBox2ClickView.setLayoutParams(clicklParams);
		removeMenuBox2ClickView.setVisibility(View.GONE);
		removeMenuBox2ClickView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideMenuBox2();
			}
		});
	}

	public void showMenuBox2() {
		showMenuBox2(highlightStartRect, highlightEndRect);
	}

	/**
	 * The dismiss view is raised first and the box after it, so the box sits above the view that
	 * catches other taps.
	 */
	public void showMenuBox2(Rect startRect, Rect endRect) {
		removeMenuBox2ClickView.setVisibility(View.VISIBLE);
		removeMenuBox2ClickView.bringToFront();
		menuBox2.setVisibility(View.VISIBLE);
		moveSkyBox(menuBox2, ps(430), ps(85), startRect, endRect);
		isMenuBox2Shown = true;
		menuBox2.bringToFront();
	}

	/**
	 * Hides both the box and its dismiss view, and returns false when the box was not visible.
	 */
	public boolean hideMenuBox2() {
		if (isMenuBox2Visible()) {
			menuBox2.setVisibility(View.INVISIBLE);
			menuBox2.setVisibility(View.GONE);
			removeMenuBox2ClickView.setVisibility(View.GONE);
			isMenuBox2Shown = false;
			return true;
		}

		return false;
	}

	public boolean isMenuBox2Visible() {
		return menuBox2.getVisibility() == View.VISIBLE;
	}

	/**
	 * Places a menu box next to a selection and points its arrow at the selection's centre. The
	 * box goes above the start rectangle if there is room, otherwise below the end rectangle; each
	 * needs the box height plus an 80-unit margin. If neither fits, it is placed at ps(100) from
	 * the top with the arrow on top. Trace at 240 dpi, where ps is 1: startRect.top 300 leaves 220
	 * > 85, so the box top is 300 - 85 - 10 = 205.
	 */
	public void moveSkyBox(SkyBox skyBox, int boxWidth, int boxHeight, Rect startRect, Rect endRect) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) skyBox.getLayoutParams();
		int boxOffsetX;
		int boxOffsetY;
		int arrowPosition;
		boolean isArrowTopDirection;
		int topMenuBoxOffsetX = ps(80);
		int bottomMenuBoxOffsetY = ps(80);

		// show the box above the selection if there is room,
		// otherwise below it, otherwise near the top of the screen
		if (startRect.top - topMenuBoxOffsetX > boxHeight) {
			boxOffsetX = startRect.left + startRect.width() / 2 - boxWidth / 2;
			boxOffsetY = startRect.top - boxHeight - ps(10);
			arrowPosition = startRect.left + startRect.width() / 2;
			isArrowTopDirection = true;
		} else if (getHeight() - endRect.bottom - bottomMenuBoxOffsetY > boxHeight) {
			boxOffsetX = endRect.left + endRect.width() / 2 - boxWidth / 2;
			boxOffsetY = endRect.bottom + ps(10);
			arrowPosition = endRect.left + endRect.width() / 2;
			isArrowTopDirection = false;
		} else {
			boxOffsetX = startRect.left + startRect.width() / 2 - boxWidth / 2;
			boxOffsetY = ps(100);
			arrowPosition = startRect.left + startRect.width() / 2;
			isArrowTopDirection = true;
		}

		// The box is kept between 10% and 90% of the width, while the arrow stays at the selection
		// centre. Example: width 1000, box 430 and centre 920 give x 705, whose right edge at 1135
		// passes 900, so x becomes 470.
		if (boxOffsetX + boxWidth > getWidth() * 0.9) {
			boxOffsetX = (int) (getWidth() * 0.9) - boxWidth;
		} else if (boxOffsetX < getWidth() * 0.1) {
			boxOffsetX = (int) (getWidth() * 0.1);
		}

		skyBox.setArrowPosition(arrowPosition, boxOffsetX, boxWidth);
		skyBox.setArrowDirection(isArrowTopDirection);

		params.leftMargin = boxOffsetX;
		params.topMargin = boxOffsetY;
		params.width = boxWidth;
		params.height = boxHeight;

		skyBox.setLayoutParams(params);
		skyBox.invalidate();
	}

	/**
	 * Uses the display metrics width, except on Nexus devices in landscape on API 19 and up, where
	 * getRawWidth replaces it. Since isPortrait is true on every phone, only tablets can take that
	 * path.
	 */
	public int getWidth() {
		int width = getResources().getDisplayMetrics().widthPixels;
		if (SkyUtility.isNexus() && !isPortrait() && Build.VERSION.SDK_INT >= 19) {
			width = getRawWidth();
		}
		log("width => device => " + width);
		return width;
	}

	/**
	 * On API 11 and up, adds ps(50) to the raw display height, then takes ps(65) off for devices
	 * whose Build.DEVICE contains maguro. A raw height of 1920 at 480 dpi gives 2020. Older
	 * versions use heightPixels plus ps(50).
	 */
	public int getHeight() {
		if (Build.VERSION.SDK_INT >= 11) {
			DisplayMetrics d = getResources().getDisplayMetrics();
			int height = getRawHeight() + ps(50);
			if (Build.DEVICE.contains("maguro")) {
				height -= ps(65);
			}
			log("height => device => " + height);
			return height;
		} else {
			return getResources().getDisplayMetrics().heightPixels + ps(50);
		}
	}

	/**
	 * API 17 and up reads the real metrics. Older versions call hidden Display getters by
	 * reflection. Any reflection failure leaves the result at 0, which callers must tolerate.
	 */
	public int getRawWidth() {
		int width = 0;
		final DisplayMetrics metrics = new DisplayMetrics();
		final Display display = getWindowManager().getDefaultDisplay();
		try {
			if (Build.VERSION.SDK_INT >= 17) {
				display.getRealMetrics(metrics);
				width = metrics.widthPixels;
				int height = metrics.heightPixels;
			} else {
				final Method heightGetter = Display.class.getMethod("getRawHeight");
				final Method widthGetter = Display.class.getMethod("getRawWidth");
				int rawWidth = (Integer) widthGetter.invoke(display);
				heightGetter.invoke(display);
				width = rawWidth;
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		return width;
	}

	/**
	 * Same approach as getRawWidth, returning the height; the result is 0 when the reflective read
	 * fails.
	 */
	public int getRawHeight() {
		int height = 0;
		final DisplayMetrics metrics = new DisplayMetrics();
		final Display display = getWindowManager().getDefaultDisplay();
		try {
			if (Build.VERSION.SDK_INT >= 17) {
				display.getRealMetrics(metrics);
				int width = metrics.widthPixels;
				height = metrics.heightPixels;
			} else {
				final Method heightGetter = Display.class.getMethod("getRawHeight");
				final Method widthGetter = Display.class.getMethod("getRawWidth");
				widthGetter.invoke(display);
				height = (Integer) heightGetter.invoke(display);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		return height;
	}

	/**
	 * Longer side of the raw display; 0 only when both raw reads fail.
	 */
	public int getMaxSize() {
		return Math.max(getRawWidth(), getRawHeight());
	}

	public int getOSVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Phone search results fragment; when it is null or isNull() is true, the next result creates
	 * a new one.
	 */
	public LeftFragmentPhone mSearchResultFrag = null;

	/**
	 * Shows search results from a copied list, so later changes to the caller's list do not reach
	 * the panel; a null list is passed on as null. Tablets refresh LeftFragment with the header
	 * field's query and slide the left menu open. Phones refresh the live fragment or, when there
	 * is none, add one under the search_result tag and switch to the extra header titled Search
	 * Result.
	 */
	public void showSearchResult(ArrayList<CustomSearchResult> searcheResultList,
								 boolean appendResult) {
		if (isFinishing()) {
			return;
		}

		ArrayList<CustomSearchResult> searchResults = null;
		if (searcheResultList != null) {
			searchResults = new ArrayList<CustomSearchResult>(searcheResultList);
		}

		if (ValnotraUtils.isTablet(this)) {
			String strQuery = new String(headerReaderSearchField.getText().toString());
			mLeftFrag.refreshList(searchResults, appendResult, strQuery);
			leftSlidingMenu.showMenu();
		} else {
			if (mAsyncTimer.isDelayElapsed()) {
				if (mSearchResultFrag != null && mSearchResultFrag.isNull() == false) {
					mSearchResultFrag.refreshList(searchResults, appendResult);
				} else {
					String strQuery = phoneSearchField.getText().toString();
					mSearchResultFrag = LeftFragmentPhone.newInstance
							(this, searchResults, appendResult, strQuery);
					FragmentManager fm = getSupportFragmentManager();
					FragmentTransaction transaction = fm.beginTransaction();
					transaction.add(R.id.book_content, mSearchResultFrag, "search_result");
					transaction.addToBackStack("search_result");
					// commitAllowingStateLoss lets results that arrive after the state has been
					// saved still add the fragment instead of throwing.
					transaction.commitAllowingStateLoss();
					showHeaderBar();
					showReaderHeaderBar(401);
					setReaderExtraBarTitle(106);
				}
			}
		}
	}

	/**
	 * True when the newest back-stack entry is search_result.
	 */
	protected boolean isSearchResultDialogVisible() {
		String backEntry = getLatestFragmentManagerBackStackEntryTag();
		backEntry = ValnotraUtils.getStringClone(backEntry);
		return backEntry.equals("search_result");
	}

	protected RelativeLayout mReaderHeaderbar;
	protected RelativeLayout readerExtraHeaderBarContainer;
	private int fullscreenFlags = 0;

	/**
	 * Enters fullscreen while the header is visible and leaves it while the header is hidden.
	 */
	public void toggleFullscreen() {
		toggleFullscreen(mReaderHeaderbar.getVisibility() == View.VISIBLE);
	}

	public void toggleFullscreen(boolean fullscreen) {
		// Equality binds tighter than XOR, so the call goes on only when the header's visibility
		// matches the request: going fullscreen needs a visible header, and leaving needs a hidden
		// one. With the header hidden and fullscreen true, false ^ true returns early because
		// fullscreen is already on.
		boolean fadeIn = mReaderHeaderbar.getVisibility() == View.VISIBLE ^ fullscreen;
		if (fadeIn) {
			return;
		}
		if (fullscreen) {
			mReaderHeaderbar.setVisibility(View.GONE);
			if (controlsView != null) {
				// In fullscreen the bar loses its background and seek bar and shrinks to the
				// minimum bottom margin; leaving restores the border, the seek bar and the full
				// height.
				controlsView.setBackgroundResource(0);
				pageSeekBar.setVisibility(View.GONE);
				ViewGroup.LayoutParams controlParams = controlsView.getLayoutParams();
				controlParams.height = (int) getResources().getDimension(R.dimen.reader_min_bottom_margin);
				controlsView.setLayoutParams(controlParams);
			}

			getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags);
		} else {
			mReaderHeaderbar.setVisibility(View.VISIBLE);
			if (controlsView != null) {
				controlsView.setBackground(getResources().getDrawable(R.drawable.reader_controls_top_border));
				pageSeekBar.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams controlParams = controlsView.getLayoutParams();
				controlParams.height = (int) getResources().getDimension(R.dimen.reader_controls_view_height);
				controlsView.setLayoutParams(controlParams);
			}

			getWindow().getDecorView().setSystemUiVisibility(0);
		}
		// The bookmark button follows the header: its top margin becomes 0 in fullscreen.
		updateBookmarkLayoutParams(fullscreen);
		if (buttonBookmark != null) {
			buttonBookmark.invalidate();
			buttonBookmark.requestLayout();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus with the header hidden applies the immersive flags again, so fullscreen
		// holds after focus returns.
		if (hasFocus && mReaderHeaderbar.getVisibility() != View.VISIBLE) {
			getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags);
		}
	}

	/**
	 * The return value tells whether visibility changed.
	 */
	public boolean hideHeaderBar() {
		if (mReaderHeaderbar.getVisibility() == View.VISIBLE) {
			mReaderHeaderbar.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	public boolean showHeaderBar() {
		if (mReaderHeaderbar.getVisibility() != View.VISIBLE) {
			mReaderHeaderbar.setVisibility(View.VISIBLE);
			mReaderHeaderbar.bringToFront();
			return true;
		}
		return false;
	}

	/**
	 * Hides the header only when the main bar, not the extra bar, is the one showing.
	 */
	public boolean hideHeaderBarForReader() {
		if (mReaderHeaderbar.getVisibility() == View.VISIBLE && readerMainHeaderBarContainer.getVisibility() == View.VISIBLE) {
			mReaderHeaderbar.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/**
	 * Closes the phone search bar through the toggle, which hides it because it is visible;
	 * returns whether the bar was open.
	 */
	public boolean hidePhoneSearchField() {
		if (layoutSearchPhone.getVisibility() == View.VISIBLE) {
			toggleBookReaderSearchSet();
			return true;
		}
		return false;
	}

	/**
	 * Requires makeControls to have created audioPlayControlBtn.
	 */
	protected void showMediaControls() {
		audioPlayControlBtn.setVisibility(View.VISIBLE);
	}

	protected void hideMediaControls() {
		audioPlayControlBtn.setVisibility(View.GONE);
	}

	/**
	 * true shows the play drawable and text; false shows pause.
	 */
	protected void changePlayAndPauseButton(boolean isPause) {
		audioPlayControlBtn.setBackground(getResources().getDrawable(isPause ? R.drawable.play_naration_button : R.drawable.pause_naration_button));
		audioPlayControlBtn.setText(getString(isPause ? R.string.play_narration_text : R.string.pause_narration_text));
	}

	public void showHeaderBarAfterReaderInit() {
		showHeaderBar();
	}

	protected ExtendedWaitDialogWrapper waitDialog;

	/**
	 * Dismisses and drops the current dialog; while the activity is finishing, the dialog is left
	 * alone.
	 */
	public void dismissWaitDialog() {
		if (!isFinishing()) {
			if (waitDialog != null) {
				waitDialog.dismiss();
				waitDialog = null;
			}
		}
	}

	/**
	 * Replaces the waitDialog reference without dismissing a dialog that is already showing.
	 */
	public void showWaitDialog(boolean cancelable, int msgID) {
		if (!isFinishing()) {
			waitDialog = ValnotraUtils.getWaitDialog(this, cancelable, msgID);
			waitDialog.show();
		}
	}

	private GetAppUpdateInformationRequestEvent getAppUpdateInformationRequest;
	private Object getAppUpdateInformationResponseListener;
	/**
	 * Positions compared by handleLatestReadingPosition; either one may be null.
	 */
	protected BookshelfEntityReadingPosition serverReadingPosition;
	protected BookCachedReadingPosition cachedReadingPosition = null;

	protected abstract void applyCachedReadingPosition();

	protected abstract void applyServerReadingPosition();

	/**
	 * Chooses which stored position to apply. With both present, the server one is applied when
	 * isOverriddenByBookReadingPosition returns true and the cached one otherwise. With only one
	 * present, that one is applied; with neither, nothing happens.
	 */
	protected void handleLatestReadingPosition() {
		if (cachedReadingPosition != null
				&& serverReadingPosition != null) {
			boolean cachedReadingPositionOverridesServerReadingPosition = cachedReadingPosition.isOverriddenByBookReadingPosition(serverReadingPosition);
			if (cachedReadingPositionOverridesServerReadingPosition) {
				applyServerReadingPosition();
			} else {
				applyCachedReadingPosition();
			}
		} else if (serverReadingPosition != null) {
			applyServerReadingPosition();
		} else if (cachedReadingPosition != null) {
			applyCachedReadingPosition();
		}
	}

	public void drawSelectionHandler(Canvas canvas, int x, int y, int fontSize) {
		if (this instanceof PdfReaderActivity_) {
			y = (int) (y + fontSize * 0.5);
		}
		Paint handlerPaint = new Paint();
		handlerPaint.setStrokeWidth(ValnotraUtils.dipToPixels(this, 3));
		canvas.drawLine(x, y - fontSize * 0.7f, x, y + fontSize * 0.7f, handlerPaint);
		handlerPaint.setColor(Color.LTGRAY);
		handlerPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y - fontSize * 0.7f, selectionHandlerPinRadius1, handlerPaint);
		handlerPaint.setColor(Color.WHITE);
		handlerPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y - fontSize * 0.7f, selectionHandlerPinRadius2, handlerPaint);
		handlerPaint.setColor(0xFF00ACE6);
		handlerPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y - fontSize * 0.7f, selectionHandlerPinRadius3, handlerPaint);
	}

	/**
	 * Opens the guide once, and only on a fresh install. The shown flag is set before the guide
	 * starts, so it does not open again even if it is closed early.
	 */
	public void showReaderGuideIfNeeded() {
		if (!Preferences.getInstance(this).isReaderGuideShown()) {
			if (ValnotraUtils.isFreshlyInstalled(this)) {
				Preferences.getInstance(this).setReaderGuideShown();
				startActivity(new Intent(this, ReaderGuideActivity.class));
			}
		}
	}

	/**
	 * The unmarked look is the plain drawable at half opacity, and setSelectedBookmark switches to
	 * the marked drawable at full opacity. Both do nothing before the button exists.
	 */
	public void setNormalBookmark() {
		if (buttonBookmark == null) {
			return;
		}
		buttonBookmark.setBackgroundResource(R.drawable.reader_bookmark);
		buttonBookmark.setAlpha(0.5f);
	}

	public void setSelectedBookmark() {
		if (buttonBookmark == null) {
			return;
		}
		buttonBookmark.setBackgroundResource(R.drawable.reader_bookmarked);
		buttonBookmark.setAlpha(1f);
	}

	/**
	 * Empty hook for subclasses; makeControls sends the bookmark button's clicks here.
	 */
	protected void onBookmarkButtonClick() {
	}

	void onMainHeaderBarContainerTouch() {
	}

	void onPhoneSearchViewTouch() {
	}

	/**
	 * Sizes the bookmark button to ps(30) by ps(60) in the top-right corner. The top margin is 0
	 * in fullscreen and otherwise the navigation button height less ps(15). The right margin is
	 * ps(30) or ps(40) on tablets, by orientation, and ps(15) or ps(20) on phones. Since
	 * isPortrait is true on every phone, phones get ps(15), which is 30 px at 480 dpi.
	 */
	private void updateBookmarkLayoutParams(boolean fullscreen) {
		if (buttonBookmark == null) {
			return;
		}
		int bookmarkWidth = (int) (getPS(30f));
		int bookmarkHeight = (int) (getPS(60f));
		RelativeLayout.LayoutParams bookmarkLayoutParams = new RelativeLayout.LayoutParams(bookmarkWidth, bookmarkHeight);
		bookmarkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bookmarkLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int topPadding = fullscreen ? (0) : ((int) getResources().getDimension(R.dimen.nav_button_height) - getPS(15f));
		int rightPadding = ValnotraUtils.isTablet(this) ? (isPortrait() ? getPS(30f) : getPS(40f)) : (isPortrait() ? getPS(15f) : getPS(20f));
		bookmarkLayoutParams.setMargins(0, topPadding, rightPadding, 0);
		buttonBookmark.setLayoutParams(bookmarkLayoutParams);
	}
}
