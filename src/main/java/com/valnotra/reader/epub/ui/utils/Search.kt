/*
 * Builds short context snippets around a search match at index in content: the text just before
 * the match, and the text from the match onward. Each snippet is cut on spaces within a margin of
 * 20 characters.
 */
package com.valnotra.reader.epub.ui.utils

import android.text.TextUtils

/**
 * Takes at most the 20 characters before index and drops everything up to and including the first
 * space; if that span has no space, the result is empty. Example: content "the quick fox" with
 * index 10 gives "quick ". index must not exceed content.length.
 */
fun formatBeforeMatches(content: String, index: Int): String {
    val builder = StringBuilder()
    var i = 0
    var content = content
    var index = index
    if (index > 20) {
        content = content.substring((index - 20), index)
        i = content.indexOf(" ", 0)
        if (i < 0) {
            i = content.length
        }
        index = content.length
    } else {
        i = content.indexOf(" ", 0)
        if (i < 0 || index <= i) {
            i = index
        }
    }

    if (!TextUtils.isEmpty(content)) {
        builder.append(content.substring(if (i < index) i + 1 else i, index))
    }
    return builder.toString()
}

/**
 * Takes query.length plus 20 characters from index, or the rest of content when that reaches the
 * end, and cuts just after the last space, keeping the space. Example: a rest of "fox jumps" gives
 * "fox ".
 */
fun formatAfterMatches(query: String, content: String, index: Int): String {
    val builder = StringBuilder()
    var last = 0
    var end: String
    if ((index + 20) + query.length >= content.length) {
        end = content.substring(index)
        last = StringBuilder(end).reverse().toString().indexOf(" ", 0)
        if (last > 0) {
            while (true) {
                last = end.length - last
                if (last > 0) {
                    break
                }
                last = end.length - 1
                break
            }
        } else {
            last = end.length
        }
    } else {
        end = content.substring(index, (index + 20) + query.length)
        last = StringBuilder(end).reverse().toString().indexOf(" ", 0)
        // If there is no space, or the only space is the final character, the window loses its
        // last character. At the end of content, the tail is kept whole instead.
        if (last <= 0) {
            last = end.length - 1
        } else {
            var i = end.length - last
            if (i > 0) {
                last = i
            }
        }
    }

    if (!TextUtils.isEmpty(end)) {
        builder.append(end.substring(0, last))
    }
    return builder.toString()
}
