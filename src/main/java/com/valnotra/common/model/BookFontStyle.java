/*
 * Book font styles, which Gson reads and writes as the lower-case names given.
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookFontStyle {
  @SerializedName("regular") REGULAR,
  @SerializedName("bold") BOLD,
  @SerializedName("italic") ITALIC,
  @SerializedName("bold_italic") BOLD_ITALIC
}
