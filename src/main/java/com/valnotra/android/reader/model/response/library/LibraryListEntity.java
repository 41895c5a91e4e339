/*
 * Holds a named list of library books read by Jackson from JSON. The books array is stored as the
 * same reference it receives, so changes to its elements show through getBooks.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LibraryListEntity implements Serializable {

    private String name;
    private LibraryBookEntity[] books;

    @JsonCreator
    public LibraryListEntity(
        @JsonProperty("name") String name,
        @JsonProperty("books") LibraryBookEntity[] books
    ) {
        // The name goes through getStringClone; a missing books key leaves books null.
        this.name = ValnotraUtils.getStringClone(name);
        this.books = books;
    }

    public String getName() {
        return name;
    }

    public LibraryBookEntity[] getBooks() {
        return books;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library List: ");
        buffer.append("Name: ").append(getName());
        // Prints only the number of books, or NULL when the array is missing, to keep the line
        // short.
        buffer.append(", Books: ").append(getBooks() == null ? "NULL" : getBooks().length);

        return new String(buffer.toString());
    }
}
