/*
 * View binding for a row layout with a ConstraintLayout root that holds a button, a text view and
 * a check box. inflate builds the layout without attaching it, then looks up each child by id in a
 * fixed order. If any child is missing it throws; otherwise it returns a binding that holds all
 * four views.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectableItemBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout rootView;
    public final TextView nameTextView;
    public final CheckBox selectCheckBox;

    /**
     * Private, so inflate is the only way to create a binding.
     */
    private ItemSelectableItemBinding(ConstraintLayout constraintLayout, Button button, TextView textView, CheckBox checkBox) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.nameTextView = textView;
        this.selectCheckBox = checkBox;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemSelectableItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false means viewGroup supplies only layout parameters, and the caller must add
        // the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.item_selectable_item, viewGroup, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was not found.
        int id = R.id.action_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, id);
        if (button != null) {
            id = R.id.name_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                id = R.id.select_check_box;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, id);
                if (checkBox != null) {
                    return new ItemSelectableItemBinding((ConstraintLayout) inflate, button, textView, checkBox);
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(inflate.getResources().getResourceName(id))));
    }
}
