/*
 * Jackson-mapped request body carrying only a device and a token under the JSON keys "device" and
 * "token". Both are set once in the constructor and only read afterwards.
 */
package com.valnotra.android.reader.model.request.bookshelf;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseRequestEntity {

    @JsonProperty("device")
    private String device;

    @JsonProperty("token")
    private String token;

    @JsonCreator
    public BaseRequestEntity(final String device, final String token) {
        this.device = device;
        this.token = token;
    }

    public String getDevice() {
        return device;
    }

    public String getToken() {
        return token;
    }

}
