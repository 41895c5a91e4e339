/*
 * Lists the two volume-key modes, SYSTEM and CUSTOM, with no other behavior.
 */
package com.valnotra.reader.common.base;

public enum VolumeKeysMode {
    SYSTEM,
    CUSTOM
}
