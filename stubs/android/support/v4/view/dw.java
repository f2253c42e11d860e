package android.support.v4.view;

/**
 * Stand-in for ViewPager's page-change listener under its short name: a(int, float, int) is
 * onPageScrolled, b(int) onPageSelected and a(int) onPageScrollStateChanged.
 */
public interface dw extends ViewPager.OnPageChangeListener {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int position);

    void a(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        a(state);
    }
}
