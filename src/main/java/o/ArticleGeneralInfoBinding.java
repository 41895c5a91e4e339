/*
 * Inflates the article general-info form and binds its eleven child views into one holder. The
 * form is a scrolling view holding title, description, author and cover-selection sections.
 * inflate is the only factory: it inflates against the given parent, optionally attaches, then
 * resolves every id in a fixed order and throws at the first one missing. Only the three edit
 * texts and the cover recycler view are public; the labels and section layouts are kept privately
 * and are otherwise reachable only through getRoot's tree.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ArticleGeneralInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Section containers and labels are stored from the constructor, but no accessor in this class
     * exposes them.
     */
    private LinearLayout coverSelectionLayout, titleLayout;
    public final androidx.appcompat.widget.AppCompatEditText titleEditText;
    public final com.airbnb.epoxy.EpoxyRecyclerView coverSelectionRecyclerView;
    public final androidx.appcompat.widget.AppCompatEditText descriptionEditText;
    public final androidx.appcompat.widget.AppCompatEditText authorEditText;
    private androidx.appcompat.widget.AppCompatTextView descriptionTitle;
    private LinearLayout authorLayout;
    private androidx.appcompat.widget.AppCompatTextView titleLabel;
    private LinearLayout descriptionLayout;
    /**
     * The inflated root, returned by getRoot; final, unlike the private labels and layouts.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private androidx.appcompat.widget.AppCompatTextView authorLabel;

    /**
     * Positional arguments follow the lookup order in inflate, grouped by section: author, cover,
     * description, title. Several parameters share a type, such as the three AppCompatEditTexts,
     * so a reordered call would compile and bind the wrong views.
     */
    private ArticleGeneralInfoBinding(androidx.core.widget.NestedScrollView nestedScrollView, androidx.appcompat.widget.AppCompatEditText appCompatEditText, androidx.appcompat.widget.AppCompatTextView appCompatTextView, LinearLayout linearLayout, LinearLayout linearLayout2, com.airbnb.epoxy.EpoxyRecyclerView recyclerView, androidx.appcompat.widget.AppCompatEditText appCompatEditText2, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, LinearLayout linearLayout3, androidx.appcompat.widget.AppCompatEditText appCompatEditText3, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, LinearLayout linearLayout4) {
        this.scrollView = nestedScrollView;
        this.authorEditText = appCompatEditText;
        this.authorLabel = appCompatTextView;
        this.authorLayout = linearLayout;
        this.coverSelectionLayout = linearLayout2;
        this.coverSelectionRecyclerView = recyclerView;
        this.descriptionEditText = appCompatEditText2;
        this.descriptionTitle = appCompatTextView2;
        this.descriptionLayout = linearLayout3;
        this.titleEditText = appCompatEditText3;
        this.titleLabel = appCompatTextView3;
        this.titleLayout = linearLayout4;
    }

    public static ArticleGeneralInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attachToRoot is false lets the inflater build the root's layout
        // params for that parent without adding it. A null viewGroup works here only when
        // attachToParent is false, since addView below needs the parent.
        View inflate = layoutInflater.inflate(com.valnotra.android.reader.R.layout.fragment_article_general_info, viewGroup, false);
        if (attachToParent) {
            // addView uses the layout params built by the inflate call above, because the view was
            // inflated against this same parent.
            viewGroup.addView(inflate);
        }
        // i holds the id currently being searched and is updated before each lookup, so the
        // exception names the view that was absent.
        int i = com.valnotra.android.reader.R.id.author_edit_text;
        androidx.appcompat.widget.AppCompatEditText appCompatEditText = (androidx.appcompat.widget.AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.author_edit_text);
        if (appCompatEditText != null) {
            i = com.valnotra.android.reader.R.id.author_label;
            androidx.appcompat.widget.AppCompatTextView appCompatTextView = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.author_label);
            if (appCompatTextView != null) {
                i = com.valnotra.android.reader.R.id.author_layout;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.author_layout);
                if (linearLayout != null) {
                    i = com.valnotra.android.reader.R.id.cover_selection_layout;
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.cover_selection_layout);
                    if (linearLayout2 != null) {
                        i = com.valnotra.android.reader.R.id.cover_selection_recycler_view;
                        // This cast requires the layout to declare this view as an
                        // com.airbnb.epoxy.EpoxyRecyclerView.
                        com.airbnb.epoxy.EpoxyRecyclerView recyclerView = (com.airbnb.epoxy.EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.cover_selection_recycler_view);
                        if (recyclerView != null) {
                            i = com.valnotra.android.reader.R.id.description_edit_text;
                            androidx.appcompat.widget.AppCompatEditText appCompatEditText2 = (androidx.appcompat.widget.AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.description_edit_text);
                            if (appCompatEditText2 != null) {
                                i = com.valnotra.android.reader.R.id.description_label;
                                androidx.appcompat.widget.AppCompatTextView appCompatTextView2 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.description_label);
                                if (appCompatTextView2 != null) {
                                    i = com.valnotra.android.reader.R.id.description_layout;
                                    LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.description_layout);
                                    if (linearLayout3 != null) {
                                        i = com.valnotra.android.reader.R.id.title_edit_text;
                                        androidx.appcompat.widget.AppCompatEditText appCompatEditText3 = (androidx.appcompat.widget.AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.title_edit_text);
                                        if (appCompatEditText3 != null) {
                                            i = com.valnotra.android.reader.R.id.title_label;
                                            androidx.appcompat.widget.AppCompatTextView appCompatTextView3 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.title_label);
                                            if (appCompatTextView3 != null) {
                                                i = com.valnotra.android.reader.R.id.title_layout;
                                                LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.valnotra.android.reader.R.id.title_layout);
                                                if (linearLayout4 != null) {
                                                    // The root must be a NestedScrollView for this cast
                                                    // to succeed. The twelve arguments are the root plus
                                                    // the eleven views found above.
                                                    return new ArticleGeneralInfoBinding((androidx.core.widget.NestedScrollView) inflate, appCompatEditText, appCompatTextView, linearLayout, linearLayout2, recyclerView, appCompatEditText2, appCompatTextView2, linearLayout3, appCompatEditText3, appCompatTextView3, linearLayout4);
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
        }
        // Thrown at the first null lookup, so later ids are not checked. For example, if only the
        // title label were missing, the message would name title_label after the nine earlier
        // lookups succeed.
        throw new NullPointerException(("Missing required view with ID: ").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
