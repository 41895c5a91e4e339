/*
 * Plain holder pairing a piece of text with an int position.
 */
package com.valnotra.android.reader.search;

public class SearchResultItem {
    public String text;
    public int position;
}
