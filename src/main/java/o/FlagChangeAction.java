/*
 * Listener action that passes its stored flag to a StateListener through onFlagChanged.
 */
package o;

public final class FlagChangeAction implements ListenerAction {
    public final boolean flag;

    public FlagChangeAction(boolean z) {
        this.flag = z;
    }

    @Override // app.ListenerAction
    public final void invoke(Object obj) {
        boolean z = this.flag;
        ((StateListener) obj).onFlagChanged(z);
    }
}
