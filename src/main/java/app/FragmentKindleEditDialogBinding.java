/*
 * Inflates the Kindle edit dialog layout and binds its views. It looks up each required child in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws, naming
 * the first ID that could not be found. The header child is wrapped in its own
 * ViewDialogHeaderBinding, and the root must be a ConstraintLayout. Callers reach the buttons,
 * edit text, header and second label through public fields; the other views are held privately.
 */
package app;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentKindleEditDialogBinding implements ViewBinding {
    /**
     * Public fields are the views callers interact with; buttonsLayout and the first and third
     * labels are only kept privately.
     */
    public final Button cancelButton;
    public final Button confirmButton;
    public final ViewDialogHeaderBinding headerHolder;
    public final EditText kindleNameEditText;
    public final TextView label2TextView;
    private LinearLayout buttonsLayout;
    private TextView label1TextView;
    private final ConstraintLayout rootView;
    private TextView label3TextView;

    private FragmentKindleEditDialogBinding(ConstraintLayout rootView, LinearLayout buttonsLayout, Button cancelButton, Button confirmButton, ViewDialogHeaderBinding headerHolder, EditText kindleNameEditText, TextView label1TextView, TextView label2TextView, TextView label3TextView) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.headerHolder = headerHolder;
        this.kindleNameEditText = kindleNameEditText;
        this.label1TextView = label1TextView;
        this.label2TextView = label2TextView;
        this.label3TextView = label3TextView;
    }

    public static FragmentKindleEditDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so the lookups run on the new subtree alone; attaching
        // happens below and only on request.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_kindle_edit_dialog, viewGroup, false);
        if (z) {
            // The parent must be non-null when the flag is true; when a later lookup fails, the
            // view has already been added to it before the exception is thrown.
            viewGroup.addView(inflate);
        }
        // The variable holds the ID currently being searched, so the failure message can name the
        // first missing view.
        int i = com.valnotra.reader.pdf.R.id.buttons_layout;
        // The IDs come from several R classes, but findChildViewById only searches the inflated
        // tree. Each lookup runs only when every earlier one returned non-null.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.buttons_layout);
        if (linearLayout != null) {
            i = com.radaee.R.id.cancel_button;
            Button button = (Button) ViewBindings.findChildViewById(inflate, com.radaee.R.id.cancel_button);
            if (button != null) {
                i = com.radaee.R.id.confirm_button;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, com.radaee.R.id.confirm_button);
                if (button2 != null) {
                    i = com.valnotra.reader.pdf.R.id.header_layout;
                    // The header is found as a plain view and then wrapped in a
                    // ViewDialogHeaderBinding. A missing header fails with header_layout's name.
                    View headerView = ViewBindings.findChildViewById(inflate, com.valnotra.reader.pdf.R.id.header_layout);
                    if (headerView != null) {
                        ViewDialogHeaderBinding headerBinding = ViewDialogHeaderBinding.bind(headerView);
                        i = com.valnotra.android.reader.R.id.kindle_name_edit_text;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.kindle_name_edit_text);
                        if (editText != null) {
                            i = com.valnotra.android.reader.R.id.label_1_text_view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.label_1_text_view);
                            if (textView != null) {
                                i = com.valnotra.android.reader.R.id.label_2_text_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.label_2_text_view);
                                if (textView2 != null) {
                                    i = com.valnotra.android.reader.R.id.label_3_text_view;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.label_3_text_view);
                                    if (textView3 != null) {
                                        // Reached only when all eight lookups succeed; the cast
                                        // requires the layout's root element to be a
                                        // ConstraintLayout.
                                        return new FragmentKindleEditDialogBinding((ConstraintLayout) inflate, linearLayout, button, button2, headerBinding, editText, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and getResourceName turns the last attempted ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated root, which is the same view that may have been added to the
        // parent.
        return this.rootView;
    }
}
