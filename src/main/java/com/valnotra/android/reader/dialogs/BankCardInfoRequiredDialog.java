/*
 * Tells the user that card details are needed for a book. Cancel only closes it, while Add closes
 * it and opens BankCardInfoDialog for the same book through HomeActivity_'s fragment manager. The
 * book travels through a static field set in newInstance and copied to the instance when the
 * dialog is built.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontButton;

public class BankCardInfoRequiredDialog extends DialogFragment {
	private LibraryBookEntity bookItem = null;
	private static LibraryBookEntity book;

	public static BankCardInfoRequiredDialog newInstance(final LibraryBookEntity itm) {
		book = itm;
		return new BankCardInfoRequiredDialog();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// Takes the item stored by the latest newInstance call; the Add handler forwards this
		// copy.
		bookItem = book;
		final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.card_info_required_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final GothamFontButton btnCancel = (GothamFontButton) dialog.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final Activity activity = getActivity();
				if (activity != null && !activity.isFinishing()) {
					dismiss();
				}
			}
		});
		final Button btnAdd = (Button) dialog.findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if(getActivity() != null && !getActivity().isFinishing()){
					final Activity activity = getActivity();
					if (activity != null && !activity.isFinishing()) {
						dismiss();
						// The card dialog is shown after this one is dismissed, under the tag
						// "bank_card_info_dialog"; the cast requires the context's activity to be
						// a HomeActivity_.
						BankCardInfoDialog.newInstance(bookItem).show(((HomeActivity_)ValnotraUtils.getActivity(getContext())).getSupportFragmentManager(), "bank_card_info_dialog");
					}
				}
			}
		});
		return dialog;
	}
}
