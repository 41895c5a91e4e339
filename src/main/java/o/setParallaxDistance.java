/*
 * Wraps the registration screen layout: inflate builds it, checks and collects its child views,
 * and returns one holder with a reference to each. Views included from other layouts (adult
 * confirmation, agreement, birth date, overlay progress, social auth) are wrapped again by their
 * own bind methods, so callers reach them through nested holder objects. Seventeen lookups are
 * required and end in a NullPointerException naming the missing id; four (both guidelines, the
 * logo and the top layout) are kept even when null. getRoot gives back the inflated root view.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class setParallaxDistance implements LifecycleRegistry_androidKt {
    public final Button actionButton;
    /**
     * Nested wrapper made from the adult confirmation view; the other fields typed as wrapper
     * classes are built the same way from their own included views.
     */
    public final setShadowDrawable adultConfirmationLayout;
    public final setPanelSlideListener agreementLayout;
    public final setShadowDrawableLeft birthDateLayout;
    public final TextInputEditText emailEditText;
    private TextView emailLabelTextView;
    public final shouldReMeasureChild emailTil;
    /**
     * May be null, since inflate stores this guideline without checking it.
     */
    private androidx.constraintlayout.widget.Guideline endContentGuideLine;
    private ImageView headerImageView;
    public final TextView loginLinkTextView;
    /**
     * May be null; the logo lookup has no null check.
     */
    private ImageView logoImageView;
    public final TextInputEditText nameEditText;
    private TextView nameLabelTextView;
    public final shouldReMeasureChild nameTil;
    public final removeAllViews overlayProgressLayout;
    public final TextInputEditText passwordEditText;
    private TextView passwordLabelTextView;
    public final shouldReMeasureChild passwordTil;
    /**
     * Kept as a plain View, unlike the typed root in setPaddingDp, so the layout's root type is
     * never cast or checked here.
     */
    private final View rootView;
    public final setLockMode socialAuthLayout;
    /**
     * May be null, like endContentGuideLine.
     */
    private androidx.constraintlayout.widget.Guideline startContentGuideLine;
    /**
     * May be null; stored exactly as the lookup returned it.
     */
    private RelativeLayout topLayout;

    /**
     * Private, so inflate is the only way to build one; the argument order must match the call in
     * inflate exactly, since many arguments share a type and a swap would still compile.
     */
    private setParallaxDistance(View view, Button button, setShadowDrawable setshadowdrawable, setPanelSlideListener setpanelslidelistener, setShadowDrawableLeft setshadowdrawableleft, TextInputEditText textInputEditText, TextView textView, shouldReMeasureChild shouldremeasurechild, androidx.constraintlayout.widget.Guideline guideline, ImageView imageView, TextView textView2, ImageView imageView2, TextInputEditText textInputEditText2, TextView textView3, shouldReMeasureChild shouldremeasurechild2, removeAllViews removealllviews, TextInputEditText textInputEditText3, TextView textView4, shouldReMeasureChild shouldremeasurechild3, setLockMode setlockmode, androidx.constraintlayout.widget.Guideline guideline2, RelativeLayout relativeLayout) {
        this.rootView = view;
        this.actionButton = button;
        this.adultConfirmationLayout = setshadowdrawable;
        this.agreementLayout = setpanelslidelistener;
        this.birthDateLayout = setshadowdrawableleft;
        this.emailEditText = textInputEditText;
        this.emailLabelTextView = textView;
        this.emailTil = shouldremeasurechild;
        this.endContentGuideLine = guideline;
        this.headerImageView = imageView;
        this.loginLinkTextView = textView2;
        this.logoImageView = imageView2;
        this.nameEditText = textInputEditText2;
        this.nameLabelTextView = textView3;
        this.nameTil = shouldremeasurechild2;
        this.overlayProgressLayout = removealllviews;
        this.passwordEditText = textInputEditText3;
        this.passwordLabelTextView = textView4;
        this.passwordTil = shouldremeasurechild3;
        this.socialAuthLayout = setlockmode;
        this.startContentGuideLine = guideline2;
        this.topLayout = relativeLayout;
    }

    /**
     * The same object inflate created, whether or not it was added to a parent.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * If z is true the inflated view is added to viewGroup as its last child, so viewGroup must be
     * non-null in that case. If z is false the caller adds getRoot() itself.
     */
    public static setParallaxDistance inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates unattached and then, only when z is true, adds the view by hand, so the
        // parent's layout params still apply to the inflated root.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_registration, viewGroup, false);
        if (z) {
            // The view is added before any lookup runs, so if a required child turns out to be
            // missing, the exception is thrown after viewGroup already holds the new view.
            viewGroup.addView(inflate);
        }
        // i is updated before each required lookup so the final exception names the view that
        // failed; optional lookups leave it alone.
        int i = com.radaee.R.id.action_button;
        Button button = (Button) isMainThread.findChildViewById(inflate, com.radaee.R.id.action_button);
        if (button != null) {
            i = com.valnotra.android.reader.R.id.adult_confirmation_layout;
            // Included layouts are first found as plain Views, null-checked, and only then passed
            // to their wrapper's bind method.
            View adultConfirmationView = isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.adult_confirmation_layout);
            if (adultConfirmationView != null) {
                setShadowDrawable adultConfirmation = setShadowDrawable.bind(adultConfirmationView);
                i = com.valnotra.android.reader.R.id.agreement_layout;
                View agreementView = isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.agreement_layout);
                if (agreementView != null) {
                    setPanelSlideListener agreement = setPanelSlideListener.bind(agreementView);
                    i = com.valnotra.android.reader.R.id.birth_date_layout;
                    View birthDateView = isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.birth_date_layout);
                    if (birthDateView != null) {
                        setShadowDrawableLeft birthDate = setShadowDrawableLeft.bind(birthDateView);
                        i = com.valnotra.android.reader.R.id.email_edit_text;
                        TextInputEditText textInputEditText = (TextInputEditText) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_edit_text);
                        if (textInputEditText != null) {
                            i = com.valnotra.android.reader.R.id.email_label_text_view;
                            TextView textView = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_label_text_view);
                            if (textView != null) {
                                i = com.valnotra.android.reader.R.id.email_til;
                                shouldReMeasureChild shouldremeasurechild = (shouldReMeasureChild) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_til);
                                if (shouldremeasurechild != null) {
                                    // Optional: absent in some layout variants
                                    androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.end_content_guide_line);
                                    // The optional guideline lookup above did not change i, so
                                    // from here a failure still reports the right id.
                                    i = com.valnotra.android.reader.R.id.header_image_view;
                                    ImageView imageView = (ImageView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.header_image_view);
                                    if (imageView != null) {
                                        i = com.valnotra.android.reader.R.id.login_link_text_view;
                                        TextView textView2 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.login_link_text_view);
                                        if (textView2 != null) {
                                            // Optional: no check and no update of i. If the logo
                                            // is missing, imageView2 is null and the next lookup
                                            // goes on.
                                            ImageView imageView2 = (ImageView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.logo_image_view);
                                            i = com.valnotra.android.reader.R.id.name_edit_text;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.name_edit_text);
                                            if (textInputEditText2 != null) {
                                                i = com.valnotra.android.reader.R.id.name_label_text_view;
                                                TextView textView3 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.name_label_text_view);
                                                if (textView3 != null) {
                                                    i = com.valnotra.android.reader.R.id.name_til;
                                                    shouldReMeasureChild shouldremeasurechild2 = (shouldReMeasureChild) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.name_til);
                                                    if (shouldremeasurechild2 != null) {
                                                        // This id comes from com.valnotra.reader.pdf.R, not
                                                        // the app's own R class, so that module's layout
                                                        // must provide the view.
                                                        i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                                        View overlayProgressView = isMainThread.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                                                        if (overlayProgressView != null) {
                                                            removeAllViews overlayProgress = removeAllViews.bind(overlayProgressView);
                                                            i = com.valnotra.android.reader.R.id.password_edit_text;
                                                            TextInputEditText textInputEditText3 = (TextInputEditText) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_edit_text);
                                                            if (textInputEditText3 != null) {
                                                                i = com.valnotra.android.reader.R.id.password_label_text_view;
                                                                TextView textView4 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_label_text_view);
                                                                if (textView4 != null) {
                                                                    i = com.valnotra.android.reader.R.id.password_til;
                                                                    shouldReMeasureChild shouldremeasurechild3 = (shouldReMeasureChild) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_til);
                                                                    if (shouldremeasurechild3 != null) {
                                                                        i = com.valnotra.android.reader.R.id.social_auth_layout;
                                                                        View socialAuthView = isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.social_auth_layout);
                                                                        if (socialAuthView != null) {
                                                                            setLockMode socialAuth = setLockMode.bind(socialAuthView);
                                                                            // The last two lookups are optional and come after
                                                                            // every required check, so by this point the holder
                                                                            // is always built, whatever they return.
                                                                            androidx.constraintlayout.widget.Guideline guideline2 = (androidx.constraintlayout.widget.Guideline) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.start_content_guide_line);
                                                                            RelativeLayout relativeLayout = (RelativeLayout) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.top_layout);
                                                                            // Only reached when all seventeen required views
                                                                            // were found; the four optional ones may be null
                                                                            // here.
                                                                            return new setParallaxDistance(inflate, button, adultConfirmation, agreement, birthDate, textInputEditText, textView, shouldremeasurechild, guideline, imageView, textView2, imageView2, textInputEditText2, textView3, shouldremeasurechild2, overlayProgress, textInputEditText3, textView4, shouldremeasurechild3, socialAuth, guideline2, relativeLayout);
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
                }
            }
        }
        // Shared exit for every failed required lookup; e.g. a missing password_til leaves i at
        // that id, so the message names password_til.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
