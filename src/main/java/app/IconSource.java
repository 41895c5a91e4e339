/*
 * Declares a single lookup returning an IconResult for a request and a long value.
 */
package app;

public interface IconSource {
    IconResult getIcon(IconRequest request, long value);
}
