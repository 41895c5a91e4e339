/*
 * Event handler holding a target token, an action list and a count. handle only casts its argument
 * to Target.
 */
package o;

public final class SupportSubMenu implements Events.Handler {
    public final ActionList actions;
    public final int count;
    public final Target.Token token;

    public SupportSubMenu(Target.Token token, ActionList actions, int count) {
        this.token = token;
        this.actions = actions;
        this.count = count;
    }

    @Override
    public final void handle(Object obj) {
        Target target = (Target) obj;
    }
}
