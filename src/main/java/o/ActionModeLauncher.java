/*
 * Builds modifier chains that apply a press indication to the given chain and then append a
 * ClickableElement. Each public method forwards to a private builder with a null last argument.
 * The two builders differ only in the ClickableElement's last two arguments: the plain variant
 * passes true and no secondary action, the menu variant passes false and the given secondary
 * action.
 */
package o;

public final class ActionModeLauncher {
    public static ModifierChain launchActionMode(ModifierChain chain, InteractionTracker tracker, PressIndication indication, boolean enabled, boolean handled, ElementRole role, ClickAction action) {
        final ModifierChain startActionMode;
        startActionMode = startActionMode(chain, tracker, indication, enabled, handled, role, action, null);
        return startActionMode;
    }

    private static ModifierChain startActionMode(ModifierChain chain, InteractionTracker tracker, PressIndication indication, boolean enabled, boolean handled, ElementRole role, ClickAction action, ExtraSpec extra) {
        // Applies the indication to the incoming chain first, then appends the element with the
        // tracker, indication, both flags, role and action; its seventh argument is null and its
        // eighth is true.
        return ModifierChains.withIndication(chain, indication).then((ModifierChain) new ClickableElement(tracker, indication, enabled, handled, role, action, null, true, null));
    }

    public static ModifierChain launchActionModeWithMenu(ModifierChain chain, InteractionTracker tracker, PressIndication indication, SecondaryAction secondaryAction, boolean enabled, boolean handled, ElementRole role, ClickAction action) {
        final ModifierChain startActionModeWithMenu;
        startActionModeWithMenu = startActionModeWithMenu(chain, tracker, indication, secondaryAction, enabled, handled, role, action, null);
        return startActionModeWithMenu;
    }

    private static ModifierChain startActionModeWithMenu(ModifierChain chain, InteractionTracker tracker, PressIndication indication, SecondaryAction secondaryAction, boolean enabled, boolean handled, ElementRole role, ClickAction action, ExtraSpec extra) {
        // Identical to startActionMode except that the eighth argument is false and the secondary
        // action is handed to the element.
        return ModifierChains.withIndication(chain, indication).then((ModifierChain) new ClickableElement(tracker, indication, enabled, handled, role, action, null, false, secondaryAction));
    }
}
