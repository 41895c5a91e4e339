package o

/**
 * Wraps a [ValueStore] so that every snapshot produced by an update is marked as locked.
 */
class Execute(
    private val delegate: ValueStore<KeyValueSnapshot>,
) : ValueStore<KeyValueSnapshot> {

    override suspend fun update(transform: suspend (KeyValueSnapshot) -> KeyValueSnapshot): KeyValueSnapshot =
        delegate.update(FlagSettingTransform(transform))

    /**
     * Reads pass straight through; only updates are wrapped so their result gets locked.
     */
    override fun dataStream(): DataStream<KeyValueSnapshot> =
        delegate.dataStream()
}
