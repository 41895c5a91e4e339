/*
 * Empty interface carrying only a type parameter, usable as a generic tag.
 */
package o;

public interface MessageMarker<MessageType> {
}
