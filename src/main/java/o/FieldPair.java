/*
 * Mutable holder for two reflective Field references, visible within the package.
 */
package o;

import java.lang.reflect.Field;

final class FieldPair {
    Field firstField;
    Field secondField;
}
