/*
 * Reports whether the current audio output is suitable, with an implementation chosen by platform
 * level. API 35 and above use a MediaRouter2-based checker, and older levels use an
 * AudioDeviceCallback-based one. RouteController only forwards disable and isOutputSuitable to
 * that delegate. Each delegate answers true while it has no registered state. Its disable posts
 * callback cleanup through the object held in registeredState.asInterface.
 */
package o;

import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.Build;

public final class RouteController
        implements SuitableOutputChecker {
    private final SuitableOutputChecker delegate;

    public RouteController() {
        // The level is checked once, at construction, and the delegate never changes afterwards.
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new MediaRouter2Controller();
        } else {
            this.delegate = new LegacyAudioCallbackController();

        }

    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final boolean isOutputSuitable() {
        return this.delegate.isOutputSuitable();
    }

    static final class MediaRouter2Controller
            implements SuitableOutputChecker {
        private MediaRouter2Controller() {
        }

        /**
         * Built once per class from intListSize.RemoteActionCompatParcelizer(), with active
         * scanning turned off.
         */
        private static final RouteDiscoveryPreference DISCOVERY_PREFERENCE =
                new RouteDiscoveryPreference.Builder(intListSize.RemoteActionCompatParcelizer(),
                        false).build();
        private MediaRouter2.RouteCallback routeCallback;
        private MediaRouter2.ControllerCallback controllerCallback;
        private MediaRouter2 router;
        private setAllowDataType<Boolean> registeredState;

        @Override
        public final void disable() {
            final setAllowDataType<Boolean> registeredState =
                    (this.registeredState);
            // No registered state means there is nothing to unregister.
            if (registeredState == null) return;
            // Unregisters the controller callback before the route callback. Only the controller
            // callback field is cleared.
            Runnable runnable =
                    () -> {
                        this.router.unregisterControllerCallback(this.controllerCallback);
                        this.controllerCallback = null;
                        this.router.unregisterRouteCallback(this.routeCallback);
                    };
            // Only post the cleanup while the target thread is still running
            if (registeredState.asInterface.asInterface().getThread().isAlive()) {
                registeredState.asInterface.e1(runnable);
            }
        }

        @Override
        public final boolean isOutputSuitable() {
            // With no registered state, the output counts as suitable.
            if (this.registeredState == null) return true;
            return this.registeredState.getDefaultImpl();
        }
    }

    static final class LegacyAudioCallbackController
            implements SuitableOutputChecker {
        private LegacyAudioCallbackController() {
        }

        private AudioManager audioManager;
        private AudioDeviceCallback callback;
        private setAllowDataType<Boolean> registeredState;

        @Override
        public final void disable() {
            final setAllowDataType<Boolean> registeredState =
                    (this.registeredState);
            if (registeredState == null) return;
            Runnable runnable =
                    () -> {
                        // Skips unregistering when no audio manager was obtained.
                        if (this.audioManager != null) {
                            this.audioManager.unregisterAudioDeviceCallback(this.callback);
                        }
                    };
            // Only post the cleanup while the target thread is still running
            if (registeredState.asInterface.asInterface().getThread().isAlive()) {
                registeredState.asInterface.e1(runnable);
            }
        }

        @Override
        public final boolean isOutputSuitable() {
            if (this.registeredState == null) return true;
            return this.registeredState.getDefaultImpl();
        }
    }
}
