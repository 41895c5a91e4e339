/*
 * Bus event pairing a book number with its tags and its categories, each carried as one string
 * exactly as passed in. The fields are private with getters only, so they never change after
 * construction.
 */
package com.valnotra.android.reader.bus.events;

public class TagCategoryEvent {

    private int bookNumber;
    private String tags;
    private String categories;

    public TagCategoryEvent(int bookNumber, String tags, String categories) {
        this.bookNumber = bookNumber;
        this.tags = tags;
        this.categories = categories;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public String getTags() {
        return tags;
    }

    public String getCategories() {
        return categories;
    }
}
