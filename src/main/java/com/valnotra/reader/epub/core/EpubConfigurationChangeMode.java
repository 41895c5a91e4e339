/*
 * Four configuration change modes, as plain constants without data or behavior.
 */
package com.valnotra.reader.epub.core;

public enum EpubConfigurationChangeMode {
    INSTANT,
    RELOAD,
    SIZE_UPDATING,
    HIGHLIGHTS_UPDATING,
}
