// Stand-in for vpbs (biz.laenger.android.vpbs.BottomSheetUtils), which no registry here serves:
// when the sheet's pager changes page, the sheet is laid out again so that its behaviour finds the
// new page's scrolling view.
package biz.laenger.android.vpbs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View sheet = viewPager;
                while (sheet.getParent() instanceof View && !(sheet.getLayoutParams()
                        instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)) {
                    sheet = (View) sheet.getParent();
                }
                View target = sheet;
                viewPager.post(target::requestLayout);
            }
        });
    }
}
