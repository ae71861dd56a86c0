package ui.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Lets a class be registered as the main pager's page-change listener. Every page callback does
 * nothing unless the class overrides it.
 */
public interface Callback extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
