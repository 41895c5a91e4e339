/*
 * Marker interface that adds nothing to the raw List type it extends.
 */
package o;

import java.util.List;

public interface ListMarker
extends List {
}
