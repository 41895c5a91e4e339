/*
 * Carries reading statistics that Jackson parses through the annotated constructor: a read time
 * string plus bookmark and highlight counts, exposed through getters and toString.
 */
package com.valnotra.android.reader.model.response.library;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OwnerShipStats
{
    private String readTime;
    private int bookmarksCount;
    /**
     * Under Jackson's default settings a count whose key is absent arrives as 0.
     */
    private int highlightsCount;

    @JsonCreator
    public OwnerShipStats(
            @JsonProperty("read_time") String readTime,
            @JsonProperty("bookmarks_count") int bookmarksCount,
            @JsonProperty("highlights_count") int highlightsCount
    )
    {
        // Copying with new String means a missing or null read_time throws NullPointerException
        // here, so the whole object fails to parse instead of holding null.
        this.readTime = new String(readTime);
        this.bookmarksCount = bookmarksCount;
        this.highlightsCount = highlightsCount;
    }

    public String getReadTime() { return this.readTime; }
    public int getBookmarksCount() { return this.bookmarksCount; }
    public int getHighlightsCount() { return this.highlightsCount; }

    public String toString()
    {
        StringBuilder newString = new StringBuilder("OwnerShipStats: ");
        newString.append(", Read time: ")
                 .append(this.readTime)
                 .append(", Bookmarks: ")
                 .append(this.bookmarksCount)
                 .append(", Highlights: ")
                 .append(this.highlightsCount);
        return new String(newString.toString());
    }
}
