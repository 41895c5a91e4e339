/*
 * Handles the result of an asynchronous billing-override lookup for a TestingBillingClient. On
 * failure it logs an ApiFailure through the target's billingLogger and runs onComplete. On a
 * positive override value it logs the override and passes the resulting BillingResponse to
 * onSuccess. Each call to zza or zzb runs exactly one of the two callbacks, so the caller goes on
 * with either the overridden response or its normal path.
 */
package app;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzej;

import java.util.Objects;
import java.util.concurrent.TimeoutException;

final class BillingOverrideCallback implements zzej {
    private Runnable onComplete;
    private java.util.function.Consumer onSuccess;

    /**
     * Used as the second argument of the ApiFailure logged in zzb; nothing in this class assigns
     * it again.
     */
    private int code = 7;
    private TestingBillingClient target;

    BillingOverrideCallback(
            TestingBillingClient target,
            int api,
            java.util.function.Consumer onSuccess,
            Runnable onComplete
    ) {
        this.onSuccess = onSuccess;
        this.onComplete = onComplete;
        this.target = target;
    }


    @Override
    public final void zza(Throwable e) {
        // Timeouts are logged with 114 and other errors with 107, both with 28 and
        // BillingResponses.ERROR, so the two failure kinds stay distinct in the log.
        if (e instanceof TimeoutException) {
            target.billingLogger
                    .logFailure(
                            Objects.requireNonNull(
                                    ApiFailures.create(
                                            114, 28, BillingResponses.ERROR
                                    ),
                                    "ApiFailure should not be null"
                            )
                    );
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e);
        } else {
            target.billingLogger
                    .logFailure(
                            Objects.requireNonNull(
                                    ApiFailures.create(
                                            107, 28, BillingResponses.ERROR
                                    ),
                                    "ApiFailure should not be null"
                            )
                    );
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", e
            );
        }
        // Runs after either failure branch, so a failed lookup always falls back to the
        // non-override path.
        onComplete.run();
    }


    @Override
    public final void zzb(Object obj) {
        // The cast throws ClassCastException for a non-Integer value, and the unboxing below
        // throws NullPointerException for null.
        Integer billingOverrideValue = (Integer) obj;

        // Zero or negative means no override is set. For example, 0 runs onComplete, while 3
        // becomes a BillingResponse that is logged and passed to onSuccess instead.
        if (billingOverrideValue > 0) {
            BillingResponse findValue = BillingResponses.of(billingOverrideValue, "Billing override value was set by a license tester.");
            target.billingLogger.logFailure(
                    Objects.requireNonNull(
                            ApiFailures.create(105, code, findValue),
                            "ApiFailure should not be null"
                    )
            );
            onSuccess.accept(findValue);
        } else {
            onComplete.run();
        }
    }
}
