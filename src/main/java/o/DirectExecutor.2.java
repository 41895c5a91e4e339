package o;

import java.util.concurrent.Executor;

// Discards every submitted task without running it.
public final class DirectExecutor implements Executor {
	@Override
	public final void execute(Runnable r) {
	}
}
