/*
 * Looks up the ShowDividers value for a PromptView by delegating to ViewDividers.of.
 */
package o;

public final class DividersHelper {
    public static final ShowDividers dividersOf(PromptView promptView) {
        return ViewDividers.of(promptView);
    }
}
