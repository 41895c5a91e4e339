/*
 * Holds typed references to the views of one inflated form layout. inflate builds the view tree,
 * looks up each required child by id in a fixed order, binds the nested sections through their own
 * bind methods, and only then calls the private constructor. The first missing view aborts with a
 * NullPointerException naming that id, so a returned binding has every required field non-null.
 * The three password fields are instead looked up in the constructor without that check, and
 * getRoot returns the ScrollView at the top of the layout.
 */
package o;

import app.AdultQuestionBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAdditionInfoBinding implements ViewBinding {
    public final Button actionButton;
    /**
     * Binding of the nested adult-confirmation section, built from its own root view during
     * inflate.
     */
    public final AdultQuestionBinding adultConfirmationLayout;
    public final AgreementSection agreementLayout;
    public final BirthDateSection birthDateLayout;
    public final TextInputEditText emailEditText;
    /**
     * Private like headerImageView and socialAuthLayout, yet still required: inflate fails if any
     * of them is missing.
     */
    private TextView emailLabelTextView;
    public final TextInputLayout emailTil;
    public final TextInputEditText fullNameEditText;
    public final TextView fullNameLabelTextView;
    public final TextInputLayout fullNameTil;
    private ImageView headerImageView;
    public final TextView loginLinkTextView;
    public final OverlayProgressBinding overlayProgressLayout;
    private SocialButtons socialAuthLayout;
    /**
     * Found with findViewById in the constructor rather than in inflate's checked chain, so these
     * three are null when the layout lacks them.
     */
    public final View passwordGroup;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    /**
     * Top of the inflated layout; inflate casts the inflated root to ScrollView, so the layout's
     * root element must be one.
     */
    private final ScrollView rootView;

    /**
     * Private: only inflate calls it, after all fourteen required views have been found.
     */
    private FragmentAdditionInfoBinding(ScrollView scrollView, Button button, AdultQuestionBinding adultConfirmation, AgreementSection agreement, BirthDateSection birthDate, TextInputEditText textInputEditText, TextView textView, TextInputLayout emailInputLayout, TextInputEditText textInputEditText2, TextView textView2, TextInputLayout fullNameInputLayout, ImageView imageView, TextView textView3, OverlayProgressBinding overlayProgress, SocialButtons socialAuth) {
        this.rootView = scrollView;
        this.actionButton = button;
        this.adultConfirmationLayout = adultConfirmation;
        this.agreementLayout = agreement;
        this.birthDateLayout = birthDate;
        this.emailEditText = textInputEditText;
        this.emailLabelTextView = textView;
        this.emailTil = emailInputLayout;
        this.fullNameEditText = textInputEditText2;
        this.fullNameLabelTextView = textView2;
        this.fullNameTil = fullNameInputLayout;
        this.headerImageView = imageView;
        this.loginLinkTextView = textView3;
        this.overlayProgressLayout = overlayProgress;
        this.socialAuthLayout = socialAuth;
        // These lookups run after the checked fields are assigned and their results are stored
        // without any null check.
        this.passwordGroup = scrollView.findViewById(com.valnotra.android.reader.R.id.password_group);
        this.passwordInput = scrollView.findViewById(com.valnotra.android.reader.R.id.password_input);
        this.passwordLayout = scrollView.findViewById(com.valnotra.android.reader.R.id.password_layout);
    }

    /**
     * When z is true the view is added to viewGroup after inflating, so viewGroup must then be
     * non-null; with z false viewGroup may be null and only supplies layout parameters when
     * present.
     */
    public static FragmentAdditionInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // parent, which the ScrollView cast at the end relies on.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_addition_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being checked, so the error at the end can name exactly the view
        // that was missing.
        int i = com.radaee.R.id.action_button;
        // The ids here come from several R classes; each must match an id actually used in this
        // layout, or that lookup returns null and inflate fails.
        Button button = (Button) ViewBindings.findChildViewById(inflate, com.radaee.R.id.action_button);
        if (button != null) {
            i = com.valnotra.android.reader.R.id.adult_confirmation_layout;
            View adultConfirmationView = ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.adult_confirmation_layout);
            if (adultConfirmationView != null) {
                // Each nested section is bound right after its root is found; a failure inside its
                // bind method propagates out of inflate uncaught.
                AdultQuestionBinding adultConfirmation = AdultQuestionBinding.bind(adultConfirmationView);
                i = com.valnotra.android.reader.R.id.agreement_layout;
                View agreementView = ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.agreement_layout);
                if (agreementView != null) {
                    AgreementSection agreement = AgreementSection.bind(agreementView);
                    i = com.valnotra.android.reader.R.id.birth_date_layout;
                    View birthDateView = ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.birth_date_layout);
                    if (birthDateView != null) {
                        BirthDateSection birthDate = BirthDateSection.bind(birthDateView);
                        i = com.valnotra.android.reader.R.id.email_edit_text;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_edit_text);
                        if (textInputEditText != null) {
                            i = com.valnotra.android.reader.R.id.email_label_text_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_label_text_view);
                            if (textView != null) {
                                i = com.valnotra.android.reader.R.id.email_til;
                                TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_til);
                                if (emailInputLayout != null) {
                                    i = com.valnotra.android.reader.R.id.full_name_edit_text;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.full_name_edit_text);
                                    if (textInputEditText2 != null) {
                                        i = com.valnotra.android.reader.R.id.full_name_label_text_view;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.full_name_label_text_view);
                                        if (textView2 != null) {
                                            i = com.valnotra.android.reader.R.id.full_name_til;
                                            TextInputLayout fullNameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.full_name_til);
                                            if (fullNameInputLayout != null) {
                                                i = com.valnotra.android.reader.R.id.header_image_view;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.header_image_view);
                                                if (imageView != null) {
                                                    i = com.valnotra.android.reader.R.id.login_link_text_view;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.login_link_text_view);
                                                    if (textView3 != null) {
                                                        i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                                        // Same lookup pattern for the overlay progress
                                                        // section, whose id comes from yet another R class.
                                                        View overlayProgressView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                                                        if (overlayProgressView != null) {
                                                            OverlayProgressBinding overlayProgress = OverlayProgressBinding.bind(overlayProgressView);
                                                            i = com.valnotra.android.reader.R.id.social_auth_layout;
                                                            View socialAuthView = ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.social_auth_layout);
                                                            if (socialAuthView != null) {
                                                                // All fourteen required views were found; the social
                                                                // section is bound inline while calling the
                                                                // constructor.
                                                                return new FragmentAdditionInfoBinding((ScrollView) inflate, button, adultConfirmation, agreement, birthDate, textInputEditText, textView, emailInputLayout, textInputEditText2, textView2, fullNameInputLayout, imageView, textView3, overlayProgress, SocialButtons.bind(socialAuthView));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first; for example, if the email label is missing, i
        // still holds its id, the message ends with that id's resource name, and no lookup after
        // it is made.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the same ScrollView on every call; it is the inflated root, not the parent
        // passed to inflate.
        return this.rootView;
    }
}
