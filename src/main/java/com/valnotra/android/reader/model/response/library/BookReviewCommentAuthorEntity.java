/*
 * Holds the profile of whoever wrote a review or comment; both BookReviewEntity and
 * BookCommentEntity nest it under their author key. Only the Jackson constructor creates it, and
 * no setters exist, so its values stay as read. Its toString output is embedded in the review and
 * comment toString.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookReviewCommentAuthorEntity implements Serializable {

    /**
     * Kept as a string, unlike BookCommentEntity's int id.
     */
    private String id;
    private String fullName;
    /**
     * Stored as the server sent it; its format isn't checked here.
     */
    private String avatar;
    private String bio;
    private int followers;
    private int booksOwnedCount;

    /**
     * String fields go through getStringClone. followers and books_owned_count become 0 when
     * missing from the JSON, so a zero can mean either an absent key or a real zero.
     */
    @JsonCreator
    public BookReviewCommentAuthorEntity(
        @JsonProperty("id") String id,
        @JsonProperty("full_name") String fullName,
        @JsonProperty("avatar") String avatar,
        @JsonProperty("bio") String bio,
        @JsonProperty("followers") int followers,
        @JsonProperty("books_owned_count")int booksOwnedCount
    ) {
        this.id = ValnotraUtils.getStringClone(id);
        this.fullName = ValnotraUtils.getStringClone(fullName);
        this.avatar = ValnotraUtils.getStringClone(avatar);
        this.bio = ValnotraUtils.getStringClone(bio);
        this.followers = followers;
        this.booksOwnedCount = booksOwnedCount;
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBio() {
        return bio;
    }

    public int getFollowers() {
        return followers;
    }

    public int getBooksOwnedCount() {
        return  booksOwnedCount;
    }

    @Override
    public String toString() {
        // Output is kept on one line because it is appended inside review and comment strings.
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Review Author: ");
        buffer.append("Id: ").append(getId());
        buffer.append(", Full Name: ").append(getFullName());
        buffer.append(", Avatar: ").append(getAvatar());
        buffer.append(", Bio: ").append(getBio());
        buffer.append(", Followers: ").append(getFollowers());
        buffer.append(", Books owned: ").append(getBooksOwnedCount());

        return new String(buffer.toString());
    }
}
