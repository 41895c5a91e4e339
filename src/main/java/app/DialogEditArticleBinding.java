/*
 * View binding for the edit-article dialog layout: inflate builds the view tree, looks up each
 * required child by id and returns an instance holding them, with the ConstraintLayout root
 * returned by getRoot. The header child is wrapped through HeaderLayoutBinding.bind rather than
 * held as a raw view. Callers use the public fields, while the divider and buttons-layout views
 * are stored privately and not exposed.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogEditArticleBinding implements BindingRoot {
    public final Button cancelButton;
    private final ConstraintLayout rootView;
    public final PagerView infoViewPager;

    /**
     * Only called from inflate after every view has been found, so no argument is null there.
     */
    private DialogEditArticleBinding(ConstraintLayout constraintLayout, View view, LinearLayout linearLayout, Button button, HeaderLayoutBinding headerLayoutBinding, TabLayoutView tabLayoutView, PagerView pagerView, Button button2, View view2, TextView textView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.buttonsDividerView = view;
        this.buttonsLayout = linearLayout;
        this.cancelButton = button;
        this.headerLayout = headerLayoutBinding;
        this.infoTabLayout = tabLayoutView;
        this.infoViewPager = pagerView;
        this.saveButton = button2;
        this.tabDividerView = view2;
        this.textUploadStatus = textView;
        this.uploadProgressBar = progressBar;
    }

    /**
     * Held only by the binding; no getter exposes these private views.
     */
    private View buttonsDividerView;
    private LinearLayout buttonsLayout;
    public final HeaderLayoutBinding headerLayout;

    /**
     * Inflates without attaching, then adds the view to root only when z is true; root must
     * therefore be non-null when z is true, while with z false it only supplies layout parameters.
     */
    public static DialogEditArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean z) {
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.dialog_edit_article, root, false);
        if (z) {
            root.addView(inflate);
        }
        // Lookups run in a fixed order and stop at the first missing view; i always holds the id
        // being looked up, so the exception below names that view. If the tab layout is absent,
        // for example, i is info_tab_layout and later ids are never checked.
        int i = com.valnotra.android.reader.R.id.buttons_divider_view;
        View buttonsDivider = ViewLookup.findChildViewById(inflate, i);
        if (buttonsDivider != null) {
            i = com.valnotra.reader.pdf.R.id.buttons_layout;
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = com.radaee.R.id.cancel_button;
                Button button = (Button) ViewLookup.findChildViewById(inflate, i);
                if (button != null) {
                    i = com.valnotra.reader.pdf.R.id.header_layout;
                    View headerView = ViewLookup.findChildViewById(inflate, i);
                    if (headerView != null) {
                        // bind receives the header view already found here; it is not null-checked
                        // again.
                        HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(headerView);
                        i = com.valnotra.android.reader.R.id.info_tab_layout;
                        TabLayoutView tabLayoutView = (TabLayoutView) ViewLookup.findChildViewById(inflate, i);
                        if (tabLayoutView != null) {
                            i = com.valnotra.android.reader.R.id.info_view_pager;
                            PagerView pagerView = (PagerView) ViewLookup.findChildViewById(inflate, i);
                            if (pagerView != null) {
                                i = com.valnotra.reader.pdf.R.id.save_button;
                                Button button2 = (Button) ViewLookup.findChildViewById(inflate, i);
                                if (button2 != null) {
                                    i = com.valnotra.android.reader.R.id.tab_divider_view;
                                    View tabDivider = ViewLookup.findChildViewById(inflate, i);
                                    if (tabDivider != null) {
                                        i = com.valnotra.android.reader.R.id.text_upload_status;
                                        TextView textView = (TextView) ViewLookup.findChildViewById(inflate, i);
                                        if (textView != null) {
                                            i = com.valnotra.android.reader.R.id.upload_progress_bar;
                                            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(inflate, i);
                                            if (progressBar != null) {
                                                // Reached only when all ten child lookups succeed.
                                                return new DialogEditArticleBinding((ConstraintLayout) inflate, buttonsDivider, linearLayout, button, headerBinding, tabLayoutView, pagerView, button2, tabDivider, textView, progressBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here; the message carries the resource name of the
        // id in i, and the inflated view stays attached to root when z was true.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final TabLayoutView infoTabLayout;
    public final Button saveButton;
    private View tabDividerView;

    public final TextView textUploadStatus;
    public final ProgressBar uploadProgressBar;
}
