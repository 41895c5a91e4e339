package o;

/**
 * Marker interface that adds no members to the flow it extends.
 */
public interface notifyAboutBooksSearchingState extends notifyAboutBooksSortChanging {
}
