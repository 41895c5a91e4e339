/*
 * Component type that exposes its elements as a Set.
 */
package o;

import java.util.Set;

public interface ElementSetComponent extends Component {
    Set<Element> getElements();
}
