/*
 * Handles a submitted input. A non-empty text posts a submitted event stamped with the current
 * time. Then any queued pending books are handed as one batch to a background task on the task
 * executor. The pending queue is emptied only after that task has been scheduled.
 */
package o;

import com.zendesk.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class BookshelfSubmitListener implements InputField.Listener {
	private final EventBus eventBus;
	private final RequestBookshelvesUseCase requestBookshelvesUseCase;
	private final PendingBooks pendingBooks;
	private final BookshelfTasks tasks;
	private final FileCallback fileCallback;

	@Inject
	public BookshelfSubmitListener(EventBus eventBus, RequestBookshelvesUseCase requestBookshelvesUseCase, PendingBooks pendingBooks, BookshelfTasks tasks, FileCallback fileCallback) {
		this.eventBus = eventBus;
		this.requestBookshelvesUseCase = requestBookshelvesUseCase;
		this.pendingBooks = pendingBooks;
		this.tasks = tasks;
		this.fileCallback = fileCallback;
	}

	@Override
	public final boolean onSubmit(String str) {
		if (StringUtils.hasLength(str)) {
			EventBus eventBus = this.eventBus;
			BookshelfUpdater bookshelfUpdater = this.requestBookshelvesUseCase.updater;
			Date date = new Date();
			eventBus.onEvent(new DownloadedBookEvent.Submitted(str, date));
		}
		// The snapshot copy lets the shared list be cleared below without changing the list the
		// background task works on.
		List list = new ArrayList(this.pendingBooks.books);
		// With nothing pending, nothing is scheduled and nothing is cleared.
		if (!list.isEmpty()) {
			this.tasks.executor.execute(new PendingBooksTask(this.tasks, list, this.fileCallback));
			this.pendingBooks.books.clear();
		}
		// Returns true whatever the input, even for empty text.
		return true;
	}
}
