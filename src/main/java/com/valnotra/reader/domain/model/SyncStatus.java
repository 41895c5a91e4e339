/*
 * Sync outcome for an item; Gson reads and writes the snake_case names, such as deleted_locally
 * for DELETED_LOCALLY.
 */
package com.valnotra.reader.domain.model;

import com.google.gson.annotations.SerializedName;

public enum SyncStatus {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("fail")
    FAIL,
    @SerializedName("deleted")
    DELETED,
    @SerializedName("updated")
    UPDATED,
    @SerializedName("deleted_locally")
    DELETED_LOCALLY
}
