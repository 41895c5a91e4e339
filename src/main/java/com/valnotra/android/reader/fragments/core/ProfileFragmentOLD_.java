/*
 * Sets up a profile screen fragment at runtime. It creates the preferences and REST client,
 * inflates the profile layout, binds each view field of the superclass by id, and sends some
 * superclass methods to the UI thread or to a background executor. The lifecycle runs onCreate
 * (inject dependencies, register for view callbacks), then onCreateView, then onViewCreated, which
 * fires onViewChanged to look up the views and then call initUI. The two request methods run off
 * the main thread, while the display and error methods are forced onto the UI thread, so
 * background code can call them. onDestroyView drops the view references again.
 */
package com.valnotra.android.reader.fragments.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.request.bookshelf.BaseRequestEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.model.response.profile.ProfileSettingsResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.TwoLinesTextView;
import com.valnotra.android.reader.views.profile.tabs.ProfileAccountTab;
import com.valnotra.android.reader.views.profile.tabs.ProfileConnectionTab;
import com.valnotra.android.reader.views.profile.tabs.ProfilePrivacyTab;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragmentOLD_
  extends ProfileFragmentOLD
  implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view of the fragment, from onCreateView until onDestroyView; view lookups depend on it
     * being non-null.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance; it is installed only while onCreate runs, so listener
     * registration in init_ targets this fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance bean storage keyed by class, filled only through putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * The notifier swap wraps init_ so that registerOnViewChangedListener attaches this fragment
     * to its own notifier. Restoring the previous notifier afterwards leaves any enclosing
     * registration intact. init_ runs before super.onCreate so that prefs and restClient already
     * exist when the superclass code runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before the view is created or after it is destroyed, so lookups made outside
     * that window give null rather than throwing; the cast to T is unchecked.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * A view returned by the superclass wins; only when it returns null is the default profile
     * layout inflated, with attachToRoot false because the fragment manager adds the view to the
     * container itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile_old, container, false);
        }
        return contentView_;
    }

    /**
     * Clearing every bound field after super.onDestroyView lets the old view hierarchy be garbage
     * collected while the fragment instance lives on, for example on the back stack; a later
     * onViewCreated binds them afresh.
     */
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        tabHost = null;
        leftLayout = null;
        rightLayout = null;
        accountTab = null;
        privacyTab = null;
        connectionsTab = null;
        userAvatar = null;
        userName = null;
        userBio = null;
        totalReadingTime = null;
        followingCount = null;
        followersCount = null;
        ownedCount = null;
        borrowedCount = null;
        lentCount = null;
        commentsCount = null;
        bookmarksCount = null;
    }

    /**
     * Builds fresh dependency instances from the current activity, so it must run once the
     * fragment is attached; registering here makes onViewChanged fire on the next
     * notifyViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(getActivity());
    }

    /**
     * Notifying after super.onViewCreated means the bound fields and initUI see the fully created
     * view, looked up through internalFindViewById on contentView_.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragmentOLD_.FragmentBuilder_ builder() {
        return new ProfileFragmentOLD_.FragmentBuilder_();
    }

    /**
     * Gives null for a class that was never stored; the cast is unchecked and depends on putBean
     * having stored a matching type.
     */
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    /**
     * A second put with the same class key replaces the earlier value.
     */
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Every field is looked up by id on the current view, and any id missing from the layout
     * leaves that field null. initUI is called last, so it can use all the bound views.
     */
    public void onViewChanged(HasViews hasViews) {
        tabHost = ((TabHost) hasViews.internalFindViewById(R.id.tabHost));
        leftLayout = ((ScrollView) hasViews.internalFindViewById(R.id.profile_left_side));
        rightLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.profile_right_side));
        accountTab = ((ProfileAccountTab) hasViews.internalFindViewById(R.id.profile_account_tab));
        privacyTab = ((ProfilePrivacyTab) hasViews.internalFindViewById(R.id.profile_privacy_tab));
        connectionsTab = ((ProfileConnectionTab) hasViews.internalFindViewById(R.id.profile_connections_tab));
        userAvatar = ((ImageView) hasViews.internalFindViewById(R.id.profile_user_avatar));
        userName = ((GothamFontTextView) hasViews.internalFindViewById(R.id.profile_user_name));
        userBio = ((GothamFontTextView) hasViews.internalFindViewById(R.id.profile_user_bio));
        totalReadingTime = ((LinearLayout) hasViews.internalFindViewById(R.id.profile_total_reading_time));
        followingCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_following_count));
        followersCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_followers_count));
        ownedCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_owned_count));
        borrowedCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_borrowed_count));
        lentCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_lent_count));
        commentsCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_comments_count));
        bookmarksCount = ((TwoLinesTextView) hasViews.internalFindViewById(R.id.profile_bookmarks_count));
        initUI();
    }

    /**
     * Posts the superclass call to the main thread with zero delay, so callers on background
     * threads can update views; the call is queued, not run inline, even when already on the UI
     * thread.
     */
    void displayProfileAccountData(final ProfileDataResponseEntity responseEntity) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ProfileFragmentOLD_.super.displayProfileAccountData(responseEntity);
            }

        }
        , 0L);
    }

    /**
     * Same UI-thread posting as the account data display, applied to the privacy settings
     * response.
     */
    void displayProfilePrivacyData(final ProfileSettingsResponseEntity responseEntity) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ProfileFragmentOLD_.super.displayProfilePrivacyData(responseEntity);
            }

        }
        , 0L);
    }

    /**
     * Queued on the UI thread so that a background request can report an error without touching
     * views off the main thread.
     */
    void showErrorNotification(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ProfileFragmentOLD_.super.showErrorNotification(message);
            }

        }
        , 0L);
    }

    /**
     * Runs the superclass request on the background executor and returns at once, without waiting
     * for the result.
     */
    void sendGetProfileDataRequest(BaseRequestEntity requestEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    ProfileFragmentOLD_.super.sendGetProfileDataRequest(requestEntity);
                } catch (Throwable e) {
                    // Any Throwable is passed to the process-wide default uncaught exception
                    // handler instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Same background dispatch and error routing as the profile data request, for the settings
     * request.
     */
    void sendGetProfileSettingsRequest(BaseRequestEntity requestEntity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute() {
                try {
                    ProfileFragmentOLD_.super.sendGetProfileSettingsRequest(requestEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Builder whose args bundle becomes the fragment arguments; it has no setters of its own, so
     * only inherited builder methods fill args.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<ProfileFragmentOLD_.FragmentBuilder_, ProfileFragmentOLD> {


        @Override
        public ProfileFragmentOLD build() {
            // Creates this subclass, not the bare superclass, so the injection and view binding
            // above take effect for the returned fragment.
            ProfileFragmentOLD_ fragment_ = new ProfileFragmentOLD_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
