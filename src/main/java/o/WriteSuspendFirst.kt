/*
 * Each call reads key, converts the result through Packed.fromPacked, then runs block with
 * dispatcher and that value.
 */
package o

class WriteSuspendFirst(
    private val block: suspend (Source, Packed) -> Unit,
    private val dispatcher: Source,
    private val key: Provider,
) {
    suspend operator fun invoke() =
        block(dispatcher, Packed.fromPacked(key()))
}
