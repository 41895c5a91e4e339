/*
 * Finds, by binary search over intervals sorted by start index, the position of the interval that
 * covers a given index.
 */
package o;

public final class GranularityIndexFinder {
   public static final int findIntervalIndex(ObjectVector vector, int index) {
      return binarySearch(vector, index);
   }

   // Binary search over intervals sorted by start index; returns the interval containing the index
   private static final <T> int binarySearch(ObjectVector<IntervalRanges.Interval<T>> vector, int index) {
      int high = vector.size() - 1;
      int low = 0;

      while(low < high) {
         // Computing the midpoint this way avoids the int overflow that low + high could cause.
         int mid = (high - low) / 2 + low;
         int start = ((IntervalRanges.Interval)vector.content[mid]).startIndex();
         if(start == index) {
            return mid;
         }

         if(start >= index) {
            high = mid - 1;
            continue;
         }

         // Example: starts [0, 5, 10] and index 7 give mid 1 (start 5), then low 2; since 7 < 10,
         // the result is 1.
         low = mid + 1;
         // low is at most high at this point, so the read stays inside the vector.
         if(index < ((IntervalRanges.Interval)vector.content[low]).startIndex()) {
            return mid;
         }
      }

      // An empty vector skips the loop and yields 0.
      return low;
   }
}
