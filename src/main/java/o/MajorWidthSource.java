/*
 * Interface that joins TintContextWrapper and FixedWidthMinorSource and declares nothing of its
 * own.
 */
package o;

public interface MajorWidthSource extends TintContextWrapper, FixedWidthMinorSource {
}
