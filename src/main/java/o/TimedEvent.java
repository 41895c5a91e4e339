/*
 * An immutable record of an event's type, index, track, flags, payload, start time and end time.
 */
package o;

public final class TimedEvent {

  public final int type;
  public final int index;
  public final Track track;
  public final int flags;
  public final Object payload;
  public final long startTime;
  public final long endTime;

  public TimedEvent() {
    // The default sets type 3, index -1, null track and payload, zero flags, and the same time for
    // both ends, one above Long.MIN_VALUE.
    this(/* type= */ 3,
         /* index= */ -1,
         /* track= */ null,
         /* flags= */ 0,
         /* payload= */ null,
         /* startTime= */ -9223372036854775807L,
         /* endTime= */ -9223372036854775807L);
  }

  public TimedEvent(int type, int index, Track track, int flags, Object payload, long startTime, long endTime) {
    this.type = type;
    this.index = index;
    this.track = track;
    this.flags = flags;
    this.payload = payload;
    this.startTime = startTime;
    this.endTime = endTime;
  }

}
