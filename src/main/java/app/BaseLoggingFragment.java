/*
 * Base fragment that logs each lifecycle callback it overrides to two sinks, a CrashlyticsProvider
 * and a LogsProvider, both fetched lazily from Koin through the injector lambdas. Each override
 * calls super first and then logEvent with the callback's name, so the entry is written after the
 * framework step completes. logEvent tags messages with the runtime subclass, so entries identify
 * the concrete fragment. The class also offers runOnLayoutChange to defer work until a view is
 * laid out, and recordException to report a message as an exception.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.logs.LogsProvider;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.Unit;

public abstract class BaseLoggingFragment extends Fragment {
    private final Lazy crashlyticsProvider$delegate;
    private final Lazy logsProvider$delegate;

    public BaseLoggingFragment(int contentLayoutId) {
        super(contentLayoutId);
        // SYNCHRONIZED means concurrent first accesses resolve each provider once; later calls
        // return the cached instance.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The injector keeps this fragment as its Koin scope source, and no lookup happens until
        // the getter is first called, so constructing the fragment does not touch Koin.
        this.crashlyticsProvider$delegate = LazyKt.lazy(lazyMode, (Function0) new BaseLoggingFragment$CrashlyticsProviderInjector(this));
        this.logsProvider$delegate = LazyKt.lazy(lazyMode, (Function0) new BaseLoggingFragment$LogsProviderInjector(this));
    }

    public final CrashlyticsProvider getCrashlyticsProvider() {
        return (CrashlyticsProvider) this.crashlyticsProvider$delegate.getValue();
    }

    public final LogsProvider getLogsProvider() {
        return (LogsProvider) this.logsProvider$delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        logEvent("onAttach");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logEvent("onCreate");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, bundle);
        logEvent("onViewCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        logEvent("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent("onResume");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "");
        super.onConfigurationChanged(configuration);
        logEvent("onConfigurationChanged");
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        logEvent("onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logEvent("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logEvent("onDestroy");
    }

    public final void logEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        // getClass() gives the concrete subclass, so entries from different fragments can be told
        // apart; the Crashlytics sink is written before the general log.
        getCrashlyticsProvider().log(getClass(), str);
        getLogsProvider().log(getClass(), str);
    }

    // Runs the block now if the view is already laid out, otherwise after its next layout.
    public final void runOnLayoutChange(View view, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(block, "");
        // isLaidOut is true once the view has been through a layout, so the block runs
        // synchronously; otherwise the listener defers it to the next layout and removes itself.
        if (view.isLaidOut()) {
            block.invoke();
        } else {
            view.addOnLayoutChangeListener(new BaseLoggingFragment$LayoutChangeListener(view, block));
        }
    }

    protected final void recordException(String str) {
        Intrinsics.checkNotNullParameter(str, "");
        // The message is wrapped in a new Exception, which records a stack trace at this call
        // site; the LogsProvider is not told about it.
        getCrashlyticsProvider().reportException(new Exception(str));
    }
}
