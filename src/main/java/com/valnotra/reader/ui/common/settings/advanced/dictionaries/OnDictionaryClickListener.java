/*
 * Callback for a clicked dictionary item and its availability flag.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

public interface OnDictionaryClickListener<T> {
    void onItemClicked(T t, boolean z);
}
