/*
 * Represents a saved reading position. It is either read from JSON through the annotated
 * constructor or made locally from the current page with the five-argument constructor.
 * toPagingInformation turns it into a PageInformation. The two matches methods test whether a
 * PageInformation points at the same spot: by page number for PDF, and by chapter and in-chapter
 * position for reflowable EPUB.
 */
package com.valnotra.android.reader.model.response.reader;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrevan.epub.PageInformation;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Bookmark
        implements Serializable
{

    private int id;
    private String title;
    private int page;
    private int chapterIndex;
    private double pagePositionInChapter;
    private double pagePositionInBook;
    private BookshelfResponseEntity book;
    private String createdAt;

    /**
     * Bound by JSON key; only createdAt goes through getStringClone, while title and book are kept
     * as passed.
     */
    @JsonCreator
    public Bookmark(
            @JsonProperty("id") int id,
            @JsonProperty("title") String title,
            @JsonProperty("page") int page,
            @JsonProperty("chapter_index") int chapterIndex,
            @JsonProperty("page_position_in_chapter") double pagePositionInChapter,
            @JsonProperty("page_position_in_book") double pagePositionInBook,
            @JsonProperty("book") BookshelfResponseEntity book,
            @JsonProperty("created_at") String createdAt)
    {

        this.id = id;
        this.title = title;
        this.page = page;
        this.chapterIndex = chapterIndex;
        this.pagePositionInChapter = pagePositionInChapter;
        this.pagePositionInBook = pagePositionInBook;
        this.book = book;
        this.createdAt = ValnotraUtils.getStringClone(createdAt);

    }

    /**
     * The local constructor leaves id at 0 and book and createdAt at null. The float positions
     * widen to double, so 0.1f is stored as roughly 0.10000000149.
     */
    public Bookmark(String title, int pageNumber, int chapterIndex, float positionInChapter, float positionInBook) {
        this.title = title;
        this.page = pageNumber;
        this.chapterIndex = chapterIndex;
        this.pagePositionInChapter = positionInChapter;
        this.pagePositionInBook = positionInBook;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public double getPagePositionInChapter() {
        return pagePositionInChapter;
    }

    public double getPagePositionInBook() {
        return pagePositionInBook;
    }

    public BookshelfResponseEntity getBook() {
        return book;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Omits book; a bookmark made with the local constructor prints Id:0 and Created At: null.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Bookmark. ");
        stringBuilder.append("Id:");
        stringBuilder.append(getId());
        stringBuilder.append(", Title: ");
        stringBuilder.append(getTitle());
        stringBuilder.append(", Page: ");
        stringBuilder.append(getPage());
        stringBuilder.append(", Chapter index: ");
        stringBuilder.append(getChapterIndex());
        stringBuilder.append(", Page Position In Chapter: ");
        stringBuilder.append(getPagePositionInChapter());
        stringBuilder.append(", Page Position In Book: ");
        stringBuilder.append(getPagePositionInBook());
        stringBuilder.append(", Created At: ");
        stringBuilder.append(createdAt);

        return new String(stringBuilder.toString());
    }

    /**
     * Makes a new PageInformation on each call: title becomes chapterTitle, and page is copied to
     * pageIndex unchanged.
     */
    public PageInformation toPagingInformation() {
        PageInformation epubPagingInformation = new PageInformation();
        epubPagingInformation.chapterIndex = chapterIndex;
        epubPagingInformation.pagePositionInChapter = pagePositionInChapter;
        epubPagingInformation.pagePositionInBook = pagePositionInBook;
        epubPagingInformation.pageIndex = page;
        epubPagingInformation.chapterTitle = ValnotraUtils.getStringClone(title);
        epubPagingInformation.datetime = ValnotraUtils.parseZuluToDateTime(createdAt);
        return epubPagingInformation;
    }

    public boolean matchesToPDFPageInformation(PageInformation pdfPageInformation) {
        // Bookmark pages count one above the PDF pageIndex, so a bookmark with page 5 matches
        // pageIndex 4.
        if (getPage() - 1 == pdfPageInformation.pageIndex) {
            if (getTitle().equalsIgnoreCase(title)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesToEpubReflowablePageInformation(PageInformation epubReflowablePageInformation) {
        // Positions within a chapter are doubles, so the match allows a difference strictly under
        // 0.01. For example, 0.345 against 0.352 differs by 0.007 and matches, while 0.34 against
        // 0.36 differs by 0.02 and does not.
        final double DIFF_PAGE_POSITION_IN_CHAPTER = 0.01;
        if ((Math.abs(getPagePositionInChapter() - epubReflowablePageInformation.pagePositionInChapter) < DIFF_PAGE_POSITION_IN_CHAPTER)) {
            // The position and the chapter index must both agree; the position test runs first.
            if (getChapterIndex() == epubReflowablePageInformation.chapterIndex) {
                if (getTitle().equalsIgnoreCase(title)) {
                    return true;
                }
            }
        }
        return false;
    }

}
