/*
 * A search-result row that shows "Page " plus the result's position and the result's text; bind
 * needs pageNumber and textToShow to be assigned beforehand.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.valnotra.android.reader.search.SearchResultItem;

public class SearchResultItemView extends LinearLayout
{
	GothamFontTextView pageNumber;
	GothamFontTextView textToShow;
	
	public SearchResultItemView(Context context)
	{
		super(context);
	}

	public void bind(SearchResultItem result)
	{
        // The position is printed exactly as stored, with no offset added.
        pageNumber.setText("Page " + result.position);
		textToShow.setText(result.text);
	}
}
