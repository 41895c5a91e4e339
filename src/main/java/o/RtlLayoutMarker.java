/*
 * Annotated marker interface with no members, used only as a type tag.
 */
package o;

@BookPositionCreator
public interface RtlLayoutMarker {
}
