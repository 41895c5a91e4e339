/*
 * Subclass of ValnotraSignInFragment that supplies its layout, binds its views and click handlers,
 * injects prefs and a REST client, and moves selected base methods onto other threads. onCreate
 * registers this object with its own OnViewChangedNotifier. onCreateView inflates
 * fragment_app_login when the base returns no view. onViewCreated then fires the notifier, so
 * onViewChanged can look up views through internalFindViewById, attach listeners and call init().
 * showPassword, openWebChallenge and the two notification methods are re-run on the main thread,
 * while sendChallengeRequest and requestProfileAndSave are re-run on a background executor.
 */
package com.valnotra.android.reader.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.reader.domain.model.response.AuthResponse;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValnotraSignInFragment_
    extends ValnotraSignInFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment; onViewCreated uses it to call back onViewChanged once the
     * view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the objects stored through putBean, keyed by their class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view from onCreateView; null before that and again after onDestroyView, which makes
     * internalFindViewById return null.
     */
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the
        // registerOnViewChangedListener call inside init_ attaches to it. The previous notifier is
        // put back afterwards so the registration does not reach other components. init_ runs
        // before super.onCreate, so prefs and restClient are already set when the base onCreate
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null rather than failing when no view exists, which is why onViewChanged checks
        // each view before using it.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; fragment_app_login is inflated only when it
        // returns null, and it is not attached to container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_app_login, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so every bound reference is cleared here; the next
        // onViewCreated binds them again.
        contentView_ = null;
        signUpLink = null;
        passwordContainer = null;
        emailContainer = null;
        emailEdit = null;
        emailBackContrainer = null;
        emailBack = null;
        passwordEdit = null;
        signInButton = null;
        switchToSocialLogin = null;
        switchToForgotPassword = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Fresh instances are built on each onCreate; both take the hosting activity as context.
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment after the base onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ValnotraSignInFragment_.FragmentBuilder_ builder() {
        return new ValnotraSignInFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the cast is unchecked, so a bean put
        // under a mismatched class would fail only where it is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public final<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout; the casts assume the
        // layout's view types.
        signUpLink = ((GothamFontTextView) hasViews.internalFindViewById(R.id.signup_here_link));
        passwordContainer = hasViews.internalFindViewById(R.id.sign_in_password_container);
        emailContainer = hasViews.internalFindViewById(R.id.sign_in_email_container);
        emailEdit = ((EditText) hasViews.internalFindViewById(R.id.sign_in_email));
        emailBackContrainer = hasViews.internalFindViewById(R.id.sign_in_email_back_container);
        emailBack = ((TextView) hasViews.internalFindViewById(R.id.sign_in_email_back));
        passwordEdit = ((EditText) hasViews.internalFindViewById(R.id.sign_in_password));
        signInButton = ((GothamFontButton) hasViews.internalFindViewById(R.id.sign_in_button));
        switchToSocialLogin = ((GothamFontTextView) hasViews.internalFindViewById(R.id.signin_switch_to_social));
        switchToForgotPassword = ((GothamFontTextView) hasViews.internalFindViewById(R.id.signin_switch_to_forgot_password));
        // Listeners are attached only to views that were found, and each one forwards to the
        // matching base-class handler.
        if (signUpLink!= null) {
            signUpLink.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignInFragment_.this.onSignUpLinkClicked();
                }

            }
            );
        }
        if (switchToSocialLogin!= null) {
            switchToSocialLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignInFragment_.this.onSwitchToSocialLoginButtonClicked();
                }

            }
            );
        }
        if (switchToForgotPassword!= null) {
            switchToForgotPassword.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignInFragment_.this.onSwitchToForgotPassword();
                }

            }
            );
        }
        if (signInButton!= null) {
            signInButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignInFragment_.this.onSignInButtonClicked();
                }

            }
            );
        }
        if (emailBack!= null) {
            emailBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignInFragment_.this.onEmailBackClicked();
                }

            }
            );
        }
        // Runs after all fields are bound and all listeners are set, so init() may use every view;
        // it runs again each time the view is recreated.
        init();
    }

    @Override
    final void showPassword() {
        // Posts the base implementation through UiThreadExecutor with an empty id and zero delay,
        // so callers on any thread, such as the background tasks below, can reach views through
        // it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignInFragment_.super.showPassword();
            }

        }
        , 0);
    }

    @Override
    final void openWebChallenge(final String url) {
        // The url is captured as a final parameter so the posted task can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignInFragment_.super.openWebChallenge(url);
            }

        }
        , 0);
    }

    @Override
    final void showSignInNotification() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignInFragment_.super.showSignInNotification();
            }

        }
        , 0);
    }

    @Override
    final void showErrorNotification(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignInFragment_.super.showErrorNotification(message);
            }

        }
        , 0);
    }

    @Override
    final void sendChallengeRequest(final String email) {
        // Runs the base method on BackgroundExecutor with an empty id, zero delay and empty
        // serial, so control returns to the caller at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ValnotraSignInFragment_.super.sendChallengeRequest(email);
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught-exception handler instead of
                    // being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    final void requestProfileAndSave(final AuthResponse authResponse) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    // Same pattern: the auth response is passed unchanged to the base method on
                    // the worker thread.
                    ValnotraSignInFragment_.super.requestProfileAndSave(authResponse);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ValnotraSignInFragment_.FragmentBuilder_, ValnotraSignInFragment>
    {


        @Override
        public ValnotraSignInFragment build() {
            // Always creates the subclass, so the built fragment gets the view binding and
            // threading above; args holds the arguments collected by the builder.
            ValnotraSignInFragment_ fragment_ = new ValnotraSignInFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
