package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum TapZoneAction {
    @SerializedName("nothing")
    NOTHING,
    @SerializedName("left_page")
    LEFT_PAGE,
    @SerializedName("right_page")
    RIGHT_PAGE,
    @SerializedName("toggle_toolbar")
    TOGGLE_TOOLBAR,
    @SerializedName("toggle_play")
    TOGGLE_PLAY,
    @SerializedName("play_backward")
    PLAY_BACKWARD,
    @SerializedName("play_forward")
    PLAY_FORWARD
}
