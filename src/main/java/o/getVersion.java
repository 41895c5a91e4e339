/*
 * Single-method transformer that maps one considerNotify value to another.
 */
package o;

public interface getVersion {
    considerNotify transform(considerNotify consider);
}
