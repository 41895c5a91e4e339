package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum TapZonePlace {
    @SerializedName("top_left")
    TOP_LEFT,
    @SerializedName("top_center")
    TOP_CENTER,
    @SerializedName("top_right")
    TOP_RIGHT,
    @SerializedName("center_left")
    CENTER_LEFT,
    @SerializedName("center_center")
    CENTER_CENTER,
    @SerializedName("center_right")
    CENTER_RIGHT,
    @SerializedName("bottom_left")
    BOTTOM_LEFT,
    @SerializedName("bottom_center")
    BOTTOM_CENTER,
    @SerializedName("bottom_right")
    BOTTOM_RIGHT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The place at a row and column (0 to 2 each) of the 3x3 grid; the constants are declared
         * row by row.
         */
        public final TapZonePlace fromIndex(int row, int col) {
            return values()[row * 3 + col];
        }
    }
}
