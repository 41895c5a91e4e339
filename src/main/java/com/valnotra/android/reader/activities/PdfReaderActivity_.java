/*
 * Extends the PDF reader screen so that its helpers exist before the base onCreate runs, its view
 * fields and click or touch handlers are bound once a layout is set, and many base methods run on
 * a chosen thread. On create, this instance's notifier is swapped in, init_ builds the prefs, menu
 * holders and REST client and registers for view callbacks, the base onCreate runs, and the
 * previous notifier is restored. Setting R.layout.activity_book then fires onViewChanged, which
 * fills the view fields, attaches handlers and ends with initView. Overridden methods either post
 * the base method to the main thread or run it on a background executor, so callers return at once
 * and the work runs later. The nested IntentBuilder_ starts this screen from a context, a platform
 * fragment or a support fragment.
 */
package com.valnotra.android.reader.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.MenuInstanceHolder_;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
import com.radaee.pdf.Document;
import com.syrevan.epub.PageInformation;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PdfReaderActivity_ extends PdfReaderActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Listeners registered while this is the current notifier are told about views each time a
	 * setContentView overload finishes.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Backs getBean and putBean, keyed by class, so it holds at most one bean per class; a second
	 * put for the same class replaces the first, and a class never put returns null.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	/**
	 * The order matters: helpers are built before the base onCreate uses them, and view binding
	 * waits until the layout is set after the base onCreate returns.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// replaceNotifier hands back the notifier that was current, and it is restored on the next
		// line but one so that objects created later do not register on this activity's notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate, so the base code already sees prefs, both menu holders and
		// restClient as non-null.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The base onCreate has already run by now, so the view fields are still null during it;
		// this call is what triggers onViewChanged.
		setContentView(R.layout.activity_book);
	}

	/**
	 * The cast is unchecked: a view of another type fails only at the assignment in onViewChanged,
	 * and an id missing from the layout gives null.
	 */
	@Override
	public final <T extends View> T internalFindViewById(int id) {
		return (T)findViewById(id);
	}

	/**
	 * Registration hooks onViewChanged to whichever notifier is current, which is
	 * onViewChangedNotifier_ only because onCreate swapped it in first.
	 */
	private void init_(Bundle savedInstanceState) {
		prefs = new ValnotraPrefs_(this);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		rightMenuInstanceHolder = MenuInstanceHolder_.getInstance_(this, null);
		leftMenuInstanceHolder = MenuInstanceHolder_.getInstance_(this, null);
		restClient = new ValnotraRestClient_(this);
	}

	/**
	 * Each overload notifies only after super.setContentView, so the new views are in place when
	 * lookups run; setting a layout again rebinds every field, re-attaches the handlers and calls
	 * initView again.
	 */
	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * The three intent factories differ only in where the result of startForResult is delivered.
	 */
	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	@Override
	public final <T> T getBean(Class<T> beanClass) {
		return (T)beans_.get(beanClass);
	}

	@Override
	public final <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	/**
	 * Fills the view fields from the current layout and attaches handlers; any id absent from the
	 * layout leaves its field null and its handler unattached, while a view of the wrong type
	 * throws ClassCastException here.
	 */
	@Override
	public final void onViewChanged(HasViews hasViews) {
		readerMainHeaderBarContainer = (LinearLayout) hasViews.internalFindViewById(R.id.reader_main_header_bar_container);
		readerExtraBarTitle = (GothamFontTextView) hasViews.internalFindViewById(R.id.reader_extra_bar_title);
		readerExtraHeaderBarContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.reader_extra_header_bar_container);
		layoutSearch = (LinearLayout) hasViews.internalFindViewById(R.id.layoutSearch);
		layoutSearchPhone = (LinearLayout) hasViews.internalFindViewById(R.id.phone_search_view);
		headerReaderSearchField = (ValnotraEditText) hasViews.internalFindViewById(R.id.reader_search_field);
		phoneSearchField = (ValnotraEditText) hasViews.internalFindViewById(R.id.phone_search_field);
		mSearchBackWardButton = (Button) hasViews.internalFindViewById(R.id.reader_search_backward_button);
		mSearchForwardWardButton = (Button) hasViews.internalFindViewById(R.id.reader_search_forward_button);
		mReaderHeaderbar = (RelativeLayout) hasViews.internalFindViewById(R.id.reader_header_bar);
		searchResultsPanelBorder = (LinearLayout) hasViews.internalFindViewById(R.id.search_results_border_shadow);
		settingsButton = (Button) hasViews.internalFindViewById(R.id.navSetting);
		settingsButtonDivider = (ImageView) hasViews.internalFindViewById(R.id.setting_button_divider);
		{
			// Views looked up inside these blocks are not kept in fields; they are found only to
			// attach a click handler.
			View view = hasViews.internalFindViewById(R.id.reader_extra_back_button);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.onReaderExtraBackClick();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.reader_cancel_search_button);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.cancelSearchReader();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.navSearch);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.toggleBookReaderSearchSet();
					}
				});
			}
		}
		// The search buttons use the fields assigned above, so the null checks cover layouts
		// without search controls.
		if (mSearchBackWardButton!=null) {
			mSearchBackWardButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PdfReaderActivity_.this.searchBackward();
				}
			});
		}
		if (mSearchForwardWardButton!=null) {
			mSearchForwardWardButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PdfReaderActivity_.this.searchForward();
				}
			});
		}
		{
			View view = hasViews.internalFindViewById(R.id.navBack);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.onBack();
					}
				});
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.onBack();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.navContent);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.showContent();
					}
				});
			}
		}
		if (settingsButton!=null) {
			settingsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PdfReaderActivity_.this.showSetting();
				}
			});
		}
		{
			View view = hasViews.internalFindViewById(R.id.navBookmark);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.onShowBookmark();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.phone_cancel_search_button);
			if (view!=null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						PdfReaderActivity_.this.onClearPhoneSearchText();
					}
				});
			}
		}
		if (layoutSearchPhone!=null) {
			// Returning true consumes every event of a gesture, down, moves and up, so
			// onPhoneSearchViewTouch runs several times for one tap and the view's own touch
			// handling never sees the events.
			layoutSearchPhone.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					PdfReaderActivity_.this.onPhoneSearchViewTouch();
					return true;
				}
			});
		}
		if (readerMainHeaderBarContainer!=null) {
			// Same consuming rule as the phone search view: the handler fires on each touch event
			// over the header bar container.
			readerMainHeaderBarContainer.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					PdfReaderActivity_.this.onMainHeaderBarContainerTouch();
					return true;
				}
			});
		}
		// Called last, so initView can rely on every field and handler set above.
		initView();
	}

	/**
	 * Posts the base method to the main thread and returns before it runs, so background tasks can
	 * call it.
	 */
	@Override
	final void refreshSocialStatue() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.refreshSocialStatue();
			}
		}, 0L);
	}

	@Override
	final void uploadOtherSuccess(final boolean bAddLibrary) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.uploadOtherSuccess(bAddLibrary);
			}
		}, 0L);
	}

	@Override
	protected final void startAppUpdateActivity(final Constants.UPDATE_CHECK_RESULT updateCheckRes) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.startAppUpdateActivity(updateCheckRes);
			}
		}, 0L);
	}

	@Override
	public final void writeOfflineMode(final CachedDataTable data) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.writeOfflineMode(data);
			}
		}, 0L);
	}

	@Override
	final void showNotification(final String bookTitle) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.showNotification(bookTitle);
			}
		}, 0L);
	}

	/**
	 * The inner task is posted from inside the outer one, so the base method runs on the main
	 * thread only after both posted tasks have been reached.
	 */
	@Override
	protected final void onBookmarksLoaded() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				UiThreadExecutor.runTask("", new Runnable() {
					@Override
					public void run() {
						PdfReaderActivity_.super.onBookmarksLoaded();
					}
				}, 0L);
			}
		}, 0L);
	}

	/**
	 * Same two-step posting as onBookmarksLoaded: the base method runs only after both queued
	 * main-thread tasks.
	 */
	@Override
	protected final void onHighlightsLoaded() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				UiThreadExecutor.runTask("", new Runnable() {
					@Override
					public void run() {
						PdfReaderActivity_.super.onHighlightsLoaded();
					}
				}, 0L);
			}
		}, 0L);
	}

	@Override
	protected final void postFinishActivity() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.postFinishActivity();
			}
		}, 0L);
	}

	/**
	 * Hands the opened document and return code to the base method on the main thread, so callers
	 * on any thread can reach it.
	 */
	@Override
	public final void displayPDFBookByEntity(final BookshelfEntity bookShelfItem, final Document doc, final int retCode) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.displayPDFBookByEntity(bookShelfItem, doc, retCode);
			}
		}, 0L);
	}

	@Override
	public final void displayPDFBookByFilePath(final String bookFile, final Document doc, final int retCode) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.displayPDFBookByFilePath(bookFile, doc, retCode);
			}
		}, 0L);
	}

	/**
	 * Each progress value is posted as its own main-thread task; calls queued close together each
	 * run in turn with the percent captured at call time.
	 */
	@Override
	protected final void setOpenBookProgress(final int percent) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PdfReaderActivity_.super.setOpenBookProgress(percent);
			}
		}, 0L);
	}

	/**
	 * Runs the base method on BackgroundExecutor with no delay and returns at once; any Throwable
	 * is passed to the default uncaught-exception handler rather than being lost inside the
	 * executor.
	 */
	@Override
	public final void uploadBookFromStorage(final String filePath) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.uploadBookFromStorage(filePath);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Highlight create, update and delete each queue a separate background task with the highlight
	 * object captured at call time.
	 */
	@Override
	public final void createReaderHighlight(final CustomHighlight customHighlight) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.createReaderHighlight(customHighlight);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	@Override
	public final void updateReaderHighlight(final CustomHighlight customHighlight) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.updateReaderHighlight(customHighlight);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	@Override
	public final void deleteReaderHighlight(final CustomHighlight customHighlight) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.deleteReaderHighlight(customHighlight);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * The base method runs off the main thread, so any view change it makes must reach the main
	 * thread by other means.
	 */
	@Override
	public final void getQuoteUrlFromReaderHighlight(final CustomHighlight customHighlight) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.getQuoteUrlFromReaderHighlight(customHighlight);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * The page number and page information are captured when the call is made and reach the base
	 * method later on a background thread.
	 */
	@Override
	public final void createReaderBookmark(final int page, final PageInformation pageInformation) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.createReaderBookmark(page, pageInformation);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	@Override
	public final void deleteReaderBookmark(final int page, final PageInformation pageInformation) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.deleteReaderBookmark(page, pageInformation);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Loading bookmarks runs in the background; onBookmarksLoaded, which posts to the main thread,
	 * is the path back to the UI.
	 */
	@Override
	public final void getBookBookmarks() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.getBookBookmarks();
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Loading highlights runs in the background; onHighlightsLoaded posts back to the main thread.
	 */
	@Override
	public final void getBookHighlights() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.getBookHighlights();
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * All three position values are captured at call time and passed unchanged to the base method
	 * on a background thread.
	 */
	@Override
	public final void updateReadingPosition(final int pageNumber, final double chapterProgress, final double bookProgress) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.updateReadingPosition(pageNumber, chapterProgress, bookProgress);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * The outer background task only queues an inner one, so the base delete runs on a second
	 * background task; each level reports its own Throwable to the default handler.
	 */
	@Override
	protected final void deleteLocalEpubFileCopy() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
						@Override
						public void execute() {
							try {
								PdfReaderActivity_.super.deleteLocalEpubFileCopy();
							} catch (Throwable exception) {
								Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
							}
						}
					});
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Opening an encrypted book runs in the background; the display methods, which post to the
	 * main thread, are the route to the UI.
	 */
	@Override
	public final void openEncryptedFile(final BookshelfEntity bookEntity) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.openEncryptedFile(bookEntity);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Opening an unencrypted book takes the same background route as openEncryptedFile.
	 */
	@Override
	public final void openNotEncryptedFile(final BookshelfEntity bookEntity) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.openNotEncryptedFile(bookEntity);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Opening by path also runs in the background and returns before the file is read.
	 */
	@Override
	public final void openLocalFile(final String filepath) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					PdfReaderActivity_.super.openLocalFile(filepath);
				} catch (Throwable exception) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
				}
			}
		});
	}

	/**
	 * Builds the intent for this screen and remembers which fragment, if any, should receive the
	 * result.
	 */
	public static class IntentBuilder_
		extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment_;
		private androidx.fragment.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, PdfReaderActivity_.class);
		}

		/**
		 * Uses the fragment's host activity as context and keeps the fragment so startForResult
		 * can deliver the result to it.
		 */
		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), PdfReaderActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), PdfReaderActivity_.class);
			fragmentSupport_ = fragment;
		}

		/**
		 * Chooses the result target in a fixed order: support fragment, then platform fragment,
		 * then an Activity context, and finally a plain start.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A support fragment takes priority.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				if (fragment_ != null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A context that is not an Activity cannot receive a result, so the
						// request code is dropped here and the screen is started normally.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// Returned for every branch and built from the builder's context, whichever fragment
			// started the screen.
			return new PostActivityStarter(context);
		}

	}

}
