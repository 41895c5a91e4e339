package com.valnotra.common.model;

public enum InitType {
    GENERAL,
    WITH_HIGHLIGHT
}
