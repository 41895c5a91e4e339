/*
 * Carries the values of a PDF highlight creation request: the device and token, the highlighted
 * text and quote, a page number and four coordinates named left, top, right and bottom. Jackson
 * maps each field through its @JsonProperty name, for example pageNumber as page. Every value is
 * set once in the constructor and read through getters, and toString renders all of them after a
 * fixed label.
 */
package com.valnotra.android.reader.model.request.reader;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CreatePDFHighlightRequestEntity {

    @JsonProperty("device")
    private String device;

    @JsonProperty("token")
    private String token;

    @JsonProperty("text")
    private String text;

    @JsonProperty("quote")
    private String quote;

    @JsonProperty("page")
    private int pageNumber;

    @JsonProperty("position_left")
    private double positionLeft;

    @JsonProperty("position_top")
    private double positionTop;

    @JsonProperty("position_right")
    private double positionRight;

    @JsonProperty("position_bottom")
    private double positionBottom;



    /**
     * The four strings pass through new String, so any null device, token, text or quote throws
     * NullPointerException; the page number and coordinates are stored unchecked, with no rule
     * that left is below right or top below bottom.
     */
    @JsonCreator
    public CreatePDFHighlightRequestEntity( String device, String token, String text, String quote, int pageNumber, 
                                            double positionLeft, double positionTop, double positionRight,
                                            double positionBottom ) {
        this.device = new String( device );
        this.token = new String( token );
        this.text = new String( text );
        this.quote = new String( quote );
        this.pageNumber = pageNumber;
        this.positionLeft = positionLeft;
        this.positionTop = positionTop;
        this.positionRight = positionRight;
        this.positionBottom = positionBottom;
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


    public int getPageNumber() {
        return pageNumber;
    }


    public double getPositionLeft() {
        return positionLeft;
    }


    public double getPositionTop() {
        return positionTop;
    }


    public double getPositionRight() {
        return positionRight;
    }


    public double getPositionBottom() {
        return positionBottom;
    }
    
    
    
    /**
     * Renders each field after a label in declaration order, so a request for page 3 with
     * positionLeft 0.1 yields text containing PageIndex: 3, PositionLeft: 0.1.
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
        strBuilder.append( ", PageIndex: " );
        strBuilder.append( pageNumber );
        strBuilder.append( ", PositionLeft: " );
        strBuilder.append( positionLeft );
        strBuilder.append( ", PositionTop: " );
        strBuilder.append( positionTop );
        strBuilder.append( ", PositionRight: " );
        strBuilder.append( positionRight );
        strBuilder.append( ", PositionBottom: " );
        strBuilder.append( positionBottom );

        return new String( strBuilder.toString() );
    }

}
