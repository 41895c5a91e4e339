/*
 * Holds the fixed set of options used to set up a store, covering threading, upgrade rules,
 * prepackaged data sources, converters and driver settings. The constructor requires seven of the
 * references to be non-null and accepts null for the others. It derives two values at
 * construction: whether a service intent was supplied, and an enabled flag that starts as true.
 * withCallbacks builds a new instance that shares every other field with an existing
 * configuration.
 */
package app;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class StoreConfiguration {
    public final Context context;
    public final String name;
    public final StorageHelper.Factory helperFactory;
    public final StoreSetup.StepContainer stepContainer;
    public final List<StoreSetup.Callback> callbacks;
    public final boolean allowMainThread;
    public final StoreSetup.Mode mode;
    public final Executor executor;
    public final Executor backgroundExecutor;
    public final Intent serviceIntent;
    public final boolean requireUpgrade;
    public final boolean resetOnDowngrade;
    public final Set<Integer> skippedVersions;
    public final String assetPath;
    public final File sourceFile;
    public final Callable<InputStream> inputStreamSource;
    public final StoreSetup.PrepareCallback prepareCallback;
    public final List<Object> converters;
    public final List<UpgradeSpec> upgradeSpecs;
    public final boolean useDriver;
    public final StoreDriver driver;
    public final StoreScope scope;
    /**
     * True exactly when a non-null service intent was given; because it is fixed at construction,
     * it always agrees with serviceIntent.
     */
    public final boolean hasServiceIntent;
    /**
     * This is the only field that is neither public nor final, so it is the one value that can
     * change after construction; it starts as true.
     */
    boolean enabled;

    public StoreConfiguration(final Context context, final String name, final StorageHelper.Factory helperFactory, final StoreSetup.StepContainer stepContainer, final List<? extends StoreSetup.Callback> callbacks, final boolean allowMainThread, final StoreSetup.Mode mode, final Executor executor, final Executor backgroundExecutor, final Intent serviceIntent, final boolean requireUpgrade, final boolean resetOnDowngrade, final Set<Integer> skippedVersions, final String assetPath, final File sourceFile, final Callable<InputStream> inputStreamSource, final StoreSetup.PrepareCallback prepareCallback, final List<? extends Object> converters, final List<? extends UpgradeSpec> upgradeSpecs, final boolean useDriver, final StoreDriver driver, final StoreScope scope) {
        // Only context, step container, mode, both executors, converters and upgrade specs are
        // required; every other reference argument may be null.
        NullChecks.checkNotNull((Object) context, "");
        NullChecks.checkNotNull((Object) stepContainer, "");
        NullChecks.checkNotNull((Object) mode, "");
        NullChecks.checkNotNull((Object) executor, "");
        NullChecks.checkNotNull((Object) backgroundExecutor, "");
        NullChecks.checkNotNull((Object) converters, "");
        NullChecks.checkNotNull((Object) upgradeSpecs, "");
        this.context = context;
        this.name = name;
        this.helperFactory = helperFactory;
        this.stepContainer = stepContainer;
        // The wildcard lists are stored by reference through unchecked casts, so they are not
        // copied and later changes made through the caller's list remain visible here.
        this.callbacks = (List<StoreSetup.Callback>) callbacks;
        this.allowMainThread = allowMainThread;
        this.mode = mode;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
        this.serviceIntent = serviceIntent;
        this.requireUpgrade = requireUpgrade;
        this.resetOnDowngrade = resetOnDowngrade;
        this.skippedVersions = skippedVersions;
        this.assetPath = assetPath;
        this.sourceFile = sourceFile;
        this.inputStreamSource = inputStreamSource;
        this.prepareCallback = prepareCallback;
        this.converters = (List<Object>) converters;
        this.upgradeSpecs = (List<UpgradeSpec>) upgradeSpecs;
        this.useDriver = useDriver;
        this.driver = driver;
        this.scope = scope;
        // For example, a null intent gives false here, and any non-null intent gives true.
        this.hasServiceIntent = (serviceIntent != null);
        this.enabled = true;
    }

    // Copies the configuration, replacing only the callback list.
    public static StoreConfiguration withCallbacks(final StoreConfiguration configuration, final List callbacks) {
        // Each field is read from the given configuration so the new instance shares the same
        // objects. Only the callback list differs, and enabled is not copied: the constructor sets
        // it to true again.
        final Context context = configuration.context;
        final String name = configuration.name;
        final StorageHelper.Factory helperFactory = configuration.helperFactory;
        final StoreSetup.StepContainer stepContainer = configuration.stepContainer;
        final boolean allowMainThread = configuration.allowMainThread;
        final StoreSetup.Mode mode = configuration.mode;
        final Executor executor = configuration.executor;
        final Executor backgroundExecutor = configuration.backgroundExecutor;
        final Intent serviceIntent = configuration.serviceIntent;
        final boolean requireUpgrade = configuration.requireUpgrade;
        final boolean resetOnDowngrade = configuration.resetOnDowngrade;
        final Set<Integer> skippedVersions = configuration.skippedVersions;
        final String assetPath = configuration.assetPath;
        final File sourceFile = configuration.sourceFile;
        final Callable<InputStream> inputStreamSource = configuration.inputStreamSource;
        final StoreSetup.PrepareCallback prepareCallback = configuration.prepareCallback;
        final List<Object> converters = configuration.converters;
        final List<UpgradeSpec> upgradeSpecs = configuration.upgradeSpecs;
        final boolean useDriver = configuration.useDriver;
        final StoreDriver driver = configuration.driver;
        final StoreScope scope = configuration.scope;
        // These are the same required fields the constructor checks; they come from a
        // configuration that already passed those checks once.
        NullChecks.checkNotNull((Object) context, "");
        NullChecks.checkNotNull((Object) stepContainer, "");
        NullChecks.checkNotNull((Object) mode, "");
        NullChecks.checkNotNull((Object) executor, "");
        NullChecks.checkNotNull((Object) backgroundExecutor, "");
        NullChecks.checkNotNull((Object) converters, "");
        NullChecks.checkNotNull((Object) upgradeSpecs, "");
        // The callbacks argument is passed on unchecked, so, as in the constructor, a null
        // callback list is accepted.
        return new StoreConfiguration(context, name, helperFactory, stepContainer, callbacks, allowMainThread, mode, executor, backgroundExecutor, serviceIntent, requireUpgrade, resetOnDowngrade, skippedVersions, assetPath, sourceFile, inputStreamSource, prepareCallback, converters, upgradeSpecs, useDriver, driver, scope);
    }
}
