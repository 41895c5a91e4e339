/*
 * Bundles reflection data for one registered field: its related fields, owner and element types,
 * accessor and validator. Instances sort ascending by order, compared by subtracting the two order
 * values.
 */
package o;

import java.lang.reflect.Field;

final class FieldDescriptor implements Comparable {
    FieldAccessor accessor;
    Class<?> elementType;
    boolean isVolatile;
    Field getterField;
    int index;
    FieldRegistry.Validator validator;
    Field secondaryField;
    boolean marked;
    Field auxiliaryField;
    Object instance;
    LinkedInfo linkedInfo;
    int order;
    Class<?> ownerType;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.order - ((FieldDescriptor) obj).order;
    }
}
