/*
 * Loader that turns a ProxyBillingActivity model into a result whose fetcher is an
 * HttpStreamFetcher, with an optional cache that can swap an incoming model for a stored one. The
 * timeout comes from the request options when they set it, and otherwise from the default of the
 * static timeout key. The nested onTransact factory owns one cache and hands it to every loader it
 * creates, so those loaders share it.
 */
package o;

import java.io.InputStream;

public final class elapsedAfterReboot implements appUpdateChecksCounter {
    private static getDefaultLayout<Integer> timeout = getDefaultLayout.onTransact("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final InstallReferrerStateListener<ProxyBillingActivity, ProxyBillingActivity> cache;

    public elapsedAfterReboot() {
        // With no cache, onTransact skips the lookup and uses the model as given.
        this(null);
    }

    @Override // o.appUpdateChecksCounter
    public final boolean asBinder(Object obj) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) obj;
        return true;
    }

    @Override // o.appUpdateChecksCounter
    public final appUpdateChecksCounter.asInterface onTransact(Object obj, int i, int i2, hasDefaultId hasdefaultid) {
        ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) obj;
        InstallReferrerStateListener<ProxyBillingActivity, ProxyBillingActivity> installReferrerStateListener2 = this.cache;
        if (installReferrerStateListener2 != null) {
            ProxyBillingActivity asBinder = installReferrerStateListener2.asBinder(proxyBillingActivity);
            // On a miss, the incoming model is stored under a key built from it with two zeros, so
            // later lookups can return this instance; on a hit, the stored instance is used
            // instead.
            if (asBinder == null) {
                this.cache.asBinder.put(InstallReferrerStateListener.asInterface.obtain(proxyBillingActivity, 0, 0), proxyBillingActivity);
            } else {
                proxyBillingActivity = asBinder;
            }
        }
        getDefaultLayout<Integer> getdefaultlayout = timeout;
        // If the options lack the timeout key, the value falls back to the key's own default,
        // which is 2500 here.
        int intValue = ((Integer) (hasdefaultid.getDefaultImpl.containsKey(getdefaultlayout) ? hasdefaultid.getDefaultImpl.get(getdefaultlayout) : getdefaultlayout.asInterface)).intValue();
        return new appUpdateChecksCounter.asInterface<>(proxyBillingActivity, new HttpStreamFetcher(proxyBillingActivity, intValue));
    }

    public elapsedAfterReboot(InstallReferrerStateListener<ProxyBillingActivity, ProxyBillingActivity> installReferrerStateListener) {
        this.cache = installReferrerStateListener;
    }

    public static final class onTransact implements areStatisticsSentToBranch<ProxyBillingActivity, InputStream> {
        private final InstallReferrerStateListener<ProxyBillingActivity, ProxyBillingActivity> cache = new InstallReferrerStateListener<>(500L);

        @Override // o.areStatisticsSentToBranch
        public final appUpdateChecksCounter<ProxyBillingActivity, InputStream> asInterface(areBooksShareable arebooksshareable) {
            return new elapsedAfterReboot(this.cache);
        }
    }
}
