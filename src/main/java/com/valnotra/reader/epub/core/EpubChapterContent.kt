/*
 * Holds one chapter's index, href, title, text content and weight.
 */
package com.valnotra.reader.epub.core

data class EpubChapterContent(
    val index: Int,
    val href: String,
    val title: String,
    val content: String,
    val weight: Int,
)
