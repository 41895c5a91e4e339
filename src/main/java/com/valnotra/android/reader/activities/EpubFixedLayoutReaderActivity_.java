/*
 * Wires the reader activity's views, click and touch handlers, injected helpers and threading to
 * the methods of EpubFixedLayoutReaderActivity, using the AndroidAnnotations runtime. onCreate
 * makes this instance's notifier the current one and sets up the helpers before the base onCreate
 * runs. Each setContentView override then fires onViewChanged, which looks up every view field,
 * attaches the listeners and finally calls initView. Overridden worker methods either post the
 * base method to the main thread or run it on a BackgroundExecutor thread. IntentBuilder_ builds
 * the launch intent from a Context or either kind of Fragment and picks how to start the screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.db.structure.CachedDataTable;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.MenuInstanceHolder_;
import com.valnotra.android.reader.views.reader.ValnotraEditText;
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

public final class EpubFixedLayoutReaderActivity_ extends EpubFixedLayoutReaderActivity implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; onViewChanged is registered on it during init_, so only
     * this activity's setContentView calls trigger view binding here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for the BeanHolder contract, keyed by bean class; each class maps to at most
     * one bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The static current notifier is swapped for this instance's own before init_, because
        // registerOnViewChangedListener registers on whichever notifier is current. The previous
        // notifier is restored after super.onCreate so other objects are not bound to this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so prefs, the menu holders and restClient are already set if
        // the base onCreate uses them or calls setContentView, which triggers onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id)
    {
        // Unchecked cast: the result type comes from the caller, so a view of the wrong class
        // fails with ClassCastException where the caller assigns or casts it. An id not in the
        // layout returns null, and onViewChanged checks for that before attaching listeners.
        return (T) findViewById(id);
    }

    /**
     * Creates the helpers the base class reads as fields. The left and right menu holders are each
     * fetched with their own getInstance_ call. This must happen before any view binding, because
     * onViewChanged ends in initView.
     */
    private void init_(Bundle savedInstanceState)
    {
        prefs = new ValnotraPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        rightMenuInstanceHolder = MenuInstanceHolder_.getInstance_(this, null);
        leftMenuInstanceHolder = MenuInstanceHolder_.getInstance_(this, null);
        restClient = new ValnotraRestClient_(this);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifies only after the base class has inflated and attached the layout, so the lookups
        // in onViewChanged can find the new views. The other two setContentView overloads follow
        // the same order.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for starting this screen from a Context. The builder's startForResult then
     * decides how the intent is launched.
     */
    public static EpubFixedLayoutReaderActivity_.IntentBuilder_ intent(Context context)
    {
        return new EpubFixedLayoutReaderActivity_.IntentBuilder_(context);
    }

    /**
     * Keeps the platform Fragment so startForResult can route the result back to that fragment.
     */
    public static EpubFixedLayoutReaderActivity_.IntentBuilder_ intent(Fragment fragment)
    {
        return new EpubFixedLayoutReaderActivity_.IntentBuilder_(fragment);
    }

    /**
     * Keeps the AndroidX Fragment, which startForResult checks before the other two ways of
     * launching.
     */
    public static EpubFixedLayoutReaderActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment)
    {
        return new EpubFixedLayoutReaderActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public final <T> T getBean(Class<T> beanClass)
    {
        // Returns null when no bean was stored for the class. The cast is unchecked, so the stored
        // object must really be of type T.
        return (T) beans_.get(beanClass);
    }

    @Override
    public final <T> void putBean(Class<T> beanClass, T bean)
    {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Each lookup may yield null when the current layout lacks that id. Such fields stay null,
        // and the listener blocks below skip them.
        readerMainHeaderBarContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.reader_main_header_bar_container));
        readerExtraBarTitle = ((GothamFontTextView) hasViews.internalFindViewById(R.id.reader_extra_bar_title));
        readerExtraHeaderBarContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.reader_extra_header_bar_container));
        layoutSearch = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutSearch));
        layoutSearchPhone = ((LinearLayout) hasViews.internalFindViewById(R.id.phone_search_view));
        headerReaderSearchField = ((ValnotraEditText) hasViews.internalFindViewById(R.id.reader_search_field));
        phoneSearchField = ((ValnotraEditText) hasViews.internalFindViewById(R.id.phone_search_field));
        mSearchBackWardButton = ((Button) hasViews.internalFindViewById(R.id.reader_search_backward_button));
        mSearchForwardWardButton = ((Button) hasViews.internalFindViewById(R.id.reader_search_forward_button));
        mReaderHeaderbar = ((RelativeLayout) hasViews.internalFindViewById(R.id.reader_header_bar));
        searchResultsPanelBorder = ((LinearLayout) hasViews.internalFindViewById(R.id.search_results_border_shadow));
        settingsButton = ((Button) hasViews.internalFindViewById(R.id.navSetting));
        settingsButtonDivider = ((ImageView) hasViews.internalFindViewById(R.id.setting_button_divider));
        mainContentContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.main_activity_content));
        readerHeaderBarDivider2 = ((ImageView) hasViews.internalFindViewById(R.id.navDivider2));
        // These views are held only long enough to attach listeners, so they are local variables
        // rather than fields.
        View view_reader_extra_back_button = hasViews.internalFindViewById(R.id.reader_extra_back_button);
        View view_reader_cancel_search_button = hasViews.internalFindViewById(R.id.reader_cancel_search_button);
        View view_navSearch = hasViews.internalFindViewById(R.id.navSearch);
        View view_navBack = hasViews.internalFindViewById(R.id.navBack);
        View view_navContent = hasViews.internalFindViewById(R.id.navContent);
        View view_navBookmark = hasViews.internalFindViewById(R.id.navBookmark);
        View view_phone_cancel_search_button = hasViews.internalFindViewById(R.id.phone_cancel_search_button);
        if (view_reader_extra_back_button != null)
        {
            view_reader_extra_back_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.onReaderExtraBackClick();
                }
            }
            );
        }
        if (view_reader_cancel_search_button != null)
        {
            view_reader_cancel_search_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.cancelSearchReader();
                }
            }
            );
        }
        if (view_navSearch != null)
        {
            view_navSearch.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.toggleBookReaderSearchSet();
                }
            }
            );
        }
        // The search and settings buttons are fields, so the listener is attached through the
        // field just bound above.
        if (mSearchBackWardButton != null)
        {
            mSearchBackWardButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.searchBackward();
                }
            }
            );
        }
        if (mSearchForwardWardButton != null)
        {
            mSearchForwardWardButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.searchForward();
                }
            }
            );
        }
        if (view_navBack != null)
        {
            view_navBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.onBack();
                }
            }
            );
        }
        if (view_navBack != null)
        {
            view_navBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.onBack();
                }
            }
            );
        }
        if (view_navContent != null)
        {
            view_navContent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.showContent();
                }
            }
            );
        }
        if (settingsButton != null)
        {
            settingsButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.showSetting();
                }
            }
            );
        }
        if (view_navBookmark != null)
        {
            view_navBookmark.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.onShowBookmark();
                }
            }
            );
        }
        if (view_phone_cancel_search_button != null)
        {
            view_phone_cancel_search_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    EpubFixedLayoutReaderActivity_.this.onClearPhoneSearchText();
                }
            }
            );
        }
        if (layoutSearchPhone != null)
        {
            // Returning true consumes every touch event on the phone search view. The view's own
            // touch handling does not run, and onPhoneSearchViewTouch fires for each event in a
            // gesture (down, move, up), not just once per tap.
            layoutSearchPhone.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    EpubFixedLayoutReaderActivity_.this.onPhoneSearchViewTouch();
                    return true;
                }
            }
            );
        }
        if (readerMainHeaderBarContainer != null)
        {
            // Returns true as well, so every touch event on the main header bar container is
            // consumed and reaches onMainHeaderBarContainerTouch.
            readerMainHeaderBarContainer.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    EpubFixedLayoutReaderActivity_.this.onMainHeaderBarContainerTouch();
                    return true;
                }
            }
            );
        }
        // Called last so initView sees every view field bound and every listener attached.
        initView();
    }

    @Override
    final void refreshSocialStatue()
    {
        // Posts the base method to the main thread with zero delay, so callers on a worker thread
        // can use it safely. The work runs later on the main looper, not inside this call. The
        // other main-thread overrides below work the same way and capture their arguments as
        // finals.
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.refreshSocialStatue();
        }
    }
    , 0);
    }

    @Override
    final void uploadOtherSuccess(final boolean bookUrlRetrieved)
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            // The boolean is captured when uploadOtherSuccess is called, not when the posted task
            // runs.
            EpubFixedLayoutReaderActivity_.super.uploadOtherSuccess(bookUrlRetrieved);
        }
    }
    , 0);
    }

    @Override
    protected final void startAppUpdateActivity(final Constants.UPDATE_CHECK_RESULT changeLevel)
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.startAppUpdateActivity(changeLevel);
        }
    }
    , 0);
    }

    @Override
    public final void writeOfflineMode(final CachedDataTable data)
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.writeOfflineMode(data);
        }
    }
    , 0);
    }

    @Override
    final void showNotification(final String notification)
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.showNotification(notification);
        }
    }
    , 0);
    }

    @Override
    protected final void onBookmarksLoaded()
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.onBookmarksLoaded();
        }
    }
    , 0);
    }

    @Override
    protected final void onHighlightsLoaded()
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            EpubFixedLayoutReaderActivity_.super.onHighlightsLoaded();
        }
    }
    , 0);
    }

    @Override
    protected final void postFinishActivity()
    {
        UiThreadExecutor.runTask("", new Runnable()
    {
        @Override
        public void run()
        {
            // Posted like the others, so the base finishing logic runs on a later main-thread
            // turn, after the code that called postFinishActivity has returned.
            EpubFixedLayoutReaderActivity_.super.postFinishActivity();
        }
    }
    , 0);
    }

    @Override
    public final void uploadBookFromStorage(final String filePath)
    {
        // Runs the base upload on a BackgroundExecutor thread and returns at once. Any Throwable,
        // including Errors, is handed to the default uncaught exception handler instead of being
        // lost on the worker thread. The other background overrides below follow the same pattern.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.uploadBookFromStorage(filePath);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void createReaderHighlight(final CustomHighlight highlight)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // The highlight object is shared, not copied, with the background task.
                    // Changes the caller makes after this call may be seen by the base method.
                    EpubFixedLayoutReaderActivity_.super.createReaderHighlight(highlight);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void updateReaderHighlight(final CustomHighlight highlight)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.updateReaderHighlight(highlight);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void deleteReaderHighlight(final CustomHighlight highlightToDelete)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.deleteReaderHighlight(highlightToDelete);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void getQuoteUrlFromReaderHighlight(final CustomHighlight highlight)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.getQuoteUrlFromReaderHighlight(highlight);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void createReaderBookmark(final int pageNumber, final PageInformation pageInformation)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // Both pageNumber and the PageInformation reference are captured when the call
                    // is made and passed unchanged to the base method.
                    EpubFixedLayoutReaderActivity_.super.createReaderBookmark(pageNumber, pageInformation);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void deleteReaderBookmark(final int pageNumber, final PageInformation pageInformation)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.deleteReaderBookmark(pageNumber, pageInformation);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void getBookBookmarks()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // Loads bookmarks off the main thread. onBookmarksLoaded is overridden above
                    // to post to the main thread, so it can be called from this worker.
                    EpubFixedLayoutReaderActivity_.super.getBookBookmarks();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void getBookHighlights()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    EpubFixedLayoutReaderActivity_.super.getBookHighlights();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public final void updateReadingPosition(final int book, final double page, final double percent)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // The book id, page and percent values are captured as finals, so later
                    // position changes do not affect this queued update.
                    EpubFixedLayoutReaderActivity_.super.updateReadingPosition(book, page, percent);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected final void deleteLocalEpubFileCopy()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // The outer task only queues a second background task, and that inner task
                    // calls the base deletion. The outer catch covers failures in queuing; the
                    // inner catch covers failures in the deletion itself.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
                    {
                        @Override
                        public void execute()
                        {
                            try
                            {
                                EpubFixedLayoutReaderActivity_.super.deleteLocalEpubFileCopy();
                            }
                            catch (Throwable e)
                            {
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    }
                    );
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    protected final void updateEpubBookType(final int bookCloudId, final Constants.EPUB_BOOK_TYPE iEpubBookType)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
        {
            @Override
            public void execute()
            {
                try
                {
                    // The base method writes through dbHelper, so the database update runs off the
                    // main thread.
                    EpubFixedLayoutReaderActivity_.super.updateEpubBookType(bookCloudId, iEpubBookType);
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Fluent builder for the intent that opens EpubFixedLayoutReaderActivity_. At most one of the
     * two fragment fields is set, depending on which constructor was used.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context)
        {
            super(context, EpubFixedLayoutReaderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // The context is taken from the fragment's host activity. The fragment itself is kept
            // so the result comes back to it.
            super(fragment.getActivity(), EpubFixedLayoutReaderActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment)
        {
            super(fragment.getActivity(), EpubFixedLayoutReaderActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            // Order of choice: AndroidX fragment, then platform fragment, then an Activity
            // context, then a plain startActivity. For example, a builder made from an Activity
            // with requestCode 7 goes through ActivityCompat.startActivityForResult. A builder
            // made from a non-Activity context starts with startActivity, and the requestCode is
            // dropped, so no result comes back.
            if (fragmentSupport != null)
            {
                fragmentSupport.startActivityForResult(intent, requestCode);
            }
            else
            {
                if (fragment != null)
                {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                }
                else
                {
                    if (context instanceof Activity)
                    {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    }
                    else
                    {
                        // A non-Activity context cannot receive results, so the screen is only
                        // started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context, so callers can chain follow-up steps
            // such as transition animations.
            return new PostActivityStarter(context);
        }

    }

}
