/*
 * Produces a source of window layout information for an activity. create picks a layout backend,
 * preferring one built once on first use from the platform window extensions. When none is
 * available, it falls back to a context-based backend. It then combines the backend with a metrics
 * calculator and an execution context into WindowInfoSourceImpl and passes the result through a
 * replaceable decorator.
 */
package app;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import kotlin.Lazy;

public interface WindowInfoSource {
    public static final Companion holder = Companion.INSTANCE;

    ValueStream<LayoutInfo> resolve(Activity activity);

    static WindowInfoSource create(Context context) {
        Checks.checkParameter(context, "");
        // The lazy value is computed on the first call and reused; a null result, including one
        // from a failed extension lookup, selects the fallback backend.
        LayoutBackend instance = Companion.getInstance();
        if (instance == null) {
            FallbackLayoutBackend.Factory fallbackFactory = FallbackLayoutBackend.factory;
            instance = (LayoutBackend) FallbackLayoutBackend.Factory.getInstance(context);
        }
        MetricsCalculator calculator = (MetricsCalculator) new DefaultMetricsCalculator(null, 1, null);
        ExecutionContext.Factory factory = ExecutionContext.factory;
        ExecutionContext executionContext = ExecutionContext.getDefault()
                .combine((ExecutionContext) new DefaultContextElement());
        WindowInfoSourceImpl source = new WindowInfoSourceImpl(calculator, instance, executionContext);
        // Every created source passes through provider, so replacing provider changes all sources
        // made after that.
        return Companion.provider.decorate((WindowInfoSource) source);
    }

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final Lazy<LayoutBackend> lazy;
        /**
         * Not final, so it can be swapped; it starts as DefaultDecorator.INSTANCE.
         */
        static SourceDecorator provider;

        private Companion() {
        }

        static {
            ClassInfo.of(WindowInfoSource.class).simpleName();
            Initializer initializer = () -> createInstance();
            Checks.checkParameter(initializer, "");
            // Wraps createInstance so the extension probe is deferred until getInstance is first
            // called.
            lazy = (Lazy) new SyncLazy<>(initializer);
            provider = (SourceDecorator) DefaultDecorator.INSTANCE;
        }

        public static LayoutBackend getInstance() {
            return lazy.getValue();
        }

        // Picks the backend for the available extension API level; null when the extensions are missing.
        private static final LayoutBackend createInstance() {
            LayoutBackend values = null;
            try {
                ClassLoader classLoader = WindowInfoSource.class.getClassLoader();
                LayoutComponentProvider add;
                // Without a class loader no component can be looked up, and the result stays null.
                if (classLoader != null) {
                    add = new LayoutComponentProvider(classLoader, new ConsumerBridge(classLoader));
                } else {
                    add = null;
                }
                if (add != null) {
                    WindowLayoutComponent component = add.getComponent();
                    // A missing component also leaves the result null.
                    if (component != null) {
                        ExtensionBackends.Factory backendsFactory = ExtensionBackends.factory;
                        ConsumerBridge bridge = new ConsumerBridge(classLoader);
                        Checks.checkParameter(component, "");
                        Checks.checkParameter(bridge, "");
                        ExtensionVersion version = ExtensionVersion.INSTANCE;
                        int apiLevel = ExtensionVersion.getApiLevel();
                        // The highest matching level wins: level 7 fails the first test and gets
                        // ExtensionBackendV6, level 1 gets ExtensionBackendV1, and levels below 1
                        // get EmptyExtensionBackend.
                        values = apiLevel >= 9
                                ? (LayoutBackend) new ExtensionBackendV9(component, bridge)
                                : apiLevel >= 6 ? (LayoutBackend) new ExtensionBackendV6(component, bridge)
                                : apiLevel >= 2
                                ? (LayoutBackend) new ExtensionBackendV2(component, bridge)
                                : apiLevel == 1
                                ? (LayoutBackend) new ExtensionBackendV1(component, bridge)
                                : (LayoutBackend) new EmptyExtensionBackend();
                    }
                }
            } catch (Throwable ignored) {
            }
            // Any throwable during the probe is swallowed, so the caller sees null and uses the
            // fallback.
            return values;
        }
    }
}
