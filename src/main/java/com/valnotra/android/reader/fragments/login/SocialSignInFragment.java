/*
 * Shows two social login buttons and forwards their clicks to the hosting LoginActivityOld_, which
 * must be the attached activity because every handler casts getActivity() to it.
 * SocialSignInFragment_ binds both buttons before calling init(), which attaches one shared
 * listener to them. Each click first calls resetRequirements on the activity and then picks the
 * callback by comparing the clicked view's identity.
 */
package com.valnotra.android.reader.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.LoginActivityOld_;
import com.valnotra.android.reader.utils.AsynchronousOperationDelayTimer;
import com.valnotra.android.reader.utils.HttpUtils;

public class SocialSignInFragment extends Fragment {
    protected Button mFacebookLoginButton;

    protected Button mTwitterLoginButton;

    private View.OnClickListener mOnButtonClickListener;

    private AsynchronousOperationDelayTimer mAsyncTimer = new AsynchronousOperationDelayTimer();


    public static String TAG = "SocialSignInFragment";

    protected void init() {
        mOnButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivityOld_) getActivity()).resetRequirements();

                if (v == mFacebookLoginButton) {
                    ((LoginActivityOld_) getActivity()).facebookLoginButtonClicked();
                }
                else if (v == mTwitterLoginButton) {
                    // Only this second button checks connectivity first; without a network it
                    // shows a short toast and the activity callback is not called.
                    if (HttpUtils.isNetworkAvailable(getActivity()))
                        ((LoginActivityOld_) getActivity()).twitterLoginButtonClicked();
                    else {
                        Toast.makeText(getActivity(), getString(R.string.no_internet_connection_line1_text), 
                                Toast.LENGTH_SHORT ).show(); 
                    }
                }
            }
        };

        mFacebookLoginButton.setOnClickListener(mOnButtonClickListener);
        mTwitterLoginButton.setOnClickListener(mOnButtonClickListener);
    }

    void onSwitchToValnotraLoginButtonClicked() {
        // The switch proceeds only when mAsyncTimer.onTransact() returns true, and a null or
        // finishing activity also ends it before any fragment is set.
        if ( mAsyncTimer.onTransact() ) {
            LoginActivityOld_ activity = (LoginActivityOld_) getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            activity.setCurrentFragmentLogin(new ValnotraSignInFragment_());
        }
    }
}
