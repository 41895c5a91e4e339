package com.valnotra.reader.domain.model.book

import com.google.gson.annotations.SerializedName

data class BookTag(@SerializedName("name") var name: String)
