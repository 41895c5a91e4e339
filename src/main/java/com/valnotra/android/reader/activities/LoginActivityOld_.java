/*
 * Extends LoginActivityOld to create its preferences and REST client, bind its views, and move
 * chosen methods onto the main thread or a background thread. onCreate puts this activity's
 * OnViewChangedNotifier in place while init_ runs. init_ creates the collaborators, restores the
 * retained login fragment and registers this activity as a listener. The previous notifier comes
 * back after super.onCreate, and setContentView then fires the notifier, which reaches
 * onViewChanged and initView. currentFragmentLogin survives configuration changes inside
 * NonConfigurationInstancesHolder, which also wraps the parent's own retained object.
 * IntentBuilder_ starts this activity from a Context, a support fragment or a platform fragment.
 */
package com.valnotra.android.reader.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;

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

public final class LoginActivityOld_
        extends LoginActivityOld
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during init_ and notifies them each time any
     * setContentView overload runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class: getBean returns null for a class never put, and a second putBean for
     * the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier swapped in, registerOnViewChangedListener inside init_ attaches to
        // onViewChangedNotifier_. The old notifier is restored after super.onCreate so
        // registration stays scoped to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored. The override below then notifies,
        // so initView runs only once the views exist.
        setContentView(R.layout.activity_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        prefs = new ValnotraPrefs_(this);
        // Calls the super version to get the holder itself, because this class's own override
        // unwraps it to the parent's object.
        NonConfigurationInstancesHolder nonConfigurationInstances = (NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance();
        // Null on a first launch, so currentFragmentLogin keeps its initial value.
        if (nonConfigurationInstances != null) {
            currentFragmentLogin = nonConfigurationInstances.currentFragmentLogin;
        }
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so calling setContentView again runs initView again against the
        // new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginActivityOld_.IntentBuilder_ intent(Context context) {
        return new LoginActivityOld_.IntentBuilder_(context);
    }

    public static LoginActivityOld_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LoginActivityOld_.IntentBuilder_(supportFragment);
    }

    public static LoginActivityOld_.IntentBuilder_ intent(Fragment fragment) {
        return new LoginActivityOld_.IntentBuilder_(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        // Unwraps the holder so that code in the superclass gets back exactly what it retained,
        // not the holder.
        NonConfigurationInstancesHolder nonConfigurationInstances = (NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance();
        if (nonConfigurationInstances == null) {
            return null;
        }
        return nonConfigurationInstances.superNonConfigurationInstance;
    }

    @Override
    public NonConfigurationInstancesHolder onRetainCustomNonConfigurationInstance() {
        // Wraps the parent's retained object together with the current login fragment, so init_
        // can restore both after a configuration change.
        NonConfigurationInstancesHolder nonConfigurationInstances = new NonConfigurationInstancesHolder();
        nonConfigurationInstances.superNonConfigurationInstance = super.onRetainCustomNonConfigurationInstance();
        nonConfigurationInstances.currentFragmentLogin = currentFragmentLogin;
        return nonConfigurationInstances;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        initView();
    }

    @Override
    protected void startAppUpdateActivity(final Constants.UPDATE_CHECK_RESULT updateCheckResult) {
        // Hands the superclass call to the main thread through UiThreadExecutor with an empty id
        // and zero delay. The same pattern is used by the three notification methods below.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivityOld_.super.startAppUpdateActivity(updateCheckResult);
            }
        }
                , 0L);
    }

    @Override
    public void showSignInNotification() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivityOld_.super.showSignInNotification();
            }
        }
                , 0L);
    }

    @Override
    public void showErrorNotification(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivityOld_.super.showErrorNotification(text);
            }
        }
                , 0L);
    }

    @Override
    public void showToastMessage(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivityOld_.super.showToastMessage(text);
            }
        }
                , 0L);
    }

    @Override
    void requestAuthToken(final String credentials) {
        // Runs the superclass token request on BackgroundExecutor with an empty id, no delay and
        // an empty serial, so the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LoginActivityOld_.super.requestAuthToken(credentials);
                } catch (Throwable e) {
                    // Any Throwable from the request, errors included, goes to the process's
                    // default uncaught exception handler with the current background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builds the launch intent for LoginActivityOld_. It remembers which fragment, if any, must
     * start it so that a result is delivered to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<LoginActivityOld_.IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivityOld_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), LoginActivityOld_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivityOld_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, then platform fragment, then an Activity context.
            // Any other context falls through to a plain start.
            if (fragmentSupport_!= null) {
                // This path passes lastOptions to the support fragment as well.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so requestCode is dropped
                        // here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }

            return new PostActivityStarter(context);
        }

    }

    /**
     * Carries the parent's retained object and the login fragment across a configuration change.
     * Its private constructor means only code in this outer class creates it.
     */
    static class NonConfigurationInstancesHolder {

        public Object superNonConfigurationInstance;
        public androidx.fragment.app.Fragment currentFragmentLogin;

        private NonConfigurationInstancesHolder() {
        }

    }

}
