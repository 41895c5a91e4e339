/*
 * Declares accessors for paged data and page events, with matching enum.
 */
package app;

public interface PagingFlows {

    public enum FlowType {
        PAGED_DATA_FLOW,
        PAGE_EVENT_FLOW
    }

    Object pagedData();

    Object pageEvents();
}
