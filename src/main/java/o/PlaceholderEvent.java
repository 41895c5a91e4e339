/*
 * Three constants naming placeholder-related events.
 */
package o;

public enum PlaceholderEvent {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
