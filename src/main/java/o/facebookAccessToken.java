/*
 * Lets a loader that takes ProxyBillingActivity keys load InputStreams for plain URLs. Each URL is
 * wrapped in a ProxyBillingActivity and passed, together with the two ints and the options object,
 * to the delegate. The nested factory builds one by getting the delegate from its argument for the
 * ProxyBillingActivity and InputStream classes.
 */
package o;

import java.io.InputStream;
import java.net.URL;

public final class facebookAccessToken implements appUpdateChecksCounter {
    private final appUpdateChecksCounter<ProxyBillingActivity, InputStream> delegate;

    public facebookAccessToken(appUpdateChecksCounter<ProxyBillingActivity, InputStream> appupdatechecksCounter) {
        this.delegate = appupdatechecksCounter;
    }

    @Override
    public final boolean asBinder(Object obj) {
        // Apart from the cast, the argument is not inspected, so every URL is reported as handled.
        URL url = (URL) obj;
        return true;
    }

    @Override
    public final appUpdateChecksCounter.asInterface onTransact(Object obj, int i, int i2, hasDefaultId hasdefaultid) {
        URL url = (URL) obj;
        return this.delegate.onTransact(new ProxyBillingActivity(url), i, i2, hasdefaultid);
    }

    public static final class UrlLoaderFactory implements areStatisticsSentToBranch<URL, InputStream> {
        @Override
        public final appUpdateChecksCounter<URL, InputStream> asInterface(areBooksShareable areBooksShareable) {
            return new facebookAccessToken(areBooksShareable.asBinder(ProxyBillingActivity.class, InputStream.class));
        }
    }
}
