/*
 * Holds the server's answer to whether a book can be borrowed, with a message for the user. Unlike
 * the other entities in this package, it doesn't implement Serializable.
 */
package com.valnotra.android.reader.model.response.library;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckCanBorrowLibraryBookEntity {

    private String message;
    private boolean canBorrow;

    /**
     * A missing can_borrow key gives false, so an incomplete response reads as not borrowable. The
     * message passes through getStringClone.
     */
    @JsonCreator
    public CheckCanBorrowLibraryBookEntity(
        @JsonProperty("can_borrow") boolean canBorrow,
        @JsonProperty("message") String message
    ) {
        this.message = ValnotraUtils.getStringClone(message);
        this.canBorrow = canBorrow;
    }

    public boolean canBorrow() {
        return canBorrow;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {

        StringBuilder buffer = new StringBuilder();

        buffer.append("Check Can Borrow repsonse: ");
        buffer.append(", Can borrow: ").append(canBorrow);
        buffer.append(", Message: ").append(message);

        return new String(buffer.toString());
    }
}
