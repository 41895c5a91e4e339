/*
 * Runs a purchase query for one key and reports the result to a listener, as a Callable that
 * always returns null. When the query result has no purchase list, the listener receives
 * zzco.zzl() in its place, so it never gets a null list.
 */
package o;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.concurrent.Callable;

final class ResultDispatchTask implements Callable {
	private PurchaseResultListener listener;
	private PurchaseQueryClient source;
	private String key;

	@Override
	public final Object call() throws Exception {
		// Runs synchronously inside call, so the listener is called on whichever thread executes
		// this task.
		PurchasesQueryResult bookResult = source.queryPurchases(key);
		if (bookResult.purchases != null) {
			listener.onPurchasesUpdated(bookResult.billingResult, bookResult.purchases);
		} else {
			listener.onPurchasesUpdated(bookResult.billingResult, zzco.zzl());
		}

		return null;
	}

	ResultDispatchTask(final PurchaseQueryClient source, final String key,
			final PurchaseResultListener listener) {
		this.key = key;
		this.listener = listener;
		this.source = source;
	}
}
