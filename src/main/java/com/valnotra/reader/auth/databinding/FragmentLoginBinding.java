package com.valnotra.reader.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import o.OverlayProgressBinding;
import o.SocialButtons;

/**
 * View binding of the login screen (layout fragment_login; the view-binding generator's plain form).
 */
public final class FragmentLoginBinding implements ViewBinding {
    private final View rootView;
    public final TextInputEditText emailField;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordHint;
    public final TextView forgotPassword;
    public final Button actionButton;
    public final Button facebookButton;
    public final SocialButtons socialButtons;
    public final TextView registerLink;
    public final OverlayProgressBinding progress;

    private FragmentLoginBinding(View rootView, TextInputEditText emailField, TextInputEditText passwordField, TextInputLayout passwordHint,
            TextView forgotPassword, Button actionButton, Button facebookButton, SocialButtons socialButtons, TextView registerLink,
            OverlayProgressBinding progress) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.passwordHint = passwordHint;
        this.forgotPassword = forgotPassword;
        this.actionButton = actionButton;
        this.facebookButton = facebookButton;
        this.socialButtons = socialButtons;
        this.registerLink = registerLink;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLoginBinding(root,
                root.findViewById(com.valnotra.android.reader.R.id.email_field),
                root.findViewById(com.valnotra.android.reader.R.id.password_field),
                root.findViewById(com.valnotra.android.reader.R.id.password_hint),
                root.findViewById(com.valnotra.android.reader.R.id.forgot_password),
                root.findViewById(com.valnotra.android.reader.R.id.action_button),
                root.findViewById(com.valnotra.android.reader.R.id.facebook_button),
                SocialButtons.bind(root.findViewById(com.valnotra.android.reader.R.id.social_buttons)),
                root.findViewById(com.valnotra.android.reader.R.id.register_link),
                OverlayProgressBinding.bind(root.findViewById(com.valnotra.android.reader.R.id.progress)));
    }
}
