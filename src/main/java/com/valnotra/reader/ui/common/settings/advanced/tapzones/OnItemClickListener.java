package com.valnotra.reader.ui.common.settings.advanced.tapzones;

/**
 * Receives the item picked in the tap-zone actions list.
 */
public interface OnItemClickListener<T> {
    void onItemClicked(T item);
}
