/*
 * Supplies the two bookshelf tab fragments to a ViewPager: on-device at position 0 and cloud at
 * position 1. Each fragment is built on the first getItem call for its position and cached, so
 * later calls and the two getters return that same instance. The optional listener fires once,
 * when the on-device fragment is first built, so callers can wait for it before using
 * getOnDeviceTabFragment. Both getters return null until the pager has asked for the matching
 * position.
 */
package com.valnotra.android.reader.views.bookshelf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valnotra.android.reader.fragments.bookshelf.BookshelfCloudTabFragment;
import com.valnotra.android.reader.fragments.bookshelf.BookshelfCloudTabFragment_;
import com.valnotra.android.reader.fragments.bookshelf.BookshelfOnDeviceTabFragment;
import com.valnotra.android.reader.fragments.bookshelf.BookshelfOnDeviceTabFragment_;

public class BookshelfPagerAdapter extends FragmentPagerAdapter {

	public static final int TAB_ONDEVICE_POSITION = 0;
	public static final int TAB_CLOUD_POSITION = 1;

	/**
	 * Must equal the number of positions handled in getItem; the pager only asks for positions 0
	 * to tabsCount - 1.
	 */
	private static final int tabsCount = 2;
	private BookshelfOnDeviceTabFragment onDeviceTabFragment = null;

	private BookshelfCloudTabFragment cloudTabFragment = null;

	private OnOnDeviceTabFragmentCreatedListener listener;

	public BookshelfPagerAdapter(FragmentManager fm, OnOnDeviceTabFragmentCreatedListener listener) {
		super(fm);
		this.listener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case TAB_ONDEVICE_POSITION:
				// Creation happens only once per adapter, so the listener is notified at most once
				// even if the pager requests this position again.
				if (onDeviceTabFragment == null) {
					onDeviceTabFragment = BookshelfOnDeviceTabFragment_.builder().build();
					if (listener != null) {
						listener.onOnDeviceTabFragmentCreated();
					}
				}
				return onDeviceTabFragment;

			case TAB_CLOUD_POSITION:
				if (cloudTabFragment == null) {
					cloudTabFragment = BookshelfCloudTabFragment_.builder().build();
				}
				return cloudTabFragment;
		}
		// Only reached for positions other than 0 and 1, which getCount keeps the pager from
		// requesting.
		return null;
	}

	public BookshelfOnDeviceTabFragment getOnDeviceTabFragment() {
		return onDeviceTabFragment;
	}

	public BookshelfCloudTabFragment getCloudTabFragment() {
		return cloudTabFragment;
	}

	@Override
	public int getCount() {
		return tabsCount;
	}

	public interface OnOnDeviceTabFragmentCreatedListener {
		void onOnDeviceTabFragmentCreated();
	}
}
