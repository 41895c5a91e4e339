/*
 * Carries one lend request's values, set once through the constructor and exposed only through
 * getters, so they cannot change after construction. Jackson writes and reads them under the
 * @JsonProperty names, for example borrowerId as borrower_id; duration is a plain int with no
 * range check.
 */
package com.valnotra.android.reader.model.request.bookshelf;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LendRequestEntity {

    @JsonProperty("device")
    private String device;

    @JsonProperty("token")
    private String token;

    @JsonProperty("borrower_id")
    private String borrowerId;

    @JsonProperty("duration")
    private int duration;



    @JsonCreator
    public LendRequestEntity(String device, String token, String borrowerId, int duration ) {
        this.device = device;
        this.token = token;
        this.borrowerId = borrowerId;
        this.duration = duration;
    }



    public String getDevice() {
        return device;
    }


    public String getToken() {
        return token;
    }


    public String getBorrowerId() {
        return borrowerId;
    }


    public int getDuration() {
        return duration;
    }
    

}
