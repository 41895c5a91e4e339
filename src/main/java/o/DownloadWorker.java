/*
 * List of constants of enum type E, also tagged with CollectionMarker; it declares no members.
 */
package o;

import java.util.List;

public interface DownloadWorker<E extends Enum<E>> extends List<E>, CollectionMarker {
}
