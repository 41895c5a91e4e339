package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the addition-info screen: holds the root ScrollView and the child views found
 * in the inflated layout.
 */
public final class FragmentAdditionInfoBinding implements LifecycleRegistry_androidKt {
    public final Button actionButton;
    public final setShadowDrawable adultConfirmationLayout;
    public final setPanelSlideListener agreementLayout;
    public final setShadowDrawableLeft birthDateLayout;
    public final TextInputEditText emailEditText;
    private TextView emailLabelTextView;
    public final shouldReMeasureChild emailTil;
    public final TextInputEditText fullNameEditText;
    public final TextView fullNameLabelTextView;
    public final shouldReMeasureChild fullNameTil;
    private ImageView headerImageView;
    public final TextView loginLinkTextView;
    public final removeAllViews overlayProgressLayout;
    private setLockMode socialAuthLayout;
    private final ScrollView rootView;

    /**
     * Only inflate builds this, after every required child lookup has returned non-null.
     */
    private FragmentAdditionInfoBinding(ScrollView scrollView, Button button, setShadowDrawable adultConfirmation, setPanelSlideListener agreement, setShadowDrawableLeft birthDate, TextInputEditText textInputEditText, TextView textView, shouldReMeasureChild emailInputLayout, TextInputEditText textInputEditText2, TextView textView2, shouldReMeasureChild fullNameInputLayout, ImageView imageView, TextView textView3, removeAllViews overlayProgress, setLockMode socialAuth) {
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
    }

    /**
     * If z is true the new view is attached to viewGroup, so viewGroup must then be non-null. The
     * root must be a ScrollView or the final cast fails.
     */
    public static FragmentAdditionInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the lookups below run on the new root alone; attaching is
        // a separate step.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_addition_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id of the lookup in progress, so the exception names the first child
        // that came back null.
        int i = com.radaee.R.id.action_button;
        Button button = (Button) isMainThread.onTransact(inflate, com.radaee.R.id.action_button);
        if (button != null) {
            // Each lookup runs only if the one before succeeded, so the order of these steps sets
            // which missing id gets reported.
            i = com.valnotra.android.reader.R.id.adult_confirmation_layout;
            View adultConfirmationView = isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.adult_confirmation_layout);
            if (adultConfirmationView != null) {
                // Some children are sub-layouts: the found view is passed to a static factory, and
                // that result is stored instead of the raw view.
                setShadowDrawable adultConfirmation = setShadowDrawable.getDefaultImpl(adultConfirmationView);
                i = com.valnotra.android.reader.R.id.agreement_layout;
                View agreementView = isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.agreement_layout);
                if (agreementView != null) {
                    setPanelSlideListener agreement = setPanelSlideListener.bind(agreementView);
                    i = com.valnotra.android.reader.R.id.birth_date_layout;
                    View birthDateView = isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.birth_date_layout);
                    if (birthDateView != null) {
                        setShadowDrawableLeft birthDate = setShadowDrawableLeft.bind(birthDateView);
                        i = com.valnotra.android.reader.R.id.email_edit_text;
                        TextInputEditText textInputEditText = (TextInputEditText) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.email_edit_text);
                        if (textInputEditText != null) {
                            i = com.valnotra.android.reader.R.id.email_label_text_view;
                            TextView textView = (TextView) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.email_label_text_view);
                            if (textView != null) {
                                i = com.valnotra.android.reader.R.id.email_til;
                                shouldReMeasureChild emailInputLayout = (shouldReMeasureChild) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.email_til);
                                if (emailInputLayout != null) {
                                    i = com.valnotra.android.reader.R.id.full_name_edit_text;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.full_name_edit_text);
                                    if (textInputEditText2 != null) {
                                        i = com.valnotra.android.reader.R.id.full_name_label_text_view;
                                        TextView textView2 = (TextView) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.full_name_label_text_view);
                                        if (textView2 != null) {
                                            i = com.valnotra.android.reader.R.id.full_name_til;
                                            shouldReMeasureChild fullNameInputLayout = (shouldReMeasureChild) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.full_name_til);
                                            if (fullNameInputLayout != null) {
                                                i = com.valnotra.android.reader.R.id.header_image_view;
                                                ImageView imageView = (ImageView) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.header_image_view);
                                                if (imageView != null) {
                                                    i = com.valnotra.android.reader.R.id.login_link_text_view;
                                                    TextView textView3 = (TextView) isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.login_link_text_view);
                                                    if (textView3 != null) {
                                                        // The ids come from more than one R class, but each
                                                        // must still match a view inside this inflated
                                                        // layout.
                                                        i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                                        View overlayProgressView = isMainThread.onTransact(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                                                        if (overlayProgressView != null) {
                                                            removeAllViews overlayProgress = removeAllViews.getDefaultImpl(overlayProgressView);
                                                            i = com.valnotra.android.reader.R.id.social_auth_layout;
                                                            View socialAuthView = isMainThread.onTransact(inflate, com.valnotra.android.reader.R.id.social_auth_layout);
                                                            if (socialAuthView != null) {
                                                                return new FragmentAdditionInfoBinding((ScrollView) inflate, button, adultConfirmation, agreement, birthDate, textInputEditText, textView, emailInputLayout, textInputEditText2, textView2, fullNameInputLayout, imageView, textView3, overlayProgress, setLockMode.asInterface(socialAuthView));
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
        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // o.LifecycleRegistry_androidKt
    public final View getRoot() {
        return this.rootView;
    }
}
