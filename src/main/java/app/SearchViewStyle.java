package app;

/**
 * The look of an AppSearchView (its viewStyle attribute, by ordinal): the light or the dark
 * background.
 */
public enum SearchViewStyle {
    LIGHT,
    DARK
}
