/*
 * Hosts the add-book-to-shelf screen as a child fragment inside a title-less dialog and posts
 * ReloadBookshelfEvent whenever the dialog is dismissed, so bookshelf listeners can refresh. Its
 * view, close button and the call to initDialogUI are wired by the generated
 * BookshelfAddBookDialog_.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ReloadBookshelfEvent;
import com.valnotra.android.reader.fragments.bookshelf.AddBookToShelfFragmentPhone;

public class BookshelfAddBookDialog extends DialogFragment {

	public static final String TAG = "BookshelfAddBookDialog";

	public BookshelfAddBookDialog() {
	}

	void closeDialog() {
		getDialog().dismiss();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle only affects a dialog that has not been created yet, so it is set in onCreate,
		// before onCreateDialog runs.
		setStyle(STYLE_NO_TITLE, R.style.CustomDialogTheme);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Window features have to be requested before content is added, and the fragment's view is
		// set as content only after this returns.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	/**
	 * Runs each time the view is created and adds the child fragment with back stack entry
	 * "addbooktoshelf", unless the child fragment is already present.
	 */
	void initDialogUI() {
		// The tag check stops a second child fragment being added when the view is recreated while
		// the earlier one is still held by the child fragment manager.
		if (getChildFragmentManager().findFragmentByTag("addbooktoshelf") != null) {
			return;
		}
		final AddBookToShelfFragmentPhone addBookToShelfFragment = AddBookToShelfFragmentPhone.newInstance();

		final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.add_book_fragment_container, addBookToShelfFragment, "addbooktoshelf");
		fragmentTransaction.addToBackStack("addbooktoshelf");
		fragmentTransaction.commit();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
		BusProvider.getInstance().post(new ReloadBookshelfEvent());
	}
}
