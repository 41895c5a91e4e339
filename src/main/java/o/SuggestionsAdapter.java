/*
 * Single-method interface that exposes one untyped value through getValue.
 */
package o;

public interface SuggestionsAdapter {
    Object getValue();
}
