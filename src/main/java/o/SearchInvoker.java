/*
 * Captures a repository, four flow sources and the search filters at construction, then on each
 * call forwards them all, with the argument unboxed as a long, to the repository search helper.
 * The argument must be a Long: another type fails the cast, and null fails the unboxing with a
 * NullPointerException.
 */
package o;

import java.util.List;
import java.util.Set;

public final class SearchInvoker implements UnaryFunction {
    public final BookRepository repository;
    public final FlowSource flow;
    public final FlowSource filterFlow;
    public final List searchTerms;
    public final List authors;
    public final FlowSource genreFlow;
    public final List tags;
    public final FlowSource sortFlow;
    public final Set collections;

    public SearchInvoker(BookRepository repository, FlowSource flow, FlowSource filterFlow, List searchTerms,
            List authors, FlowSource genreFlow, List tags, FlowSource sortFlow, Set collections) {
        this.repository = repository;
        this.flow = flow;
        this.filterFlow = filterFlow;
        this.searchTerms = searchTerms;
        this.authors = authors;
        this.genreFlow = genreFlow;
        this.tags = tags;
        this.sortFlow = sortFlow;
        this.collections = collections;
    }

    @Override
    public final Object invoke(Object value) {
        // Arguments follow the helper's parameter order, with the unboxed long passed last.
        return BookRepositoryHelper.search(this.repository, this.flow, this.filterFlow, this.searchTerms,
                this.authors, this.genreFlow, this.tags, this.sortFlow, this.collections,
                ((Long) value).longValue());
    }
}
