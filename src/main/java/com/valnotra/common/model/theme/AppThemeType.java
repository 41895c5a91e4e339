/*
 * App theme choice, stored by Gson as device, light or dark.
 */
package com.valnotra.common.model.theme;

import com.google.gson.annotations.SerializedName;

public enum AppThemeType {
  @SerializedName("device") DEVICE,
  @SerializedName("light") LIGHT,
  @SerializedName("dark") DARK
}
