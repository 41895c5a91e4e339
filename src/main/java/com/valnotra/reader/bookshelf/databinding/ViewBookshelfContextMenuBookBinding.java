/*
 * Binds a LinearLayout menu that holds nine text views to typed public fields. inflate builds the
 * layout and calls bind; callers with an existing view call bind directly. Several ids here are
 * shared with other menus: delete_text_view and update_text_view appear in
 * ViewBookshelfContextMenuBinding, and the completed, favorites and planned list ids appear in the
 * books-list binding. This is safe because every lookup searches only under the view passed to
 * bind.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookshelfContextMenuBookBinding implements ViewBinding {
    /**
     * All nine text views and the root are final and assigned only in the private constructor.
     * bind reaches that constructor only after every lookup has returned non-null.
     */
    public final TextView completedListTextView;
    public final TextView currentRemoveListTextView;
    public final TextView deleteTextView;
    public final TextView favoritesListTextView;
    public final TextView kindleTextView;
    public final TextView openWithTextView;
    public final TextView plannedListTextView;
    public final TextView removeFromDeviceTextView;
    private final LinearLayout rootView;
    public final TextView updateTextView;

    private ViewBookshelfContextMenuBookBinding(LinearLayout rootView,
       TextView completedListTextView, TextView currentRemoveListTextView, TextView deleteTextView,
      TextView favoritesListTextView, TextView kindleTextView, TextView openWithTextView,
      TextView plannedListTextView, TextView removeFromDeviceTextView, TextView updateTextView) {
        this.rootView = rootView;
        this.completedListTextView = completedListTextView;
        this.currentRemoveListTextView = currentRemoveListTextView;
        this.deleteTextView = deleteTextView;
        this.favoritesListTextView = favoritesListTextView;
        this.kindleTextView = kindleTextView;
        this.openWithTextView = openWithTextView;
        this.plannedListTextView = plannedListTextView;
        this.removeFromDeviceTextView = removeFromDeviceTextView;
        this.updateTextView = updateTextView;
    }

    @Override // o.LifecycleRegistry_androidKt
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attach false, so the result has no parent and no parent layout
     * params.
     */
    public static ViewBookshelfContextMenuBookBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBookshelfContextMenuBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // addView runs before bind. If bind then throws for a missing child, the inflated view has
        // already been added to the parent.
        View root = layoutInflater.inflate(R.layout.view_bookshelf_context_menu_book, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested in a fixed sequence from completed_list_text_view to
     * update_text_view, so the exception names the first absent id in that sequence. For example,
     * given a root inflated from the books-list layout, completed_list_text_view is found because
     * that layout shares the id. current_remove_list_text_view is then missing, so id holds it and
     * the message names it, and the remaining seven lookups never run.
     */
    public static ViewBookshelfContextMenuBookBinding bind(View view) {
        int id = R.id.completed_list_text_view;
        TextView completedListTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (completedListTextView != null) {
            id = R.id.current_remove_list_text_view;
            TextView currentRemoveListTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (currentRemoveListTextView != null) {
                id = R.id.delete_text_view;
                TextView deleteTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (deleteTextView != null) {
                    id = R.id.favorites_list_text_view;
                    TextView favoritesListTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (favoritesListTextView != null) {
                        id = R.id.kindle_text_view;
                        TextView kindleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (kindleTextView != null) {
                            id = R.id.open_with_text_view;
                            TextView openWithTextView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (openWithTextView != null) {
                                id = R.id.planned_list_text_view;
                                TextView plannedListTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (plannedListTextView != null) {
                                    id = R.id.remove_from_device_text_view;
                                    TextView removeFromDeviceTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (removeFromDeviceTextView != null) {
                                        id = R.id.update_text_view;
                                        TextView updateTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (updateTextView != null) {
                                            // The arguments must follow the constructor's
                                            // parameter order. Because nine of the ten share the
                                            // TextView type, swapping two of them would still
                                            // compile but would bind fields to the wrong views.
                                            return new ViewBookshelfContextMenuBookBinding((LinearLayout) view, completedListTextView, currentRemoveListTextView, deleteTextView, favoritesListTextView, kindleTextView, openWithTextView, plannedListTextView, removeFromDeviceTextView, updateTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
