/*
 * Writes one stream's queued audio chunks into the player's AudioTrack on the thread that runs it.
 * The stream is looked up by key. The loop keeps going while
 * player.AudioAttributesImplApi21Parcelizer is true and the player's generation counter still
 * equals the generation captured at creation, so bumping the counter elsewhere stops this writer.
 * Before the first chunk is written, player.onTransact is called once and RatingCompat is invoked
 * if set. Any throwable, including an interrupt while waiting on the queue, leaves run unchanged.
 */
package o;

import android.media.AudioTrack;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class PlaybackWriter implements Runnable {
    private getMinFlingVelocity player;
    private String streamKey;
    private long generation;

    public PlaybackWriter(getMinFlingVelocity player, String streamKey, long generation) {
        this.player = player;
        this.streamKey = streamKey;
        this.generation = generation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            getMinFlingVelocity player = this.player;
            String streamKey = this.streamKey;
            long generation = this.generation;
            getMinFlingVelocity.asInterface stream = player.AudioAttributesImplBaseParcelizer.get(streamKey);
            if (stream != null) {
                boolean started = false;
                while (player.AudioAttributesImplApi21Parcelizer && player.MediaDescriptionCompat.get() == generation) {
                    // The 100 ms timeout makes the loop recheck the flag and the generation at
                    // least that often, even when no data arrives.
                    getMinFlingVelocity.onTransact chunk = stream.onTransact.poll(100L, TimeUnit.MILLISECONDS);
                    if (chunk != null) {
                        if (!started) {
                            player.onTransact(stream.e1);
                            BookListUiConfig<Unit> bookListUiConfig = player.RatingCompat;
                            if (bookListUiConfig != null) {
                                bookListUiConfig.invoke();
                            }
                            // The callback is cleared after the call, so it runs at most once, and
                            // it never runs if no chunk arrives.
                            player.RatingCompat = null;
                            started = true;
                        }
                        AudioTrack track = player.onTransact;
                        // With no track set, the chunk is still taken from the queue and dropped.
                        if (track != null) {
                            track.write(chunk.asInterface, 0, chunk.asInterface.length);
                        }
                    } else if (stream.RemoteActionCompatParcelizer || stream.AudioAttributesCompatParcelizer) {
                        break;
                    }
                }
                // Only the writer of the current generation clears the player state, so a writer
                // that has been replaced does not tear down the newer stream.
                if (player.MediaDescriptionCompat.get() == generation) {
                    player.AudioAttributesImplApi21Parcelizer = false;
                    player.AudioAttributesImplBaseParcelizer.remove(streamKey);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
