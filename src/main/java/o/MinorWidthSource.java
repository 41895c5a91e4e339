/*
 * Interface that extends SystemViewSource and declares nothing further.
 */
package o;

public interface MinorWidthSource extends SystemViewSource {
}
