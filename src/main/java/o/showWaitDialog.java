/*
 * Abstract base whose one member returns an Integer value.
 */
package o;

public abstract class showWaitDialog {
    public abstract Integer getValue();
}
