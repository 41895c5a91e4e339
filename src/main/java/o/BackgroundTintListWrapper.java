/*
 * Adds nothing to removeAccessibilityPane; all five long values go straight to the parent
 * constructor.
 */
package o;

public final class BackgroundTintListWrapper
extends removeAccessibilityPane {
    public BackgroundTintListWrapper(long first, long second, long third, long fourth, long fifth) {
        super(first, second, third, fourth, fifth);
    }
}
