package com.valnotra.common.model;

public enum VoiceSource {
    SYSTEM,
    VALNOTRA_VOICE,
    REMOTE
}
