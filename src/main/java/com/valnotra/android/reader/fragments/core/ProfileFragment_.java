/*
 * Extends ProfileFragment with the lifecycle wiring it depends on. onCreate creates prefs and the
 * REST client before the parent's onCreate runs. onCreateView keeps the content view, and
 * onViewCreated fires a view-changed notification that binds every profile widget field and then
 * calls initUI. Profile data and settings requests are moved onto BackgroundExecutor, while
 * showing account data, privacy data and errors is moved onto the main thread through
 * UiThreadExecutor, so those display methods can be called from a background task. onDestroyView
 * drops the content view and all bound widgets, so they are null until the next onViewChanged.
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

/**
 * Each override wraps the matching parent call with setup, view binding or thread switching and
 * adds no profile logic of its own; a plain ProfileFragment instance gets none of this, which is
 * why builder() creates this subclass.
 */
public final class ProfileFragment_
        extends ProfileFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered in init_ and notifies it once per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The hierarchy every internalFindViewById lookup searches; it is set in onCreateView and
     * cleared in onDestroyView.
     */
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and returns the one
        // it replaced, so the registration done inside init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so prefs and restClient are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so that registrations made elsewhere later are not
        // captured by this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no hierarchy, so every lookup yields
        // null and onViewChanged would bind null fields.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may supply its own view; only when it returns null is
        // R.layout.fragment_profile inflated, with attachToRoot false because the fragment
        // framework attaches the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the content view and every bound widget lets the old hierarchy be released;
        // from here until the next onCreateView, internalFindViewById returns null.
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

    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(getActivity());
        // Registration goes to whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, this triggers onViewChanged, which binds the widgets
        // and then calls initUI.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null when nothing was put for beanClass; the map holds one bean per class, and a
        // later putBean replaces the earlier one.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public final<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById against contentView_; an id missing from
        // the layout leaves its field null.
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
        // initUI runs only after all seventeen widget fields are assigned, so it can read any of
        // them.
        initUI();
    }

    @Override
    final void displayProfileAccountData(final ProfileDataResponseEntity responseEntity) {
        // The parent's display logic is posted to the main thread with zero delay, so a caller on
        // a background thread can use it; the response entity reaches the task as a captured final
        // parameter.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProfileFragment_.super.displayProfileAccountData(responseEntity);
            }

        }, 0L);
    }

    @Override
    final void displayProfilePrivacyData(final ProfileSettingsResponseEntity responseEntity) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProfileFragment_.super.displayProfilePrivacyData(responseEntity);
            }

        }, 0L);
    }

    @Override
    final void showErrorNotification(final String message) {
        // Error messages take the same main-thread hand-off as the two display methods.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ProfileFragment_.super.showErrorNotification(message);
            }

        }, 0L);
    }

    @Override
    final void sendGetProfileDataRequest(final BaseRequestEntity requestEntity) {
        // The parent's request runs as a BackgroundExecutor task with an empty id, zero delay and
        // an empty serial, so this call returns at once without waiting for the request to finish.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ProfileFragment_.super.sendGetProfileDataRequest(requestEntity);
                } catch (Throwable e) {
                    // Any Throwable, runtime exceptions included, is handed to the process-wide
                    // default uncaught-exception handler on the worker thread instead of escaping
                    // the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    final void sendGetProfileSettingsRequest(final BaseRequestEntity requestEntity) {
        // The settings request follows the same background path and error forwarding as the
        // profile data request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ProfileFragment_.super.sendGetProfileSettingsRequest(requestEntity);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ProfileFragment_.FragmentBuilder_, ProfileFragment>
    {



        @Override
        public ProfileFragment build() {
            // Instantiates the subclass rather than ProfileFragment, so the lifecycle wiring above
            // is present; args is the bundle gathered by FragmentBuilder.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
