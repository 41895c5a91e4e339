/*
 * A Runnable bound to one holder, fixed at construction.
 */
package o;

import android.net.wifi.WifiManager;

/** Releases the holder's Wi-Fi lock, if it holds one. */
public final class LocusIdCompat implements Runnable {
	public final WifiLockTracker.Holder holder;
	
	public LocusIdCompat(final WifiLockTracker.Holder holder) {
		super();
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		final WifiLockTracker.Holder holder = this.holder;
		
		// The lock is read and released under the holder's monitor, so both steps happen together
		// with respect to other blocks synchronized on that holder. A null lock makes run do
		// nothing.
		synchronized (holder) {
			final WifiManager.WifiLock wifiLock = holder.wifiLock;
			
			if (wifiLock != null) {
				wifiLock.release();
			}
		}
	}
}
