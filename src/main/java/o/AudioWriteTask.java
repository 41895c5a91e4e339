/*
 * Streams queued audio chunks into the player's AudioTrack for one request, on whatever thread
 * runs it. It checks that the request is still the player's current one and that the player is not
 * stopped, emits the callback as a playback update, then polls the chunk stream and writes each
 * chunk. When the loop ends it either completes playback or queues a stopped log. If the request
 * was already stale at the start, it only queues a skip log. Logs go to the registry's executor
 * and only when some listener is enabled.
 */
package o;

import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AudioWriteTask implements Runnable {
   private AudioPlayer player;
   private UtteranceCallback callback;
   private Refs.LongHolder request;
   private AudioPlayer.ChunkStream chunkQueue;

   public AudioWriteTask(AudioPlayer player, UtteranceCallback callback, Refs.LongHolder request, AudioPlayer.ChunkStream chunkQueue) {
      this.player = player;
      this.callback = callback;
      this.request = request;
      this.chunkQueue = chunkQueue;
   }

   @Override
   public final void run() {
      try {
         AudioPlayer player = this.player;
         UtteranceCallback callback = this.callback;
         Refs.LongHolder request = this.request;
         AudioPlayer.ChunkStream chunkQueue = this.chunkQueue;
         // The request id is read once. Every later check compares the player's current id to this
         // snapshot, so a newer request ends this task at its next check.
         long requestId = request.value;
         String id = callback.getId();
         // Only a current, unstopped request is played. Otherwise control drops to the skip log at
         // the end of run.
         if(player.currentRequestId.get() == requestId && !player.stopped) {
            callback.highlightingMode = HighlightMode.SENTENCE;
            player.events.emit((PlaybackUpdate)callback);
            // Counts the chunks written in this run; the count is handed to the chunk log below.
            Refs.IntHolder written = new Refs.IntHolder();
            boolean trackPrepared = false;

            // Write chunks until the request is superseded, playback stops, or the stream ends.
            while(player.currentRequestId.get() == requestId && !player.stopped) {
               // The 100 ms timeout limits how long the loop waits before it re-checks the request
               // id and the stop flag. An InterruptedException from poll is rethrown by the catch
               // below.
               AudioPlayer.Chunk chunk = chunkQueue.chunks.poll(100L, TimeUnit.MILLISECONDS);
               if(chunk != null) {
                  // The track is prepared lazily on the first chunk, using the stream's sample
                  // rate, and only once per run.
                  if(!trackPrepared) {
                     player.prepareTrack(chunkQueue.sampleRateHz);
                     trackPrepared = true;
                  }

                  AudioTrack track = player.audioTrack;
                  if(track != null) {
                     track.write(chunk.data, 0, chunk.data.length);
                  }

                  // The byte length is halved, counting two bytes per sample. For example, a
                  // 4096-byte chunk adds 2048 samples.
                  player.writtenSamples += chunk.data.length / 2;
                  written.count++;
                  continue;
               }

               // The end flags are checked only after a poll comes back empty, so chunks still
               // queued when the stream closes are written first.
               if(chunkQueue.streamClosed || chunkQueue.finishedPlaying) {
                  break;
               }
            }

            LogLevel level = LogLevel.DEBUG;
            Executor executor = LogListener.Registry.getExecutor();
            if(executor != null) {
               Iterable<LogListener> listeners = (Iterable)LogListener.Registry.getListeners();
               List<LogListener> enabled = new ArrayList<>();
               for(LogListener listener : listeners) {
                  if(listener.isEnabled()) {
                     enabled.add(listener);
                  }
               }

               if(!enabled.isEmpty()) {
                  String tag = LogTags.tagOf(player);
                  executor.execute(new AudioPlayer$ChunksWrittenLog(enabled, level, tag, id, written, chunkQueue, player));
               }
            }

            // Completion needs the request still current, the player not stopped and the stream
            // closed. An exit through finishedPlaying, a newer request or a stop falls through to
            // the stopped log instead.
            if(player.currentRequestId.get() == requestId && !player.stopped && chunkQueue.streamClosed) {
               player.completePlayback(callback, requestId);
               return;
            }

            LogLevel stopLevel = LogLevel.DEBUG;
            Executor stopExecutor = LogListener.Registry.getExecutor();
            if(stopExecutor != null) {
               Iterable<LogListener> listeners = (Iterable)LogListener.Registry.getListeners();
               List<LogListener> enabled = new ArrayList<>();
               for(LogListener listener : listeners) {
                  if(listener.isEnabled()) {
                     enabled.add(listener);
                  }
               }

               if(!enabled.isEmpty()) {
                  String tag = LogTags.tagOf(player);
                  stopExecutor.execute(new AudioPlayer$PlaybackStoppedLog(enabled, stopLevel, tag, id, player, requestId));
                  return;
               }
            }

            return;
         }

         LogLevel level = LogLevel.DEBUG;
         Executor executor = LogListener.Registry.getExecutor();
         if(executor != null) {
            Iterable<LogListener> listeners = (Iterable)LogListener.Registry.getListeners();
            List<LogListener> enabled = new ArrayList<>();
            for(LogListener listener : listeners) {
               if(listener.isEnabled()) {
                  enabled.add(listener);
               }
            }

            if(!enabled.isEmpty()) {
               String tag = LogTags.tagOf(player);
               executor.execute(new AudioPlayer$PlaybackSkippedLog(enabled, level, tag, id));
            }
         }
      } catch(Throwable thrown) {
         // Any Throwable, checked ones included, leaves run unchanged by way of sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as InterruptedException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
