/*
 * Contract for an action mode: activity and availability checks, finish(), and a callback that
 * receives an ActionTarget and an Integer.
 */
package app;

import kotlin.Unit;

public interface ActionModeHandler {
    boolean isActive();

    void setOnItemAction(TwoArgFunction<? super ActionTarget, ? super Integer, Unit> callback);

    boolean isAvailable();

    void finish();
}
