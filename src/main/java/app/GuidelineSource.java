/*
 * Contract for a source that gets, sets, tests and checks Guideline values and compares itself
 * with another source.
 */
package app;

public interface GuidelineSource {
    boolean isSameAs(GuidelineSource source);

    Guideline getGuideline();

    void setGuideline(Guideline guideline);

    boolean hasGuideline();

    boolean accepts(Guideline guideline);
}
