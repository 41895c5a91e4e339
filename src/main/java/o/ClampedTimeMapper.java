/*
 * Turns a time in microseconds into a sample index of the source, clamped to the source's valid
 * index range.
 */
package o;

public final class ClampedTimeMapper implements SoftwareKeyboardControllerCompatImpl.Mapper {
   public final VelocityTrackerCompatApi34Impl source;

   public ClampedTimeMapper(VelocityTrackerCompatApi34Impl source) {
      this.source = source;
   }

   @Override
   public final long map(long timeUs) {
      VelocityTrackerCompatApi34Impl impl = source;
      // For example, 500000 us at a rate of 44100 gives 22050, and a result below 0 or above
      // totalSamples - 1 is pulled back to that bound.
      long targetSample = (timeUs * impl.sampleRate) / 1000000L;
      return Utils.constrainValue(targetSample, 0L, impl.totalSamples - 1L);
   }
}
