/*
 * Gives typed access to the local-books upload layout under a ConstraintLayout root: add-files and
 * select-files buttons, a books layout, a no-books layout, a formats image view and a recycler
 * view of items. inflate produces the view tree from the layout resource and passes its root to
 * bind. bind checks six ids in a fixed order and constructs the binding only when every view is
 * present, so the fields are non-null afterwards.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookshelfBookUploadLocalBooksBinding implements ViewBinding {
    public final Button addFilesButton;
    public final LinearLayout booksLayout;
    public final ImageView formatsImageView;
    public final RecyclerView itemsRecyclerView;
    public final LinearLayout noBooksLayout;
    private final ConstraintLayout rootView;
    public final Button selectFilesButton;

    /**
     * Same-typed arguments come in pairs: add-files then select-files for the buttons, and books
     * then no-books for the layouts. bind must keep this order, because swapping them still
     * compiles.
     */
    private FragmentBookshelfBookUploadLocalBooksBinding(ConstraintLayout constraintLayout, Button button, LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout2, Button button2) {
        this.rootView = constraintLayout;
        this.addFilesButton = button;
        this.booksLayout = linearLayout;
        this.formatsImageView = imageView;
        this.itemsRecyclerView = recyclerView;
        this.noBooksLayout = linearLayout2;
        this.selectFilesButton = button2;
    }

    @Override // o.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookshelfBookUploadLocalBooksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated with attach false so the layout's own root is returned. It is attached manually
     * only when attachToParent is true, which then requires a non-null viewGroup.
     */
    public static FragmentBookshelfBookUploadLocalBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_bookshelf_book_upload_local_books, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentBookshelfBookUploadLocalBooksBinding bind(View view) {
        String message;
        // id holds the id of the lookup being tried. After a null result it stays at that value,
        // and the exception reports it.
        int id = R.id.add_files_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.books_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.formats_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.items_recycler_view;
                    // A view with this id that is not a RecyclerView throws ClassCastException
                    // here instead of reaching the missing-view message.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.no_books_layout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.select_files_button;
                            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                            if (button2 != null) {
                                // Reached only when all six lookups returned views. The root must
                                // be a ConstraintLayout for this cast.
                                return new FragmentBookshelfBookUploadLocalBooksBinding((ConstraintLayout) view, button, linearLayout, imageView, recyclerView, linearLayout2, button2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if add_files_button and books_layout exist but formats_image_view does not,
        // this message names formats_image_view and nothing after it is checked.
        message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
