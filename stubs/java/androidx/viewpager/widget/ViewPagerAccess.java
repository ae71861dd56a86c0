// Not a stand-in: ViewPager (viewpager 1.0.0, real) has no public form of its package-private
// setScrollState(int) and populate(). DeferredTask case 0 is a copy of ViewPager's own
// mEndScrollRunnable, which calls exactly those two; this accessor in ViewPager's package reaches them.
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager viewPager, int state) {
        viewPager.setScrollState(state);
    }

    public static void populate(ViewPager viewPager) {
        viewPager.populate();
    }
}
