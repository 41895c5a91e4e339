package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookFontExtension {
  @SerializedName("ttf") TTF,
  @SerializedName("otf") OTF,
  @SerializedName("ttc") TTC,
  @SerializedName("xml") XML,
  @SerializedName("none") NONE;

  /**
   * The font type a file name ends in (ttf, otf or ttc, any case), or null for any other file.
   */
  public static BookFontExtension fromFileName(String fileName) {
    String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toUpperCase(java.util.Locale.ROOT);
    for (BookFontExtension fontExtension : new BookFontExtension[] { TTF, OTF, TTC }) {
      if (fontExtension.name().equals(extension)) {
        return fontExtension;
      }
    }
    return null;
  }
}
