/*
 * Wires ValnotraSignUpFragment to its layout and threads. onCreate swaps in this fragment's own
 * OnViewChangedNotifier while init_ builds prefs and the REST client and registers the fragment as
 * a listener. onViewCreated then fires that notifier, so onViewChanged binds fields, attaches
 * click handlers and calls init(). Views that only receive clicks are held in local variables, not
 * fields. The base sendAuthRequest calls the notification methods from the worker thread, and
 * these overrides carry those calls back to the main thread.
 */
package com.valnotra.android.reader.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.model.request.login.SingupRequestEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient_;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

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
 * Subclass to instantiate instead of ValnotraSignUpFragment. It binds fragment_app_signup's
 * views, injects prefs and the REST client, and moves sendAuthRequest to a background thread and
 * the notifications to the main thread.
 */
public final class ValnotraSignUpFragment_
    extends ValnotraSignUpFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-fragment notifier that routes the view-created event to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for getBean and putBean, with one entry per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null every view lookup returns
     * null.
     */
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The current notifier is static state, so the previous one is saved and restored after
        // init_ has registered this fragment. init_ comes before super.onCreate so the injected
        // fields exist for the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists or after it is destroyed yield null instead of throwing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_app_signup is inflated only if the base class returns no view; the root is not
        // attached to container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_app_signup, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field references so no destroyed view is held; click-only views were
        // never stored, so nothing else needs clearing.
        contentView_ = null;
        signUpName = null;
        signUpEmail = null;
        signUpPassword = null;
        signUpPasswordConfirmation = null;
        signUpBirthdate = null;
        birthdayQuestionIcon = null;
        hintBox = null;
        hintBoxRemoveTouchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Prefs and the REST client are rebuilt on every onCreate from the hosting activity.
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = new ValnotraRestClient_(getActivity());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base method, so onViewChanged sees a fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ValnotraSignUpFragment_.FragmentBuilder_ builder() {
        return new ValnotraSignUpFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final<T >T getBean(Class<T> beanClass) {
        // Unknown classes give null; the unchecked cast trusts that putBean stored a matching
        // type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public final<T >void putBean(Class<T> beanClass, T bean) {
        // Storing again under the same class overwrites the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Ids differ from field names; for example, signUpPassword binds R.id.signup_pass. Each
        // lookup is null if the id is missing.
        signUpName = ((ValnotraEditText) hasViews.internalFindViewById(R.id.signup_name));
        signUpEmail = ((ValnotraEditText) hasViews.internalFindViewById(R.id.signup_email));
        signUpPassword = ((ValnotraEditText) hasViews.internalFindViewById(R.id.signup_pass));
        signUpPasswordConfirmation = ((ValnotraEditText) hasViews.internalFindViewById(R.id.signup_pass_confirmation));
        signUpBirthdate = ((ValnotraEditText) hasViews.internalFindViewById(R.id.signup_birthdate));
        birthdayQuestionIcon = ((ImageView) hasViews.internalFindViewById(R.id.birtday_question_icon));
        hintBox = ((LinearLayout) hasViews.internalFindViewById(R.id.hint_box));
        hintBoxRemoveTouchView = hasViews.internalFindViewById(R.id.hint_box_remove_touch_view);
        // These three views are used only for clicks, so they stay local.
        View view_singup_switch_to_signin = hasViews.internalFindViewById(R.id.singup_switch_to_signin);
        View view_calendar_icon = hasViews.internalFindViewById(R.id.calendar_icon);
        View view_signup_button = hasViews.internalFindViewById(R.id.signup_button);
        // Each listener is attached only when its view exists and forwards to a base-class
        // handler. signup_button forwards to onSignInButtonClicked, which submits the signup form.
        if (view_singup_switch_to_signin!= null) {
            view_singup_switch_to_signin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.onSwitchToSocialLoginButtonClicked();
                }

            }
            );
        }
        // The birth-date field opens the date picker on click, just as the calendar icon does.
        if (signUpBirthdate!= null) {
            signUpBirthdate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.onBirthdayClick();
                }

            }
            );
        }
        if (view_calendar_icon!= null) {
            view_calendar_icon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.onCalendarIconClick();
                }

            }
            );
        }
        if (birthdayQuestionIcon!= null) {
            birthdayQuestionIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.onQuestionIconClick();
                }

            }
            );
        }
        if (hintBoxRemoveTouchView!= null) {
            hintBoxRemoveTouchView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.removeHintBox();
                }

            }
            );
        }
        if (view_signup_button!= null) {
            view_signup_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ValnotraSignUpFragment_.this.onSignInButtonClicked();
                }

            }
            );
        }
        // init() comes last, so it runs with every field bound; it runs again each time the view
        // is rebuilt.
        init();
    }

    @Override
    final void showSignInNotification() {
        // Posts the base method through UiThreadExecutor with an empty id and zero delay, because
        // the base sendAuthRequest calls it from a worker thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignUpFragment_.super.showSignInNotification();
            }

        }
        , 0);
    }

    @Override
    final void showErrorNotification(final String message) {
        // The message is captured as final so the posted task can pass it on unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ValnotraSignUpFragment_.super.showErrorNotification(message);
            }

        }
        , 0);
    }

    @Override
    final void sendAuthRequest(final SingupRequestEntity singupRequestEntity) {
        // Queues the base request with an empty id, zero delay and empty serial, so the submit
        // handler returns immediately and the network calls run off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ValnotraSignUpFragment_.super.sendAuthRequest(singupRequestEntity);
                } catch (Throwable e) {
                    // Throwables escaping the base method, which already catches Exception, go to
                    // the default uncaught-exception handler rather than being lost in the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ValnotraSignUpFragment_.FragmentBuilder_, ValnotraSignUpFragment>
    {


        @Override
        public ValnotraSignUpFragment build() {
            // Always builds the subclass so the result has the bindings above, along with the
            // arguments gathered by the builder.
            ValnotraSignUpFragment_ fragment_ = new ValnotraSignUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
