/*
 * Declares one callback, onPositionRefresh, with no arguments and no result.
 */
package com.valnotra.reader.epub.core;

public interface EpubOnPositionRefreshListener {
   void onPositionRefresh();
}
