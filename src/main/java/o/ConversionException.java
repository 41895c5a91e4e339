/*
 * Declares an IOException subtype carrying no message or added state.
 */
package o;

import java.io.IOException;

public final class ConversionException extends IOException {
}
