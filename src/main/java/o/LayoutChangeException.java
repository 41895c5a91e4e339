/*
 * AppException subtype with no members of its own; callers can tell it apart only by its type.
 */
package o;

public class LayoutChangeException extends AppException {
}
