/*
 * Drives a RelativeLayout title bar from nested scrolls of a SmartRefreshLayout or RecyclerView
 * inside a CoordinatorLayout. On each pre-scroll it finds the list, reads an ArticleInfo from the
 * CoordinatorLayout's tag, and checks whether the list's header view has scrolled above the
 * screen. From that it shows or hides the title text, its background and the back icon. It never
 * consumes any scroll distance; it only changes visibility and then hands the event on to the
 * default behavior.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDetailTitleBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    public ArticleDetailTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull RelativeLayout child, @NonNull View dependency) {
        // The list may sit inside a SmartRefreshLayout or be a bare RecyclerView, so either counts
        // as a dependency.
        return dependency instanceof SmartRefreshLayout || dependency instanceof RecyclerView;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepting every nested scroll on any axis makes sure onNestedPreScroll is called for all
        // scrolls.
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        RecyclerView recyclerView = null;
        SmartRefreshLayout smartRefreshLayout = null;
        // When the scroll comes from the refresh wrapper, the list is found by id inside it; any
        // other target leaves recyclerView null and nothing changes.
        if (target instanceof SmartRefreshLayout){
            smartRefreshLayout = (SmartRefreshLayout)target;
            recyclerView = smartRefreshLayout.findViewById(R.id.recycler_view);
        }else if (target instanceof RecyclerView){
            recyclerView = (RecyclerView)target;
        }
        // Other code must put an ArticleInfo into the CoordinatorLayout's tag first; without it
        // the title bar is left as it is.
        if (coordinatorLayout.getTag() instanceof ArticleInfo){
            ArticleInfo articleInfo = (ArticleInfo) coordinatorLayout.getTag();
            if (recyclerView != null){
                View tool_title =  child.findViewById(R.id.view_tool_title);
                View title_bg = child.findViewById(R.id.title_background);

                if (tool_title != null && title_bg != null) {
                    View header = recyclerView.findViewById(R.id.discover_header_view);
                    boolean isHeadInvisible;
                    // A header that is missing from the list counts as scrolled away, so the full
                    // title bar is shown.
                    if (header == null) {
                        isHeadInvisible = true;
                    } else {
                        Rect rect = new Rect();
                        header.getGlobalVisibleRect(rect);
                        // A negative bottom edge in window coordinates means the header has moved
                        // above the screen; for example, bottom -5 counts as hidden and bottom 0
                        // as still visible.
                        isHeadInvisible = rect.bottom >= 0 ? false : true;
                    }

                    ImageView icon_back = (ImageView) coordinatorLayout.findViewById(R.id.icon_back);
                    // For contentType 2 the background and back icon stay hidden whatever the
                    // scroll position, and the title text is not touched.
                    if (articleInfo.contentType == 2) {
                        title_bg.setVisibility(View.GONE);
                        icon_back.setVisibility(View.GONE);
                    }else{
                        if (isHeadInvisible) {
                            tool_title.setVisibility(View.VISIBLE);
                            title_bg.setVisibility(View.VISIBLE);
                            icon_back.setVisibility(View.VISIBLE);
                            icon_back.setImageResource(R.mipmap.common_back);
                        } else {
                            // Only the title text is hidden; the background and back icon keep
                            // whatever state an earlier scroll gave them.
                            tool_title.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
        // The consumed array is never written, so the whole scroll still reaches the target.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
