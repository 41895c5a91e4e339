/*
 * Caches typeface results per font and loader key. Non-null results go into `cache`, and null
 * results are recorded in `store` as placeholder-wrapped entries. Every read and write of either
 * map happens inside synchronized(lock), and reads check `cache` before falling back to
 * `store.write(key)`.
 */
package o

class AsyncTypefaceCache {
    private val placeholder: Any? = null
    private val cache = onConfigurationChanged<Key, AsyncTypefaceResult>(16)
    private val store: peekAvailableContext<Key, AsyncTypefaceResult> = removeOnPictureInPictureModeChangedListener.asBinder()
    private val lock = ConstraintWidgetContainer()

    /**
     * Returns the wrapper rather than the value. Null means neither map gave an entry, while a
     * wrapper holding null means a null result was stored.
     */
    fun lookup(font: ConstraintAnchor1, loaderKey: getLength): AsyncTypefaceResult? {
        val key = Key(
            font = font,
            loaderKey = loaderKey.defaultImpl
        )
        synchronized(lock) {
            return cache[key] ?: store.write(key)
        }
    }

    fun storeResult(font: ConstraintAnchor1, loaderKey: getLength, result: Any?, async: Boolean = false) {
        val key = Key(
            font = font,
            loaderKey = loaderKey.defaultImpl
        )
        synchronized(lock) {
            if (result == null) {
                store.asBinder(key, AsyncTypefaceResult(placeholder))
            } else {
                cache.put(key, AsyncTypefaceResult(result))
            }
        }
    }

    /**
     * Returns the cached result for [font] and [loaderKey]. If none is cached, runs [search]
     * and caches what it returns; a null result goes to the permanent store.
     */
    suspend fun loadSuspending(
        font: ConstraintAnchor1,
        loaderKey: getLength,
        async: Boolean,
        search: suspend () -> Any?
    ): Any? {
        val key = Key(
            font = font,
            loaderKey = loaderKey.defaultImpl
        )
        synchronized(lock) {
            // Any wrapper counts as a hit, including a recorded null result, so search is not run
            // again for that key.
            when (val cached = (cache[key] ?: store.write(key))) {
                null -> Unit
                else -> return cached.result
            }
        }

        // Runs outside the lock because Kotlin rejects a suspension point inside synchronized. Two
        // callers with the same key may therefore both search, and the later write replaces the
        // earlier one.
        val result = search()
        synchronized(lock) {
            if (result == null) {
                store.asBinder(key, AsyncTypefaceResult(placeholder))
            } else {
                cache.put(key, AsyncTypefaceResult(result))
            }
        }
        return result
    }

    data class Key(
        val font: ConstraintAnchor1,
        val loaderKey: Any?
    )

    data class AsyncTypefaceResult(val result: Any?)

}
