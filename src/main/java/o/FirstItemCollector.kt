/*
 * For each emitted list, forwards the factory of the entry that read() returns, or null.
 */
package o

class FirstItemCollector<T>(
    private val changing: ValueFlowCollector<StateViewModelFactory?>
): ValueFlowCollector<T> {
    override suspend fun emit(value: T) {
        val item = (value as List<FactoryHolder.Entry>).read()?.factory
        changing.emit(item)
    }
}
