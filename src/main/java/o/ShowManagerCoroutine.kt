/*
 * Submits each received PageData to the books adapter's differ, whereas RefreshBooksCoroutine
 * targets the categories adapter instead.
 */
package o

internal class ShowManagerCoroutine(private val fragment: CategoriesFragment) : suspend (PageData) -> Unit {

    override suspend fun invoke(pageData: PageData) {
        val manager: BooksLoadingStateManager = fragment.booksAdapter
        manager.differ.submitData(pageData)
    }
}
