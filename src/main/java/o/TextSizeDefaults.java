/*
 * Extends setTextSize and declares nothing of its own.
 */
package o;

public interface TextSizeDefaults extends
setTextSize {
}
