/*
 * Shows the social connection toggles and an email-address setting on a profile tab. initViews
 * connects one shared checked-change listener to both checkboxes. Checking a box posts a share
 * event on the bus and unticks the box again; unchecking it clears the stored tokens and signs
 * that SDK out. refreshView sets the boxes from preferences combined with the live SDK sessions,
 * and bindViews(entity) fills the connection labels. saveSettings sends the typed address through
 * postUserSettingsUpdate on a background thread, and the address is written to prefs only after
 * the server call succeeds.
 */
package com.valnotra.android.reader.views.profile.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.FacebookLoginSuccessEvent;
import com.valnotra.android.reader.bus.events.RefreshConnectTabEvent;
import com.valnotra.android.reader.bus.events.ShareFacebookEvent;
import com.valnotra.android.reader.bus.events.ShareTwitterEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.request.profile.ProfileSettingsRequestEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.squareup.otto.Subscribe;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import o.chooseSubject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Layout inflation and field injection come from the AndroidAnnotations generated subclass, so the
 * views are null inside the constructors.
 */
@EViewGroup(R.layout.view_profile_connection_tab)
public class ProfileConnectionTab extends LinearLayout {

    public static final String TAG = ProfileConnectionTab.class.getSimpleName();

    @ViewById
    protected CheckBox facebookCheckBox;

    @ViewById
    protected CheckBox twitterCheckBox;

    @ViewById
    GothamFontEdittext kindleMail;

    @ViewById(R.id.saveKindleMail)
    GothamFontButton saveKindleMail;

    @ViewById
    protected GothamFontTextView facebookConnectionIndicator;

    @ViewById
    protected GothamFontTextView twitterConnectionIndicator;

    @ViewById
    TextView sendToKindleAddSenderEmailStepText;

    @Pref
    ValnotraPrefs_ prefs;

    /**
     * A single instance serves both checkboxes and tells them apart by comparing the button
     * reference.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    @RestService
    ValnotraRestClient restClient;

    protected ExtendedWaitDialogWrapper waitDialog;

    public Object refreshEventListener;
    public Object socialLoginSuccessEventListener;

    @AfterViews
    protected void initViews() {
        this.mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every state change fires this listener, including setChecked calls made in this
                // class, so changes made in code run the same connect or disconnect logic as a
                // user tap.
                if (buttonView == facebookCheckBox) {
                    onClickFacebookConnect(isChecked);
                } else if (buttonView == twitterCheckBox) {
                    onClickTwitterConnect(isChecked);
                }

            }
        };

        facebookCheckBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        twitterCheckBox.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // A Back key-down only clears the address field's focus and is consumed. Other key events
        // fall through.
        if (this.kindleMail != null) {
            this.kindleMail.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        kindleMail.clearFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    void onClickFacebookConnect(boolean isChecked) {
        // Checking posts a ShareFacebookEvent with null arguments and unchecks the box right away.
        // That uncheck fires the listener again with false, so the else branch also runs.
        if (isChecked) {
            BusProvider.getInstance().post(new ShareFacebookEvent(null, null));
            facebookCheckBox.setChecked(false);
        } else {
            prefs.edit().facebookAccessToken().remove().apply();
            prefs.edit().isConnectedToFacebook().remove().apply();
            // Any exception from the SDK logout is swallowed, so unchecking always finishes after
            // the preferences are cleared.
            try {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
            } catch (Exception ex) {
            }
        }
    }

    void onClickTwitterConnect(boolean isChecked) {
        if (isChecked) {
            // Same check-then-uncheck pattern as Facebook, so the disconnect branch below also
            // runs right after the event is posted.
            BusProvider.getInstance().post(new ShareTwitterEvent(null, null));
            twitterCheckBox.setChecked(false);
        } else {
            prefs.edit().twitterAccessToken().remove().apply();
            prefs.edit().twitterAccessTokenSecret().remove().apply();
            prefs.edit().isConnectedToTwitter().remove().apply();

            // remove cookie
            CookieSyncManager.createInstance(getContext());

            // Only session cookies are removed from the WebView cookie store, and then the active
            // Twitter session is cleared.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            TwitterCore.getInstance().getSessionManager().clearActiveSession();
        }
    }

    @Click(R.id.saveKindleMail)
    void saveSettings() {
        // Without a network only a toast is shown; nothing is sent or stored.
        if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext()))) {
            String deviceId = ValnotraUtils.getDeviceID(
                    ValnotraUtils.getActivity(getContext()));
            // The request carries the device id and the derived user id. Only the kindle name is
            // set on it, taken from the field as typed, even when empty.
            ProfileSettingsRequestEntity prf = new ProfileSettingsRequestEntity(deviceId, chooseSubject.RemoteActionCompatParcelizer(
                    getContext(), Preferences.getInstance().getCurrentUserId()));

            prf.setKindleName(kindleMail.getText().toString());

            // Stored in waitDialog so the UI-thread callbacks can dismiss it.
            waitDialog = ValnotraUtils.getWaitDialog(ValnotraUtils.getActivity(getContext()), "Requesting\u2026\nPlease wait.", false, 1134);
            waitDialog.show();

            postUserSettingsUpdate(prf);
        } else {
            Toast.makeText(ValnotraUtils.getActivity(getContext()), "No Internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Background
    void postUserSettingsUpdate(ProfileSettingsRequestEntity prf) {
        try {
            // The preference is written only after postSettingsUpdate returns without throwing, so
            // a failed request leaves the stored address unchanged. refreshView later reads it
            // back into the field.
            restClient.postSettingsUpdate(prf);

            // save kindle name locally
            prefs.edit().kindleEmailAddress().put(prf.getKindleName()).apply();
            showSuccessfulNotification();
        } catch (Exception e) {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }
    }

    /**
     * Plain view constructors; field injection and initViews run in the generated subclass.
     */
    public ProfileConnectionTab(Context context) {
        super(context);
    }

    public ProfileConnectionTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileConnectionTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindViews(ProfileDataResponseEntity profileInfoEntity) {
        // A null entity leaves the labels and text as they were.
        if (profileInfoEntity == null) {
            return;
        }
        // A missing data object yields an empty name. An empty name hides the label with
        // INVISIBLE, so the label keeps its layout space.
        String facebookName = profileInfoEntity.getFacebookData() != null ? ValnotraUtils.getStringClone(profileInfoEntity.getFacebookData().getName()) : "";
        String twitterName = profileInfoEntity.getTwitterData() != null ? ValnotraUtils.getStringClone(profileInfoEntity.getTwitterData().getName()) : "";
        if (facebookName.length() == 0) {
            this.facebookConnectionIndicator.setText("");
            this.facebookConnectionIndicator.setVisibility(View.INVISIBLE);
        } else {
            this.facebookConnectionIndicator.setText("Connected to Facebook as @" + facebookName);
            this.facebookConnectionIndicator.setVisibility(View.VISIBLE);
        }
        if (twitterName.length() == 0) {
            this.twitterConnectionIndicator.setText("");
            this.twitterConnectionIndicator.setVisibility(View.INVISIBLE);
        } else {
            this.twitterConnectionIndicator.setText("Connected to Twitter as @" + twitterName);
            this.twitterConnectionIndicator.setVisibility(View.VISIBLE);
        }
        // Fills the string resource's format argument with the sender email from the entity.
        sendToKindleAddSenderEmailStepText
                .setText(getResources().getString(R.string.send_to_kindle_add_sender_email_step_message, profileInfoEntity.getSendToKindleSenderEmail()));
    }

    public void bindViews() {
        refreshEventListener = new Object() {
            @Subscribe
            public void onRefreshConnectView(RefreshConnectTabEvent event) {
                refreshView();
            }
        };
        socialLoginSuccessEventListener = new Object() {
            @Subscribe
            public void onFacebookLoginSuccess(FacebookLoginSuccessEvent event) {
                // setChecked(true) goes through the shared checked-change listener, just as a user
                // tap does.
                facebookCheckBox.setChecked(true);
            }

            @Subscribe
            public void onTwitterLoginSuccess(FacebookLoginSuccessEvent event) {
                twitterCheckBox.setChecked(true);
            }
        };


        // Syncs the checkboxes and the address at once instead of waiting for a refresh event.
        refreshView();
    }

    void refreshView() {
        // Facebook counts as connected only when the preference flag is set and the SDK holds a
        // current token.
        boolean facebookConnected = AccessToken.getCurrentAccessToken() != null ? true : false;
        // A state change made here fires the shared listener. Turning a box off runs the
        // disconnect branch, which clears that service's stored tokens and flag.
        if (prefs.isConnectedToFacebook().get() && facebookConnected) {
            facebookCheckBox.setChecked(true);
        } else {
            facebookCheckBox.setChecked(false);
        }

        TwitterSession activeSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // The non-short-circuit & evaluates both sides. The result is true only with a live
        // Twitter session and the preference flag set.
        boolean twitterConnected = (activeSession != null) & prefs.isConnectedToTwitter().get();
        if (twitterConnected) {
            twitterCheckBox.setChecked(true);
        } else {
            twitterCheckBox.setChecked(false);
        }

        // Shows the address saved by postUserSettingsUpdate, or the preference default if none has
        // been saved.
        kindleMail.setText(prefs.kindleEmailAddress().get());
    }

    @UiThread
    void showSuccessfulNotification() {
        // Returns before touching the dialog when the context is gone or the activity is
        // finishing.
        if ((getContext() == null) || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }
        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), "Your profile was successfully saved", Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void showErrorNotification(String msg) {
        // Same guard as the success path. The message comes from extractRestExceptionInfo.
        if ((getContext() == null) || ValnotraUtils.getActivity(getContext()).isFinishing()) {
            return;
        }
        dismissWaitDialog();
        Toast.makeText(ValnotraUtils.getActivity(getContext()), msg, Toast.LENGTH_SHORT).show();
    }

    protected void dismissWaitDialog() {
        // Clears the field after dismissing, so a repeated call does nothing.
        if (null != this.waitDialog) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
    }
}
