/*
 * Shows libraries in a grid and handles joining one. The parent LibraryFragment_ pushes lists in
 * through updateLibrariesList, which copies them and creates or refreshes the adapter, or shows a
 * no-results text when the list is empty. Tapping a joinable library either passes a joined one to
 * openLibrary or opens JoinLibraryDialog, and confirming sends a JoinLibraryRequestEvent. The
 * handler object built in init reports the outcome and asks the parent to reload. Several methods
 * cast getParentFragment to LibraryFragment_, so the fragment must be hosted inside one.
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
import androidx.fragment.app.FragmentActivity;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.adapters.LibrariesAdapter_OLD;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.BaseRequestEvent;
import com.valnotra.android.reader.bus.events.requests.library.JoinLibraryRequestEvent;
import com.valnotra.android.reader.dialogs.JoinLibraryDialog;
import com.valnotra.android.reader.fragments.core.BaseWaitDialogFragment;
import com.valnotra.android.reader.fragments.core.LibraryFragment_;
import com.valnotra.android.reader.model.response.library.LibraryEntity;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;

import o.EventHandler;

public class LibrariesListFragment extends BaseWaitDialogFragment implements JoinLibraryDialog.OnJoinLibraryListener, BaseRequestEvent.OnResendRequestListener
{

    private static final String TAG = "LibrariesListFragment";

    private Fragment organisationLibraryFragment;

    private LibrariesAdapter_OLD librariesAdapter_;

    protected LinearLayout noConnectionPanel;

    protected GothamFontTextView noResultsText;

    protected GridView librariesGridView;

    private JoinLibraryRequestEvent joinLibraryRequestEvent;

    /**
     * Handler object built by init, passed to BusProvider in onResume and onPause; it stays null
     * until init runs.
     */
    private Object joinLibraryResponseListener;

    /**
     * Kept across view recreation, so onCreateView returns the first inflated view again instead
     * of inflating a new one.
     */
    private View thisView;
    /**
     * Private copy of the last list received; updateLibrariesList refills this same instance
     * instead of keeping the caller's list.
     */
    private ArrayList<LibraryEntity> libraryContentList_ = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The event object gets this fragment, which implements its OnResendRequestListener.
        joinLibraryRequestEvent = new JoinLibraryRequestEvent(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (thisView == null) {
            thisView = inflater.inflate(R.layout.fragment_tab_libraries, container, false);
        }
        return thisView;

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Relies on init having built the handler in onViewChanged, which the view-creation step
        // runs before onResume. The parent is then asked to refresh this list, and the event
        // object is resumed last.
        BusProvider.getInstance().onTransact(joinLibraryResponseListener);

        ((LibraryFragment_) getParentFragment()).updateLibrariesListFragment();
        joinLibraryRequestEvent.onResume();
    }

    @Override
    public void onPause()
    {
        try {
            // An IllegalArgumentException from the bus is caught and dropped, so pausing still
            // closes the wait dialog.
            BusProvider.getInstance().asInterface(joinLibraryResponseListener);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }

        dismissWaitDialog();

        super.onPause();
    }

    public void init()
    {
        joinLibraryResponseListener = new Object() {
            @EventHandler
            public void joinLibraryResponseHandler(JoinLibraryRequestEvent.Response event) {
                // Null events and events that handleResponse rejects are ignored. On success the
                // joined library goes to postOpenLibrary, otherwise the event's message is shown,
                // and in both cases the parent reloads its libraries.
                if (event == null) {
                    return;
                }

                if (!joinLibraryRequestEvent.handleResponse(event)) {
                    return;
                }

                if (event.success) {
                    showMessage(getString(R.string.joined_library_successfully_text));
                    postOpenLibrary(event.library);
                } else {
                    showMessage(event.message);
                }
                ((LibraryFragment_) getParentFragment()).updateLibraries();
            }
        };
    }

    public void updateLibrariesList(ArrayList<LibraryEntity> libraryContentList)
    {
        // A null list leaves the current grid untouched, while an empty list goes through and
        // shows the no-results text.
        if (libraryContentList == null) {
            return;
        }
        libraryContentList_.clear();
        libraryContentList_.addAll(libraryContentList);
        initGridView(libraryContentList_, null, null, null);
    }

    protected void initGridView(ArrayList<LibraryEntity> itemsList, String category, String stringQuery, String chosenOrdering)
    {
        final Activity activity = getActivity();
        // Returns before touching any view when the fragment is detached or its activity is
        // finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (itemsList.size() > 0) {
            librariesGridView.setVisibility(View.VISIBLE);
            noResultsText.setVisibility(View.GONE);

            try {
                // The adapter is created for the first non-empty list and reused afterwards by
                // swapping its list and notifying it.
                if (librariesAdapter_ == null) {
                    librariesAdapter_ = new LibrariesAdapter_OLD(activity, itemsList);
                    librariesGridView.setAdapter(librariesAdapter_);
                } else {
                    librariesAdapter_.setLibrariesList(itemsList);
                    librariesAdapter_.notifyDataSetChanged();
                }

                if (getParentFragment() != null) {
                    ((LibraryFragment_) getParentFragment()).closeDrawerIfOpened();
                }

                librariesGridView.refreshDrawableState();

                dismissWaitDialog();
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            // An empty list hides the grid and leaves the adapter as it is.
            librariesGridView.setVisibility(View.GONE);
            noResultsText.setVisibility(View.VISIBLE);
        }
    }

    protected void onLibraryClick(LibraryEntity libraryEntity)
    {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // canJoin is checked first, so a library that cannot be joined only shows a message, even
        // if it is marked as joined.
        if (libraryEntity.canJoin()) {
            if (libraryEntity.isLibraryJoined()) {
                openLibrary(activity, libraryEntity);

            } else {
                // This cast needs the host activity to be a HomeActivity_; the dialog gets this
                // fragment as its OnJoinLibraryListener.
                JoinLibraryDialog.newInstance(libraryEntity, this).show(((HomeActivity_) activity).getSupportFragmentManager(), "join_library_dialog");
            }
        } else {
            showMessage(getString(R.string.not_authorized_to_join_library_text));
        }
    }

    public void onJoinLibrary(LibraryEntity library)
    {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without a network only a message appears, and neither the wait dialog nor the request is
        // started.
        if (HttpUtils.isNetworkAvailable(activity)) {
            showWaitDialog(1127);
            joinLibraryRequestEvent.sendRequest(new JoinLibraryRequestEvent.Request(LibrariesListFragment.class, library));
        } else {
            showMessage(getString(R.string.no_internet_connection_line1_text));
        }
    }

    @Override
    public void onResendRequest()
    {
        this.showWaitDialog(1128);
    }


    public boolean closeDrawerIfOpened()
    {
        // Returns false when no fragment is set or when the cast or call throws; otherwise it
        // returns the nested fragment's answer.
        if (organisationLibraryFragment == null) {
            return false;
        }

        try {
            return ((OrganisationLibraryFragment) organisationLibraryFragment).closeDrawerIfOpened();
        } catch (Throwable th) {
        }
        return false;
    }

    public void showNoConnectionPanel(boolean show)
    {
        if (show) {
            noConnectionPanel.setVisibility(View.VISIBLE);
            noConnectionPanel.bringToFront();
        } else {
            noConnectionPanel.setVisibility(View.GONE);
        }
    }

    protected void onRetryConnectClick()
    {
        ((LibraryFragment_) getParentFragment()).updateLibraries();
    }


    protected void postOpenLibrary(final LibraryEntity libraryEntity)
    {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        openLibrary(activity, libraryEntity);
    }

    private void openLibrary(FragmentActivity activity, LibraryEntity libraryEntity)
    {
    }
}
