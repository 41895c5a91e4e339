/*
 * Carries the values of an EPUB highlight creation request: the device and token, the highlighted
 * text and quote, a start and an end each given as an index and an offset, a chapter index, and
 * page positions in both chapter and book. Jackson maps each field through its @JsonProperty name,
 * for example chapterIndex as chapter_index. Every value is set once in the constructor and read
 * through getters. toString renders all eleven fields after a fixed label.
 */
package com.valnotra.android.reader.model.request.reader;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateEpubHighlightRequestEntity {

    @JsonProperty("device")
    private String device;

    @JsonProperty("token")
    private String token;

    @JsonProperty("text")
    private String text;

    @JsonProperty("quote")
    private String quote;

    @JsonProperty("chapter_index")
    private int chapterIndex;

    @JsonProperty("start_index")
    private int startIndex;

    @JsonProperty("start_offset")
    private int startOffset;

    @JsonProperty("end_index")
    private int endIndex;

    @JsonProperty("end_offset")
    private int endOffset;

    @JsonProperty("page_position_in_chapter")
    private double pagePositionInChapter;

    @JsonProperty("page_position_in_book")
    private double pagePositionInBook;



    /**
     * The four strings are copied with new String, so a null device, token, text or quote throws
     * NullPointerException here and a built object never holds a null string.
     */
    @JsonCreator
    public CreateEpubHighlightRequestEntity( String device, String token, String text, String quote, int chapterIndex,
                                             int startIndex, int startOffset, int endIndex, int endOffset,
                                             double pagePositionInChapter, double pagePositionInBook ) {
        this.device = new String( device );
        this.token = new String( token );
        this.text = new String( text );
        this.quote = new String( quote );
        // The numeric values are stored without checks, so nothing requires the start to come
        // before the end or a position to fall in any range.
        this.chapterIndex = chapterIndex;
        this.startIndex = startIndex;
        this.startOffset = startOffset;
        this.endIndex = endIndex;
        this.endOffset = endOffset;
        this.pagePositionInChapter = pagePositionInChapter;
        this.pagePositionInBook = pagePositionInBook;
    }



    public String getDevice() {
        return device;
    }


    public String getToken() {
        return token;
    }


    public String getText() {
        return text;
    }


    public String getQuote() {
        return quote;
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


    public double getPagePositionInChapter() {
        return pagePositionInChapter;
    }


    public double getPagePositionInBook() {
        return pagePositionInBook;
    }
    
    
    
    /**
     * Fields are appended in declaration order, each after a comma-separated label, and doubles
     * use Java's default formatting, so a chapter position of 0.5 prints as 0.5 and 1 as 1.0.
     */
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append( "CreatePDFHighlightRequestEntity: " );
        strBuilder.append( "Device: " );
        strBuilder.append( device );
        strBuilder.append( ", Token: " );
        strBuilder.append( token );
        strBuilder.append( ", Text: " );
        strBuilder.append( text );
        strBuilder.append( ", Quote: " );
        strBuilder.append( quote );
        strBuilder.append( ", ChapterIndex: " );
        strBuilder.append( chapterIndex );
        strBuilder.append( ", StartIndex: " );
        strBuilder.append( startIndex );
        strBuilder.append( ", StartOffset: " );
        strBuilder.append( startOffset );
        strBuilder.append( ", EndIndex: " );
        strBuilder.append( endIndex );
        strBuilder.append( ", EndOffset: " );
        strBuilder.append( endOffset );
        strBuilder.append( ", PagePositionInChapter: ") ;
        strBuilder.append( pagePositionInChapter );
        strBuilder.append( ", PagePositionInBook: ");
        strBuilder.append( pagePositionInBook );

        return new String( strBuilder.toString() );
    }

}
