/*
 * Gives typed access to the social sign-in layout's views. bind takes a root view that is already
 * inflated, casts it to LinearLayout and looks up the divider and the four buttons by id, and
 * getRoot hands that same root back.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the social sign-in buttons (layout social_buttons) that the sign-in screens
 * include (the view-binding generator's plain form).
 */
public final class SocialButtons implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Each view field is set once by the constructor. A field is null when bind did not find its
     * id under the root.
     */
    public final View divider;
    public final Button facebookButton;
    public final Button googleButton;
    public final Button twitterButton;
    public final Button emailButton;

    private SocialButtons(LinearLayout rootView, View divider, Button facebookButton, Button googleButton, Button twitterButton, Button emailButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.twitterButton = twitterButton;
        this.emailButton = emailButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. findViewById returns
     * null for an id the layout lacks, and that null goes into its field unchecked.
     */
    public static SocialButtons bind(View rootView) {
        return new SocialButtons((LinearLayout) rootView,
                rootView.findViewById(com.valnotra.android.reader.R.id.divider),
                rootView.findViewById(com.valnotra.android.reader.R.id.facebook_button),
                rootView.findViewById(com.valnotra.android.reader.R.id.google_button),
                rootView.findViewById(com.valnotra.android.reader.R.id.twitter_button),
                rootView.findViewById(com.valnotra.android.reader.R.id.email_button));
    }
}
