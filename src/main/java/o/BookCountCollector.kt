package o

internal class BookCountCollector(private val fragment: CategoriesFragment) : FlowSink<LoadStates> {

    // Falls back to the books mode once loading ends without any categories.
    override suspend fun emit(value: LoadStates) {
        // All three must hold: refresh idle, no categories shown, and the mode not locked.
        if (value.refresh is PageLoadState.Idle
            && fragment.categoriesAdapter.itemCount == 0
            && !fragment.isModeLocked
        ) {
            // Mode is set first, then the views are updated, then the content is reloaded.
            fragment.contentMode = CategoriesFragment.ContentMode.BOOKS
            fragment.applyContentMode()
            fragment.reloadContent()
        }
    }
}
