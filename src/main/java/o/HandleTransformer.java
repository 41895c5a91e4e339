/*
 * Reduces a list of HandleKey values to one HandleKey, chosen by each subclass.
 */
package o;

import java.util.List;

public abstract class HandleTransformer {
    public abstract HandleKey transform(List<HandleKey> list);
}
