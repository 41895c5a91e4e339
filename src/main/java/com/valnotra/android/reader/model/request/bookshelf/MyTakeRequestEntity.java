/*
 * Jackson-mapped request body sending a number and a text together with device and token, under
 * the JSON keys "number", "device", "token" and "text". It declares device and token itself rather
 * than extending BaseRequestEntity.
 */
package com.valnotra.android.reader.model.request.bookshelf;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MyTakeRequestEntity {

    @JsonProperty("number")
    private int number;

    @JsonProperty("device")
    private String device;

    @JsonProperty("token")
    private String token;

    @JsonProperty("text")
    private String text;

    /**
     * All four values are fixed here and have no setters, so different values need a new instance.
     */
    @JsonCreator
    public MyTakeRequestEntity(final int number, final String device, final String token, final String text) {
        this.number = number;
        this.device = device;
        this.token = token;
        this.text = text;
    }

    public int getNumber() {
        return number;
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

}
