/*
 * Callback contract for handling a back press, with one no-argument method.
 */
package com.valnotra.reader.common.base;

public interface OnBackPressedListener {
    void onBackPressed();
}
