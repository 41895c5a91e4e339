/*
 * Holds one book from a library listing, built in one of three ways: the Jackson constructor fills
 * the server fields, a second constructor takes only title, summary, cover, authors and
 * categories, and a third makes a bare stub marked by isStub. Borrowing state and library
 * membership can change after construction through setters, while the other fields stay fixed.
 * getEnhancementType hands the raw string to ValnotraUtils to get an int code. Authors and
 * categories are arrays of the sibling author and category entities.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LibraryBookEntity implements Serializable {

    /**
     * Set true only through the one-argument constructor; callers check it to tell a stub from a
     * real book.
     */
    private boolean isStub;
    private int id;
    private String title;
    private String summary;
    private String cover;
    private LibraryBookAuthorEntity[] authors;
    private BookCategoryEntity[] categories;
    private String issuedOn;
    private String price;
    private String rating;
    private String publisher;
    private boolean inLibrary;
    private boolean purchased;
    private String webStoreUrl;
    private int previewId;
    /**
     * These initializers run before every constructor body, so each instance starts with
     * enhancementType and reason null and canBeBorrowed true until a setter changes them.
     */
    private String enhancementType = null;
    private boolean canBeBorrowed = true;
    private String reason = null;

    /**
     * Missing int keys become 0 and missing booleans false. Price and rating stay strings. Text
     * fields go through getStringClone, while enhancement_type and both arrays are stored as
     * given.
     */
    @JsonCreator
    public LibraryBookEntity(
        @JsonProperty("id") int id,
        @JsonProperty("title") String title,
        @JsonProperty("summary") String summary,
        @JsonProperty("cover") String cover,
        @JsonProperty("authors") LibraryBookAuthorEntity[] authors,
        @JsonProperty("categories") BookCategoryEntity[] categories,
        @JsonProperty("issued_on") String issuedOn,
        @JsonProperty("price") String price,
        @JsonProperty("rating") String rating,
        @JsonProperty("in_library") boolean inLibrary,
        @JsonProperty("purchased") boolean purchased,
        @JsonProperty("web_store_url") String webStoreUrl,
        @JsonProperty("preview_id") int previewId,
        @JsonProperty("enhancement_type") String enhancementType
    ) {
        isStub = false;
        this.id = id;
        this.title = ValnotraUtils.getStringClone(title);
        this.summary = ValnotraUtils.getStringClone(summary);
        this.cover = ValnotraUtils.getStringClone(cover);
        this.authors = authors;
        this.categories = categories;
        this.issuedOn = ValnotraUtils.getStringClone(issuedOn);
        this.price = ValnotraUtils.getStringClone(price);
        this.rating = ValnotraUtils.getStringClone(rating);
        this.inLibrary = inLibrary;
        this.purchased = purchased;
        this.webStoreUrl = ValnotraUtils.getStringClone(webStoreUrl);
        this.previewId = previewId;
        this.enhancementType = enhancementType;
    }

    /**
     * id and previewId stay 0, inLibrary and purchased false, and the remaining strings null. The
     * given strings and arrays are stored as passed, without getStringClone.
     */
    public LibraryBookEntity(
            String title,
            String summary,
            String cover,
            LibraryBookAuthorEntity[] authors,
            BookCategoryEntity[] categories
    ) {
        isStub = false;
        this.title = title;
        this.summary = summary;
        this.cover = cover;
        this.authors = authors;
        this.categories = categories;
    }

    /**
     * Only isStub and the field defaults are set, so a stub has id 0, null strings and arrays, and
     * canBeBorrowed true.
     */
    public LibraryBookEntity(boolean isStub) {
        this.isStub = isStub;
    }

    public boolean isStub() {
        return isStub;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public LibraryBookAuthorEntity[] getAuthors() {
        return authors;
    }

    public BookCategoryEntity[] getCategories() {
        return categories;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public String getPublisher() {
        return publisher;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    /**
     * Changes only this instance, so the value the server sent can be overwritten locally.
     */
    public void setIsInLibrary(boolean isInLibrary) {
        this.inLibrary = isInLibrary;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public String getWebStoreUrl() {
        return webStoreUrl;
    }

    public int getPreviewId() {
        return previewId;
    }

    /**
     * Returns the int code that ValnotraUtils derives from the raw string. Use
     * getRawEnhancementType for the string itself.
     */
    public int getEnhancementType() {
        return ValnotraUtils.getBookEnhancementType(enhancementType);
    }

    public String getRawEnhancementType() {
        return enhancementType;
    }

    /**
     * Together with setReasonWhyCannotBorrow, this records borrowing state after construction;
     * nothing in this class keeps the two values in step.
     */
    public void setCanBeBorrowed(boolean canBeBorrowed) {
        this.canBeBorrowed = canBeBorrowed;
    }

    public boolean canBeBorrowed() {
        return canBeBorrowed;
    }

    /**
     * The reason passes through getStringClone, like the fields set from JSON.
     */
    public void setReasonWhyCannotBorrow(String reason) {
        this.reason = ValnotraUtils.getStringClone(reason);
    }

    public String getReasonWhyCannotBorrow() {
        return reason;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Category: ");
        buffer.append("Id: ").append(id);
        buffer.append(", Title: ").append(title);
        buffer.append(", Summary: ").append(summary);
        buffer.append(", Cover: ").append(cover);
        // Prints array lengths rather than their contents so the line stays short; a missing array
        // prints NULL.
        buffer.append(", Authors: ").append(authors == null ? "NULL" : authors.length);
        buffer.append(", Categories: ").append(categories == null ? "NULL" : categories.length);
        buffer.append(", Issued On: ").append(issuedOn);
        buffer.append(", Price: ").append(price);
        buffer.append(", Rating: ").append(rating);
        buffer.append(", Publisher: ").append(publisher);
        buffer.append(", In Library: ").append(inLibrary);
        buffer.append(", Purchased: ").append(purchased);
        buffer.append(", Web Store Url: ").append(webStoreUrl);
        buffer.append(", Preview Id: ").append(previewId);
        buffer.append(", Enh. Type: ").append(enhancementType);

        return new String(buffer.toString());
    }
}
