/*
 * Turns each accepted item into a fetch call on the held fetcher.
 */
package o;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class RequestConsumer implements Consumer {
	private Fetcher fetcher;

	@Override
	public final void accept(Object obj) {
		TodoWrapper todoWrapper = (TodoWrapper) obj;
		// A fresh empty list goes with each call and is not kept afterwards.
		ArrayList<TodoItem> arrayList = new ArrayList<>();
		this.fetcher.fetch(todoWrapper, arrayList);
	}

	public RequestConsumer(Fetcher fetcher) {
		this.fetcher = fetcher;
	}
}
