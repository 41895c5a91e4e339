/*
 * A tag name that Gson maps to "name" and Parcelize makes parcelable.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookTag(@SerializedName("name") var name: String) : Parcelable
