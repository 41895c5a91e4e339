/*
 * Declares the tag DAO contract on BaseDao for BookHighlightTagEntity: saving and updating a tag,
 * listing or searching a book's tags, finding a tag by name, and deleting all tags of a book.
 * Every method suspends through a Continuation.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BookHighlightTagDao extends BaseDao<BookHighlightTagEntity> {
    public abstract Object save(BookHighlightTagEntity bookHighlightTagEntity, Continuation<? super Long> continuation);

    public abstract Object update(BookHighlightTagEntity bookHighlightTagEntity, Continuation<? super Unit> continuation);

    public abstract Object getHighlightsTags(long bookId, Continuation<? super List<BookHighlightTagEntity>> continuation);

    public abstract Object getHighlightTagByQuery(long bookId, String query, Continuation<? super List<BookHighlightTagEntity>> continuation);

    /**
     * Takes only the tag name, with no book id, unlike the other lookups here.
     */
    public abstract Object getHighlightTag(String tagName, Continuation<? super BookHighlightTagEntity> continuation);

    public abstract Object deleteAllHighlightsTags(long bookId, Continuation<? super Unit> continuation);
}
