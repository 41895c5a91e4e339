/*
 * Holds a single string constant naming the library's version.
 */
package o;

public final class KtxVersion {
    public static final String VERSION = "7.1.1-ktx";
}
