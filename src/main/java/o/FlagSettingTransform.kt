package o

/**
 * The block must return a MutableKeyValueSnapshot, or the cast throws.
 */
internal class FlagSettingTransform(
    private val block: suspend (KeyValueSnapshot) -> KeyValueSnapshot,
) : suspend (KeyValueSnapshot) -> KeyValueSnapshot {

    override suspend fun invoke(snapshot: KeyValueSnapshot): KeyValueSnapshot {
        val result = block(snapshot)
        // The produced snapshot is locked once the transform has returned it
        (result as MutableKeyValueSnapshot).locked.set(true)
        return result
    }
}
