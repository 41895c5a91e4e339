package com.valnotra.reader.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.AdultQuestionBinding;
import o.AgreementSection;
import o.BirthDateSection;
import o.OverlayProgressBinding;
import o.SocialButtons;

/**
 * View binding of the sign-up screen (layout fragment_registration; the view-binding generator's
 * plain form).
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    private final View rootView;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final AdultQuestionBinding adultSection;
    public final BirthDateSection birthDateSection;
    public final AgreementSection agreementSection;
    public final SocialButtons socialButtons;
    public final TextView loginLinkText;
    public final Button submitButton;
    public final OverlayProgressBinding progress;

    private FragmentRegistrationBinding(View rootView, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout emailLayout,
            TextInputEditText emailInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, AdultQuestionBinding adultSection,
            BirthDateSection birthDateSection, AgreementSection agreementSection, SocialButtons socialButtons, TextView loginLinkText,
            Button submitButton, OverlayProgressBinding progress) {
        this.rootView = rootView;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.adultSection = adultSection;
        this.birthDateSection = birthDateSection;
        this.agreementSection = agreementSection;
        this.socialButtons = socialButtons;
        this.loginLinkText = loginLinkText;
        this.submitButton = submitButton;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.valnotra.android.reader.R.layout.fragment_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRegistrationBinding(root,
                root.findViewById(com.valnotra.android.reader.R.id.name_layout),
                root.findViewById(com.valnotra.android.reader.R.id.name_input),
                root.findViewById(com.valnotra.android.reader.R.id.email_layout),
                root.findViewById(com.valnotra.android.reader.R.id.email_input),
                root.findViewById(com.valnotra.android.reader.R.id.password_layout),
                root.findViewById(com.valnotra.android.reader.R.id.password_input),
                AdultQuestionBinding.bind(root.findViewById(com.valnotra.android.reader.R.id.adult_section)),
                BirthDateSection.bind(root.findViewById(com.valnotra.android.reader.R.id.birth_date_section)),
                AgreementSection.bind(root.findViewById(com.valnotra.android.reader.R.id.agreement_section)),
                SocialButtons.bind(root.findViewById(com.valnotra.android.reader.R.id.social_buttons)),
                root.findViewById(com.valnotra.android.reader.R.id.login_link_text),
                root.findViewById(com.valnotra.android.reader.R.id.submit_button),
                OverlayProgressBinding.bind(root.findViewById(com.valnotra.android.reader.R.id.progress)));
    }
}
