/*
 * Contract of three Object-returning operations, two taking a ConstraintAnchor1 and one of those
 * also a measuredSize.
 */
package o;

public interface getLength {
    Object getDefaultImpl();

    Object asInterface(ConstraintAnchor1 screenManager, measuredSize<Object> productConfigurationManager);

    Object onTransact(ConstraintAnchor1 screenManager);
}
