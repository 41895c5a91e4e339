/*
 * Shows a confirmation for buying one store book. The book passed to newInstance waits in a static
 * field until onCreateDialog copies it into the instance. onCreateDialog then builds an untitled
 * custom dialog with a transparent window and fills its text with the price, wrapped in a colored
 * HTML font tag. Cancel only closes the dialog. Pay closes it, then posts a request to move the
 * book from the store to the bookshelf, followed by an event for the store wait dialog. Both
 * buttons act only while the host activity exists and is not finishing.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ShowStoreWaitDialogEvent;
import com.valnotra.android.reader.bus.events.requests.store.TransferBookFromStoreToBookshelfRequestEvent;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.Locale;

/**
 * Confirm payment dialog for a store book.
 */
public class PaymentConfirmationDialog extends DialogFragment {
    /**
     * Holds the book between newInstance and onCreateDialog. It is shared by the whole class, so a
     * later newInstance call replaces the book that any not-yet-created dialog will read.
     */
    private static LibraryBookEntity book;

    private LibraryBookEntity bookItem;

    /**
     * Creates an instance of the dialog.
     *
     * @param bookItem library book item
     * @return PaymentConfirmationDialog instance
     */
    public static PaymentConfirmationDialog newInstance(LibraryBookEntity bookItem) {
        book = bookItem;
        return new PaymentConfirmationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Copied into the instance so the Pay handler keeps this book even if newInstance is
        // called again before the click.
        bookItem = book;
        // Recreated by the system in a new process, the dialog has no book to confirm and closes.
        if (bookItem == null) {
            dismissAllowingStateLoss();
            // onCreateDialog must still return a Dialog, so the base one is returned while the
            // fragment is being dismissed without saving state.
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_confirmation_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The string resource is a format pattern whose placeholder receives a font tag with the
        // price: a price of 4.99 yields <font color=N>$4.99</font>. Locale.US keeps the integer
        // written with ASCII digits, and Html.fromHtml turns the tag into colored spans.
        GothamFontTextView dialogTitle = (GothamFontTextView) dialog.findViewById(R.id.confirmation_text);
        getResources();
        // price is highlighted with color 0xFF0099E5
        dialogTitle.setText(Html.fromHtml(String.format(getString(R.string.payment_confirmation_text),
                String.format(Locale.US, "<font color=%d>$%s</font>", Integer.valueOf(-16737819), bookItem.getPrice()))), TextView.BufferType.SPANNABLE);

        GothamFontButton btnCancel = (GothamFontButton) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // Ignores a click that arrives after the activity is gone or finishing, when
                // dismiss would have no host.
                if (activity != null && !activity.isFinishing()) {
                    dismiss();
                }
            }
        });

        Button btnPay = (Button) dialog.findViewById(R.id.btnPay);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    // Dismissal starts first. Then the transfer request for this book goes out
                    // with false as its second argument, followed by the event for the store wait
                    // dialog.
                    dismiss();
                    BusProvider.getInstance().post(new TransferBookFromStoreToBookshelfRequestEvent.Request(bookItem, false));
                    BusProvider.getInstance().post(new ShowStoreWaitDialogEvent());
                }
            }
        });

        return dialog;
    }
}
