/*
 * Builds a parameterised SQLite query over books, for either a list page or a row count, from
 * optional filters set through chained setters. buildQuery assembles the SQL text and the
 * bind-argument list in step: each join is added to the SQL text, and each condition's
 * placeholders are matched by values appended to args in the same order. A filter is either a
 * bookshelf or a required userId, together with statuses, a list type, a trimmed search string and
 * author names. A non-count build can also add a sort and a page. Counting drops the sort, the
 * paging and the positions join, and uses COUNT(DISTINCT) when the author joins could repeat a
 * book.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookSortType;
import com.valnotra.reader.domain.model.book.BookStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BookQueryBuilder {
    private List<String> authorNames;
    /**
     * Starts as an empty array, so no status filter is applied unless statuses are set.
     */
    private BookStatus[] bookStatuses = new BookStatus[0];
    private Long bookshelfId;
    /**
     * The limit is applied only together with the offset; if either one is unset, the result is
     * not paged.
     */
    private Integer limit;
    private BookListType listType;
    private Integer offset;
    private String searchQuery;
    private BookSortType sortType;
    private Long userId;

    public final BookQueryBuilder userId(long value) {
        this.userId = value;
        return this;
    }

    public final BookQueryBuilder bookshelfId(Long value) {
        this.bookshelfId = value;
        return this;
    }

    public final BookQueryBuilder bookStatuses(BookStatus[] statuses) {
        this.bookStatuses = statuses;
        return this;
    }

    public final BookQueryBuilder listType(BookListType value) {
        this.listType = value;
        return this;
    }

    public final BookQueryBuilder searchQuery(String value) {
        this.searchQuery = value;
        return this;
    }

    public final BookQueryBuilder authorNames(List<String> names) {
        this.authorNames = names;
        return this;
    }

    public final BookQueryBuilder sortType(BookSortType value) {
        this.sortType = value;
        return this;
    }

    public final BookQueryBuilder limit(int value) {
        this.limit = value;
        return this;
    }

    public final BookQueryBuilder offset(int value) {
        this.offset = value;
        return this;
    }

    public final SupportSQLiteQuery build() {
        return buildQuery(false);
    }

    public final SupportSQLiteQuery buildCount() {
        return buildQuery(true);
    }

    /**
     * For example, bookshelfId 7, searchQuery "  war ", limit 20 and offset 40 give the args [7,
     * "war", "war", "war", 20, 40], in the same order as the ? placeholders in the SQL.
     */
    private final SupportSQLiteQuery buildQuery(boolean count) {
        // Positions are only joined when sorting by reading progress.
        boolean joinPositions;
        List args = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // Only a reading-progress sort needs the positions join, and a count never sorts.
        if (!count && CollectionsKt.contains(CollectionsKt.listOf(new BookSortType[]{BookSortType.READING_PROGRESS_ASC, BookSortType.READING_PROGRESS_DESC}), this.sortType)) {
            joinPositions = true;
        } else {
            joinPositions = false;
        }
        boolean hasBookshelf = this.bookshelfId != null;
        List<String> names = this.authorNames;
        // A null author list is treated the same as an empty one.
        boolean authorsEmpty = names != null ? names.isEmpty() : true;
        // The author joins produce one row per matching author, so a book with two matching
        // authors would otherwise be counted or listed twice.
        if (count) {
            if (!authorsEmpty) {
                sb.append("SELECT COUNT(DISTINCT books.bookId) FROM books");
            } else {
                sb.append("SELECT COUNT(*) FROM books");
            }
        } else if (!authorsEmpty) {
            sb.append("SELECT DISTINCT books.* FROM books");
        } else {
            sb.append("SELECT books.* FROM books");
        }
        if (hasBookshelf) {
            sb.append(" INNER JOIN bookshelves_books ON books.bookId = bookshelves_books.bookId");
        }
        if (!authorsEmpty) {
            sb.append(" INNER JOIN books_authors_ref ON books.bookId = books_authors_ref.bookId INNER JOIN books_authors ON books_authors_ref.bookAuthorId = books_authors.bookAuthorId");
        }
        if (joinPositions) {
            // A LEFT JOIN keeps books that have no saved position, and their percentage is NULL.
            // In SQLite, NULL sorts first in ASC order and last in DESC order.
            sb.append(" LEFT JOIN books_positions ON books.bookId = books_positions.bookId");
        }
        List conditions = new ArrayList();
        // A bookshelf takes precedence over the user: when bookshelfId is set, userId is ignored,
        // even if it was given.
        if (hasBookshelf) {
            conditions.add("bookshelves_books.bookshelfId = ?");
            Long shelfId = this.bookshelfId;
            args.add(shelfId);
        } else {
            // With neither a bookshelf nor a user set, the query would have no owner scope, so
            // building it fails.
            if (this.userId == null) {
                throw new IllegalArgumentException("userId is required when bookshelfId is not set".toString());
            }
            conditions.add("books.userId = ?");
            Long ownerId = this.userId;
            args.add(ownerId);
        }
        if (this.bookStatuses.length != 0) {
            // One ? is emitted per status, so two statuses give "IN (?,?)". Each status is bound
            // as its enum name in lower case.
            conditions.add("books.bookStatus IN (" + ArraysKt.joinToString(this.bookStatuses, ",", "", "", -1, "...", (Function1<BookStatus, CharSequence>) status -> "?") + ")");
            BookStatus[] statuses = this.bookStatuses;
            List statusArgs = new ArrayList(statuses.length);
            for (BookStatus bookStatus : statuses) {
                String lowerCase = bookStatus.name().toLowerCase(Locale.ROOT);
                statusArgs.add(lowerCase);
            }
            args.addAll(statusArgs);
        }
        BookListType bookListType = this.listType;
        if (bookListType != null) {
            // This is a substring match against the listTypes text, using the lower-cased enum
            // name.
            conditions.add("books.listTypes LIKE '%' || ? || '%'");
            String listTypeName = bookListType.name().toLowerCase(Locale.ROOT);
            args.add(listTypeName);
        }
        String query = this.searchQuery;
        // The query is trimmed, and a blank result adds no condition. The same term is bound three
        // times, once for each of the title, summary and authors placeholders.
        if (query != null && (query = StringsKt.trim((CharSequence) query).toString()) != null && query.length() > 0) {
            conditions.add("(books.title LIKE '%' || ? || '%' OR books.summary LIKE '%' || ? || '%' OR books.authors LIKE '%' || ? || '%')");
            List searchArgs = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                searchArgs.add(query);
            }
            args.addAll(searchArgs);
        }
        List<String> authorList = this.authorNames;
        if (authorList != null && !authorList.isEmpty()) {
            List<String> joinedAuthors = this.authorNames;
            // This condition is only valid together with the books_authors join that was added
            // above for the same non-empty list.
            conditions.add("books_authors.name IN (" + CollectionsKt.joinToString(joinedAuthors, ",", "", "", -1, "...", (Function1<String, CharSequence>) name -> "?") + ")");
            List<String> authorArgs = this.authorNames;
            args.addAll(authorArgs);
        }
        // Either the bookshelf or the user condition is always present, so a WHERE clause is
        // always emitted.
        if (true ^ conditions.isEmpty()) {
            sb.append(" WHERE ");
            sb.append(CollectionsKt.joinToString(conditions, " AND ", "", "", -1, "...", null));
        }
        if (!count) {
            BookSortType bookSortType = this.sortType;
            if (bookSortType != null) {
                String orderByClause = getOrderByClause(bookSortType);
                if (orderByClause != null) {
                    // A relevance sort or a null sortType adds no ORDER BY, so rows come back in
                    // whatever order SQLite produces.
                    sb.append(" ORDER BY " + orderByClause);
                }
            }
        }
        if (!count && this.limit != null && this.offset != null) {
            sb.append(" LIMIT ? OFFSET ?");
            Integer limitValue = this.limit;
            args.add(limitValue);
            Integer offsetValue = this.offset;
            args.add(offsetValue);
        }
        String sql = sb.toString();
        Object[] bindArgs = args.toArray(new Object[0]);
        return new SimpleSQLiteQuery(sql, bindArgs);
    }

    /**
     * Maps each sort to its column and direction. Both relevance sorts map to null, meaning no
     * ordering. Any other enum value throws NoWhenBranchMatchedException.
     */
    private final String getOrderByClause(BookSortType sortType) {
        switch (sortType) {
            case TITLE_ASC:
                return "books.title ASC";
            case TITLE_DESC:
                return "books.title DESC";
            case AUTHOR_ASC:
                return "books.authors ASC";
            case AUTHOR_DESC:
                return "books.authors DESC";
            case ADDED_AT_ASC:
                return "books.addedAt ASC";
            case ADDED_AT_DESC:
                return "books.addedAt DESC";
            case READING_PROGRESS_ASC:
                return "books_positions.percentage ASC";
            case READING_PROGRESS_DESC:
                return "books_positions.percentage DESC";
            case FILE_SIZE_ASC:
                return "books.size ASC";
            case FILE_SIZE_DESC:
                return "books.size DESC";
            case LAST_READ_AT_ASC:
                return "books.lastReadAt ASC";
            case LAST_READ_AT_DESC:
                return "books.lastReadAt DESC";
            case RELEVANCE_ASC:
            case RELEVANCE_DESC:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
