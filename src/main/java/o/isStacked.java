/*
 * Contract in which accepts tests a getFixedWidthMinor and stack receives one.
 */
package o;

public interface isStacked {
    boolean accepts(getFixedWidthMinor getfixedwidthminor);

    void stack(getFixedWidthMinor getfixedwidthminor);
}
