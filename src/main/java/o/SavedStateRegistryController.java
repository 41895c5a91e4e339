/*
 * Binds the views of an inflated login layout. inflate loads the layout, optionally attaches it to
 * the parent, looks up each child by id and passes them all to the private constructor. If a
 * required view is absent, the lookup stops and a NullPointerException is thrown that names the
 * missing id. The two guidelines, the logo image and the top layout may come back null. The
 * overlay progress and social-auth areas are nested layouts, each wrapped in its own binding
 * through bind. Callers reach the screen through getRoot and the public fields.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;

public final class SavedStateRegistryController implements LifecycleRegistry_androidKt {
    /**
     * The inflated top-level view that getRoot returns; it is the same view inflate may have added
     * to the parent.
     */
    private final View root;
    public final Button actionButton;
    public final TextInputEditText emailEditText;
    private TextView emailLabel;
    private shouldReMeasureChild emailTil;
    private Guideline endGuideline;
    public final TextView forgotPasswordText;
    private ImageView headerImage;
    private ImageView logoImage;
    /**
     * Binding of the nested overlay progress layout, built by removeAllViews.bind from the child
     * found during inflate.
     */
    public final removeAllViews overlayProgress;
    public final TextInputEditText passwordEditText;
    public final TextView passwordLabel;
    public final shouldReMeasureChild passwordTil;
    public final TextView registrationLink;
    /**
     * Binding of the nested social-auth layout, built by setLockMode.bind from its container view.
     */
    public final setLockMode socialAuth;
    private Guideline startGuideline;
    private RelativeLayout topLayout;

    /**
     * Private, so instances come only from inflate, which has already checked every required view
     * for null.
     */
    private SavedStateRegistryController(View view, Button button, TextInputEditText textInputEditText, TextView textView, shouldReMeasureChild shouldremeasurechild, Guideline guideline, TextView textView2, ImageView imageView, ImageView imageView2, removeAllViews removeallviews, TextInputEditText textInputEditText2, TextView textView3, shouldReMeasureChild shouldremeasurechild2, TextView textView4, setLockMode setlockmode, Guideline guideline2, RelativeLayout relativeLayout) {
        this.root = view;
        this.actionButton = button;
        this.emailEditText = textInputEditText;
        this.emailLabel = textView;
        this.emailTil = shouldremeasurechild;
        this.endGuideline = guideline;
        this.forgotPasswordText = textView2;
        this.headerImage = imageView;
        this.logoImage = imageView2;
        this.overlayProgress = removeallviews;
        this.passwordEditText = textInputEditText2;
        this.passwordLabel = textView3;
        this.passwordTil = shouldremeasurechild2;
        this.registrationLink = textView4;
        this.socialAuth = setlockmode;
        this.startGuideline = guideline2;
        this.topLayout = relativeLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    /**
     * The layout is inflated without attaching, so the parent only supplies layout parameters.
     * When z is true the view is then added to viewGroup, which must be non-null in that case. The
     * lookups run on the inflated view either way.
     */
    public static SavedStateRegistryController inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_login, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id about to be looked up, so the exception at the end names the first
        // required view that was missing. For example, if the email edit text is absent, i holds
        // its id when control falls through.
        int i = com.radaee.R.id.action_button;
        Button button = (Button) isMainThread.findChildViewById(inflate, com.radaee.R.id.action_button);
        if (button != null) {
            i = com.valnotra.android.reader.R.id.email_edit_text;
            TextInputEditText textInputEditText = (TextInputEditText) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_edit_text);
            if (textInputEditText != null) {
                i = com.valnotra.android.reader.R.id.email_label_text_view;
                TextView textView = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_label_text_view);
                if (textView != null) {
                    i = com.valnotra.android.reader.R.id.email_til;
                    shouldReMeasureChild shouldremeasurechild = (shouldReMeasureChild) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.email_til);
                    if (shouldremeasurechild != null) {
                        // The end guideline is optional: it is read without a null check, so a
                        // layout that lacks it is still accepted and the field stays null.
                        Guideline guideline = (Guideline) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.end_content_guide_line);
                        i = com.valnotra.android.reader.R.id.forgot_password_text_view;
                        TextView textView2 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.forgot_password_text_view);
                        if (textView2 != null) {
                            i = com.valnotra.android.reader.R.id.header_image_view;
                            ImageView imageView = (ImageView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.header_image_view);
                            if (imageView != null) {
                                // The logo image is optional too, and i is not updated for it
                                // because its absence never triggers the exception.
                                ImageView imageView2 = (ImageView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.logo_image_view);
                                i = com.valnotra.reader.pdf.R.id.overlay_progress_layout;
                                View overlayView = isMainThread.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.overlay_progress_layout);
                                if (overlayView != null) {
                                    // The overlay container is required, and bind turns it into a
                                    // sub-binding for its own children.
                                    removeAllViews overlayBinding = removeAllViews.bind(overlayView);
                                    i = com.valnotra.android.reader.R.id.password_edit_text;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_edit_text);
                                    if (textInputEditText2 != null) {
                                        i = com.valnotra.android.reader.R.id.password_label_text_view;
                                        TextView textView3 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_label_text_view);
                                        if (textView3 != null) {
                                            i = com.valnotra.android.reader.R.id.password_til;
                                            shouldReMeasureChild shouldremeasurechild2 = (shouldReMeasureChild) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.password_til);
                                            if (shouldremeasurechild2 != null) {
                                                i = com.valnotra.android.reader.R.id.registration_link_text_view;
                                                TextView textView4 = (TextView) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.registration_link_text_view);
                                                if (textView4 != null) {
                                                    i = com.valnotra.android.reader.R.id.social_auth_layout;
                                                    View socialAuthView = isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.social_auth_layout);
                                                    if (socialAuthView != null) {
                                                        setLockMode socialAuthBinding = setLockMode.bind(socialAuthView);
                                                        // The start guideline and the top layout are
                                                        // optional and may be null in the result.
                                                        Guideline guideline2 = (Guideline) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.start_content_guide_line);
                                                        RelativeLayout relativeLayout = (RelativeLayout) isMainThread.findChildViewById(inflate, com.valnotra.android.reader.R.id.top_layout);
                                                        // Reached only when every required view was found.
                                                        return new SavedStateRegistryController(inflate, button, textInputEditText, textView, shouldremeasurechild, guideline, textView2, imageView, imageView2, overlayBinding, textInputEditText2, textView3, shouldremeasurechild2, textView4, socialAuthBinding, guideline2, relativeLayout);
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
        // Reached when any required lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
