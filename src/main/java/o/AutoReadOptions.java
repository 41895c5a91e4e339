package o;

/**
 * Options handed to auto-read playback along with its settings.
 */
public class AutoReadOptions {
}
