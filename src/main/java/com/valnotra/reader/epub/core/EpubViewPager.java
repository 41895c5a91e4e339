package com.valnotra.reader.epub.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.valnotra.common.model.SystemAnimationState;

/**
 * Pager of the fixed-layout pages. With animations ON pages slide and follow swipes; with OFF a
 * page change is instant and swipes are left to the page's zoom layout, which reports a swipe
 * against its edge to turn the page.
 */
public final class EpubViewPager extends ViewPager {
    public SystemAnimationState animationState = SystemAnimationState.ON;

    public EpubViewPager(Context context) {
        super(context);
    }

    public EpubViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animationState == SystemAnimationState.ON);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animationState == SystemAnimationState.ON && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return animationState == SystemAnimationState.ON && super.onTouchEvent(ev);
    }
}
