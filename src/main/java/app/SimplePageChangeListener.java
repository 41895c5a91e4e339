/*
 * Turns each ViewPager.OnPageChangeListener callback into an empty default, so an implementer
 * overrides only the callbacks it needs.
 */
package app;

import androidx.viewpager.widget.ViewPager;

public interface SimplePageChangeListener extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }

    @Override
    default void onPageSelected(int position) {
    }
}
