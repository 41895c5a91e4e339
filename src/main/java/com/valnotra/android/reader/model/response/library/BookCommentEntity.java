/*
 * Holds one comment on a book as Jackson reads it from JSON, with its text, creation time and a
 * nested author object. The author type is the same one BookReviewEntity uses, and toString embeds
 * the author's own toString in its output.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookCommentEntity implements Serializable {

    private int id;
    private String text;
    private String createdAt;
    private BookReviewCommentAuthorEntity author;

    /**
     * A missing id arrives as 0. created_at stays the raw string from the server and isn't parsed
     * into a date. The author is kept as the same reference Jackson built.
     */
    @JsonCreator
    public BookCommentEntity(
        @JsonProperty("id") int id,
        @JsonProperty("text") String text,
        @JsonProperty("created_at") String createdAt,
        @JsonProperty("author") BookReviewCommentAuthorEntity author
    ) {
        this.id = id;
        this.text = ValnotraUtils.getStringClone(text);
        this.createdAt = ValnotraUtils.getStringClone(createdAt);
        this.author = author;
    }

    public int getID() {
        return id;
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
        buffer.append("ID: ").append(getID());
        buffer.append(", Text: ").append(getText());
        buffer.append(", Created At: ").append(getCreatedAt());
        // Appends the author's toString, or the text "null" when the JSON had no author.
        buffer.append(", ").append(getAuthor());

        return new String(buffer.toString());
    }
}
