/*
 * Holds one book author, read from JSON by Jackson or converted from a bookshelf author.
 * toAuthorsArray converts a whole bookshelf array element by element, keeping order and length. No
 * setters exist, so values are fixed once built.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LibraryBookAuthorEntity implements Serializable {

    private String id;
    private String name;
    /**
     * Birth and death dates stay as the raw strings from the source; nothing here parses or checks
     * them.
     */
    private String bornOn;
    private String diedOn;

    /**
     * Every field goes through getStringClone; a missing key leaves that field null.
     */
    @JsonCreator
    public LibraryBookAuthorEntity(
        @JsonProperty("id") String id,
        @JsonProperty("name") String name,
        @JsonProperty("born_on") String bornOn,
        @JsonProperty("died_on") String diedOn
    ) {
        this.id = ValnotraUtils.getStringClone(id);
        this.name = ValnotraUtils.getStringClone(name);
        this.bornOn = ValnotraUtils.getStringClone(bornOn);
        this.diedOn = ValnotraUtils.getStringClone(diedOn);
    }

    /**
     * The bookshelf id is turned into text with String.valueOf so both sources give the same
     * String id type. The name and date strings are cloned with getStringClone.
     */
    public LibraryBookAuthorEntity(BookshelfResponseEntity.Author author) {
        this.id = String.valueOf(author.getId());
        this.name = ValnotraUtils.getStringClone(author.getName());
        this.bornOn = ValnotraUtils.getStringClone(author.getBorn_on());
        this.diedOn = ValnotraUtils.getStringClone(author.getDied_on());
    }

    /**
     * A null array gives null and an empty one gives an empty result. A null element throws
     * NullPointerException inside the constructor when getId is called on it.
     */
    public static LibraryBookAuthorEntity[] toAuthorsArray(BookshelfResponseEntity.Author[] authors) {
        LibraryBookAuthorEntity[] result;

        if (authors == null)
            result = null;
        else {
            result = new LibraryBookAuthorEntity[authors.length];
            for (int i = 0; i < authors.length; i++) {
                result[i] = new LibraryBookAuthorEntity(authors[i]);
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

    public String getBornOn() {
        return bornOn;
    }

    public String getDiedOn() {
        return diedOn;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Author: ");
        buffer.append("Id: ").append(getId());
        buffer.append(", Name: ").append(getName());
        buffer.append(", BornOn: ").append(getBornOn());
        buffer.append(", DiedOn: ").append(getDiedOn());

        return new String(buffer.toString());
    }
}
