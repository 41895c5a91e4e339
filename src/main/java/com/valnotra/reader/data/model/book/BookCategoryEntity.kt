/*
 * Maps book categories between the storage entity and the domain model; the domain side carries
 * only categoryId and name.
 */
package com.valnotra.reader.data.model.book

import com.valnotra.reader.domain.model.book.BookCategory

data class BookCategoryEntity(
    var bookCategoryId: Long = 0,
    var userId: Long = 0,
    var categoryId: Long,
    var name: String,
) {
    companion object {
        fun BookCategoryEntity.toDomain(): BookCategory = BookCategory(
            categoryId = categoryId,
            name = name,
        )

        /**
         * Ids are not carried over, so bookCategoryId and userId stay 0.
         */
        fun BookCategory.toEntity(): BookCategoryEntity = BookCategoryEntity(
            categoryId = categoryId,
            name = name,
        )
    }
}
