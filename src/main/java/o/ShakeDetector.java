package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The shake detector o.ShakeLogSink registers on the accelerometer (written from its caller, which
 * sets sensor and sensorManager itself and resets state on stop): a shake is when most of the
 * samples of the last half second are accelerating harder than 13 m/s2; the listener then hears it
 * and the window starts again.
 */
public final class ShakeDetector implements SensorEventListener {
    public interface OnShakeListener {
        void hearShake();
    }

    private static final float THRESHOLD = 13f;
    private static final long WINDOW_NANOS = 500_000_000L;

    private final OnShakeListener listener;
    public final State state = new State();
    public Sensor sensor;
    public SensorManager sensorManager;

    public ShakeDetector(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        boolean accelerating = x * x + y * y + z * z > THRESHOLD * THRESHOLD;
        if (state.add(event.timestamp, accelerating)) {
            state.reset();
            listener.hearShake();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The samples of the current window. */
    public static final class State {
        private long windowStart = -1;
        private int samples;
        private int accelerating;

        /** Adds a sample; true when a full window is mostly accelerating. */
        final boolean add(long timestamp, boolean isAccelerating) {
            if (windowStart < 0 || timestamp - windowStart > WINDOW_NANOS) {
                boolean shaken = samples >= 4 && accelerating >= samples - (samples >> 2);
                windowStart = timestamp;
                samples = 0;
                accelerating = 0;
                if (shaken) {
                    return true;
                }
            }
            samples++;
            if (isAccelerating) {
                accelerating++;
            }
            return false;
        }

        public final void reset() {
            windowStart = -1;
            samples = 0;
            accelerating = 0;
        }
    }
}
