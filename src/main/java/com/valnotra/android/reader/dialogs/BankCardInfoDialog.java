/*
 * Collects a bank card number split across four fields, an expiry month, a two-digit year and a
 * CVV. It checks them with Stripe's Card and, when they pass, hands the card and the chosen book
 * to HomeActivity_ for submission. The book reaches the instance through a static field that
 * newInstance sets and onCreateDialog copies. Four TextWatchers and the focus listener move the
 * cursor forward when a four-digit group fills, and back when an empty later group gains focus
 * while an earlier group is incomplete. Both buttons remove the watchers through beforeDismiss
 * before dismissing.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.HomeActivity_;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.stripe.android.model.Card;

public class BankCardInfoDialog extends DialogFragment implements View.OnFocusChangeListener {
	private LibraryBookEntity bookItem = null;
	/**
	 * Shared by all instances; it holds the item from the most recent newInstance call until
	 * onCreateDialog copies it.
	 */
	private static LibraryBookEntity book;

	public static BankCardInfoDialog newInstance(final LibraryBookEntity itm) {
		book = itm;
		return new BankCardInfoDialog();
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// Reads whatever the latest newInstance call stored; validateCard submits with this
		// instance copy, not the static field.
		bookItem = book;
		final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.card_info_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final GothamFontButton btnCancel = (GothamFontButton) dialog.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    beforeDismiss();
                    dismiss();
                }
			}
		});
		final Button btnAdd = (Button) dialog.findViewById(R.id.btnProceed);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The dialog stays open when validation fails; validateCard has already shown the
				// error message by then.
				if(validateCard()) {
					final Activity activity = getActivity();
					if (activity != null && !activity.isFinishing()) {
						beforeDismiss();
						dismiss();
					}
				}
			}
		});
		cardNumPart1 = (GothamFontEdittext) dialog.findViewById(R.id.card_number_part1);
		cardNumPart2 = (GothamFontEdittext) dialog.findViewById(R.id.card_number_part2);
		cardNumPart3 = (GothamFontEdittext) dialog.findViewById(R.id.card_number_part3);
		cardNumPart4 = (GothamFontEdittext) dialog.findViewById(R.id.card_number_part4);
		expiryMonth = (GothamFontEdittext) dialog.findViewById(R.id.card_expiry_month);
		expiryYear = (GothamFontEdittext) dialog.findViewById(R.id.card_expiry_year);
		cvvCode = (GothamFontEdittext) dialog.findViewById(R.id.card_cvv);
		cardNumPart1.addTextChangedListener(tw1);
		cardNumPart2.addTextChangedListener(tw2);
		cardNumPart3.addTextChangedListener(tw3);
		cardNumPart4.addTextChangedListener(tw4);
		cardNumPart1.setOnFocusChangeListener(this);
		cardNumPart2.setOnFocusChangeListener(this);
		cardNumPart3.setOnFocusChangeListener(this);
		cardNumPart4.setOnFocusChangeListener(this);
		return dialog;
	}

	/**
	 * Each removal has its own try, so a failure on one field still lets the remaining watchers be
	 * removed before the dialog closes.
	 */
	private void beforeDismiss() {
		try {
			cardNumPart1.removeTextChangedListener(tw1);
		}catch (final Exception e){}
		try {
			cardNumPart2.removeTextChangedListener(tw2);
		}catch (final Exception e){}
		try {
			cardNumPart3.removeTextChangedListener(tw3);
		}catch (final Exception e){}
		try {
			cardNumPart4.removeTextChangedListener(tw4);
		}catch (final Exception e){}
	}

	private GothamFontEdittext cardNumPart1, cardNumPart2, cardNumPart3, cardNumPart4, expiryMonth, expiryYear, cvvCode;

	/**
	 * Each watcher passes its own field, the previous field and the next field after every edit;
	 * tw4 has no next field, so filling the last group moves focus nowhere.
	 */
	TextWatcher tw1 = new TextWatcher() {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			cardNumberFillWatcher(cardNumPart1, null, cardNumPart2);
		}
	};

	TextWatcher tw2 = new TextWatcher() {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			cardNumberFillWatcher(cardNumPart2, cardNumPart1, cardNumPart3);
		}
	};

	TextWatcher tw3 = new TextWatcher() {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			cardNumberFillWatcher(cardNumPart3, cardNumPart2, cardNumPart4);
		}
	};

	TextWatcher tw4 = new TextWatcher() {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			cardNumberFillWatcher(cardNumPart4, cardNumPart3, null);
		}
	};

	// Moves focus to the next card number part once four digits have been entered.
	private void cardNumberFillWatcher(final View forward, final View backward, final View nextLayer){
		// Exact length check: typing the fourth digit moves focus, so "4242" in part 1 focuses
		// part 2. A group of 3 or 5 characters does nothing.
		if(4 == getViewTextLength(forward)){
			if(nextLayer != null) {
				nextLayer.requestFocus();
			}
		}
	}

	@Override
	public void onFocusChange(final View view, final boolean hasFocus) {
		// Keeps groups filled in order. Focusing the previous group re-enters this method, so with
		// part 1 at "12" and parts 2 and 3 empty, tapping part 3 sends focus to part 2 and then on
		// to part 1.
		if(hasFocus){
			if(getViewTextLength(view) == 0){
				if(view == cardNumPart2 && 4 != getViewTextLength(cardNumPart1)){
					cardNumPart1.requestFocus();
				} else if(view == cardNumPart3 && 4 != getViewTextLength(cardNumPart2)){
					cardNumPart2.requestFocus();
				}else if(view == cardNumPart4 && 4 != getViewTextLength(cardNumPart3)){
					cardNumPart3.requestFocus();
				}
			}
		}
	}

	/**
	 * Returns -1 for null or any other view type; that never equals 4 or 0, so callers treat such
	 * views as neither full nor empty.
	 */
	private int getViewTextLength(final View v){
		if(v instanceof GothamFontEdittext){
			final GothamFontEdittext temp = (GothamFontEdittext) v;
			return temp.getText().toString().length();
		}
		return -1;
	}

	private boolean validateCard() {
		// Joins the groups with dashes, such as "4242-4242-4242-4242"; empty groups still produce
		// the separators.
		final String cardNumber = String.format("%s-%s-%s-%s", cardNumPart1.getText().toString(), cardNumPart2.getText().toString(), cardNumPart3.getText().toString(), cardNumPart4.getText().toString());
		int month = 0;
		try {
			// An empty or non-numeric month leaves month at 0.
			month = Integer.parseInt(expiryMonth.getText().toString());
		}catch (final Exception e){}
		int year = 0;
		try {
			// Two-digit years are read as 2000-based, so "27" becomes 2027; a parse failure leaves
			// year at 0.
			year = (Integer.parseInt(expiryYear.getText().toString())+2000);
		}catch (final Exception e){}
		final String cvv = cvvCode.getText().toString();

		final Card card = new Card(cardNumber, month, year, cvv);
		// Returns true whenever the card validates, even if the activity is missing or finishing
		// and nothing is submitted, so the caller still dismisses.
		if (card.validateCard()) {
			final Activity activity = ValnotraUtils.getActivity(getContext());
			if (activity != null && !activity.isFinishing()) {
				((HomeActivity_)activity).submitCard(card, bookItem);
			}
			return true;
		}

		final Activity activity = ValnotraUtils.getActivity(getContext());
		if (activity != null) {
			((HomeActivity_) activity).showMessage(getString(R.string.card_data_invalid_text));
		}
		return false;
	}
}
