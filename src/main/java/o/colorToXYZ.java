/*
 * Interface pairing setIsVideo access with a duration; asBinder() defaults to false.
 */
package o;

public interface colorToXYZ {
    default boolean asBinder() {
        return false;
    }

    void asBinder(setIsVideo video);

    long getDuration();

    setIsVideo asInterface();
}
