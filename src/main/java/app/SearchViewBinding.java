/*
 * View binding for the search view layout. inflate creates the layout without a parent, then looks
 * up six required children by ID in a fixed order: clear button, divider, filters button, icon,
 * buttons layout and edit text. The first lookup that returns null stops the chain, and its ID is
 * reported in a NullPointerException that carries the resource name. On success, the
 * RelativeLayout root is stored both as rootView and as parentLayout. getRoot returns the root.
 * All view fields are public and final, so a binding cannot be re-pointed after creation.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SearchViewBinding implements ViewBinding {
    public final ImageButton clearImageButton;
    public final ImageView dividerImageView;
    public final ImageButton filtersImageButton;
    public final ImageView iconImageView;
    /**
     * The same object as rootView, because inflate passes the root for both.
     */
    public final RelativeLayout parentLayout;
    public final LinearLayout searchButtonsLayout;
    public final EditText searchEditText;
    public final RelativeLayout rootView;

    private SearchViewBinding(RelativeLayout rootView, ImageButton clearImageButton, ImageView dividerImageView, ImageButton filtersImageButton, ImageView iconImageView, RelativeLayout parentLayout, LinearLayout searchButtonsLayout, EditText searchEditText) {
        this.rootView = rootView;
        this.clearImageButton = clearImageButton;
        this.dividerImageView = dividerImageView;
        this.filtersImageButton = filtersImageButton;
        this.iconImageView = iconImageView;
        this.parentLayout = parentLayout;
        this.searchButtonsLayout = searchButtonsLayout;
        this.searchEditText = searchEditText;
    }

    public static SearchViewBinding inflate(LayoutInflater inflater) {
        int layoutId = R.layout.view_search_view;
        // With a null parent and no attach, the root is returned detached, and the caller decides
        // where it goes.
        View view = inflater.inflate(layoutId, null, false);
        // Starting with the first child's ID means a failed first lookup is already reported
        // correctly without an else branch.
        int missingId = R.id.clear_image_button;
        ImageButton clearImageButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
        if (clearImageButton != null) {
            int dividerId = R.id.divider_image_view;
            ImageView dividerImageView = (ImageView) ViewBindings.findChildViewById(view, dividerId);
            if (dividerImageView != null) {
                int filtersId = R.id.filters_image_button;
                ImageButton filtersImageButton = (ImageButton) ViewBindings.findChildViewById(view, filtersId);
                if (filtersImageButton != null) {
                    int iconId = R.id.icon_image_view;
                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
                    if (iconImageView != null) {
                        int buttonsLayoutId = R.id.search_buttons_layout;
                        LinearLayout searchButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(view, buttonsLayoutId);
                        if (searchButtonsLayout != null) {
                            int editTextId = R.id.search_edit_text;
                            EditText searchEditText = (EditText) ViewBindings.findChildViewById(view, editTextId);
                            if (searchEditText != null) {
                                // Reached only when all six lookups succeed; the root is passed
                                // twice, once as the root and once as parentLayout.
                                return new SearchViewBinding((RelativeLayout) view, clearImageButton, dividerImageView, filtersImageButton, iconImageView, (RelativeLayout) view, searchButtonsLayout, searchEditText);
                            }
                            // Each else branch records the ID whose lookup failed, so the error
                            // names exactly the first missing view.
                            missingId = editTextId;
                        } else {
                            missingId = buttonsLayoutId;
                        }
                    } else {
                        missingId = iconId;
                    }
                } else {
                    missingId = filtersId;
                }
            } else {
                missingId = dividerId;
            }
        }
        // Turns the numeric ID into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
