/*
 * Carries a server error's optional code, required message and optional book, all shown by
 * toString.
 */
package com.valnotra.reader.domain.model

import com.valnotra.reader.domain.model.response.BookResponse

data class ServerError(val code: String? = null, val message: String, val book: BookResponse? = null) {
    override fun toString(): String {
        return "ServerError(code=$code, message='$message', book=$book)"
    }
}
