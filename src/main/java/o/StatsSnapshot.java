/*
 * Holds a fixed set of image cache and bitmap statistics and prints them. The constructor takes
 * each value as given, averages included, so keeping the totals, averages and counts consistent is
 * up to the caller. Every field except timeStamp is public and final.
 */
package o;

public final class StatsSnapshot {
   public final long cacheHits;
   public final long cacheMisses;
   public final int maxSize;
   public final int originalBitmapCount;
   public final int size;
   public final int transformedBitmapCount;
   /**
    * Private and assigned only in the constructor, so it can be read only through toString.
    */
   private long timeStamp;
   public final long totalDownloadSize;
   public final long totalOriginalBitmapSize;
   public final long totalTransformedBitmapSize;
   public final long averageDownloadSize;
   public final long averageOriginalBitmapSize;
   public final long averageTransformedBitmapSize;
   public final int downloadCount;

   /**
    * Parameter order differs from field order: two ints, then eight longs, then three ints, then
    * the timestamp. Arguments of the same type can be swapped without a compile error.
    */
   public StatsSnapshot(int maxSize, int size, long cacheHits, long cacheMisses, long totalDownloadSize, long totalOriginalBitmapSize, long totalTransformedBitmapSize, long averageDownloadSize, long averageOriginalBitmapSize, long averageTransformedBitmapSize, int downloadCount, int originalBitmapCount, int transformedBitmapCount, long timeStamp) {
      this.maxSize = maxSize;
      this.size = size;
      this.cacheHits = cacheHits;
      this.cacheMisses = cacheMisses;
      this.totalDownloadSize = totalDownloadSize;
      this.totalOriginalBitmapSize = totalOriginalBitmapSize;
      this.totalTransformedBitmapSize = totalTransformedBitmapSize;
      this.averageDownloadSize = averageDownloadSize;
      this.averageOriginalBitmapSize = averageOriginalBitmapSize;
      this.averageTransformedBitmapSize = averageTransformedBitmapSize;
      this.downloadCount = downloadCount;
      this.originalBitmapCount = originalBitmapCount;
      this.transformedBitmapCount = transformedBitmapCount;
      this.timeStamp = timeStamp;
   }

   @Override
   public final String toString() {
      // Output order differs again: downloadCount follows cacheMisses, and the download total and
      // average come before the bitmap sizes.
      return (new StringBuilder("StatsSnapshot{maxSize=")).append(this.maxSize).append(", size=").append(this.size).append(", cacheHits=").append(this.cacheHits).append(", cacheMisses=").append(this.cacheMisses).append(", downloadCount=").append(this.downloadCount).append(", totalDownloadSize=").append(this.totalDownloadSize).append(", averageDownloadSize=").append(this.averageDownloadSize).append(", totalOriginalBitmapSize=").append(this.totalOriginalBitmapSize).append(", totalTransformedBitmapSize=").append(this.totalTransformedBitmapSize).append(", averageOriginalBitmapSize=").append(this.averageOriginalBitmapSize).append(", averageTransformedBitmapSize=").append(this.averageTransformedBitmapSize).append(", originalBitmapCount=").append(this.originalBitmapCount).append(", transformedBitmapCount=").append(this.transformedBitmapCount).append(", timeStamp=").append(this.timeStamp).append('}').toString();
   }
}
