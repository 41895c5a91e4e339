/*
 * A Runnable that registers the monitor's receiver on the monitor's context for the
 * AUDIO_BECOMING_NOISY broadcast. Every run registers again.
 */
package app;

import android.content.IntentFilter;

public final class RegisterNoisyReceiverTask implements Runnable {
    public final NoisyAudioMonitor monitor;

    @Override
    public final void run() {
        NoisyAudioMonitor noisyAudioMonitor = this.monitor;
        noisyAudioMonitor.context.registerReceiver(noisyAudioMonitor.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
    }

    public RegisterNoisyReceiverTask(NoisyAudioMonitor noisyAudioMonitor) {
        this.monitor = noisyAudioMonitor;
    }
}
