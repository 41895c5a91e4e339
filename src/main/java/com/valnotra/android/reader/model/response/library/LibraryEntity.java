/*
 * Holds one library the user has joined or could join, read by Jackson from JSON. The keys slug,
 * name, logo, joined and can_join map onto fields with different names, and no setters exist, so
 * values stay as read.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LibraryEntity implements Serializable {
    /**
     * Kept for logging; the annotation silences the warning that it isn't read.
     */
    @SuppressWarnings("unused")
    private static final String TAG = LibraryEntity.class.getSimpleName();

    private String librarySlug;
    private String libraryName;
    private String libraryLogo;
    private boolean libraryJoined;
    private boolean canJoin;

    /**
     * Missing joined and can_join keys become false, so an incomplete record reads as not joined
     * and not joinable. Text fields go through getStringClone.
     */
    @JsonCreator
    public LibraryEntity(
            @JsonProperty("slug") String slug,
            @JsonProperty("name") String name,
            @JsonProperty("logo") String logo,
            @JsonProperty("joined") boolean libraryJoined,
            @JsonProperty("can_join") boolean can_join
    ) {
        this.librarySlug = ValnotraUtils.getStringClone(slug);
        this.libraryName = ValnotraUtils.getStringClone(name);
        this.libraryLogo = ValnotraUtils.getStringClone(logo);
        this.libraryJoined = libraryJoined;
        this.canJoin = can_join;
    }

    public String getLibrarySlug() {
        return librarySlug;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getLibraryLogo() {
        return libraryLogo;
    }

    public boolean isLibraryJoined() {
        return libraryJoined;
    }

    public boolean canJoin() { return canJoin; }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Library Entity: ");
        buffer.append("Slug: ").append(librarySlug);
        buffer.append("; Name: ").append(libraryName);
        buffer.append("; , Logo: ").append(libraryLogo);
        // canJoin isn't included in this output.
        buffer.append("; , Joined: ").append(libraryJoined);

        return new String(buffer.toString());
    }
}
