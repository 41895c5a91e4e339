/*
 * Adds the view lifecycle that binds SocialSignInFragment's buttons, using the AndroidAnnotations
 * notifier API. onCreate makes init_ register this fragment as a listener on its own
 * OnViewChangedNotifier. onCreateView inflates fragment_social_login unless the superclass already
 * returned a view. onViewCreated then fires that notifier, which calls onViewChanged to look up
 * the buttons through internalFindViewById and finally runs init(). onDestroyView clears the view
 * and button references so the next view cycle binds fresh ones. A nested builder creates
 * instances with arguments, and a class-keyed map stores beans.
 */
package com.valnotra.android.reader.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valnotra.android.reader.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialSignInFragment_ extends SocialSignInFragment implements BeanHolder, HasViews,
        OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only around init_ and super.onCreate, so the registration
        // lands in onViewChangedNotifier_; restoring the previous notifier afterwards leaves outer
        // code on the notifier it had before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored a view and after onDestroyView has cleared
        // it, so a lookup made then gives a null button.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_social_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mFacebookLoginButton = null;
        mTwitterLoginButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Binds the views of the inflated layout, wires the switch-to-Valnotra click and then runs {@link #init()}.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mFacebookLoginButton = (Button) hasViews.internalFindViewById(R.id.fb_login_button);
        mTwitterLoginButton = (Button) hasViews.internalFindViewById(R.id.tw_login_button);
        {
            View view = hasViews.internalFindViewById(R.id.signin_switch_to_valnotra);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onSwitchToValnotraLoginButtonClicked();
                    }
                });
            }
        }
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * A builder for the "SocialSignInFragment" fragment.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SocialSignInFragment> {

        @Override
        public SocialSignInFragment build() {
            SocialSignInFragment_ fragment_ = new SocialSignInFragment_();
            // args is the bundle collected by FragmentBuilder, and the instance built is the
            // subclass, so the view binding in this file runs for it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    private final java.util.Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class never passed to putBean; a second putBean for the same class
        // replaces the earlier bean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

}
