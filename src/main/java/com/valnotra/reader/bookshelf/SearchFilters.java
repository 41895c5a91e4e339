/*
 * Holds three optional filter lists (categories, tags and authors) as a value object. Equality,
 * hash and text form all cover exactly these three public, mutable fields. The no-argument
 * constructor goes through a private byte-taking constructor, which leaves all three lists null.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFilters {
    public List<BookCategory> categories;
    public List<BookAuthor> authors;
    public List<BookTag> tags;

    /**
     * The parameters come in the order categories, tags, authors, which is not the field
     * declaration order, so callers passing lists by position must follow this order.
     */
    public SearchFilters(List<BookCategory> categories, List<BookTag> tags, List<BookAuthor> authors) {
        this.categories = categories;
        this.tags = tags;
        this.authors = authors;
    }

    @Override
    public final String toString() {
        List<BookCategory> categories = this.categories;
        List<BookTag> tags = this.tags;
        List<BookAuthor> authors = this.authors;
        return "SearchFilters(categories=" + categories + ", tags=" + tags + ", authors=" + authors + ")";
    }

    @Override
    public final int hashCode() {
        List<BookCategory> categories = this.categories;
        int i = 0;
        // Combines the lists in the order categories, tags, authors with multiplier 31, and a null
        // list counts as 0, so three null lists hash to 0. Reassigning a public field changes the
        // result, as does changing a list's contents.
        int hashCode = ((categories == null ? 0 : categories.hashCode()) * 31) + (this.tags == null ? 0 : this.tags.hashCode());
        List<BookAuthor> authors = this.authors;
        if (authors != null) {
            i = authors.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchFilters)) {
            return false;
        }
        SearchFilters searchFilters = (SearchFilters) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses List.equals, so filters
        // whose lists are equal element by element compare equal.
        if (!Intrinsics.areEqual(this.categories, searchFilters.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, searchFilters.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authors, searchFilters.authors)) {
            return false;
        }
        return true;
    }

    /**
     * Reached only from the no-argument constructor, and the byte value is ignored.
     */
    private SearchFilters(byte b) {
        this(null, null, null);
    }

    public SearchFilters() {
        this((byte) 0);
    }
}
