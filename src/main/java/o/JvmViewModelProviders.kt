/*
 * Observing registers a forwarding listener on the source, then hands the view model and that
 * listener's removal to the lifecycle waiter.
 */
package o

abstract class JvmViewModelProviders<T>(val liveData: createInitializerFactorylifecycle_viewmodel_release<T>) {

    suspend fun observe(lifecycleOwner: ReaderViewModel) {
        val observer = ForwardingObserver(this, lifecycleOwner)
        liveData.e1(observer)
        LifecycleWaiter.awaitRemoval(
            lifecycleOwner,
            ObserverRemoval(this, observer)
        )
    }

    abstract fun canObserve(owner: unregisterListener): Boolean

    /**
     * True makes the forwarding listener post currentValue(); false posts an empty outcome.
     */
    abstract fun accept(event: T): Boolean

    abstract fun currentValue(): Int

}
