/*
 * Gives typed access to a send-confirmation dialog layout: a title and a message text view plus
 * cancel, change and send buttons inside a ConstraintLayout root. Callers get an instance from
 * inflate or bind. bind looks up the five children in a fixed order and builds the binding only
 * when all are found, so the public fields are never null afterwards.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfBookSendConfirmationDialogBinding implements ViewBinding {
    public final Button cancelButton;
    public final Button changeButton;
    public final TextView messageTextView;
    private final ConstraintLayout rootView;
    public final Button sendButton;
    public final TextView titleTextView;

    /**
     * The three Button arguments arrive as cancel, change, send, and the two TextViews as message,
     * title. Swapping same-typed arguments in bind would compile but attach click handling to the
     * wrong button.
     */
    private FragmentBookshelfBookSendConfirmationDialogBinding(ConstraintLayout constraintLayout, Button button, Button button2, TextView textView, Button button3, TextView textView2) {
        this.rootView = constraintLayout;
        this.cancelButton = button;
        this.changeButton = button2;
        this.messageTextView = textView;
        this.sendButton = button3;
        this.titleTextView = textView2;
    }

    @Override // o.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfBookSendConfirmationDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentBookshelfBookSendConfirmationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so the dialog root is returned. It is added to viewGroup only
        // when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_book_send_confirmation_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfBookSendConfirmationDialogBinding bind(View view) {
        String message;
        // id tracks the lookup in progress. Each success overwrites it, so at the exception it
        // names the first view that was not found.
        int id = R.id.cancel_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.change_button;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.message_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.send_button;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        id = R.id.title_text_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // Requires the bound view to be a ConstraintLayout. Any other root
                            // class throws ClassCastException here, after all five children were
                            // found.
                            return new FragmentBookshelfBookSendConfirmationDialogBinding((ConstraintLayout) view, button, button2, textView, button3, textView2);
                        }
                    }
                }
            }
        }
        // Example: if cancel_button and change_button exist but message_text_view does not, id is
        // R.id.message_text_view here and the message carries that resource name.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
