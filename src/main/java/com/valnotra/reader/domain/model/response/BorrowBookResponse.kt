/*
 * Says whether a book may be borrowed, with an optional message. When the constructor is called
 * without them, canBorrow defaults to false and message to null.
 */
package com.valnotra.reader.domain.model.response

import com.google.gson.annotations.SerializedName

data class BorrowBookResponse(
    @SerializedName("can_borrow")
    var canBorrow: Boolean = false,

    @SerializedName("message")
    var message: String? = null,
) {
    override fun toString(): String {
        return "BorrowBookResponse(canBorrow=$canBorrow, message=$message)"
    }
}
