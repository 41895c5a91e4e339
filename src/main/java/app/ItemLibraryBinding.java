/*
 * Holds the five views of one library row, found once at binding so that later updates need no
 * lookups. inflate builds an unattached row and passes it to bind, which also accepts a row that
 * is already inflated.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * View binding of item_library (generated form): one library row.
 */
public final class ItemLibraryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView logoImage;
    public final TextView nameText;
    public final Chip typeChip;
    public final TextView booksCountText;

    private ItemLibraryBinding(LinearLayout root, ImageView logoImage, TextView nameText, Chip typeChip, TextView booksCountText) {
        this.root = root;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.typeChip = typeChip;
        this.booksCountText = booksCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Because attachToRoot is false, the parent only supplies layout parameters, and the
        // caller attaches the row.
        return bind(inflater.inflate(R.layout.item_library, parent, false));
    }

    public static ItemLibraryBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws. The ids are not checked, so a
        // missing view leaves its field null.
        return new ItemLibraryBinding((LinearLayout) view, view.findViewById(R.id.logo_image), view.findViewById(R.id.name_text),
                view.findViewById(R.id.type_chip), view.findViewById(R.id.books_count_text));
    }
}
