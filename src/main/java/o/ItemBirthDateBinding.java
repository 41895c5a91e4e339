/*
 * View binding for the item_birth_date layout, whose root view is itself a TextView, so rootView
 * and nameTextView refer to the same view.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ItemBirthDateBinding implements ViewBinding {
    public final TextView nameTextView;
    public final TextView rootView;

    private ItemBirthDateBinding(TextView rootView, TextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemBirthDateBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated with no parent and is not attached, so the caller places it and no
        // parent layout params are applied to the root.
        View view = layoutInflater.inflate(com.valnotra.android.reader.R.layout.item_birth_date, null, false);
        if (view != null) {
            // If the layout root is not a TextView, this cast throws ClassCastException.
            TextView textView = (TextView) view;
            return new ItemBirthDateBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
