package com.valnotra.reader.bookshelf.detail

import androidx.annotation.ColorRes
import com.valnotra.reader.bookshelf.R

/** The colours of a book's tag chips on its detail screen, picked by the tag's length. */
enum class TagColor(@ColorRes val colorResId: Int) {
    BLUE(R.color.tag_blue),
    GREEN(R.color.tag_green),
    ORANGE(R.color.tag_orange),
    PURPLE(R.color.tag_purple),
}
