/*
 * Listener action that passes its stored int to a StateListener through onValueChanged.
 */
package o;

public final class ValueChangeAction implements ListenerAction {
    public final int value;

    public ValueChangeAction(int i) {
        this.value = i;
    }

    @Override // app.ListenerAction
    public final void invoke(Object obj) {
        int i = this.value;
        ((StateListener) obj).onValueChanged(i);
    }
}
