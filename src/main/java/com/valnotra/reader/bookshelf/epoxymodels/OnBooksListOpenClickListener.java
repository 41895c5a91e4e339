/*
 * Callback asked to open the books list, receiving a View argument.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

public interface OnBooksListOpenClickListener {
    void onBooksListOpenClicked(View sharedHost);
}
