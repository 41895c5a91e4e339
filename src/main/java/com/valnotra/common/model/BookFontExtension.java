package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookFontExtension {
  @SerializedName("ttf") TTF,
  @SerializedName("otf") OTF,
  @SerializedName("ttc") TTC,
  @SerializedName("xml") XML,
  @SerializedName("none") NONE
}
