/*
 * A store grid cell for one book. bind hands the cover and image view to
 * ValnoTraApplication.setImagePicasso, then sets the title, a space-separated author list and a
 * dollar price. The price view is hidden whenever the price text is empty. All four child views
 * must be assigned before bind.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.model.response.library.LibraryBookAuthorEntity;
import com.valnotra.android.reader.model.response.library.LibraryBookEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class StoreItemGridView extends LinearLayout
{
    ImageView bookItemCover;
    GothamFontTextView bookItemTitle;
    GothamFontTextView bookItemAuthor;
    GothamFontTextView bookPrice;

    public StoreItemGridView(Context context)
    {
        super(context);
    }

    public void bind(LibraryBookEntity book)
    {
        ValnoTraApplication.setImagePicasso(book.getCover(), bookItemCover, true);

        bookItemTitle.setText(book.getTitle());

        StringBuilder authorsNames = new StringBuilder();

        // Each name is followed by a space, so authors "A" and "B" give "A B " with a trailing
        // space. An empty author list gives empty text.
        for (LibraryBookAuthorEntity libAuthor : book.getAuthors())
            authorsNames.append(libAuthor.getName() + " ");

        bookItemAuthor.setText(authorsNames);

        // The price text comes from ValnotraUtils.getStringClone; a zero-length result hides the
        // price instead of showing a bare "$".
        String price = ValnotraUtils.getStringClone(book.getPrice());

        if (price.length() > 0)
        {
            bookPrice.setVisibility(View.VISIBLE);
            bookPrice.setText("$" + price);
        }
        else
        {
            // GONE rather than INVISIBLE, so the price row takes no layout space.
            bookPrice.setVisibility(View.GONE);
        }
    }
}
