/*
 * Marker interface that adds no members to `GuidelineBase`.
 */
package o;

public interface GuidelineBegin extends GuidelineBase {
}
