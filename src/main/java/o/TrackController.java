/*
 * Interface for reading and setting a position, computing a speed, setting an output and stopping.
 */
package o;

public interface TrackController {
    long getPosition();

    float getSpeed(long position, long bufferedDuration);

    void setOutput(getActionsListWithSystemActions.write output);

    void setPosition(long position);

    void stop();
}
