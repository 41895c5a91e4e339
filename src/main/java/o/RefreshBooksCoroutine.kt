/*
 * Submits each received PageData to the categories adapter's differ; RefreshBooksOuterCoroutine
 * runs this once per categories-flow value.
 */
package o

internal class RefreshBooksCoroutine(private val fragment: CategoriesFragment) : suspend (PageData) -> Unit {

    override suspend fun invoke(pageData: PageData) {
        val booksLoadingStateManager: BooksLoadingStateManager = fragment.categoriesAdapter
        booksLoadingStateManager.differ.submitData(pageData)
    }
}
