/*
 * Finds the byte position for a seek time by interpolation search over an input. setSeekTarget
 * creates a Segment from the target and the range stored in the TimestampSeekMap. Repeated
 * searchPosition calls then estimate a position, peek there through the SegmentFinder and narrow
 * the Segment until its bounds lie within threshold or the finder reports an exact hit. Both
 * methods share pendingSegment, which searchPosition clears and the finder resets whenever a
 * search ends. The TimestampSeekMap separately answers getSeekPoints with one interpolated point.
 */
package o;

import java.io.IOException;

public abstract class SoftwareKeyboardControllerCompatImpl {
  /**
   * It is null when no seek is pending. searchPosition dereferences it without checking, so
   * setSeekTarget must run after each finished search.
   */
  public Segment pendingSegment;
  
  protected final SegmentFinder finder;
  
  /**
   * Once the gap between lowBound and highBound is this small or smaller, the search stops at
   * lowBound.
   */
  private final int threshold;
  
  protected final TimestampSeekMap seekMap;
  
  public SoftwareKeyboardControllerCompatImpl(TimeToPosition timeToPosition, SegmentFinder finder, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, int threshold) {
    this.finder = finder;
    this.threshold = threshold;
    this.seekMap = new TimestampSeekMap(timeToPosition, durationUs, 0L, startPosition, endPosition, startTimeUs, endTimeUs);
  }
  
  public final getAccessibilityPaneTitle getSeekMap() {
    return this.seekMap;
  }
  
  public final void setSeekTarget(long timeUs) {
    Segment segment = this.pendingSegment;
    // Asking again for the pending time keeps the bounds narrowed so far instead of restarting
    // from the full range.
    if (segment != null && segment.timeUs == timeUs)
      return; 
    long targetPosition = this.seekMap.timeToPosition.timeToPosition(timeUs);
    long startOffset = this.seekMap.startOffset;
    long startPosition = this.seekMap.startPosition;
    long endPosition = this.seekMap.endPosition;
    long startTimeUs = this.seekMap.startTimeUs;
    TimestampSeekMap timestampSeekMap = this.seekMap;
    this.pendingSegment = new Segment(timeUs, targetPosition, startOffset, startPosition, endPosition, startTimeUs, timestampSeekMap.endTimeUs);
  }
  
  /**
   * Returns 0 when the input already sits at the chosen position. Otherwise it stores that
   * position in positionHolder and returns 1.
   */
  public final int searchPosition(computeCurrentVelocity input, getAccessibilityDelegateInternal positionHolder) throws IOException {
    long estimatedPosition;
    while (true) {
      Segment segment = this.pendingSegment;
      long lowBound = segment.lowBound;
      long highBound = segment.highBound;
      estimatedPosition = segment.estimatedPosition;
      // The bounds are close enough, so the search settles on lowBound.
      if (highBound - lowBound <= this.threshold) {
        this.pendingSegment = null;
        this.finder.reset();
        if (lowBound == input.getPosition())
          return 0; 
        positionHolder.position = lowBound;
        return 1;
      } 
      // The estimate is behind the input or too far ahead to skip. It is handed back so the caller
      // repositions there.
      if (!tryAdvance(input, estimatedPosition))
        if (estimatedPosition == input.getPosition()) {
          return 0;
        } else {
          positionHolder.position = estimatedPosition;
          return 1;
        }  
      // Resetting the peek makes the finder start reading at the position just skipped to.
      input.resetPeek();
      SeekResult seekResult = this.finder.find(input, segment.targetPosition);
      int i = seekResult.kind;
      // NOT_FOUND ends the loop, and the search settles on the last estimate.
      if (i == -3)
        break;
      if (i != -2) {
        if (i != -1) {
          if (i == 0) {
            // On an exact hit, the input is moved there if it lies close ahead, and the search
            // ends.
            tryAdvance(input, seekResult.position);
            this.pendingSegment = null;
            this.finder.reset();
            long position = seekResult.position;
            if (position == input.getPosition())
              return 0; 
            positionHolder.position = position;
            return 1;
          } 
          // Any kind other than -3, -2, -1 or 0 is rejected.
          throw new IllegalStateException("Invalid case");
        }
        // An ofHigh result moves the upper end: its time and position replace startPosition and
        // highBound. The estimate is then recomputed.
        segment.startPosition = seekResult.timeUs;
        segment.highBound = seekResult.position;
        segment.updateEstimate();
        continue;
      }
      // An ofLow result moves the lower end: its time and position replace startOffset and
      // lowBound. The loop then estimates again within the narrower range.
      segment.startOffset = seekResult.timeUs;
      segment.lowBound = seekResult.position;
      segment.updateEstimate();
    } 
    this.pendingSegment = null;
    this.finder.reset();
    if (estimatedPosition == input.getPosition())
      return 0; 
    positionHolder.position = estimatedPosition;
    return 1;
  }
  
  // skips forward to the position if it lies at most 256 KiB ahead of the input
  private static boolean tryAdvance(computeCurrentVelocity input, long position) throws IOException {
    long distance = position - input.getPosition();
    if (distance >= 0L && distance <= 262144L) {
      input.skip((int)distance);
      return true;
    } 
    return false;
  }
  
  public static interface SegmentFinder {
    SeekResult find(computeCurrentVelocity input, long targetPosition) throws IOException;
    
    default void reset() {}
  }
  
  public static interface TimeToPosition {
    long timeToPosition(long timeUs);
  }
  
  public static final class Identity implements TimeToPosition {
    @Override
    public final long timeToPosition(long timeUs) {
      return timeUs;
    }
  }
  
  /**
   * Reports itself as always seekable. Its stored range seeds every new Segment.
   */
  public static final class TimestampSeekMap implements getAccessibilityPaneTitle {
    final TimeToPosition timeToPosition;
    
    private final long durationUs;
    
    final long endPosition;
    
    final long endTimeUs;
    
    final long startOffset;
    
    final long startPosition;
    
    final long startTimeUs;
    
    public TimestampSeekMap(TimeToPosition timeToPosition, long durationUs, long offset, long startPosition, long endPosition, long startTimeUs, long endTimeUs) {
      this.timeToPosition = timeToPosition;
      this.durationUs = durationUs;
      // the offset argument is ignored; the map always starts at 0
      this.startOffset = 0L;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
    }
    
    @Override
    public final long getDurationUs() {
      return this.durationUs;
    }
    
    @Override
    public final boolean isSeekable() {
      return true;
    }
    
    @Override
    public final getAccessibilityPaneTitle.SeekPoints getSeekPoints(long timeUs) {
      // Produces a single seek point, with the position interpolated over the whole stored range.
      long position = SoftwareKeyboardControllerCompatImpl.Segment.interpolate(this.timeToPosition.timeToPosition(timeUs), this.startOffset, this.startPosition, this.endPosition, this.startTimeUs, this.endTimeUs);
      return new getAccessibilityPaneTitle.SeekPoints(new getAvailableActionIdFromResources(timeUs, position));
    }
  }
  
  public static final class SeekResult {
    /**
     * Shared kind -3 result with position -1, which searchPosition treats as a stop.
     */
    public static final SeekResult NOT_FOUND = new SeekResult(-3, -9223372036854775807L, -1L);
    
    private final int kind;
    
    private final long position;
    
    private final long timeUs;
    
    private SeekResult(int kind, long timeUs, long position) {
      this.kind = kind;
      this.timeUs = timeUs;
      this.position = position;
    }
    
    public static SeekResult ofHigh(long timeUs, long position) {
      return new SeekResult(-1, timeUs, position);
    }
    
    public static SeekResult ofLow(long timeUs, long position) {
      return new SeekResult(-2, timeUs, position);
    }
    
    public static SeekResult ofPosition(long position) {
      return new SeekResult(0, -9223372036854775807L, position);
    }
  }
  
  protected static final class Segment {
    final long timeUs;
    
    long estimatedPosition;
    
    long startOffset;
    
    long startPosition;
    
    long lowBound;
    
    long highBound;
    
    final long targetPosition;
    
    private final long endTimeUs;
    
    // maps value from [fromStart, fromEnd] onto [toStart, toEnd - 1], shifted back by offset
    protected static long interpolate(long value, long fromStart, long fromEnd, long toStart, long toEnd, long offset) {
      if (toStart + 1L >= toEnd || fromStart + 1L >= fromEnd)
        return toStart; 
      long l = (long)((value - fromStart) * ((float)(toEnd - toStart) / (float)(fromEnd - fromStart)));
      long estimate = l + toStart - offset - l / 20L;
      return removeTrailingSlash.clamp(estimate, toStart, toEnd - 1L);
    }
    
    /**
     * searchPosition updates startOffset together with lowBound and startPosition together with
     * highBound. Each pair therefore describes one end of the searched range.
     */
    protected Segment(long timeUs, long targetPosition, long startOffset, long startPosition, long lowBound, long highBound, long endTimeUs) {
      this.timeUs = timeUs;
      this.targetPosition = targetPosition;
      this.startOffset = startOffset;
      this.startPosition = startPosition;
      this.lowBound = lowBound;
      this.highBound = highBound;
      this.endTimeUs = endTimeUs;
      this.estimatedPosition = interpolate(targetPosition, startOffset, startPosition, lowBound, highBound, endTimeUs);
    }
    
    final void updateEstimate() {
      this.estimatedPosition = interpolate(this.targetPosition, this.startOffset, this.startPosition, this.lowBound, this.highBound, this.endTimeUs);
    }
  }
}
