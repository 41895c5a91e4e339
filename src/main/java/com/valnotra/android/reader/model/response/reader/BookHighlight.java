/*
 * Holds one highlight record for a book. Jackson fills it through the annotated constructor, which
 * maps snake_case JSON keys and ignores any unknown keys. Fields are set only in the constructor
 * and are read afterwards through getters. toCustomHighlight converts the record into the reader's
 * CustomHighlight model, and toString builds a one-line description.
 */
package com.valnotra.android.reader.model.response.reader;

import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.model.response.library.OwnerShipResponseEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown lets a response carry extra keys without making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookHighlight
        implements Serializable
{

    private int id;
    private String text;
    private String quote;
    private int pageNumber;
    private int chapterIndex;
    /**
     * The start and end index/offset values are kept as pairs and copied unchanged into the
     * matching CustomHighlight fields.
     */
    private int startIndex;
    private int startOffset;
    private int endIndex;
    private int endOffset;
    /**
     * The four float edge values come from position_left, position_top, position_right and
     * position_bottom.
     */
    private float posLeft;
    private float posTop;
    private float posRight;
    private float posBottom;
    /**
     * These two doubles come from page_position_in_chapter and page_position_in_book and pass into
     * CustomHighlight without scaling.
     */
    private double pagePositionInChapter;
    private double pagePositionInBook;
    private OwnerShipResponseEntity book;
    private String quoteUrl;
    private String createdAt;

    /**
     * Jackson binds each parameter by its JsonProperty name rather than by position, so created_at
     * appearing before quote_url in the list does not matter; the JSON key page fills pageNumber.
     */
    @JsonCreator
    public BookHighlight(
            @JsonProperty("id") int id,
            @JsonProperty("text") String text,
            @JsonProperty("quote") String quote,
            @JsonProperty("page") int pageNumber,
            @JsonProperty("chapter_index") int chapterIndex,
            @JsonProperty("start_index") int startIndex,
            @JsonProperty("start_offset") int startOffset,
            @JsonProperty("end_index") int endIndex,
            @JsonProperty("end_offset") int endOffset,
            @JsonProperty("position_left") float posLeft,
            @JsonProperty("position_top") float posTop,
            @JsonProperty("position_right") float posRight,
            @JsonProperty("position_bottom") float posBottom,
            @JsonProperty("page_position_in_chapter") double pagePositionInChapter,
            @JsonProperty("page_position_in_book") double pagePositionInBook,
            @JsonProperty("book") OwnerShipResponseEntity book,
            @JsonProperty("created_at") String createdAt,
            @JsonProperty("quote_url") String quoteUrl)
    {

        this.id = id;
        // text, quote and createdAt go through ValnotraUtils.getStringClone, while book and
        // quoteUrl are stored as the references passed in.
        this.text = ValnotraUtils.getStringClone(text);
        this.quote = ValnotraUtils.getStringClone(quote);
        this.pageNumber = pageNumber;
        this.chapterIndex = chapterIndex;
        this.startIndex = startIndex;
        this.startOffset = startOffset;
        this.endIndex = endIndex;
        this.endOffset = endOffset;
        this.posLeft = posLeft;
        this.posTop = posTop;
        this.posRight = posRight;
        this.posBottom = posBottom;
        this.book = book;
        this.createdAt = ValnotraUtils.getStringClone(createdAt);
        this.pagePositionInChapter = pagePositionInChapter;
        this.pagePositionInBook = pagePositionInBook;
        this.quoteUrl = quoteUrl;

    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getQuote() {
        return quote;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public float getPosLeft() {
        return posLeft;
    }

    public float getPosTop() {
        return posTop;
    }

    public float getPosRight() {
        return posRight;
    }

    public float getPosBottom() {
        return posBottom;
    }

    public OwnerShipResponseEntity getBook() {
        return book;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getPagePositionInChapter() {
        return pagePositionInChapter;
    }

    public double getPagePositionInBook() {
        return pagePositionInBook;
    }

    public String getQuoteUrl() {
        return quoteUrl;
    }

    /**
     * Lists every field except quoteUrl and reads the two page positions through their getters; a
     * null text, quote, book or createdAt prints as null.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Id: ");
        stringBuilder.append(id);
        stringBuilder.append(", text: ");
        stringBuilder.append(text);
        stringBuilder.append(", quote: ");
        stringBuilder.append(quote);
        stringBuilder.append(", pageNumber: ");
        stringBuilder.append(pageNumber);
        stringBuilder.append(", chapterIndex: ");
        stringBuilder.append(chapterIndex);
        stringBuilder.append(", startIndex: ");
        stringBuilder.append(startIndex);
        stringBuilder.append(", startOffset: ");
        stringBuilder.append(startOffset);
        stringBuilder.append(", endIndex: ");
        stringBuilder.append(endIndex);
        stringBuilder.append(", endOffset: ");
        stringBuilder.append(endOffset);
        stringBuilder.append(", posLeft: ");
        stringBuilder.append(posLeft);
        stringBuilder.append(", posTop: ");
        stringBuilder.append(posTop);
        stringBuilder.append(", posRight: ");
        stringBuilder.append(posRight);
        stringBuilder.append(", posBottom: ");
        stringBuilder.append(posBottom);
        stringBuilder.append(", Page Position In Chapter: ");
        stringBuilder.append(getPagePositionInChapter());
        stringBuilder.append(", Page Position In Book: ");
        stringBuilder.append(getPagePositionInBook());
        stringBuilder.append(", book: ");
        stringBuilder.append(book);
        stringBuilder.append(", created at: ");
        stringBuilder.append(createdAt);

        return new String(stringBuilder.toString());
    }

    /**
     * Builds a new CustomHighlight on each call. The note comes from text and the highlighted
     * words come from quote, so the two names swap roles between the models.
     */
    public CustomHighlight toCustomHighlight() {
        CustomHighlight customHighlight = new CustomHighlight();
        customHighlight.note = new String(text);
        customHighlight.text = new String(quote);
        // pageNumber is copied to pageIndex with no offset.
        customHighlight.pageIndex = pageNumber;
        customHighlight.chapterIndex = chapterIndex;
        customHighlight.startIndex = startIndex;
        customHighlight.startOffset = startOffset;
        customHighlight.endIndex = endIndex;
        customHighlight.endOffset = endOffset;
        customHighlight.posLeft = posLeft;
        customHighlight.posTop = posTop;
        customHighlight.posRight = posRight;
        customHighlight.posBottom = posBottom;
        customHighlight.pagePositionInChapter = pagePositionInChapter;
        customHighlight.pagePositionInBook = pagePositionInBook;
        // These flags are fixed whatever the stored data: isNote and isOpen are true, forSearch is
        // false, and style is always 27.
        customHighlight.isNote = true;
        customHighlight.isOpen = true;
        // createdAt is converted from its string form by ValnotraUtils.parseZuluToDateTime; the
        // other fields are copied directly.
        customHighlight.datetime = ValnotraUtils.parseZuluToDateTime(createdAt);
        customHighlight.forSearch = false;
        customHighlight.style = 27;
        customHighlight.quoteUrl = quoteUrl;
        return customHighlight;
    }

}
