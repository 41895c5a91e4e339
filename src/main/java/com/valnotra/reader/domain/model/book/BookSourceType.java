/*
 * Origin of a book, which Gson stores as store, library or user.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookSourceType {
    @SerializedName("store")
    STORE,
    @SerializedName("library")
    LIBRARY,
    @SerializedName("user")
    USER
}
