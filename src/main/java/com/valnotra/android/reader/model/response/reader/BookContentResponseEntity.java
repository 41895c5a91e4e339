/*
 * Holds a book-content reply mapped by Jackson: the format, a list of pages, a nested table of
 * contents, and a download url and size. Besides the plain getters, it builds a flat list of every
 * table-of-contents title on first request. That list has duplicates dropped and is made by
 * walking the tree through each node's children.
 */
package com.valnotra.android.reader.model.response.reader;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Keys the class does not name are skipped instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookContentResponseEntity {

    private String format;
    private Page[] pages;

    private TableOfContents[] toc;

    private String downloadUrl;
    /**
     * Not read from JSON; starts empty and is filled lazily by getAllTitlesList.
     */
    private ArrayList<String> allTitlesList;
    private long downloadSize;

    /**
     * Jackson calls this constructor, matching download_url and download_size to the camel-case
     * fields; a missing download_size leaves 0.
     */
    public BookContentResponseEntity(@JsonProperty("format") String format, @JsonProperty("pages") Page[] pages,
                                     @JsonProperty("toc") TableOfContents[] toc, @JsonProperty("download_url") String downloadUrl,
                                     @JsonProperty("download_size") long downloadSize) {
        this.format = format;
        this.pages = pages;
        this.toc = toc;
        this.downloadUrl = downloadUrl;
        this.allTitlesList = new ArrayList<String>();
        this.downloadSize = downloadSize;
    }

    public String getFormat() {
        return format;
    }

    public Page[] getPages() {
        return pages;
    }

    public TableOfContents[] getToc() {
        return toc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /**
     * Depth-first, parent before children; a title already in the list is skipped, so toc [A with
     * children B, A] then C gives [A, B, C].
     */
    private void fillTitlesList(TableOfContents[] toc) {
        for (TableOfContents t: toc) {
            TableOfContents[] children = t.getChildren();
            if (!this.allTitlesList.contains(t.getTitle())) {
                this.allTitlesList.add(t.getTitle());
            }
            if (children != null) {
                fillTitlesList(children);
            }
        }
    }

    public ArrayList<String> getAllTitlesList() {
        // Fills only while the list is empty, so the walk runs once per object unless toc is an
        // empty array; the same list object is returned on every call.
        if (allTitlesList.size() == 0 && this.toc != null) {
            fillTitlesList(this.toc);
        }
        return allTitlesList;
    }

    public static class Page {
        private String position;
        private String url;

        public Page(@JsonProperty("position") String position,
                    @JsonProperty("url") String url) {
            this.position = position;
            this.url = url;
        }

        public String getPosition() {
            return position;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final class TableOfContents {

        private String title;
        private String position;
        /**
         * Null for a node with no children; fillTitlesList stops descending there.
         */
        private TableOfContents[] children;

        public TableOfContents(@JsonProperty("title") String title,
                               @JsonProperty("position") String position,
                               @JsonProperty("children") TableOfContents[] children) {
            this.title = title;
            this.position = position;
            this.children = children;
        }

        public final String getTitle() {
            return title;
        }

        public final String getPosition() {
            return position;
        }

        public final TableOfContents[] getChildren() {
            return children;
        }
    }
}
