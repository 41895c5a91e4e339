/*
 * Records, for each RecyclerView.ViewHolder, the layout info captured before and after a layout
 * pass, then sends each holder to one of the Callback methods based on which flag bits its record
 * holds. setPreInfo, setPostInfo and addToAppear create or update one InfoRecord per holder in
 * mLayoutHolderMap. popFromLayoutStep takes a single info back out and drops the record once
 * neither info bit remains. processChanges empties the map, picks a callback per record from its
 * bits, and returns every record to a static pool of InfoRecord objects shared by all stores.
 * mOldChangedHolders is a separate map keyed by long, read by getOldChangedHolder and trimmed by
 * removeViewHolder.
 */
package o;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public class AnimationInfoStore {
   /**
    * Holds at most one record per holder; the setters and addToAppear create the record the first
    * time a holder is seen.
    */
   public final SimpleArrayMap<RecyclerView.ViewHolder, InfoRecord> mLayoutHolderMap = new SimpleArrayMap<>();
   public final LongKeyArray<RecyclerView.ViewHolder> mOldChangedHolders = new LongKeyArray<>();

   /**
    * Both maps are emptied without passing their records to InfoRecord.recycle, so those records
    * never go back into the pool.
    */
   public final void clear() {
      this.mLayoutHolderMap.clear();
      this.mOldChangedHolders.clear();
   }

   public final RecyclerView.ViewHolder getOldChangedHolder(long key) {
      return this.mOldChangedHolders.get(key);
   }

   /**
    * flag must be 4 for pre-layout info or 8 for post-layout info; returns null if the holder has
    * no record or the bit is not set. Example: flags 12, popping 4 returns preInfo and leaves
    * flags 8 with the record kept; popping 8 next leaves flags 0, so the record is removed and
    * recycled. A leftover bit 1 does not keep the record: flags 13 becomes 1 after both pops and
    * is still removed.
    */
   public final RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder holder, int flag) {
      int index = this.mLayoutHolderMap.indexOfKey(holder);
      if(index < 0) {
         return null;
      } else {
         InfoRecord record = this.mLayoutHolderMap.valueAt(index);
         if(record != null && (record.flags & flag) != 0) {
            record.flags &= ~flag;
            RecyclerView.ItemAnimator.ItemHolderInfo info;
            if(flag == 4) {
               info = record.preInfo;
            } else if(flag == 8) {
               info = record.postInfo;
            } else {
               // By this point the bits of flag have already been cleared from the record; this is
               // reached only when flag shares a bit with the record but is neither 4 nor 8, for
               // example 1 or 12.
               throw new IllegalArgumentException("Must provide flag PRE or POST");
            }

            // 12 is 4|8, so the record is dropped only when both info bits are clear.
            if((record.flags & 12) == 0) {
               this.mLayoutHolderMap.removeAt(index);
               // info was read before this call, which matters because recycle nulls preInfo and
               // postInfo.
               InfoRecord.recycle(record);
            }

            return info;
         } else {
            return null;
         }
      }
   }

   public final void removeFromAppear(RecyclerView.ViewHolder holder) {
      InfoRecord record = this.mLayoutHolderMap.get(holder);
      if(record != null) {
         // -2 is ~1, so only the appear bit is cleared; the record stays in the map even if its
         // flags reach 0.
         record.flags &= -2;
      }

   }

   public final void removeViewHolder(RecyclerView.ViewHolder holder) {
      // Scans from the end and removes only the first entry whose value is this exact holder
      // instance.
      for(int i = this.mOldChangedHolders.size() - 1; i >= 0; --i) {
         if(holder == this.mOldChangedHolders.valueAt(i)) {
            this.mOldChangedHolders.removeAt(i);
            break;
         }
      }

      InfoRecord record = this.mLayoutHolderMap.remove(holder);
      if(record != null) {
         InfoRecord.recycle(record);
      }

   }

   public final void setPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
      InfoRecord record = this.mLayoutHolderMap.get(holder);
      if(record == null) {
         record = InfoRecord.obtain();
         this.mLayoutHolderMap.put(holder, record);
      }

      // Overwrites any earlier post info for the holder.
      record.postInfo = info;
      record.flags |= 8;
   }

   public final void setPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
      InfoRecord record = this.mLayoutHolderMap.get(holder);
      if(record == null) {
         record = InfoRecord.obtain();
         this.mLayoutHolderMap.put(holder, record);
      }

      // Overwrites any earlier pre info for the holder.
      record.preInfo = info;
      record.flags |= 4;
   }

   public final void addToAppear(RecyclerView.ViewHolder holder) {
      InfoRecord record = this.mLayoutHolderMap.get(holder);
      if(record == null) {
         record = InfoRecord.obtain();
         this.mLayoutHolderMap.put(holder, record);
      }

      // Sets only bit 1, so the record can hold this bit with both infos still null.
      record.flags |= 1;
   }

   public final void processChanges(Callback callback) {
      // Walking backwards means removeAt(i) cannot shift the entries still to be visited at lower
      // indices.
      for(int i = this.mLayoutHolderMap.size() - 1; i >= 0; --i) {
         RecyclerView.ViewHolder holder = this.mLayoutHolderMap.keyAt(i);
         InfoRecord record = this.mLayoutHolderMap.removeAt(i);
         // Branch order decides the outcome: flags 13 (1|4|8) takes the bit-1 branch and becomes
         // processDisappeared with both infos, while 12 reaches processPersistent. Bit 2 is set by
         // no method in this class.
         if((record.flags & 3) == 3) {
            callback.unused(holder);
         } else if((record.flags & 1) != 0) {
            if(record.preInfo == null) {
               callback.unused(holder);
            } else {
               callback.processDisappeared(holder, record.preInfo, record.postInfo);
            }
         } else if((record.flags & 14) == 14) {
            callback.processAppeared(holder, record.preInfo, record.postInfo);
         } else if((record.flags & 12) == 12) {
            callback.processPersistent(holder, record.preInfo, record.postInfo);
         } else if((record.flags & 4) != 0) {
            callback.processDisappeared(holder, record.preInfo, (RecyclerView.ItemAnimator.ItemHolderInfo)null);
         } else if((record.flags & 8) != 0) {
            // preInfo may still be non-null here, because popFromLayoutStep clears bit 4 but
            // leaves the field in place. A record with flags 0 reaches no callback but is still
            // recycled.
            callback.processAppeared(holder, record.preInfo, record.postInfo);
         }

         // Recycling comes after the callback, so the callback still sees the infos; the record's
         // fields are nulled afterwards.
         InfoRecord.recycle(record);
      }

   }

   /**
    * The pool is static, so draining it affects every store.
    */
   public static void clearPools() {
      InfoRecord.drainPool();
   }

   public interface Callback {
      void processAppeared(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

      void unused(RecyclerView.ViewHolder holder);

      void processPersistent(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

      void processDisappeared(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
   }

   public static final class InfoRecord {
      /**
       * Holds at most 20 idle records; releasing to a full SimplePool drops the record, and
       * releasing one already in the pool throws IllegalStateException.
       */
      private static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<>(20);
      // bit 1: set by addToAppear, bit 4: pre-layout info present, bit 8: post-layout info present
      public int flags;
      RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
      public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;

      private InfoRecord() {
      }

      static void recycle(InfoRecord record) {
         // Reset before release so that records obtained from the pool always start with flags 0
         // and no infos.
         record.flags = 0;
         record.preInfo = null;
         record.postInfo = null;
         pool.release(record);
      }

      static void drainPool() {
         // Acquires and discards until the pool returns null, leaving it empty.
         do {
            ;
         } while(pool.acquire() != null);

      }

      /**
       * Returns a pooled record if one is available, otherwise a new one; either way flags is 0
       * and both infos are null.
       */
      public static InfoRecord obtain() {
         InfoRecord pooled = pool.acquire();
         InfoRecord record = pooled;
         if(pooled == null) {
            record = new InfoRecord();
         }

         return record;
      }
   }
}
