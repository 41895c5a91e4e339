/*
 * Inflates the search filters dialog layout and binds its required child views: the buttons, the
 * tab layout, the view pager, the header and the dividers. inflate is the only way to get an
 * instance. It looks up each view in a fixed order and returns a binding only when every view is
 * present. Otherwise it throws and names the first ID it could not find.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;

import com.valnotra.android.reader.R;

public final class FiltersViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TabLayout filtersTabLayout;
    public final ViewPager filtersViewPager;
    public final ViewDialogHeaderBinding headerBinding;
    private LinearLayout buttonsLayout;
    private View buttonsDividerView;
    private View tabDividerView;

    private FiltersViewBinding(ConstraintLayout rootView,
                               View buttonsDividerView, LinearLayout buttonsLayout,
                               Button cancelButton, Button confirmButton,
                               TabLayout filtersTabLayout, ViewPager filtersViewPager,
                               ViewDialogHeaderBinding headerBinding, View tabDividerView) {
        this.rootView = rootView;
        this.buttonsDividerView = buttonsDividerView;
        this.buttonsLayout = buttonsLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.filtersTabLayout = filtersTabLayout;
        this.filtersViewPager = filtersViewPager;
        this.headerBinding = headerBinding;
        this.tabDividerView = tabDividerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * When z is true, viewGroup must be non-null, because the inflated view is added to it.
     */
    public static FiltersViewBinding inflate(LayoutInflater layoutInflater,
                                             ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the returned view is the layout root itself; attaching is
        // done by hand just below, which lets the lookups search from that root.
        View inflate = layoutInflater.inflate(R.layout.fragment_search_filters_dialog,
                viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID currently being looked up, so if a lookup returns null the
        // exception below reports exactly that resource name.
        int i = R.id.buttons_divider_view;
        View buttonsDividerView = ViewBindings.findChildViewById(inflate, R.id.buttons_divider_view);
        if (buttonsDividerView != null) {
            // IDs here come from more than one generated R class; each must match an ID declared
            // in the inflated layout, or the lookup fails.
            i = com.valnotra.reader.pdf.R.id.buttons_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                    com.valnotra.reader.pdf.R.id.buttons_layout);
            if (linearLayout != null) {
                i = com.radaee.R.id.cancel_button;
                Button button = (Button) ViewBindings.findChildViewById(inflate,
                        com.radaee.R.id.cancel_button);
                if (button != null) {
                    i = com.radaee.R.id.confirm_button;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate,
                            com.radaee.R.id.confirm_button);
                    if (button2 != null) {
                        i = R.id.filters_tab_layout;
                        TabLayout filtersTabLayout = (TabLayout) ViewBindings.findChildViewById(
                                inflate, R.id.filters_tab_layout);
                        if (filtersTabLayout != null) {
                            i = R.id.filters_view_pager;
                            ViewPager filtersViewPager = (ViewPager) ViewBindings.findChildViewById(
                                    inflate, R.id.filters_view_pager);
                            if (filtersViewPager != null) {
                                i = com.valnotra.reader.pdf.R.id.header_layout;
                                View headerView = ViewBindings.findChildViewById(inflate,
                                        com.valnotra.reader.pdf.R.id.header_layout);
                                if (headerView != null) {
                                    // The header is a nested layout, so its own binding class
                                    // binds its children.
                                    ViewDialogHeaderBinding headerBinding = ViewDialogHeaderBinding.bind(headerView);
                                    i = R.id.tab_divider_view;
                                    View tabDividerView = ViewBindings.findChildViewById(inflate,
                                            R.id.tab_divider_view);
                                    if (tabDividerView != null) {
                                        // The root cast assumes the layout's top element is a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException.
                                        return new FiltersViewBinding((ConstraintLayout) inflate,
                                                buttonsDividerView, linearLayout, button, button2,
                                                filtersTabLayout, filtersViewPager, headerBinding,
                                                tabDividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the root is already attached to viewGroup if z was
        // true.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
