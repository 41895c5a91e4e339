/*
 * Declares the suspending contract for authors. It offers lookups by a long id together with a
 * name or a search query, listing authors for an id, saving an author while resolving to its new
 * row id, and updating an existing author.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookAuthorEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BookAuthorDao extends BaseDao<BookAuthorEntity> {
    public abstract Object getAuthorByName(long id, String name, Continuation<? super BookAuthorEntity> continuation);

    public abstract Object getAuthors(long id, Continuation<? super List<BookAuthorEntity>> continuation);

    public abstract Object getAuthorsByQuery(long id, String query, Continuation<? super List<BookAuthorEntity>> continuation);

    public abstract Object save(BookAuthorEntity bookAuthorEntity, Continuation<? super Long> continuation);

    public abstract Object update(BookAuthorEntity bookAuthorEntity, Continuation<? super Unit> continuation);
}
