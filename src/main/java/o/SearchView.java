/*
 * Immutable change event holding a non-empty list of changes, a from and to version, and a
 * MotionEvent. Only the changes and the to version are exposed through the interface.
 */
package o;

import android.view.MotionEvent;

import java.util.Collection;
import java.util.List;

public final class SearchView implements ChangeEvent {
	private final List<Change> changes;
	private final int fromVersion;
	private final int toVersion;
	public final MotionEvent event;

	@Override
	public final List<Change> getChanges() {
		return changes;
	}

	@Override
	public final int getToVersion() {
		return toVersion;
	}

	private SearchView(List<Change> changes, int fromVersion, int toVersion, MotionEvent event) {
		this.changes = changes;
		this.fromVersion = fromVersion;
		this.toVersion = toVersion;
		this.event = event;

		// The check runs after the fields are set, but the exception still stops an event with no
		// changes from being created.
		if (((Collection) changes).isEmpty()) {
			throw new IllegalArgumentException("changes cannot be empty");
		}
	}

	/**
	 * The marker byte is ignored; this public constructor only forwards to the private one.
	 */
	public SearchView(List changes, int fromVersion, int toVersion, MotionEvent event, byte marker) {
		this(changes, fromVersion, toVersion, event);
	}
}
