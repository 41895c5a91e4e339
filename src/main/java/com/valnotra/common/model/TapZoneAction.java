package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.valnotra.reader.ui.common.R;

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
    PLAY_FORWARD;

    /**
     * The action's name as the tap zones settings show it.
     */
    public final int getNameReId() {
        switch (this) {
            case LEFT_PAGE:
                return R.string.settings_tap_zones_action_left_page;
            case RIGHT_PAGE:
                return R.string.settings_tap_zones_action_right_page;
            case TOGGLE_TOOLBAR:
                return R.string.settings_tap_zones_action_toggle_toolbar;
            case TOGGLE_PLAY:
                return R.string.settings_tap_zones_action_toggle_play;
            case PLAY_BACKWARD:
                return R.string.settings_tap_zones_action_play_backward;
            case PLAY_FORWARD:
                return R.string.settings_tap_zones_action_play_forward;
            default:
                return R.string.settings_tap_zones_action_nothing;
        }
    }
}
