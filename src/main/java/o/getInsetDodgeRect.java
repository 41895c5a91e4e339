/*
 * Contract exposing a getScrimOpacity value and an enabled flag.
 */
package o;

public abstract interface getInsetDodgeRect {
    public abstract getScrimOpacity opacity();

    public abstract boolean isEnabled();
}
