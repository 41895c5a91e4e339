/*
 * Callback asked to open the sort options, receiving a View argument.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

import android.view.View;

public interface OnSortOpenClickListener {
    void onSortOpenClicked(View sharedHost);
}
