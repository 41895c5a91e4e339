/*
 * Dependency holder that the javax.inject injector builds through its package-private constructor,
 * bundling an Executor with the toast, coupon request and auth request objects.
 */
package o;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class showLongMessage {
    /**
     * Only the executor is public; the other three fields can be read only from package o.
     */
    public final Executor executor;
    final RequestAuthTokenRequestEntity authRequest;
    final NestfgetredeemCouponCodeRequest couponRequest;
    final lambdashowToast2 toaster;

    @Inject
    showLongMessage(Executor executor, lambdashowToast2 toaster, NestfgetredeemCouponCodeRequest couponRequest, RequestAuthTokenRequestEntity authRequest) {
        this.executor = executor;
        this.toaster = toaster;
        this.couponRequest = couponRequest;
        this.authRequest = authRequest;
    }
}
