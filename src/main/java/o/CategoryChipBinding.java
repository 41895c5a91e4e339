package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/** View binding of the category_chip layout, included in the library book detail. */
public final class CategoryChipBinding implements ViewBinding {
    private final Chip rootView;

    private CategoryChipBinding(Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    public Chip getRoot() {
        return rootView;
    }

    public static CategoryChipBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CategoryChipBinding((Chip) rootView);
    }
}
