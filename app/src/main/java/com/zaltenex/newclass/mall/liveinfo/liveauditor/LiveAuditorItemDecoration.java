/*
 * Lays out and decorates the live-lesson list. getItemOffsets gives lesson rows and title rows a
 * left gutter and a top gap. onDrawOver then paints into that gutter a solid bar beside each title
 * and a dashed vertical line joining the lessons of a group. Group membership comes from each
 * LiveAuditorItemModel's group size and index, and a group's line is drawn from a single row, with
 * its length found by multiplying that row's height.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;

import org.jetbrains.annotations.NotNull;

public class LiveAuditorItemDecoration extends RecyclerView.ItemDecoration {
  private int dp3;
  private int dp8;
  private int dp13;
  private int dp14;
  private int dp16;
  private final Paint mPaint;
  private final Path mPath;
  private int dp24;

  private Drawable verticalDrawable;
  private Context mContext;
  private Drawable dividerDrawable;

  public LiveAuditorItemDecoration(Context context) {
    dp3 = DisplayUtils.dip2px(context, 3);
    dp8 = DisplayUtils.dip2px(context, 8);
    dp13 = DisplayUtils.dip2px(context, 13);
    dp14 = DisplayUtils.dip2px(context, 14);
    dp16 = DisplayUtils.dip2px(context, 16);
    dp24 = DisplayUtils.dip2px(context, 24);

    verticalDrawable =
        context.getResources().getDrawable(R.drawable.shape_live_auditorium_vertical_line);
    dividerDrawable =
        context.getResources().getDrawable(R.drawable.live_auditorium_vertical_divider);
    mContext = context;

    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(DisplayUtils.dip2px(context, 1));
    mPaint.setColor(Color.parseColor("#CFCFCF"));
    mPath = new Path();
    // The paint draws a 1dp gray stroke in 3dp dashes with 3dp gaps, and the pattern is shifted by
    // 1 pixel.
    PathEffect effects = new DashPathEffect(new float[] { dp3, dp3 }, 1);
    mPaint.setPathEffect(effects);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (parent == null || parent.getAdapter() == null) {
      return;
    }

    int position = parent.getChildAdapterPosition(view);
    int itemViewType = parent.getAdapter().getItemViewType(position);

    // Lesson rows get a 24dp left, 8dp top and 16dp right inset, and titles get a 16dp top gap
    // instead. When the RecyclerView has no left padding, the marks drawn at x = 13dp and 14dp
    // fall inside this 24dp gutter.
    if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR) {
      outRect.set(dp24, dp8, dp16, 0);
    } else if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR_TITLE) {
      outRect.set(dp24, dp16, dp16, 0);
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDrawOver(c, parent, state);

    int childCount = parent.getChildCount();
    // Reset on every draw pass; it stores the first visible position once a line is drawn from a
    // mid-group row, so within one pass that case fires at most once.
    int currentFirstVisibleItemPosition = 0;
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      int position = parent.getChildAdapterPosition(child);
      int top = child.getTop();
      int bottom = child.getBottom();
      RecyclerView.Adapter adapter = parent.getAdapter();

      // Any adapter other than LiveAuditorAdapter ends the whole pass, because getItem is needed
      // below.
      if (adapter == null || !(adapter instanceof LiveAuditorAdapter)) {
        return;
      }

      LiveAuditorAdapter liveAuditorAdapter = (LiveAuditorAdapter) adapter;
      int itemViewType = adapter.getItemViewType(position);

      if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR_TITLE) {
        // The title bar uses the drawable's own width and spans the row height minus 3dp at the
        // top and 3dp at the bottom.
        verticalDrawable.setBounds(dp13, top + dp3, dp13 + verticalDrawable.getIntrinsicWidth(),
            bottom - dp3);
        verticalDrawable.draw(c);
      } else if (itemViewType == LiveAuditorItemTypeFactory.ITEM_TYPE_LIVE_AUDITOR) {
        Visitable item = liveAuditorAdapter.getItem(position);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if(layoutManager instanceof LinearLayoutManager){
          LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

          int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

          if (item instanceof LiveAuditorItemModel) {
            LiveAuditorItemModel liveAuditorItemModel = (LiveAuditorItemModel) item;
            int groupSize = liveAuditorItemModel.getGroupSize();
            // A lone lesson gets its own dashed line, extended 8dp up over its top inset and 16dp
            // below its bottom.
            if (groupSize == 1) {
              mPath.reset();
              bottom = bottom + dp16;
              top = top - dp8;
              mPath.moveTo(dp14, top);
              mPath.lineTo(dp14, bottom);
              c.drawPath(mPath, mPaint);
            } else {
              // The line is drawn from the group's first row. Once per pass it is also drawn from
              // a mid-group row, when the first visible position is 2 or more and differs from the
              // stored one. Other rows of the group draw nothing.
              int currentIndexInGroup = liveAuditorItemModel.getCurrentIndexInGroup();
              // draw the dashed line once per group, from its first visible item to the group's end
              if (currentIndexInGroup == 0 || (currentFirstVisibleItemPosition != firstVisibleItemPosition && firstVisibleItemPosition >= 2)) {
                currentFirstVisibleItemPosition = firstVisibleItemPosition;
                mPath.reset();
                // The row pitch is the child's height plus its 8dp top inset, so the line assumes
                // every row in the group has the same height.
                int itemHeight = bottom - top + dp8;
                DisplayUtils.px2dip(itemHeight);
                int paintHeight;
                if (currentIndexInGroup == 0) {
                  // Example: a child height of 100px with 8dp = 16px gives a pitch of 116. For a
                  // 3-row group whose first row has top 200, the line ends at 548, then 564 after
                  // adding 8dp, and it starts at 184.
                  paintHeight = top + itemHeight * groupSize;
                } else {
                  // From a mid-group row only the remaining rows count; for example, index 1 of a
                  // 3-row group spans 2 pitches.
                  paintHeight = top + itemHeight * (groupSize - currentIndexInGroup);
                }

                if (position != adapter.getItemCount() - 1) {
                }

                top = top - dp8;
                paintHeight = paintHeight + dp8;
                mPath.moveTo(dp14, top);
                mPath.lineTo(dp14, paintHeight);
                c.drawPath(mPath, mPaint);
              }
            }
          }
        }

      }
    }
  }

  @Override
  public void onDraw(@NonNull @NotNull Canvas c, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }
}
