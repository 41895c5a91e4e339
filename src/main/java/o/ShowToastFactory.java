/*
 * Supplies EventStore instances. Each get call pulls two time sources, a store config and a
 * request entity from their providers, then passes them, together with the string provider itself,
 * to a new EventStore.
 */
package o;

import javax.inject.Provider;

public final class ShowToastFactory implements RedeemCouponCodeEvent<EventStore>
{
    private final Provider<TimeSource> firstCodeProvider;
    private final Provider<StoreConfig> resetCouponCodeProvider;
    private final Provider<BaseRequestEntity> requestProvider;
    private final Provider<TimeSource> secondCodeProvider;
    private final Provider<String> stringProvider;
    
    /**
     * Both TimeSource providers share a type. Swapping the first two arguments would still compile
     * but would hand EventStore its time sources in the other order.
     */
    public ShowToastFactory(final Provider<TimeSource> firstCodeProvider, final Provider<TimeSource> secondCodeProvider, final Provider<StoreConfig> resetCouponCodeProvider, final Provider<BaseRequestEntity> requestProvider, final Provider<String> stringProvider) {
        this.firstCodeProvider = firstCodeProvider;
        this.secondCodeProvider = secondCodeProvider;
        this.resetCouponCodeProvider = resetCouponCodeProvider;
        this.requestProvider = requestProvider;
        this.stringProvider = stringProvider;
    }
    
    @Override
    public final Object get() {
        // Each call builds a new EventStore and calls get once on each of the first four
        // providers.
        final TimeSource timeSource = this.firstCodeProvider.get();
        final TimeSource timeSource2 = this.secondCodeProvider.get();
        final StoreConfig storeConfig = this.resetCouponCodeProvider.get();
        final BaseRequestEntity baseRequestEntity = this.requestProvider.get();
        // The string provider is handed over as is rather than resolved, so no string is fetched
        // here.
        final Provider<String> stringProvider = this.stringProvider;
        return new EventStore(timeSource, timeSource2, storeConfig, baseRequestEntity, stringProvider);
    }
}
