/*
 * Holds one owned-book record that Jackson reads from JSON. Jackson calls the annotated
 * constructor with the value found under each key and ignores any other keys. The fields are set
 * once there, then only read through the getters or printed by toString, and nothing here changes
 * them later.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped instead of failing, so the server can add fields without breaking
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OwnerShipResponseEntity
{
    private int bookNumber;
    private String bookSummary;
    private String bookTitle;
    private String bookCover;
    private String[] bookTags;
    /**
     * Author and category elements use the nested types of the bookshelf response, so both
     * responses parse the same JSON shape for them.
     */
    private BookshelfResponseEntity.Author[] bookAuthors;
    private BookshelfResponseEntity.Category[] bookCategories;
    private int bookStoreID;
    private String bookReadTime;
    private boolean bookIsLoaned;
    private String bookExpiresAt;
    private boolean bookIsPublic;
    private int bookDownloadSize;

    /**
     * Each annotation gives the JSON key for its parameter. Under Jackson's default settings a
     * missing or null number arrives as 0 and a missing flag as false, while missing strings and
     * arrays stay null.
     */
    @JsonCreator
    public OwnerShipResponseEntity(
            @JsonProperty("number") int number,
            @JsonProperty("summary") String summary,
            @JsonProperty("title") String title,
            @JsonProperty("cover") String cover,
            @JsonProperty("tags") String[] tags,
            @JsonProperty("authors") BookshelfResponseEntity.Author[] authors,
            @JsonProperty("categories") BookshelfResponseEntity.Category[] categories,
            @JsonProperty("store_id") int storeID,
            @JsonProperty("read_time") String readTime,
            @JsonProperty("loaned") boolean isLoaned,
            @JsonProperty("expires_at") String expiresAt,
            @JsonProperty("public_access") boolean isPublic,
            @JsonProperty("download_size") int downloadSize)
    {
        this.bookNumber = number;
        this.bookSummary = summary;
        this.bookTitle = title;
        this.bookCover = cover;
        // The arrays are stored as passed, not copied, so the getters below return that same array
        // and a caller that edits it changes this object.
        this.bookTags = tags;
        this.bookAuthors = authors;
        this.bookCategories = categories;
        this.bookStoreID = storeID;
        this.bookReadTime = readTime;
        this.bookIsLoaned = isLoaned;
        this.bookExpiresAt = expiresAt;
        this.bookIsPublic = isPublic;
        this.bookDownloadSize = downloadSize;
    }

    /**
     * The getter names differ from the JSON keys, so code working on the parsed object goes
     * through these and not through the keys.
     */
    public int getBookNumber() { return this.bookNumber; }
    public String getBookSummary() { return this.bookSummary; }
    public String getBookTitle() { return this.bookTitle; }
    public String getBookCover() { return this.bookCover; }
    public String[] getBookTags() { return this.bookTags; }
    public BookshelfResponseEntity.Author[] getBookAuthors() { return this.bookAuthors; }
    public BookshelfResponseEntity.Category[] getBookCategories() { return this.bookCategories; }
    public int getBookStoreID() { return this.bookStoreID; }
    public String getBookReadTime() { return this.bookReadTime; }
    public boolean getBookIsLoaned() { return this.bookIsLoaned; }
    public String getBookExpiresAt() { return this.bookExpiresAt; }
    public boolean getBookIsPublic() { return this.bookIsPublic; }
    public int getBookDownloadSize() { return this.bookDownloadSize; }

    /**
     * Lists the scalar fields in a fixed order. Tags, authors and categories are left out, and
     * null strings print as the word null.
     */
    public String toString() {
        StringBuilder newString = new StringBuilder("OwnerShip: ");
        newString.append(", Book number: ")
                 .append(this.bookNumber)
                 .append(", Summary: ")
                 .append(this.bookSummary)
                 .append(", Title: ")
                 .append(this.bookTitle)
                 .append(", Cover: ")
                 .append(this.bookCover)
                 .append(", Store ID: ")
                 .append(this.bookStoreID)
                 .append(", Read time: ")
                 .append(this.bookReadTime)
                 .append(", Loaned: ")
                 .append(this.bookIsLoaned)
                 .append(", Expires at: ")
                 .append(this.bookExpiresAt)
                 .append(", Public: ")
                 .append(this.bookIsPublic)
                 .append(", Size: ")
                 .append(this.bookDownloadSize);
        return new String(newString.toString());
    }
}
