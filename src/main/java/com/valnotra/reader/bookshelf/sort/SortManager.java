/*
 * Contract for a sort control over values of type T: a label resource and a picker menu.
 */
package com.valnotra.reader.bookshelf.sort;

import android.view.View;

public interface SortManager<T> {
    int currentSortName(T t);

    void showContextMenu(View view, T t);
}
