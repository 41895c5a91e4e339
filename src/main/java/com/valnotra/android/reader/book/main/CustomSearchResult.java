/*
 * Wraps an EPUB SearchResult; the only constructor stores it and leaves _searchResultPdf null.
 */
package com.valnotra.android.reader.book.main;

import com.syrevan.epub.SearchResult;

import o.getDelegate;

public class CustomSearchResult {
    public SearchResult _searchResultEpub = null;
    public getDelegate _searchResultPdf = null;

    public CustomSearchResult(SearchResult searchResult) {
        _searchResultEpub = searchResult;
        _searchResultPdf = null;
    }
}
