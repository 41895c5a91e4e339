/*
 * Describes a navigation step as an integer action id plus a Bundle of arguments.
 */
package o;

import android.os.Bundle;

public interface NavigationAction {
    int getActionId();

    Bundle getArguments();
}
