package o;

/**
 * Has no members; implementers carry only the type itself.
 */
public interface Marker {
}
