/*
 * Library kinds that Gson reads and writes through their SerializedName strings, so JSON holds
 * lowercase values such as "public" or "invitation".
 */
package com.valnotra.reader.domain.model.libraries;

import com.google.gson.annotations.SerializedName;

public enum LibraryType {
    @SerializedName("public")
    PUBLIC,
    @SerializedName("private")
    PRIVATE,
    @SerializedName("subscription")
    SUBSCRIPTION,
    @SerializedName("invitation")
    INVITATION
}
