/*
 * Extends getStringOrNull with a lookup that returns a setViewDrawable list for a position.
 */
package o;

import java.util.List;

public interface onWindowFocusChanged extends getStringOrNull {
   List<setViewDrawable> asBinder(int position);
}
