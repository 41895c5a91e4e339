/*
 * Subclass that binds views, reads fragment arguments and provides a builder for
 * ValnotraAdditionalUserInfo, using the AndroidAnnotations runtime API. onCreate makes this
 * instance's notifier current, registers the fragment on it and injects arguments, then restores
 * the previous notifier. onCreateView stores the root view. onViewCreated fires the notifier,
 * which calls onViewChanged: views are bound, click listeners are attached to call the parent's
 * handlers, and init runs last. onDestroyView drops every view reference. The builder writes flags
 * and tokens into the argument Bundle under the same keys that injectFragmentArguments_ reads
 * back.
 */
package com.valnotra.android.reader.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ValnotraAdditionalUserInfo_
        extends ValnotraAdditionalUserInfo
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder and injectFragmentArguments_. If one side changes without the
     * other, the value is silently lost and the field keeps its default.
     */
    public static final String BIRTHDAY_REQUIRED_ARG = "birthdayRequired";
    public static final String EMAIL_REQUIRED_ARG = "emailRequired";
    public static final String FB_TOKEN_ARG = "fbToken";
    public static final String TW_SECRET_ARG = "twSecret";
    public static final String TW_TOKEN_ARG = "twToken";
    /**
     * Per-instance notifier. The listener registered during onCreate lands on it, and
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are stored by class. getBean returns null for a class never put, and putBean replaces
     * any earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    public static ValnotraAdditionalUserInfo_.FragmentBuilder_ builder() {
        return new ValnotraAdditionalUserInfo_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. This notifier is made current before init_ registers the listener,
        // and the previous one is restored after super.onCreate, so only this instance's notifier
        // receives that registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // null-checks the views it wires.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the layout only when the superclass supplies no view.
        // attachToRoot is false because the fragment manager adds the view to the container.
        contentView_  = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_  = inflater.inflate(R.layout.fragment_additional_user_info, container, false);
        }
        return contentView_ ;
    }

    @Override
    public void onDestroyView() {
        // Clearing the references keeps a fragment that outlives its view from holding the old
        // hierarchy. The next onViewCreated binds them again through onViewChanged.
        super.onDestroyView();
        contentView_  = null;
        additionalEmail = null;
        additionalEmailContainer = null;
        additionalBirthdate = null;
        additionalBirthdateContainer = null;
        birthdayQuestionIcon = null;
        hintBox = null;
        hintBoxRemoveTouchView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs in onCreate, before any view exists, so the flags and tokens are already injected
        // when init later reads them.
        prefs = new ValnotraPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_ .notifyViewChanged(this);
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
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from the layout; listeners are attached
        // only to views that were found. The id birtday_question_icon is used as it stands in the
        // layout.
        additionalEmail = ((ValnotraEditText) hasViews.internalFindViewById(R.id.additional_email));
        additionalEmailContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.additional_email_container));
        additionalBirthdate = ((ValnotraEditText) hasViews.internalFindViewById(R.id.additional_birthdate));
        additionalBirthdateContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.additional_birthdate_container));
        birthdayQuestionIcon = ((ImageView) hasViews.internalFindViewById(R.id.birtday_question_icon));
        hintBox = ((LinearLayout) hasViews.internalFindViewById(R.id.hint_box));
        hintBoxRemoveTouchView = (hasViews.internalFindViewById(R.id.hint_box_remove_touch_view));
        View view_singup_switch_to_signin = hasViews.internalFindViewById(R.id.singup_switch_to_signin);
        View view_calendar_icon = hasViews.internalFindViewById(R.id.calendar_icon);
        View view_create_account_button = hasViews.internalFindViewById(R.id.create_account_button);
        if (view_singup_switch_to_signin!= null) {
            view_singup_switch_to_signin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.onSwitchToSocialLoginButtonClicked();
                }
            });
        }
        if (additionalBirthdate!= null) {
            additionalBirthdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.onBirthdayClick();
                }
            });
        }
        if (view_calendar_icon!= null) {
            view_calendar_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.onCalendarIconClick();
                }
            });
        }
        if (birthdayQuestionIcon!= null) {
            birthdayQuestionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.onQuestionIconClick();
                }
            });
        }
        if (hintBoxRemoveTouchView!= null) {
            hintBoxRemoveTouchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.removeHintBox();
                }
            });
        }
        if (view_create_account_button!= null) {
            view_create_account_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ValnotraAdditionalUserInfo_ .this.onCreateAccountButtonClicked();
                }
            });
        }
        // Called last because init reads the containers and hintBox bound above without null
        // checks.
        init();
    }

    private void injectFragmentArguments_() {
        // A key overrides a field only when present, so a missing flag stays false and a missing
        // token stays null. A null Bundle leaves every default in place.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_ .containsKey(EMAIL_REQUIRED_ARG)) {
                emailRequired = args_ .getBoolean(EMAIL_REQUIRED_ARG);
            }
            if (args_ .containsKey(BIRTHDAY_REQUIRED_ARG)) {
                birthdayRequired = args_ .getBoolean(BIRTHDAY_REQUIRED_ARG);
            }
            if (args_ .containsKey(FB_TOKEN_ARG)) {
                fbToken = args_ .getString(FB_TOKEN_ARG);
            }
            if (args_ .containsKey(TW_TOKEN_ARG)) {
                twToken = args_ .getString(TW_TOKEN_ARG);
            }
            if (args_ .containsKey(TW_SECRET_ARG)) {
                twSecret = args_ .getString(TW_SECRET_ARG);
            }
        }
    }

    /**
     * Chains setters into the inherited args Bundle. build creates a new instance with that
     * Bundle. For example, builder().emailRequired(true).fbToken(t).build() shows only the email
     * row and takes the Facebook path on create.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<ValnotraAdditionalUserInfo_.FragmentBuilder_, ValnotraAdditionalUserInfo> {


        @Override
        public ValnotraAdditionalUserInfo build() {
            ValnotraAdditionalUserInfo_ fragment_ = new ValnotraAdditionalUserInfo_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ValnotraAdditionalUserInfo_.FragmentBuilder_ emailRequired(boolean emailRequired) {
            args.putBoolean(EMAIL_REQUIRED_ARG, emailRequired);
            return this;
        }

        public ValnotraAdditionalUserInfo_.FragmentBuilder_ birthdayRequired(boolean birthdayRequired) {
            args.putBoolean(BIRTHDAY_REQUIRED_ARG, birthdayRequired);
            return this;
        }

        public ValnotraAdditionalUserInfo_.FragmentBuilder_ fbToken(String fbToken) {
            args.putString(FB_TOKEN_ARG, fbToken);
            return this;
        }

        /**
         * twToken and twSecret must both be set for the Twitter request. With only one,
         * create-account sends nothing.
         */
        public ValnotraAdditionalUserInfo_.FragmentBuilder_ twToken(String token) {
            args.putString(TW_TOKEN_ARG, token);
            return this;
        }

        public ValnotraAdditionalUserInfo_.FragmentBuilder_ twSecret(String secret) {
            args.putString(TW_SECRET_ARG, secret);
            return this;
        }

    }

}
