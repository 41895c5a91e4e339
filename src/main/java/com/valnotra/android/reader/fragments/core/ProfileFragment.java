/*
 * Shows the signed-in user's profile as header fields, reading counters and three tabs (account,
 * privacy, connection), split across a left profile pane and a right settings pane. initUI
 * arranges the panes for the current orientation, builds the tabs and installs back-key handling.
 * When a network is available it also shows a wait dialog and sends the profile-data and
 * profile-settings requests in turn. Each successful request sets its loaded flag and binds its
 * views, and the dialog is dismissed once both flags are true or a request fails. Portrait shows
 * one pane at a time, landscape shows both side by side, and a bus listener rebinds the connection
 * tab on refresh events.
 */
package com.valnotra.android.reader.fragments.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.RefreshConnectTabEvent;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.request.bookshelf.BaseRequestEntity;
import com.valnotra.android.reader.model.response.payment.PaymentInfoEntity;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.model.response.profile.ProfileSettingsResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.ProfileReadingTimeTextView;
import com.valnotra.android.reader.views.ReadingTimeTextView;
import com.valnotra.android.reader.views.TwoLinesTextView;
import com.valnotra.android.reader.views.profile.tabs.ProfileAccountTab;
import com.valnotra.android.reader.views.profile.tabs.ProfileConnectionTab;
import com.valnotra.android.reader.views.profile.tabs.ProfilePrivacyTab;

import o.getOutline;
import o.onStop;

public class ProfileFragment extends Fragment {

    public static final String TAG = "ProfileFragment";

    private ExtendedWaitDialogWrapper progressDialog;

    /**
     * These flags are only ever set to true, each after its request succeeds. Dismissal from the
     * display methods needs both to be set.
     */
    private boolean isProfileDataLoaded;
    private boolean isProfileSettingsLoaded;
    /**
     * Static, so it is shared by every instance. It stays empty until a profile-data response
     * supplies the id.
     */
    public static String userId = "";

    /**
     * These view fields must be assigned before initUI runs. userBio, followingCount and
     * followersCount are null-checked where used, while the other fields are dereferenced
     * directly.
     */
    GothamFontTextView userName;
    GothamFontTextView userBio;
    ImageView userAvatar;
    LinearLayout totalReadingTime;
    TwoLinesTextView followingCount;
    TwoLinesTextView followersCount;
    TwoLinesTextView ownedCount;
    TwoLinesTextView borrowedCount;
    TwoLinesTextView lentCount;
    TwoLinesTextView commentsCount;
    TwoLinesTextView bookmarksCount;
    TabHost tabHost;
    ProfileAccountTab accountTab;
    ProfilePrivacyTab privacyTab;
    ProfileConnectionTab connectionsTab;
    ScrollView leftLayout;
    LinearLayout rightLayout;
    ValnotraPrefs_ prefs;
    ValnotraRestClient restClient;

    /**
     * Null until initUI creates it, and the same object is handed to the bus in both onResume and
     * onPause.
     */
    private Object refreshConnectTabListener;

    /**
     * Requires getView() to be non-null and the view fields bound. In portrait the left pane fills
     * the screen and the right one is hidden, while other orientations keep the inflated layout.
     */
    void initUI() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }

        // TabHost needs setup() before tabs can be added here.
        tabHost.setup();

        // The three tabs use tags First/Second/Third, indicators from getTabIndicator, and content
        // ids tab1 to tab3.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("First Tab");
        spec1.setIndicator(getTabIndicator(getActivity(), "ACCOUNT"));

        spec1.setContent(R.id.tab1);
        tabHost.addTab(spec1);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("Second Tab");
        spec2.setIndicator(getTabIndicator(getActivity(), "PRIVACY"));

        spec2.setContent(R.id.tab2);
        tabHost.addTab(spec2);

        TabHost.TabSpec spec3 = tabHost.newTabSpec("Third tab");
        spec3.setIndicator(getTabIndicator(getActivity(), "CONNECTION"));

        spec3.setContent(R.id.tab3);
        tabHost.addTab(spec3);

        // The token comes from onStop.RemoteActionCompatParcelizer, given the context and the
        // current user's email, and it is paired with the device id. Both requests share the
        // resulting entity.
        String tempToken = onStop.RemoteActionCompatParcelizer(getContext(),
                Preferences.getInstance().getCurrentUserEmail());
        final BaseRequestEntity profileRequestEntity = new BaseRequestEntity(
                ValnotraUtils.getDeviceID(getActivity()), tempToken);

        // The root must be focusable in touch mode and hold focus, or the key listener below does
        // not receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of back is handled, and every other event returns false. On
                // tablets the result of popUpFragment decides. On phones a visible right pane goes
                // to onProfileExtrsBackBtnClick and consumes the key, otherwise popUpFragment
                // decides.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (ValnotraUtils.isTablet(getActivity())) {
                        return ((HomeActivity_) getActivity()).popUpFragment();
                    } else {
                        if (rightLayout.getVisibility() == View.VISIBLE) {
                            ((HomeActivity_) getActivity()).onProfileExtrsBackBtnClick();
                            return true;
                        } else {
                            return ((HomeActivity_) getActivity()).popUpFragment();
                        }
                    }
                }
                return false;
            }
        });

        if (HttpUtils.isNetworkAvailable(getActivity())) {

            // The dialog is shown before either request, so either handler can dismiss it. Without
            // a network no dialog is created here.
            progressDialog = ValnotraUtils.getWaitDialog(getActivity(), false, 1131);
            progressDialog.show();

            // The two requests run one after the other on the calling thread. When both succeed,
            // the data display sees (true, false) and keeps the dialog, and the settings display
            // sees (true, true) and dismisses it.
            sendGetProfileDataRequest(profileRequestEntity);
            sendGetProfileSettingsRequest(profileRequestEntity);
            connectionsTab.bindViews();
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection_line1_text),
                    Toast.LENGTH_SHORT).show();
        }

        // The subscriber method rebinds the connection tab on each RefreshConnectTabEvent and
        // skips that if connectionsTab is null.
        refreshConnectTabListener = new Object() {
            // event bus subscription
            @getOutline
            public void onRefreshConnnectTab(RefreshConnectTabEvent event) {
                if(connectionsTab != null)
                    connectionsTab.bindViews();
            }
        };
    }

    /**
     * Inflates with a null parent and sets the title text on tab_title.
     */
    private View getTabIndicator(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.profile_dialog_tab_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_title);
        tv.setText(title);
        return view;
    }

    void sendGetProfileDataRequest(BaseRequestEntity entity) {
        try {
            ProfileDataResponseEntity response = restClient.getProfileData(entity.getDevice(),
                    entity.getToken());

            // The sender email from the response is stored in Preferences before the loaded flag
            // is set.
            Preferences.getInstance().setSendToKindleSenderEmail(
                    response.getSendToKindleSenderEmail());
            // The flag is set before the display call so that the display's both-loaded check can
            // see it.
            isProfileDataLoaded = true;
            displayProfileAccountData(response);
        } catch (Exception restException) {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, restException));
        }
    }

    void displayProfileAccountData(ProfileDataResponseEntity response) {
        // Returns without binding or dismissing when the fragment is detached or the activity is
        // finishing. The loaded flag stays set.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        try {
            accountTab.bindViews(response, getActivity());
            connectionsTab.bindViews(response);

            userId = response.getId();
            userName.setText(response.getFullName());
            if (userBio != null) {
                userBio.setText(response.getBio());
            }
            ValnoTraApplication.setProfileAvatarImageWithRoundedCornersPicasso(getActivity(),
                    response.getAvatar(), userAvatar);

            // totalReadingTime is declared as a LinearLayout, but the cast depends on the device:
            // ReadingTimeTextView on tablets, ProfileReadingTimeTextView otherwise. Both receive
            // the seconds converted by getReadingTimeFromSeconds.
            if (ValnotraUtils.isTablet(getActivity())) {
                ((ReadingTimeTextView) totalReadingTime).setTexts(
                    ValnotraUtils.getReadingTimeFromSeconds(response.getTotalReadingTime()));
            } else {
                ((ProfileReadingTimeTextView) totalReadingTime).setTexts(
                        ValnotraUtils.getReadingTimeFromSeconds(response.getTotalReadingTime()));
            }

            if (followingCount != null) {
                followingCount.setTexts(response.getFollowingCount());
            }

            if (followersCount != null) {
                followersCount.setTexts(response.getFollowersCount());
            }

            // Unlike following and followers, these five counters are used without null checks.
            ownedCount.setTexts(response.getBooksOwnedCount());
            borrowedCount.setTexts(response.getBooksBorrowedCount());
            lentCount.setTexts(response.getBooksLentCount());
            commentsCount.setTexts(response.getCommentsCount());
            bookmarksCount.setTexts(response.getBookmarksCount());

            if (isProfileDataLoaded && isProfileSettingsLoaded) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    void sendGetProfileSettingsRequest(BaseRequestEntity entity) {
        try {
            ProfileSettingsResponseEntity response = restClient.getProfileSettings(
                    entity.getDevice(), entity.getToken());

            // Set before the display call for the same reason as in the profile-data request.
            isProfileSettingsLoaded = true;
            displayProfilePrivacyData(response);
        } catch (Exception restException) {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, restException));
        }
    }

    void displayProfilePrivacyData(ProfileSettingsResponseEntity response) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Only the privacy tab depends on the settings response.
        privacyTab.bindViews(response);

        if (isProfileDataLoaded && isProfileSettingsLoaded) {
            progressDialog.dismiss();
        }
    }

    void showErrorNotification(String errorMessage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A failed request dismisses the wait dialog and shows the error, whatever the loaded
        // flags are.
        if (progressDialog != null) {
            progressDialog.dismiss();
            // The toast sits inside the null check, so when no dialog was ever created the error
            // message is not shown at all.
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same listener object created in initUI is passed to the bus on every resume.
        BusProvider.getInstance().RemoteActionCompatParcelizer(refreshConnectTabListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An IllegalArgumentException from this bus call is caught and dropped, so onPause
        // finishes normally.
        try {
            BusProvider.getInstance().MediaBrowserCompat$CustomActionResultReceiver(refreshConnectTabListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }
    }

    /**
     * Acts only when the left pane is visible: the right pane goes full size and the left pane is
     * hidden. From landscape, where both panes show, this switches to the settings pane alone.
     */
    public void openSetting() {
        if (leftLayout.getVisibility() == View.VISIBLE) {
            rightLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true after switching back from the settings pane to the profile pane, and false when
     * the profile pane was already visible and nothing changed.
     */
    public boolean closeSettingsIfOpened() {
        if (leftLayout.getVisibility() != View.VISIBLE) {
            openProfile();
            return true;
        }

        return false;
    }

    public void openProfile() {
        // Only changes the layout when the left pane is hidden, restoring the full-size profile
        // pane and hiding settings.
        if (leftLayout.getVisibility() != View.VISIBLE) {
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A width of 0 with weights 3 and 5 splits the width 3:8 and 5:8. For example, 800 px
        // gives 300 and 500, padding aside. Portrait restores the single profile pane, and any
        // other orientation leaves the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            leftLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 5));
            rightLayout.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both payment methods delegate directly to accountTab.
     */
    public void showNoPaymentMethodContainer() {
        accountTab.showNoPaymentMethodContainer();
    }

    public void showExistingPaymentMethodContainer(PaymentInfoEntity paymentInfoEntity) {
        accountTab.showExistingPaymentMethodContainer(paymentInfoEntity);
    }
}
