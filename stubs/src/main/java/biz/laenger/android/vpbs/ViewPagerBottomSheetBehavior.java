// Stand-in for vpbs (biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior), which no registry here
// serves: material's BottomSheetBehavior (served) for a sheet that holds a ViewPager. from() attaches
// one to a CoordinatorLayout child; a sheet outside a CoordinatorLayout is shown or hidden by its
// state.
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private View mDetachedSheet;

    public ViewPagerBottomSheetBehavior() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
            if (lp.getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return (ViewPagerBottomSheetBehavior<V>) lp.getBehavior();
            }
            ViewPagerBottomSheetBehavior<V> behavior = new ViewPagerBottomSheetBehavior<>();
            lp.setBehavior(behavior);
            view.setLayoutParams(lp);
            return behavior;
        }
        ViewPagerBottomSheetBehavior<V> behavior = new ViewPagerBottomSheetBehavior<>();
        behavior.mDetachedSheet = view;
        return behavior;
    }

    @Override
    public void setState(int state) {
        if (mDetachedSheet != null) {
            if (state == STATE_HIDDEN && !isHideable()) {
                return;
            }
            mDetachedSheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        }
        super.setState(state);
    }
}
