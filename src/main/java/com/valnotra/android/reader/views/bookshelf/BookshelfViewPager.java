/*
 * A ViewPager whose paging can be switched off with setSwipingEnabled. While swiping is disabled,
 * interception goes to the registered listener, whose return value decides whether the pager takes
 * the gesture from its children. onTouchEvent then consumes every event without scrolling. With
 * swiping enabled, both methods behave as in ViewPager.
 */
package com.valnotra.android.reader.views.bookshelf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager extension that can bloc-out swipe gestures according to {@code isSwipingEnabled}
 */
public class BookshelfViewPager extends ViewPager {

	private OnInterceptedTouchEventListener listener;

	private boolean isSwipingEnabled = true;

	public BookshelfViewPager(Context context) {
		super(context);
	}

	public BookshelfViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnInterceptedTouchEventListener(OnInterceptedTouchEventListener listener) {
		this.listener = listener;
	}

	public void setSwipingEnabled(boolean isSwipingEnabled) {
		this.isSwipingEnabled = isSwipingEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With swiping disabled but no listener set, ViewPager's own interception still runs, and
		// any gesture it claims is then swallowed by onTouchEvent below.
		if (listener != null && !isSwipingEnabled) {
			return listener.onInterceptedTouchEvent(event);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isSwipingEnabled) {
			return super.onTouchEvent(ev);
		}
		// Returning true consumes the event without passing it to ViewPager, so no page scroll
		// happens and parents do not receive it either.
		return true;
	}

	public interface OnInterceptedTouchEventListener {
		boolean onInterceptedTouchEvent(MotionEvent event);
	}
}
