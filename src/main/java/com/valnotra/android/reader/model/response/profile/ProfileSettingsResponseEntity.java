/*
 * Maps a profile settings JSON object into three groups of boolean switches, for email, branch and
 * privacy, plus one name string. Jackson builds each nested group first through its own annotated
 * constructor, then passes the finished groups and the name to the outer constructor. All fields
 * are set once at construction and then only read through getters, so the objects act as read-only
 * snapshots of what the server sent.
 */
package com.valnotra.android.reader.model.response.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored at every level, since each nested class carries the same annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileSettingsResponseEntity
{
    private EmailSettings emailSettings;
    private BranchSettings branchSettings;
    private PrivacySettings privacySettings;
    /**
     * May be null when its key is absent or null; no default is applied.
     */
    private String kindleName;

    /**
     * A missing emails, branch or privacy object leaves the matching field null, so callers must
     * check the group before calling its getters.
     */
    @JsonCreator
    public ProfileSettingsResponseEntity(
            @JsonProperty("emails") EmailSettings emailSettings,
            @JsonProperty("branch") BranchSettings branchSettings,
            @JsonProperty("privacy") PrivacySettings privacySettings,
            @JsonProperty("kindle_name") String kindleName
    )
    {
        this.emailSettings = emailSettings;
        this.branchSettings = branchSettings;
        this.privacySettings = privacySettings;
        this.kindleName = kindleName;
    }

    /**
     * Getters return the nested objects themselves; those have no setters, so sharing them gives
     * callers no method for changing the settings.
     */
    public EmailSettings getEmailSettings() { return this.emailSettings; }
    public BranchSettings getBranchSettings() { return this.branchSettings; }
    public PrivacySettings getPrivacySettings() { return this.privacySettings; }
    public String getKindleName() { return this.kindleName; }

    /**
     * Email notification switches, each flag matching one email_* key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmailSettings
    {
        /**
         * The field annotations repeat the constructor keys, so Jackson treats each field and its
         * parameter as one property.
         */
        @JsonProperty("email_on_errors") private boolean emailOnErrors;
        @JsonProperty("email_weekly_usage") private boolean emailWeeklyUsage;
        @JsonProperty("email_updates") private boolean emailUpdates;
        @JsonProperty("email_events") private boolean emailEvents;
        @JsonProperty("email_reminders") private boolean emailReminders;

        /**
         * Under Jackson's default settings a missing or null flag becomes false, so absent keys
         * read as false rather than causing an error.
         */
        @JsonCreator
        public EmailSettings(
                @JsonProperty("email_on_errors") boolean emailOnErrors,
                @JsonProperty("email_weekly_usage") boolean emailWeeklyUsage,
                @JsonProperty("email_updates") boolean emailUpdates,
                @JsonProperty("email_events") boolean emailEvents,
                @JsonProperty("email_reminders") boolean emailReminders
        )
        {
            this.emailOnErrors = emailOnErrors;
            this.emailWeeklyUsage = emailWeeklyUsage;
            this.emailUpdates = emailUpdates;
            this.emailEvents = emailEvents;
            this.emailReminders = emailReminders;
        }

        public boolean isEmailOnErrors() { return this.emailOnErrors; }
        public boolean isEmailWeeklyUsage() { return this.emailWeeklyUsage; }
        public boolean isEmailUpdates() { return this.emailUpdates; }
        public boolean isEmailEvents() { return this.emailEvents; }
        public boolean isEmailReminders() { return this.emailReminders; }
    }

    /**
     * Switches for branch notifications, one per branch_* key, with the same field and parameter
     * pairing as the email group.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BranchSettings
    {
        @JsonProperty("branch_follows") private boolean branchFollows;
        @JsonProperty("branch_likes") private boolean branchLikes;
        @JsonProperty("branch_comments") private boolean branchComments;
        @JsonProperty("branch_borrow_request") private boolean branchBorrowRequest;
        @JsonProperty("branch_returns") private boolean branchReturns;
        @JsonProperty("branch_recommends") private boolean branchRecommends;

        /**
         * As with the email group, absent keys yield false rather than an error.
         */
        @JsonCreator
        public BranchSettings(
                @JsonProperty("branch_follows") boolean branchFollows,
                @JsonProperty("branch_likes") boolean branchLikes,
                @JsonProperty("branch_comments") boolean branchComments,
                @JsonProperty("branch_borrow_request") boolean branchBorrowRequest,
                @JsonProperty("branch_returns") boolean branchReturns,
                @JsonProperty("branch_recommends") boolean branchRecommends
        )
        {
            this.branchFollows = branchFollows;
            this.branchLikes = branchLikes;
            this.branchComments = branchComments;
            this.branchBorrowRequest = branchBorrowRequest;
            this.branchReturns = branchReturns;
            this.branchRecommends = branchRecommends;
        }

        public boolean isBranchFollows() { return this.branchFollows; }
        public boolean isBranchLikes() { return this.branchLikes; }
        public boolean isBranchComments() { return this.branchComments; }
        public boolean isBranchBorrowRequest() { return this.branchBorrowRequest; }
        public boolean isBranchReturns() { return this.branchReturns; }
        public boolean isBranchRecommends() { return this.branchRecommends; }
    }

    /**
     * Privacy switches. Unlike the other groups, the JSON keys carry no common prefix, so each
     * field is tied to its key only through its annotation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PrivacySettings
    {
        @JsonProperty("public_books") private boolean privacyPublicBooks;
        /**
         * The field privacyBookmarks and its getter isPrivacyBookmarks drop the word send used in
         * the key send_bookmarks, while the other send_ keys keep it in their Java names.
         */
        @JsonProperty("send_bookmarks") private boolean privacyBookmarks;
        @JsonProperty("send_highlights") private boolean privacySendHighlights;
        @JsonProperty("send_takes") private boolean privacySendTakes;
        @JsonProperty("send_borrows") private boolean privacySendBorrows;
        @JsonProperty("send_lends") private boolean privacySendLends;
        @JsonProperty("send_statistics") private boolean privacySendStatistics;
        /**
         * books_not_shareable is stored as given; nothing here inverts it or combines it with
         * public_books.
         */
        @JsonProperty("books_not_shareable") private boolean privacyBooksNotShareable;
        @JsonProperty("post_to_social") private boolean privacyPostToSocial;

        /**
         * The nine flags come in the same order as the fields, but Jackson matches them by key,
         * not by position, so the JSON may list them in any order.
         */
        @JsonCreator
        public PrivacySettings(
                @JsonProperty("public_books") boolean privacyPublicBooks,
                @JsonProperty("send_bookmarks") boolean privacyBookmarks,
                @JsonProperty("send_highlights") boolean privacySendHighlights,
                @JsonProperty("send_takes") boolean privacySendTakes,
                @JsonProperty("send_borrows") boolean privacySendBorrows,
                @JsonProperty("send_lends") boolean privacySendLends,
                @JsonProperty("send_statistics") boolean privacySendStatistics,
                @JsonProperty("books_not_shareable") boolean privacyBooksNotShareable,
                @JsonProperty("post_to_social") boolean privacyPostToSocial
        )
        {
            this.privacyPublicBooks = privacyPublicBooks;
            this.privacyBookmarks = privacyBookmarks;
            this.privacySendHighlights = privacySendHighlights;
            this.privacySendTakes = privacySendTakes;
            this.privacySendBorrows = privacySendBorrows;
            this.privacySendLends = privacySendLends;
            this.privacySendStatistics = privacySendStatistics;
            this.privacyBooksNotShareable = privacyBooksNotShareable;
            this.privacyPostToSocial = privacyPostToSocial;
        }

        /**
         * The getters use the is prefix, since every value in this group is a boolean.
         */
        public boolean isPrivacyPublicBooks() { return this.privacyPublicBooks; }
        public boolean isPrivacyBookmarks() { return this.privacyBookmarks; }
        public boolean isPrivacySendHighlights() { return this.privacySendHighlights; }
        public boolean isPrivacySendTakes() { return this.privacySendTakes; }
        public boolean isPrivacySendBorrows() { return this.privacySendBorrows; }
        public boolean isPrivacySendLends() { return this.privacySendLends; }
        public boolean isPrivacySendStatistics() { return this.privacySendStatistics; }
        public boolean isPrivacyBooksNotShareable() { return this.privacyBooksNotShareable; }
        public boolean isPrivacyPostToSocial() { return this.privacyPostToSocial; }
    }
}
