/*
 * Marker interface: a Feature subtype that adds no members.
 */
package app;

public interface FeatureTag extends Feature {
}
