/*
 * Holds two separate hash maps, primary and secondary, that map getViewType keys to resToPx
 * values.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class setItemSpacingPx {
    final Map<getViewType, resToPx<?>> primary = new HashMap();
    final Map<getViewType, resToPx<?>> secondary = new HashMap();
}
