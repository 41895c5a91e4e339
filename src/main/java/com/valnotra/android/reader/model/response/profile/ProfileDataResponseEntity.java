/*
 * Maps a profile reply into one object of identity strings, activity counters and nested Facebook
 * and Twitter sections. Jackson builds it through the annotated constructor, which binds each JSON
 * key to a parameter. Values are then fixed and read through getters, and toString gives a
 * readable multi-line dump.
 */
package com.valnotra.android.reader.model.response.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown lets the reply carry keys this class does not bind without failing the parse.
 * Serializable lets the object be stored or handed on whole.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileDataResponseEntity implements Serializable {

  private String id;
  private String fullName;
  private String avatar;
  private String bio;
  private String email;
  private String sendToKindleSenderEmail;
  /**
   * The counters are primitive ints, so under Jackson's defaults a missing key or JSON null
   * becomes 0. A real zero and an absent value therefore look the same.
   */
  private int followersCount;
  private int booksOwnedCount;
  private int followingCount;
  private int totalReadingTime;
  private int lastWeekReadingTime;
  private int bookmarksCount;
  private int commentsCount;
  private int activitiesCount;
  private int booksBorrowedCount;
  private int booksLentCount;
  /**
   * The nested sections are object references and stay null when their key is missing from the
   * reply.
   */
  private ProfileFacebookDataResponseEntity facebook;
  private ProfileTwitterDataResponseEntity twitter;

  /**
   * Some keys differ from the field names: "followers" and "following" fill followersCount and
   * followingCount, and "facebook" and "twitter" fill the nested sections. Renaming a parameter's
   * annotation changes which key it reads.
   */
  @JsonCreator
  public ProfileDataResponseEntity(@JsonProperty("id") String id,
      @JsonProperty("full_name") String fullName,
      @JsonProperty("avatar") String avatar, @JsonProperty("bio") String bio,
      @JsonProperty("email") String email,
      @JsonProperty("send_to_kindle_sender_email") String sendToKindleSenderEmail,
      @JsonProperty("followers") int followersCount,
      @JsonProperty("books_owned_count") int booksOwnedCount,
      @JsonProperty("following") int followingCount,
      @JsonProperty("total_reading_time") int totalReadingTime,
      @JsonProperty("last_week_reading_time") int lastWeekReadingTime,
      @JsonProperty("bookmarks_count") int bookmarksCount,
      @JsonProperty("comments_count") int commentsCount,
      @JsonProperty("activities_count") int activitiesCount,
      @JsonProperty("books_borrowed_count") int booksBorrowedCount,
      @JsonProperty("books_lent_count") int booksLentCount,
      @JsonProperty("facebook") ProfileFacebookDataResponseEntity facebook,
      @JsonProperty("twitter") ProfileTwitterDataResponseEntity twitter) {
    this.id = id;
    this.fullName = fullName;
    this.avatar = avatar;
    this.bio = bio;
    this.email = email;
    this.sendToKindleSenderEmail = sendToKindleSenderEmail;
    this.followersCount = followersCount;
    this.booksOwnedCount = booksOwnedCount;
    this.followingCount = followingCount;
    this.totalReadingTime = totalReadingTime;
    this.lastWeekReadingTime = lastWeekReadingTime;
    this.bookmarksCount = bookmarksCount;
    this.commentsCount = commentsCount;
    this.activitiesCount = activitiesCount;
    this.booksBorrowedCount = booksBorrowedCount;
    this.booksLentCount = booksLentCount;
    this.facebook = facebook;
    this.twitter = twitter;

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

  public String getEmail() {
    return email;
  }

  public String getSendToKindleSenderEmail() {
    return sendToKindleSenderEmail;
  }

  public int getFollowersCount() {
    return followersCount;
  }

  public int getBooksOwnedCount() {
    return booksOwnedCount;
  }

  public int getFollowingCount() {
    return followingCount;
  }

  public int getTotalReadingTime() {
    return totalReadingTime;
  }

  public int getLastWeekReadingTime() {
    return lastWeekReadingTime;
  }

  public int getBookmarksCount() {
    return bookmarksCount;
  }

  public int getCommentsCount() {
    return commentsCount;
  }

  public int getActivitiesCount() {
    return activitiesCount;
  }

  public int getBooksBorrowedCount() {
    return booksBorrowedCount;
  }

  public int getBooksLentCount() {
    return booksLentCount;
  }

  /**
   * The getter is named getFacebookData while the field and key are facebook, so search for both
   * names when tracing it.
   */
  public ProfileFacebookDataResponseEntity getFacebookData() {
    return facebook;
  }

  public ProfileTwitterDataResponseEntity getTwitterData() {
    return twitter;
  }

  /**
   * Builds one "Label: value" line per field, starting "ID: " and joined by newlines. For example,
   * id 7 with full name A starts "ID: 7\nFull Name: A". sendToKindleSenderEmail is not printed.
   * The nested sections use their own toString, and null values print as "null".
   */
  @Override
  public String toString() {
    return new String(new StringBuilder("ID: ").append(id)
        .append("\nFull Name: ").append(fullName).append("\nAvatar: ")
        .append(avatar).append("\nBio: ").append(bio).append("\nEmail: ")
        .append(email).append("\nFollowers: ").append(followersCount)
        .append("\nBooks Owned: ").append(booksOwnedCount)
        .append("\nFollowing: ").append(followingCount)
        .append("\nReading Time: ").append(totalReadingTime)
        .append("\nLast Week Reading Time: ").append(lastWeekReadingTime)
        .append("\nBookmark: ").append(bookmarksCount).append("\nComments: ")
        .append(commentsCount).append("\nActivities: ").append(activitiesCount)
        .append("\nBooks Borrowed: ").append(booksBorrowedCount)
        .append("\nBooks Lent: ").append(booksLentCount).append("\nFacebook: ")
        .append(facebook).append("\nTwitter: ").append(twitter).toString());
  }

}
