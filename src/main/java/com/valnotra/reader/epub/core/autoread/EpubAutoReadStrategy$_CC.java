/*
 * Holds the empty default bodies for updateConfigurations and updateStateOrPause, which
 * EpubAutoReadStrategy.DefaultImpls calls.
 */
package com.valnotra.reader.epub.core.autoread;

public final class EpubAutoReadStrategy$_CC {
    public static void $default$updateConfigurations(EpubAutoReadStrategy strategy) {
    }

    public static void $default$updateStateOrPause(EpubAutoReadStrategy strategy) {
    }
}
