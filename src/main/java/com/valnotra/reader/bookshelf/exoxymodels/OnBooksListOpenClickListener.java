/*
 * One-method callback receiving the View clicked to open the books list.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

import android.view.View;

public interface OnBooksListOpenClickListener {
  void onBooksListOpenClicked(View view);
}
