/*
 * Holds one library category, read from JSON by Jackson through the annotated constructor,
 * converted from a bookshelf category, or built by hand from a name and a child array. Categories
 * nest through the children array, so a root entry can carry a whole subtree. Equality and hashing
 * look only at the id, so two instances with the same non-null id match whatever their other
 * fields hold. toCategoriesArray converts a whole bookshelf array in one pass, keeping its length
 * and order.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so new server fields
 * don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookCategoryEntity implements Serializable {

    private String id;
    private String name;
    private String term;
    private String dcSubjects;
    private String lccSubjects;
    private int booksCount;
    /**
     * Subcategories of this node; null when built from a bookshelf category or when the JSON has
     * no children key.
     */
    private BookCategoryEntity[] children;

    /**
     * Jackson maps each JSON key to a parameter; a missing string key arrives as null and a
     * missing books_count as 0 under Jackson's defaults. Strings pass through getStringClone,
     * while the children array is kept as the same reference.
     */
    @JsonCreator
    public BookCategoryEntity(
        @JsonProperty("id") String id,
        @JsonProperty("name") String name,
        @JsonProperty("term") String term,
        @JsonProperty("dc_subjects") String dcSubjects,
        @JsonProperty("lcc_subjects") String lccSubjects,
        @JsonProperty("books_count") int booksCount,
        @JsonProperty("children") BookCategoryEntity[] children
    ) {
        this.id = ValnotraUtils.getStringClone(id);
        this.name = ValnotraUtils.getStringClone(name);
        this.term = ValnotraUtils.getStringClone(term);
        this.dcSubjects = ValnotraUtils.getStringClone(dcSubjects);
        this.lccSubjects = ValnotraUtils.getStringClone(lccSubjects);
        this.booksCount = booksCount;
        this.children = children;
    }

    /**
     * Only name and children are set, and name is stored as passed without getStringClone. id
     * stays null, so equals returns false for this instance against any object, and hashCode is 0.
     */
    public BookCategoryEntity(String name, BookCategoryEntity[] children) {
        this.name = name;
        this.children = children;
    }

    /**
     * The bookshelf id is turned into text with String.valueOf so it fits the String id used here.
     * booksCount and children are fixed to 0 and null because the bookshelf category carries no
     * count or subtree.
     */
    public BookCategoryEntity(BookshelfResponseEntity.Category category) {
        this.id = String.valueOf(category.getId());
        this.name = ValnotraUtils.getStringClone(category.getName());
        this.term = ValnotraUtils.getStringClone(category.getTerm());
        this.dcSubjects = ValnotraUtils.getStringClone(category.getDc_subjects());
        this.lccSubjects = ValnotraUtils.getStringClone(category.getLcc_subjects());
        this.booksCount = 0;
        this.children = null;
    }

    /**
     * A null array gives null and an empty array gives an empty one. A null element makes the
     * constructor throw NullPointerException when it calls getId.
     */
    public static BookCategoryEntity[] toCategoriesArray(BookshelfResponseEntity.Category[] categories) {
        BookCategoryEntity[] result;

        if (categories == null)
            result = null;
        else {
            result = new BookCategoryEntity[categories.length];
            for (int i = 0; i < categories.length; i++) {
                result[i] = new BookCategoryEntity(categories[i]);
            }
        }

        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTerm() {
        return term;
    }

    public String getDcSubjects() {
        return dcSubjects;
    }

    public String getLccSubjects() {
        return lccSubjects;
    }

    public int getBooksCount() {
        return booksCount;
    }

    public BookCategoryEntity[] getChildren() {
        return children;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Category: ");
        buffer.append("Id: ").append(getId());
        buffer.append(", Name: ").append(getName());
        buffer.append(", Term: ").append(getTerm());
        buffer.append(", DcSubjects: ").append(getDcSubjects());
        buffer.append(", LccSubjects: ").append(getLccSubjects());
        buffer.append(", Books: ").append(booksCount);
        buffer.append(", Children: ").append(getChildren() == null ? "NULL" : getChildren().length);

        return new String(buffer.toString());
    }

    @Override
    public boolean equals(Object obj) {

        // True only when both ids are non-null and equal as strings; if either id is null the
        // result is false.
        if ((obj instanceof BookCategoryEntity) && ((BookCategoryEntity)obj).id != null && this.id != null)
            return this.id.equals(((BookCategoryEntity)obj).id);

        else
            return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
