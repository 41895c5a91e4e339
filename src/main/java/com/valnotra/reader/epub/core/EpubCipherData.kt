/*
 * Holds an optional, mutable href pointing to encrypted data.
 */
package com.valnotra.reader.epub.core

data class EpubCipherData(var href: String? = null)
