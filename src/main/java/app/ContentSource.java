/*
 * Exposes a single untyped content object for callers to fetch.
 */
package app;

public interface ContentSource {
    Object getContent();
}
