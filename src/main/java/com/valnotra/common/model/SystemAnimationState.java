package com.valnotra.common.model;

public enum SystemAnimationState {
    ON,
    OFF
}
