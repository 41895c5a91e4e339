/*
 * Callback for toggling a lookup item, passing the DictionaryItem and its new checked state.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionaryItem;

public interface OnLookupItemClickListener {
    void onItemClicked(DictionaryItem dictionaryItem, boolean checked);
}
