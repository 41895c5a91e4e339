/*
 * Shows a user profile with account, privacy and connection tabs, and an optional settings pane.
 * initUI builds three tabs and a back-key handler. When the network is available it shows a wait
 * dialog and runs a profile data request and then a profile settings request on the calling
 * thread, binding each result into its views. The dialog is dismissed only after both loaded flags
 * are true, and a failed request dismisses it and shows a toast. leftLayout and rightLayout hold
 * the profile and the settings pane: in portrait they are swapped, in landscape both are shown at
 * a 3 to 5 width ratio.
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

import o.chooseSubject;
import o.waitForCancelFinishedLocked;

public  class ProfileFragmentOLD extends Fragment
{
    public static final String TAG = ProfileFragmentOLD.class.getSimpleName();
    
    /**
     * Static, so the value is shared by all instances; it starts empty and is set to the profile
     * id each time account data is displayed.
     */
    public static String userId = "";
    
    /**
     * Declared as LinearLayout but cast to ReadingTimeTextView on tablets and to
     * ProfileReadingTimeTextView otherwise, so the layout must supply the matching type.
     */
    LinearLayout totalReadingTime;
    TwoLinesTextView followingCount;
    TwoLinesTextView followersCount;
    GothamFontTextView userName;
    GothamFontTextView userBio;

    ImageView userAvatar;
    
    TwoLinesTextView ownedCount;
    TwoLinesTextView borrowedCount;
    TwoLinesTextView lentCount;
    TwoLinesTextView commentsCount;
    TwoLinesTextView bookmarksCount;
    
    TabHost tabHost;
    ProfileAccountTab accountTab;
    ProfileConnectionTab connectionsTab;
    ProfilePrivacyTab privacyTab;
    
    ScrollView leftLayout;
    LinearLayout rightLayout;
    
    ValnotraPrefs_ prefs;
    
    ValnotraRestClient restClient;
    
    /**
     * Created only in initUI's network branch.
     */
    private ExtendedWaitDialogWrapper progressDialog;
    
    /**
     * Both flags together gate dismissal of the wait dialog; each is set only after its own
     * request returns.
     */
    private boolean isProfileDataLoaded = false;
    private boolean isProfileSettingsLoaded = false;
    
    void initUI()
    {
        // Portrait gives the profile pane the full screen and hides settings; other orientations
        // keep the layout from the resources here.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }
        
        // setup() must run before addTab when the TabHost is not hosted by a TabActivity.
        tabHost.setup();        
        
        // Tabs are added in the order account, privacy, connection, so they get indices 0, 1 and
        // 2, each showing the matching tab1 to tab3 container.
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
        
        // The token comes from chooseSubject.RemoteActionCompatParcelizer for the current user id
        // and, together with the device id, forms the single request entity that both requests
        // reuse.
        String token = chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId());
        final BaseRequestEntity requestEntity = new BaseRequestEntity(ValnotraUtils.getDeviceID(getActivity()), token);
        
        // обработчик нажатия кнопки back на устройстве
        getView().setFocusableInTouchMode(true);
        // Focus is needed so that key events, including back, reach the listener set on the root
        // view.
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_DOWN is handled, so one press acts once; ACTION_UP and other keys
                // return false and pass through.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    // On phones with the settings pane showing, back closes the pane through the
                    // activity. Otherwise the activity's popUpFragment result decides whether the
                    // key is consumed.
                    if (!ValnotraUtils.isTablet(getActivity()) && rightLayout.getVisibility() == View.VISIBLE)
                    {
                        // возвращаем фрагмент с аккаунтом
                        ((HomeActivity_)(getActivity())).onProfileExtrsBackBtnClick();
                        return true;
                    }
                    else
                    {
                        return ((HomeActivity_)getActivity()).popUpFragment();
                    }
                }
                return false;
            }
        });
        
        
        // Without network only a toast appears: no dialog, no requests, and both loaded flags stay
        // false.
        if (!HttpUtils.isNetworkAvailable(getActivity()))
        {
            Toast.makeText(getActivity(),
                getString(R.string.no_internet_connection_line1_text),
                Toast.LENGTH_SHORT).show();
        }
        else
        {
            progressDialog = ValnotraUtils.getWaitDialog(getActivity(), false, 1131);
            progressDialog.show();
            // The two calls run back to back on this thread. Example: data succeeds, so flags are
            // true and false and the dialog stays; settings then succeeds, flags become true and
            // true, and displayProfilePrivacyData dismisses it.
            sendGetProfileDataRequest(requestEntity);
            sendGetProfileSettingsRequest(requestEntity);
            // The no-argument bindViews runs here; the profile-based overload runs later inside
            // displayProfileAccountData.
            connectionsTab.bindViews();
        }
        
        // The annotated method rebinds the connections tab on each RefreshConnectTabEvent; the
        // object exists only once initUI has run.
        refreshConnectTabListener = new Object() {
            @waitForCancelFinishedLocked
            public void onRefreshConnnectTab(RefreshConnectTabEvent event)
            {
                if (connectionsTab != null)
                    connectionsTab.bindViews();
            }
            
        };
    }
    
    private View getTabIndicator(Context context, String title)
    {
        // Inflated with no parent; the TabHost supplies the indicator's layout parameters when the
        // tab is added.
        View view = LayoutInflater.from(context).inflate(R.layout.profile_dialog_tab_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_title);
        tv.setText(title);
        return view;
    }
    
    void sendGetProfileDataRequest(final BaseRequestEntity requestEntity)
    {
        try
        {
            ProfileDataResponseEntity responseEntity = restClient.getProfileData(
                    requestEntity.getDevice(), requestEntity.getToken());
            // The flag is set before display so that displayProfileAccountData can see it when it
            // checks both flags.
            Preferences.getInstance().setSendToKindleSenderEmail(responseEntity.getSendToKindleSenderEmail());
            isProfileDataLoaded = true;
            displayProfileAccountData(responseEntity);
        }
        catch (Exception e)
        {
            // Exceptions thrown while binding views are caught inside displayProfileAccountData,
            // so this catch sees failures of the request and the preference write.
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }
    }
    
    void displayProfileAccountData(ProfileDataResponseEntity responseEntity)
    {
        // If the activity is gone or finishing, nothing is bound and the dialog is not dismissed
        // here.
        if( getActivity() == null|| getActivity().isFinishing() )
            return;
        
        try
        {
            accountTab.bindViews(responseEntity, getActivity());
            connectionsTab.bindViews(responseEntity);
            
            userId = responseEntity.getId();
            
            userName.setText(responseEntity.getFullName());
            // userBio, followingCount and followersCount are null-checked because a layout may
            // omit them; the remaining views are used unchecked.
            if( userBio != null )
                userBio.setText(responseEntity.getBio());
            
            ValnoTraApplication.setProfileAvatarImageWithRoundedCornersPicasso(getActivity(), responseEntity.getAvatar(), userAvatar);
            
            // The cast depends on the device type, matching the view class that each layout
            // supplies for totalReadingTime.
            if( ValnotraUtils.isTablet(getActivity()) )
                ((ReadingTimeTextView) totalReadingTime).setTexts(ValnotraUtils.getReadingTimeFromSeconds(responseEntity.getTotalReadingTime()));
            else
                ((ProfileReadingTimeTextView) totalReadingTime).setTexts(ValnotraUtils.getReadingTimeFromSeconds(responseEntity.getTotalReadingTime()));
                
            if( followingCount != null )
                followingCount.setTexts(responseEntity.getFollowingCount());
            if( followersCount != null )
                followersCount.setTexts(responseEntity.getFollowersCount());
                
            ownedCount.setTexts(responseEntity.getBooksOwnedCount());
            borrowedCount.setTexts(responseEntity.getBooksBorrowedCount());
            lentCount.setTexts(responseEntity.getBooksLentCount());
            commentsCount.setTexts(responseEntity.getCommentsCount());
            bookmarksCount.setTexts(responseEntity.getBookmarksCount());
            
            // Whichever of the two display methods runs second sees both flags true and dismisses
            // the dialog.
            if (isProfileDataLoaded && isProfileSettingsLoaded)
                progressDialog.dismiss();
        }
        catch (Exception e)
        {
            // A binding error ends the method here, so the dismissal above is skipped when the
            // error happens before it.
            e.getMessage();
        }
    }
    
    void sendGetProfileSettingsRequest(final BaseRequestEntity requestEntity)
    {
        try
        {
            ProfileSettingsResponseEntity responseEntity = restClient.getProfileSettings(
                    requestEntity.getDevice(), requestEntity.getToken());
            isProfileSettingsLoaded = true;
            displayProfilePrivacyData(responseEntity);
        }
        catch (Exception e)
        {
            showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
        }
    }
    
    void displayProfilePrivacyData(ProfileSettingsResponseEntity requestEntity)
    {
        if( getActivity() == null || getActivity().isFinishing() )
            return;
        
        // Privacy settings are bound before the shared dismissal check.
        privacyTab.bindViews(requestEntity);
        
        if (isProfileDataLoaded && isProfileSettingsLoaded)
            progressDialog.dismiss();
    }
    
    void showErrorNotification(String message)
    {
        if( getActivity() == null || getActivity().isFinishing() )
            return;
        
        // The toast is shown only when a dialog was created; if progressDialog is null, the error
        // produces no message.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        
            Toast.makeText(getActivity(),
                 message,
                 Toast.LENGTH_SHORT).show();
        }
    }
    
    private Object refreshConnectTabListener;
    
    @Override
    public void onResume()
    {
        super.onResume();
        // The listener built in initUI is passed to onTransact on every resume.
        BusProvider.getInstance().onTransact(refreshConnectTabListener);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            // On pause the listener is passed to asInterface, and an IllegalArgumentException from
            // that call is ignored so pausing goes on.
            BusProvider.getInstance().asInterface(refreshConnectTabListener);
        }
        catch (IllegalArgumentException e)
        {
            e.getMessage();
        }
    }
    
    public void openSetting()
    {
        // Acts only while the profile pane is showing; the settings pane then takes the full width
        // and the profile pane is hidden.
        if (leftLayout.getVisibility() == View.VISIBLE)
        {
            rightLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Returns true only when the profile pane was hidden and has now been restored; false means
     * nothing changed.
     */
    public boolean closeSettingsIfOpened()
    {
        boolean closed = false;
        
        if (leftLayout.getVisibility() != View.VISIBLE)
        {
            openProfile();
            closed = true;
        }
        
        return closed;
    }
    
    public void openProfile()
    {
        if (leftLayout.getVisibility() != View.VISIBLE)
        {
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Both panes get zero width with weights 3 and 5, so they split the width 3/8 and 5/8;
            // for example, 800 pixels becomes 300 and 500.
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3f));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 5f));
            rightLayout.setVisibility(View.VISIBLE);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            // Back in portrait the profile pane fills the screen and settings is hidden, even if
            // settings was open.
            leftLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }
    }
    
    public void showNoPaymentMethodContainer()
    {
        // Delegates to the account tab, which owns the payment views.
        accountTab.showNoPaymentMethodContainer();
    }
    
    public void showExistingPaymentMethodContainer(PaymentInfoEntity responseEntity)
    {
        accountTab.showExistingPaymentMethodContainer(responseEntity);
    }
}
