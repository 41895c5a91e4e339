/*
 * Wraps another TrackReceiver. Each type-3 track is wrapped in a TranscodingTrackSink built with
 * the parser factory and cached per generator id. Other types pass straight through and set a
 * dirty flag. endTracks forwards to the delegate, and when that flag is set it marks every cached
 * sink as ended.
 */
package o;

import android.util.SparseArray;

public final class CachedTracker implements TrackReceiver {
   private boolean dirty;
   private final TrackReceiver delegate;
   private final TextParser.ParserFactory factory;
   private final SparseArray<TranscodingTrackSink> cache;

   public CachedTracker(TrackReceiver delegate, TextParser.ParserFactory factory) {
      this.delegate = delegate;
      this.factory = factory;
      this.cache = new SparseArray<>();
   }

   @Override
   public final TrackSink openTrack(int generator, int type) {
      // Tracks of type 3 are wrapped once per id and reused afterwards.
      if(type == 3) {
         // For example, two calls to openTrack(5, 3) reach the delegate once and return the same
         // sink both times.
         TranscodingTrackSink cached = this.cache.get(generator);
         if (cached != null) {
            return cached;
         }
         TranscodingTrackSink created = new TranscodingTrackSink(this.delegate.openTrack(generator, type), this.factory);
         this.cache.put(generator, created);
         return created;
      } else {
         // Any track of another type sets this flag, and nothing here clears it.
         this.dirty = true;
         return this.delegate.openTrack(generator, type);
      }
   }

   @Override
   public final void endTracks() {
      this.delegate.endTracks();
      // Cached type-3 sinks learn that tracks ended only when some other type was opened earlier.
      if(this.dirty) {
         for(int i = 0; i < this.cache.size(); ++i) {
            this.cache.valueAt(i).tracksEnded = true;
         }
      }

   }

   @Override
   public final void track(SeekIndex tracker) {
      this.delegate.track(tracker);
   }
}
