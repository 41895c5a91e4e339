/*
 * Holds one review of a book, read by Jackson from JSON: an integer rating, the text, the creation
 * time and the nested author. No setters exist, so the values stay as the constructor received
 * them.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookReviewEntity implements Serializable {

    private int rating;
    private String text;
    private String createdAt;
    private BookReviewCommentAuthorEntity author;

    /**
     * A missing rating arrives as 0, which can't be told apart from a real rating of 0. created_at
     * stays an unparsed string, and the author reference is stored as given.
     */
    @JsonCreator
    public BookReviewEntity(
        @JsonProperty("rating") int rating,
        @JsonProperty("text") String text,
        @JsonProperty("created_at") String createdAt,
        @JsonProperty("author") BookReviewCommentAuthorEntity author
    ) {
        this.rating = rating;
        this.text = ValnotraUtils.getStringClone(text);
        this.createdAt = ValnotraUtils.getStringClone(createdAt);
        this.author = author;
    }

    public int getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public BookReviewCommentAuthorEntity getAuthor() {
        return author;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Review: ");
        buffer.append("Rating: ").append(getRating());
        buffer.append(", Text: ").append(getText());
        buffer.append(", Created At: ").append(getCreatedAt());
        // Embeds the author's toString, or "null" when the review has no author.
        buffer.append(", ").append(getAuthor());

        return new String(buffer.toString());
    }
}
