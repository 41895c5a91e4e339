/*
 * Converts BookParagraphSpacing to and from JSON with Gson, creating a new Gson on each call; the
 * output of one method is the input of the other.
 */
package com.valnotra.reader.data.local.converter;

import com.google.gson.Gson;

import com.valnotra.common.model.BookParagraphSpacing;

public final class BookParagraphSpacingConverter {
    public final BookParagraphSpacing toBookParagraphSpacing(String str) {
        return (BookParagraphSpacing) new Gson().fromJson(str, (Class) BookParagraphSpacing.class);
    }

    public final String fromBookParagraphSpacing(BookParagraphSpacing bookParagraphSpacing) {
        return new Gson().toJson(bookParagraphSpacing);
    }
}
