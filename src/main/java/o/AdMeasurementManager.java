/*
 * Exposes the platform's ad measurement service as suspending calls in continuation-passing form:
 * each abstract method takes a continuation and returns either a result or the suspended marker.
 * Impl holds the platform MeasurementManager and wraps the caller's continuation in a cancellable
 * suspension. It hands the platform an outcome receiver that resumes that suspension, then returns
 * whatever the suspension reports.
 */
package o;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.Unit;

public abstract class AdMeasurementManager {
    public static final Companion Companion = new Companion((byte) 0);

    public abstract Object getMeasurementApiStatus(CoroutineContinuation<? super Integer> param);

    public abstract Object registerTrigger(Uri paramUri, CoroutineContinuation<? super Unit> param);

    public static final class Impl extends AdMeasurementManager {
        private final MeasurementManager manager;

        public static final MeasurementManager getMeasurementManager(Impl impl) {
            return impl.manager;
        }

        public Impl(MeasurementManager manager) {
            super();
            NullChecks.checkParameterIsNotNull(manager, "");
            this.manager = manager;
        }

        @Override
        public final Object getMeasurementApiStatus(CoroutineContinuation<? super Integer> continuation) {
            // The platform callback resumes the suspended caller through the cancellable continuation.
            Object object = new CancellableSuspension<>(CoroutineIntrinsics.intercepted(continuation), 1);
            ((CancellableSuspension) object).initCancellability();
            CancellableResume cancellable = (CancellableResume) object;
            // Runnable::run as the executor makes the platform's callback run directly on the
            // thread that delivers it, with no extra hop.
            getMeasurementManager(this).getMeasurementApiStatus(Runnable::run, OutcomeReceiverKt.asOutcomeReceiver((CoroutineContinuation) cancellable));
            // getResult yields the suspended marker when the platform has not answered yet, or the
            // value when the receiver has already resumed the suspension.
            object = ((CancellableSuspension) object).getResult();
            if (object == CoroutineSuspension.COROUTINE_SUSPENDED) NullChecks.checkParameterIsNotNull(continuation, "");
            return object;
        }


        /**
         * Looks up the measurement service from the context. getSystemService returns null when
         * the device has no such service, and that value goes through the not-null check before
         * the cast.
         */
        public Impl(Context context) {
            this((MeasurementManager) requireMeasurementManager(context));
        }

        private static Object requireMeasurementManager(Context context) {
            NullChecks.checkParameterIsNotNull(context, "");
            Object systemService = context.getSystemService(MeasurementManager.class);
            NullChecks.checkExpressionValueIsNotNull(systemService, "");
            return systemService;
        }

        @Override
        public final Object registerTrigger(Uri uri, CoroutineContinuation<? super Unit> continuation) {

            Object object = new CancellableSuspension<>(CoroutineIntrinsics.intercepted(continuation), 1);
            ((CancellableSuspension) object).initCancellability();
            CancellableResume cancellable = (CancellableResume) object;
            getMeasurementManager(this).registerTrigger(uri, Runnable::run, OutcomeReceiverKt.asOutcomeReceiver((CoroutineContinuation) cancellable));
            object = ((CancellableSuspension<Unit>) object).getResult();
            if (object == CoroutineSuspension.COROUTINE_SUSPENDED) NullChecks.checkParameterIsNotNull(continuation, "");
            // A suspended call returns the marker so the caller waits. An immediate completion is
            // reported as Unit, since registering a trigger carries no result value.
            if (object == CoroutineSuspension.COROUTINE_SUSPENDED) return object;
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        private Companion() {}

        // Marker constructor used for the static instance.
        public Companion(byte marker) {
            this();
        }
    }

}
