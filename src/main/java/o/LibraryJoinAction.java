/*
 * Acts as a one-argument callback that ignores its argument. It returns whatever the repository's
 * join handler produces for the library captured at construction.
 */
package o;

import com.valnotra.reader.domain.model.libraries.Library;

public final class LibraryJoinAction implements SingleArgFunction
{
    private LibraryRepository repository;
    private Library library;
    
    public LibraryJoinAction(final LibraryRepository repository, final Library library) {
        this.repository = repository;
        this.library = library;
    }
    
    @Override
    public final Object invoke(final Object o) {
        return LibraryRepository$Handlers.onLibraryJoined(this.repository, this.library);
    }
}
