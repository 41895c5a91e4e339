/*
 * One-method callback receiving the View clicked to open sorting.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

public interface OnSortOpenClickListener {
  void onSortOpenClicked(View view);
}
