/*
 * Adapts a two-argument function call into a repository load of the set passed as the first
 * argument, cast to Set.
 */
package o;

import java.util.Set;

public final class LoadFunction implements BinaryFunction {
    public final BookRepository repository;

    public LoadFunction(BookRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        BookRepository repository = this.repository;
        Set set = (Set) first;
        TagsResponse response = (TagsResponse) second;
        return BookRepositoryReader.load(repository, set);
    }
}
