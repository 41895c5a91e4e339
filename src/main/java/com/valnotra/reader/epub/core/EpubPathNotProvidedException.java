/*
 * Checked exception that carries no fields or message, only its type.
 */
package com.valnotra.reader.epub.core;

public final class EpubPathNotProvidedException extends Exception {
}
