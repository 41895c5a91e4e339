/*
 * Checked exception type with no message or fields; its meaning comes only from its type.
 */
package com.valnotra.reader.epub.core;

public final class EpubWebViewNotProvidedException extends Exception {
}
