/*
 * Holds a range given by two Long bounds, from and to, plus a size.
 */
package com.valnotra.reader.epub.core

data class EpubHeaderRange(val from: Long, val to: Long, val size: Long)
