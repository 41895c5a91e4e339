/*
 * View binding for the libraries screen layout. inflate inflates the layout, looks up each
 * required child by id in a fixed order, and returns a binding holding all of them, or throws when
 * a child is missing. The two recycler views, the radio group, the toolbar and the title are
 * public fields. The alert text, the two radio buttons and the divider are kept in private fields.
 * getRoot returns the LinearLayout root.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class LibrariesBinding implements ViewBinding {
    public final RecyclerView allLibrariesRecyclerView;
    public final RadioGroup contentRadioGroup;
    public final RecyclerView myLibrariesRecyclerView;
    public final MaterialToolbar toolbar;
    public final TextView toolbarTitleTextView;
    private TextView alertTextView;
    private RadioButton allLibrariesButton;
    private View librariesDividerView;
    private RadioButton myLibrariesButton;
    /**
     * inflate casts the inflated root to LinearLayout, so the layout's root element must be one.
     */
    public final LinearLayout rootView;

    /**
     * Private, so instances come only from inflate after every lookup has succeeded; no field is
     * ever null.
     */
    private LibrariesBinding(LinearLayout linearLayout, TextView textView, RadioButton radioButton, RecyclerView recyclerView, RadioGroup radioGroup, View view, RadioButton radioButton2, RecyclerView recyclerView2, MaterialToolbar materialToolbar, TextView textView2) {
        this.rootView = linearLayout;
        this.alertTextView = textView;
        this.allLibrariesButton = radioButton;
        this.allLibrariesRecyclerView = recyclerView;
        this.contentRadioGroup = radioGroup;
        this.librariesDividerView = view;
        this.myLibrariesButton = radioButton2;
        this.myLibrariesRecyclerView = recyclerView2;
        this.toolbar = materialToolbar;
        this.toolbarTitleTextView = textView2;
    }

    /**
     * The layout is always inflated with attach false, using viewGroup only for layout params;
     * when attachToParent is true the view is added once, explicitly.
     */
    public static LibrariesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_libraries, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise addView throws.
            viewGroup.addView(view);
        }
        // id always holds the view being looked up next and is overwritten before each lookup, so
        // when a lookup fails it names the first missing view.
        int id = com.valnotra.android.reader.R.id.alert_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.alert_text_view);
        if (textView != null) {
            id = com.valnotra.android.reader.R.id.all_libraries_button;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.all_libraries_button);
            if (radioButton != null) {
                id = com.valnotra.android.reader.R.id.all_libraries_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.all_libraries_recycler_view);
                if (recyclerView != null) {
                    id = com.valnotra.android.reader.R.id.content_radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.content_radio_group);
                    if (radioGroup != null) {
                        id = com.valnotra.android.reader.R.id.libraries_divider_view;
                        View dividerView = ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.libraries_divider_view);
                        if (dividerView != null) {
                            id = com.valnotra.android.reader.R.id.my_libraries_button;
                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.my_libraries_button);
                            if (radioButton2 != null) {
                                id = com.valnotra.android.reader.R.id.my_libraries_recycler_view;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.my_libraries_recycler_view);
                                if (recyclerView2 != null) {
                                    // This id comes from com.valnotra.reader.pdf.R, unlike the
                                    // other ids, which come from the reader app's R.
                                    id = com.valnotra.reader.pdf.R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, com.valnotra.reader.pdf.R.id.toolbar);
                                    if (materialToolbar != null) {
                                        id = com.valnotra.android.reader.R.id.toolbar_title_tex_view;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.valnotra.android.reader.R.id.toolbar_title_tex_view);
                                        if (textView2 != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views.
                                            return new LibrariesBinding((LinearLayout) view, textView, radioButton, recyclerView, radioGroup, dividerView, radioButton2, recyclerView2, materialToolbar, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the divider lookup returned null, id still holds libraries_divider_view
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
