/*
 * Lists the user's virtual bookshelves, with edit and delete actions and a way to create one.
 * onCreate registers a listener with the bus and sends a sync request for bookshelves; the
 * response is merged into the local database and the list is refreshed. onDestroy passes the same
 * listener back to the bus. Create and edit open their own dialogs and close this one. Delete asks
 * for confirmation, then soft-deletes locally, refreshes and requests another sync. list and
 * listAdapter are not assigned in this class, so bindListAdapter and refreshList need them set
 * first.
 */
package com.valnotra.android.reader.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity;
import com.valnotra.android.reader.adapters.VirtualBookshelfListAdapter;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.requests.SyncBookshelvesRequestEvent;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.model.response.bookshelf.VirtualBookshelfEntity;
import com.valnotra.android.reader.presenters.bookshelf.BookshelfPresenter;

import o.waitForCancelFinishedLocked;

public class VirtualBookshelfListDialog extends DialogFragment {

    public static String TAG = "VirtualBookshelfListDialog";

    ListView list;

    ValnoTraDBHelper dbHelper;

    VirtualBookshelfListAdapter listAdapter;

    /**
     * Kept in a field so the exact object passed at registration can be passed again in onDestroy.
     */
    private Object bookshelvesResponseListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.VirtualBookshelfDialogStyle);
        dbHelper = ValnoTraDBHelper.getInstance();

        // The handler carries the waitForCancelFinishedLocked annotation and receives
        // SyncBookshelvesRequestEvent.Response. It writes the returned bookshelves to the database
        // before refreshing, so the list shows them.
        bookshelvesResponseListener = new Object() {
            @waitForCancelFinishedLocked
            public void onFetchBookshelvesResponse(SyncBookshelvesRequestEvent.Response responseEvent) {
                dbHelper.syncBookshelves(responseEvent.bookshelves);
                refreshList();
            }
        };
        BusProvider.getInstance().onTransact(bookshelvesResponseListener);

        // The listener is registered before this request goes out, so it is already in place for
        // the response.
        BusProvider.getInstance().getDefaultImpl(new SyncBookshelvesRequestEvent.Request(VirtualBookshelfEntity.class));
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().asInterface(bookshelvesResponseListener);
        super.onDestroy();
    }

    /**
     * Sets the adapter on the list and routes each row's edit and delete actions to clickItemEdit
     * and clickItemDelete.
     */
    void bindListAdapter() {
        list.setAdapter(listAdapter);
        listAdapter.setItemEditClickListener(new VirtualBookshelfListAdapter.OnItemActionClickListener() {
            @Override
            public void onItemActionClick(VirtualBookshelfEntity item) {
                clickItemEdit(item);
            }
        });
        listAdapter.setItemDeleteClickListener(new VirtualBookshelfListAdapter.OnItemActionClickListener() {
            @Override
            public void onItemActionClick(VirtualBookshelfEntity item) {
                clickItemDelete(item);
            }
        });
    }

    void clickedOutside() {
        dismiss();
    }

    void clickCreate() {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            // The create dialog is opened before this one is dismissed. This dialog is dismissed
            // even when no activity is attached.
            new VirtualBookshelfCreateDialog_().show(activity.getSupportFragmentManager(), "vitual_bookshelf_create_dialog");
        }
        dismiss();
    }

    void clickItem(VirtualBookshelfEntity item) {
        // The chosen bookshelf goes to the object returned by
        // BookshelfPresenter.MediaDescriptionCompat(), then the dialog closes.
        BookshelfPresenter.MediaDescriptionCompat().asInterface(item);
        dismiss();
    }

    void clickItemEdit(VirtualBookshelfEntity item) {
        // A bookshelf without an id is not opened for editing, and the list stays open.
        if (item.getId() == null) {
            return;
        }

        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            VirtualBookshelfUpdateDialog dialog =  new VirtualBookshelfUpdateDialog_();
            Bundle bundle = new Bundle();
            // The entity travels in the arguments under the key "bookshelf".
            bundle.putSerializable("bookshelf", item);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "vitual_bookshelf_update_dialog");
        }
        dismiss();
    }

    void clickItemDelete(final VirtualBookshelfEntity bookshelf) {
        if (bookshelf.getId()==null) {
            return;
        }

        // Without a context no AlertDialog can be built, so the delete is skipped silently.
        if (getContext() ==null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Delete Bookshelf");
        builder.setMessage("Are you sure you want to delete the \u201c" + bookshelf.getName() + "\u201d bookshelf?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                // The local soft delete and refresh run first. Then another sync request goes out,
                // and the listener from onCreate merges its response.
                dbHelper.softDeleteBookshelf(bookshelf);
                refreshList();

                BusProvider.getInstance().getDefaultImpl(new SyncBookshelvesRequestEvent.Request(VirtualBookshelfEntity.class));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    void refreshList() {
        // The adapter reloads its data, then the ListView is notified; listAdapter must already be
        // set.
        listAdapter.refresh();
        listAdapter.notifyDataSetChanged();
    }
}
