/*
 * On every call, reads key afresh, converts it with Packed.fromPacked, and hands it to block with
 * dispatcher.
 */
package o

class WriteSuspendThird(
    private val block: suspend (Source, Packed) -> Unit,
    private val dispatcher: Source,
    private val key: Provider,
) {
    suspend operator fun invoke() =
        block(dispatcher, Packed.fromPacked(key()))
}
