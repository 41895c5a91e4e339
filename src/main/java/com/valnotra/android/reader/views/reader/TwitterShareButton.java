/*
 * Twitter-labelled share button with the same behavior as the Facebook one, differing only in
 * icons, label and colors. Once views are injected, it sets the inactive icon and its text and
 * wires press feedback on the connect view. That feedback works only while the button is enabled,
 * and setEnabled switches icon and text color between the enabled and disabled looks before
 * passing the state to the superclass.
 */
package com.valnotra.android.reader.views.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.utils.ValnotraUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class TwitterShareButton extends ValnotraSocialShareButton {
    protected int mLeftImageActiveResource = R.drawable.twitter_icon_share_active;
    protected int mLeftImageInactiveResource = R.drawable.twitter_icon_share;

    public TwitterShareButton(Context context) {
        super(context);
    }

    public TwitterShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    protected void initView() {
        mLeftImage.setImageResource(mLeftImageInactiveResource);
        mText.setText("Twitter");
        // Packed ARGB int. The ACTION_UP/ACTION_CANCEL branch must use the same value so a release
        // returns to this color.
        mText.setTextColor(-14116625);

        mConnectView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When disabled, touches leave the styling alone, so the disabled look from
                // setEnabled is kept.
                if (!TwitterShareButton.this.isEnabled()) {
                    return false;
                }

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLeftImage.setImageResource(mLeftImageActiveResource);
                    mText.setTextColor(-9868951);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mLeftImage.setImageResource(mLeftImageInactiveResource);
                    mText.setTextColor(-14116625);
                }

                // The listener never consumes the event, so any click listener on the connect view
                // still receives it.
                return false;
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled reuses the pressed icon; the colors come from resources rather than the ints
        // used in initView.
        mLeftImage.setImageResource(enabled ? mLeftImageInactiveResource : mLeftImageActiveResource);
        mText.setTextColor(ValnotraUtils.getActivity(getContext()).getResources().getColor(
                enabled ? R.color.twitter_logo_main_color : R.color.control_view_background_color_active));

        super.setEnabled(enabled);
    }
}
