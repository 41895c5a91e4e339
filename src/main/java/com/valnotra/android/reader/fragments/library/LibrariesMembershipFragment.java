/*
 * Shows the libraries the user belongs to in a grid, and lets a long press leave one and a tap
 * open it. The parent LibraryFragment_ pushes data in through updateLibrariesList, which copies it
 * and hands it to initGridView to fill or replace the adapter, or to show the no-results text when
 * empty. Leaving goes from onLibraryLongClick to LeaveLibraryDialog, back through onLeaveLibrary
 * to leaveLibraryRequestEvent, and the reply reaches the handler built in init, which shows a
 * message and asks the parent to reload. init must have run before onResume, because onResume
 * hands its listener object to BusProvider.
 */
package com.valnotra.android.reader.fragments.library;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.LibrariesAdapter_OLD;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.LeaveLibraryRequestEvent;
import com.valnotra.android.reader.dialogs.LeaveLibraryDialog;
import com.valnotra.android.reader.fragments.core.BaseWaitDialogFragment;
import com.valnotra.android.reader.fragments.core.LibraryFragment_;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;

import o.waitForCancelFinishedLocked;

/**
 * Implements OnLeaveLibraryListener so LeaveLibraryDialog can call onLeaveLibrary, and
 * OnResendRequestListener so the request event can call onResendRequest.
 */
@SuppressWarnings("LeakingThisInConstructor")
public class LibrariesMembershipFragment extends BaseWaitDialogFragment
        implements LeaveLibraryDialog.OnLeaveLibraryListener,
        BaseRequestEvent.OnResendRequestListener {

    private static final String TAG = "LibrariesMembershipFragment";

    private LibrariesAdapter_OLD librariesAdapter;

    /**
     * Owned by this fragment: the reference is never reassigned, and updateLibrariesList replaces
     * its contents wholesale.
     */
    private ArrayList<LibraryEntity> libraryContentList = new ArrayList<>();

    private LeaveLibraryRequestEvent leaveLibraryRequestEvent;

    /**
     * Holds the object whose annotated method receives leave responses; it stays null until init
     * runs, and each call to init replaces it.
     */
    private Object leaveLibraryResponseListener;

    protected GothamFontTextView noResultsText;

    protected GridView librariesGridView;

    protected LinearLayout noConnectionPanel;

    /**
     * Only the instance from the latest tap is held; earlier ones are no longer reachable from
     * here.
     */
    private Fragment organisationLibraryFragment;

    /**
     * The root is inflated once per fragment instance, and later onCreateView calls return the
     * same view instead of inflating a new one.
     */
    private View thisView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per instance and given this fragment, which implements
        // OnResendRequestListener.
        leaveLibraryRequestEvent = new LeaveLibraryRequestEvent(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (thisView == null) {
            thisView = inflater.inflate(R.layout.fragment_tab_library_membership, container, false);
        }

        return thisView;
    }

    /**
     * Each call creates a new listener object, so whatever was passed to BusProvider earlier is no
     * longer the object held here.
     */
    public void init() {
        leaveLibraryResponseListener = new Object() {
            @waitForCancelFinishedLocked
            public void leaveLibraryResponseHandler(LeaveLibraryRequestEvent.Response response) {
                if (response == null) {
                    return;
                }

                // When handleResponse returns false, the handler stops here with no message and no
                // reload.
                if (!leaveLibraryRequestEvent.handleResponse(response)) {
                    return;
                }

                // Success shows a fixed string, and failure shows the message text from the
                // response.
                if (response.success) {
                    showMessage(getString(R.string.left_library_successfully_text));
                } else {
                    showMessage(response.message);
                }

                ((LibraryFragment_)getParentFragment()).updateLibraries();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same object is given to asInterface in onPause, so both calls must see the listener
        // from init.
        BusProvider.getInstance().onTransact(leaveLibraryResponseListener);

        ((LibraryFragment_)getParentFragment()).updateLibrariesMembershipFragment();
        // The request event's onResume runs only after the listener is passed on and the parent
        // has been asked to update this fragment.
        leaveLibraryRequestEvent.onResume();
    }

    @Override
    public void onPause() {
        try {
            // An IllegalArgumentException is caught so that dismissWaitDialog and super.onPause
            // still run.
            BusProvider.getInstance().asInterface(leaveLibraryResponseListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }

        // Dismissing here keeps a wait dialog from staying up while the fragment is paused with a
        // request still open.
        dismissWaitDialog();

        super.onPause();
    }

    public void updateLibrariesList(ArrayList<LibraryEntity> librariesList) {
        // A null list leaves the current contents as they are, while an empty list goes on and
        // shows the no-results text.
        if (librariesList == null) {
            return;
        }

        // Copying into the owned list means later changes to the caller's list do not reach the
        // grid.
        libraryContentList.clear();
        libraryContentList.addAll(librariesList);
        // The category, query and ordering arguments are all null here.
        initGridView(libraryContentList, null, null, null);
    }

    protected void initGridView(ArrayList<LibraryEntity> itemsList, String category, String stringQuery, String chosenOrdering) {
        Activity activity = getActivity();
        // With no activity, or one that is finishing, nothing in the views is touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // For example, three libraries show the grid and hide the text, while zero hide the grid
        // and show the text.
        if (itemsList.size() > 0) {
            librariesGridView.setVisibility(View.VISIBLE);
            noResultsText.setVisibility(View.GONE);

            try {
                // The adapter is made on the first non-empty list and set once; later lists are
                // handed to it and followed by notifyDataSetChanged.
                if (librariesAdapter == null) {
                    librariesAdapter = new LibrariesAdapter_OLD(activity, itemsList);
                    librariesGridView.setAdapter(librariesAdapter);
                } else {
                    librariesAdapter.setLibrariesList(itemsList);
                    librariesAdapter.notifyDataSetChanged();
                }

                // The parent may be null, and then the drawer step is skipped.
                if (getParentFragment() != null) {
                    ((LibraryFragment_)getParentFragment()).closeDrawerIfOpened();
                }

                librariesGridView.refreshDrawableState();

                // The wait dialog is dismissed on both branches, so a call that empties the list
                // also ends it.
                dismissWaitDialog();
            } catch(Exception ex) {
                ex.getMessage();
            }
        } else {
            librariesGridView.setVisibility(View.GONE);
            noResultsText.setVisibility(View.VISIBLE);
            dismissWaitDialog();
        }
    }

    protected void onLibraryLongClick(LibraryEntity library) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Needs the activity to be a HomeActivity_ for its fragment manager, and passes this
        // fragment as the dialog's listener.
        LeaveLibraryDialog.newInstance(library, this)
                .show(((HomeActivity_)activity).getSupportFragmentManager(), "leave_library_dialog");
    }

    protected void onLibraryClick(LibraryEntity library) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Kept so closeDrawerIfOpened can delegate to it. It is added over the home content, and
        // back removes it again.
        organisationLibraryFragment = OrganisationLibraryFragment_.builder()
                .library(library)
                .build();
        ((HomeActivity_) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.main_activity_content, organisationLibraryFragment, "organisation_library")
                .addToBackStack("organisation_library")
                .commit();
    }

    @Override
    public void onLeaveLibrary(LibraryEntity library) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The wait dialog is shown only when a network is available; offline, the user gets a
        // message and no request is sent.
        if (HttpUtils.isNetworkAvailable(activity)) {
            // Shows the wait dialog with code 1129 before the request is sent.
            showWaitDialog(1129);
            leaveLibraryRequestEvent.sendRequest(new LeaveLibraryRequestEvent.Request(
                    LibrariesMembershipFragment.class, library));
        } else {
            showMessage(getString(R.string.no_internet_connection_line1_text));
        }
    }

    @Override
    public void onResendRequest() {
        showWaitDialog(1130);
    }

    /**
     * Returns true only when the latest OrganisationLibraryFragment reports that it closed its
     * drawer.
     */
    public boolean closeDrawerIfOpened() {
        if (organisationLibraryFragment == null) {
            return false;
        }

        // If the cast or the call throws, the method returns false.
        try {
            return ((OrganisationLibraryFragment)organisationLibraryFragment).closeDrawerIfOpened();
        } catch (Throwable th) {
            // do nothing
        }

        return false;
    }

    public void showNoConnectionPanel(boolean visible) {
        if (visible) {
            noConnectionPanel.setVisibility(View.VISIBLE);
            // bringToFront puts the panel above its siblings in the layout, such as the grid.
            noConnectionPanel.bringToFront();
        } else {
            noConnectionPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Retrying only asks the parent to reload; whatever it loads comes back through
     * updateLibrariesList.
     */
    protected void onRetryConnectClick() {
        ((LibraryFragment_) getParentFragment()).updateLibraries();
    }

}
