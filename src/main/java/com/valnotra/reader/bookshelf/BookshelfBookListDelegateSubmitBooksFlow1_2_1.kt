package com.valnotra.reader.bookshelf

// Reloads the book list whenever the observed flow emits.
internal class BookshelfBookListDelegateSubmitBooksFlow1_2_1(
    internal val controller: BookshelfBooksEpoxyController
) : suspend (Unit) -> Unit {

    /**
     * The emitted Unit carries no data. Every emission triggers exactly one refresh.
     */
    override suspend fun invoke(unit: Unit) {
        controller.refresh()
    }
}
