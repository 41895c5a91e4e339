/*
 * Extends HomeActivity by creating its preference and REST client objects, binding its layout
 * views into inherited fields, and moving several inherited callbacks onto the main thread.
 * onCreate creates those objects, runs the parent onCreate, then sets activity_home. Every
 * setContentView variant notifies onViewChanged, which looks up each view id and then calls
 * initView. The nested IntentBuilder_ launches the activity from a Context or from either kind of
 * Fragment, and the source it was built from decides which object starts it.
 */
package com.valnotra.android.reader.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.common.ui.views.AppDrawerLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_ extends HomeActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Belongs to this instance alone; it only calls back listeners that registered while it was
     * installed as the current notifier, which happens only during init_ and the parent onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Objects keyed by class for the BeanHolder contract; getBean returns null for a class that
     * was never put, and a second put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installing this activity's notifier first makes the registerOnViewChangedListener call
        // in init_ attach to it; restoring the previous notifier afterwards keeps later
        // registrations elsewhere from being captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent onCreate, so prefs and restClient are already assigned by the
        // time that call executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate returns, so the view fields are still
        // unassigned during that call; this call triggers onViewChanged, which assigns them and
        // then runs initView.
        setContentView(R.layout.activity_home);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: an id that is absent from the layout yields null, and a view of another
        // type fails with ClassCastException where the caller assigns the result.
        return ((T) findViewById(id));
    }

    /**
     * Assigns the inherited prefs and restClient fields and subscribes this activity to whichever
     * notifier is current, which onCreate has just set to onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call means the new content is already attached, so the lookups
        // in onViewChanged can find its views.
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
     * The Context overload starts the activity from that context; the Fragment overloads keep the
     * fragment so a result started through it comes back to that fragment.
     */
    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    public static HomeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    @Override
    public final <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public final <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All fields are assigned before initView runs, so it may use any of them; a lookup gives
        // null for an id missing from the layout, and a cast fails only if an id maps to a view of
        // a different type.
        legacyContainer = ((View) hasViews.internalFindViewById(R.id.legacy_container));
        headerBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_bar));
        headerTitle = ((GothamFontTextView) hasViews.internalFindViewById(R.id.header_bar_title));
        headerTitleWrapper = ((View) hasViews.internalFindViewById(R.id.header_bar_title_wrapper));
        redeemcouponHeaderSet = ((RelativeLayout) hasViews.internalFindViewById(R.id.redeemcoupon_header_set));
        toolbar = ((MaterialToolbar) hasViews.internalFindViewById(R.id.toolbar));
        drawer = ((AppDrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        navigationView = ((NavigationView) hasViews.internalFindViewById(R.id.nav_view));
        fragmentContainerView = ((FragmentContainerView) hasViews.internalFindViewById(R.id.fragment_container_view));
        oldFragmentContainerView = ((FrameLayout) hasViews.internalFindViewById(R.id.main_activity_content));
        menusLayout = ((View) hasViews.internalFindViewById(R.id.menus_layout));
        menusRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.menus_recycler_view));
        submenusLayout = ((View) hasViews.internalFindViewById(R.id.submenus_layout));
        submenusCloseButton = ((ImageButton) hasViews.internalFindViewById(R.id.submenus_close_button));
        submenusNameTextView = ((TextView) hasViews.internalFindViewById(R.id.submenus_name_text_view));
        submenusRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.submenus_recycler_view));
        initView();
    }

    /**
     * This override and the ones below wrap the parent call in a Runnable passed to
     * UiThreadExecutor with zero delay, so the parent body runs on the main thread even when
     * called from a worker thread, and the caller does not wait for it to finish.
     */
    @Override
    final void refreshSocialStatue() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.refreshSocialStatue();
            }
        }
        , 0);
    }

    @Override
    public final void startAppUpdateActivity(final Constants.UPDATE_CHECK_RESULT updateType) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.startAppUpdateActivity(updateType);
            }
        }
        , 0);
    }

    @Override
    public final void showMessage(final String message, final boolean dismissWaitDialog) {
        // message and dismissWaitDialog are captured as final values and reach the parent method
        // unchanged once the task runs.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.showMessage(message, dismissWaitDialog);
            }
        }
        , 0);
    }

    @Override
    final void showSuccessNotification(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.showSuccessNotification(message);
            }
        }
        , 0);
    }

    @Override
    protected final void postSwitchToRedeemCouponFragment() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.postSwitchToRedeemCouponFragment();
            }
        }
        , 0);
    }

    @Override
    public final void onScanQRCode() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.onScanQRCode();
            }
        }
        , 0);
    }

    @Override
    public final void onDecoded(final String result) {
        // The decoded text is held by the Runnable and delivered to the parent onDecoded on the
        // main thread after this method has returned.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                HomeActivity_.super.onDecoded(result);
            }
        }
        , 0);
    }

    /**
     * At most one of the two fragment fields is set, depending on the constructor used, and
     * startForResult checks them to choose who launches the activity.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the Context for the intent, while the fragment
            // itself is kept so that a result started through it returns to it.
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence: a support fragment first, then a platform fragment, then an
            // Activity context through ActivityCompat; a plain Context cannot receive results, so
            // it falls back to startActivity and requestCode is ignored.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context so the caller can chain further actions after the launch.
            return new PostActivityStarter(context);
        }

    }
}
