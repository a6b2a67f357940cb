/*
 * Renders one row of a chapter tree list, with the int type passed to the constructor choosing
 * both the inflated layout and how render fills it. The views are built once in the constructor.
 * render is then called per position with the node, its depth and its expand state. It stores the
 * node as a tag and keeps the position, so the click handlers can pass both back to the adapter's
 * listener. The fold icon reports a shrink or expand request, the answer button calls onItemClick
 * with true and the question button calls it with false.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.zaltenex.newclass.cspro.adapter.ChapterTreeViewListAdapter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public class ChapterTreeViewListItem extends RelativeLayout {
    /**
     * Values for mType. Any other value, including the 0 left by the AttributeSet constructors,
     * takes the generic chapter path in render and uses the default layout.
     */
    public static final int TYPE_CSPRO_PAPER = 1; // 模拟卷
    public static final int TYPE_WORONG_COLLECTION = 2; // 我错的我会练
    public static final int TYPE_CSPRO_WORONG_COLLECTION = 3; // 我错的我会练  新页面

    private RelativeLayout mRlItem; // item布局
    private TextView mTvName; // 名称
    private ImageView mIvIcon;
    private TextView mTvQuestionCount;
    private TextView mAnswerBtn;
    private CanvasClipTextView mQuestionBtn;
    private View mTvLine; // 分割线

    private ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener mChapterTreeViewItemClickListener;
    private int mPosition;

    private int mType = 0;

    public ChapterTreeViewListItem(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * 创建ChapterTreeViewListItem，type决定item布局及展示样式
     * @param context
     * @param type
     */
    public ChapterTreeViewListItem(Context context, int type) {
        // mType must be assigned before initViews, because getContentLayout reads it to choose the
        // layout to inflate.
        super(context, (AttributeSet) null);
        mType = type;
        initViews(context);
    }

    public ChapterTreeViewListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChapterTreeViewListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    protected void initViews(Context context) {
        // Inflates into this view itself, so contentView is this row and the ids are looked up
        // among its new children.
        View contentView = LayoutInflater.from(context).inflate(getContentLayout(), this);
        mRlItem = (RelativeLayout) contentView.findViewById(R.id.llyt_item);
        mTvName = (TextView) contentView.findViewById(R.id.tv_name);
        mTvQuestionCount = (TextView) contentView.findViewById(R.id.tv_question_count);
        mTvLine = contentView.findViewById(R.id.line_view);

        mIvIcon = (ImageView) contentView.findViewById(R.id.iv_icon);
        mIvIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChapterTreeViewItemClickListener != null) {
                    mChapterTreeViewItemClickListener.onChangeShirnkOrExpand(mPosition);
                }
            }
        });

        mAnswerBtn = contentView.findViewById(R.id.answer_btn);
        mQuestionBtn = contentView.findViewById(R.id.question_btn);
        mAnswerBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The node comes from the tag set by render. Before the first render it is null
                // and is passed on as null.
                CSProChapterKnowledge chapterKnowledge = (CSProChapterKnowledge) mRlItem.getTag();
                if (mChapterTreeViewItemClickListener != null)
                    mChapterTreeViewItemClickListener.onItemClick(chapterKnowledge, true, mPosition);
            }
        });
        mQuestionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CSProChapterKnowledge chapterKnowledge = (CSProChapterKnowledge) mRlItem.getTag();
                if (mChapterTreeViewItemClickListener != null)
                    mChapterTreeViewItemClickListener.onItemClick(chapterKnowledge, false, mPosition);
            }
        });
    }

    /**
     * 返回布局的资源id，子类可以复写此方法更改item布局
     * @return
     */
    protected int getContentLayout() {
        // Only type 3 has its own layout; every other type shares the default row layout.
        if (mType == TYPE_CSPRO_WORONG_COLLECTION) {
            return R.layout.cspro_set_item_treeview_chapter_view;
        }
        return R.layout.item_treeview_chapter_view;
    }

    public void render(CSProChapterKnowledge chapterKnowledge, int level, boolean hasChild, boolean isExpand, boolean bIsBottom, int position) {
        // A null node returns before anything is reset, so the row keeps whatever it showed last.
        if (chapterKnowledge == null) {
            return;
        }
        mPosition = position;
        mRlItem.setTag(chapterKnowledge);
        // Type 1 rows hide both buttons and show the total and correct counts. For example, 20
        // questions with 15 right gives 共20题，答对15题.
        if (mType == TYPE_CSPRO_PAPER) {
            mTvName.setText(chapterKnowledge.getName());
            mQuestionBtn.setVisibility(View.GONE);
            mAnswerBtn.setVisibility(View.GONE);
            mTvQuestionCount.setText("共" + chapterKnowledge.getQuestionCount() + "题，答对" + chapterKnowledge.getRightQuestionCount() + "题");
        } else if (mType == TYPE_WORONG_COLLECTION || mType == TYPE_CSPRO_WORONG_COLLECTION) {
            mTvName.setText(chapterKnowledge.getName());
            mAnswerBtn.setText("解析");
            // Type 3 labels the question button 做题 and type 2 labels it 重做, while the answer
            // button reads 解析 for both.
            mQuestionBtn.setText(mType == TYPE_CSPRO_WORONG_COLLECTION ? "做题" : "重做");
            mTvQuestionCount.setText("共" + chapterKnowledge.getQuestionCount() + "题");
        } else {
            // Generic rows take the chapter name at levels 0 and 1 and the knowledge name deeper
            // down.
            if (level <= 1) {
                mTvName.setText(chapterKnowledge.getChapterName());
            } else {
                mTvName.setText(chapterKnowledge.getKnowledgeName());
            }
            mTvQuestionCount.setText("共" + chapterKnowledge.getQuestionCount() + "题");
        }

        // Top-level rows are bold and get 15 dp top padding on the row itself, except for type 3,
        // which gets none. For type 3, the divider shows on every top-level row except position 0.
        // Deeper rows use normal weight and always show the divider.
        if (level == 0) {
            mTvName.setTypeface(null, Typeface.BOLD);
            int top = 0;
            if(mType != TYPE_CSPRO_WORONG_COLLECTION) {
                top = DisplayUtils.dip2px(getContext(), 15);
            }
            setPadding(0, top, 0, 0);
            if (mType == TYPE_CSPRO_WORONG_COLLECTION && position > 0){
                mTvLine.setVisibility(View.VISIBLE);
            }else {
                mTvLine.setVisibility(View.GONE);
            }
        }else {
            mTvName.setTypeface(null, Typeface.NORMAL);
            mTvLine.setVisibility(View.VISIBLE);
            setPadding(0, DisplayUtils.dip2px(0f), 0, 0);
        }

        // 设置icon展开样式
        if (level <= 1) {
            mIvIcon.setVisibility(View.VISIBLE);
        } else {
            mIvIcon.setVisibility(View.INVISIBLE);
        }
        if (isExpand) {
            if (level == 0 ) {
                mIvIcon.setImageResource(R.mipmap.cspro_treeview_up_icon);
            }else {
                mIvIcon.setImageResource(R.mipmap.cspro_treeview_up1_icon);
            }
        } else {
            if (hasChild) {
                if (level == 0 ) {
                    mIvIcon.setImageResource(R.mipmap.cspro_treeview_down_icon);
                }else {
                    mIvIcon.setImageResource(R.mipmap.cspro_treeview_down1_icon);
                }
            }else {
                mIvIcon.setVisibility(View.INVISIBLE);
            }
        }

    }

    public void setChapterTreeViewItemClickListener (ChapterTreeViewListAdapter.ChapterTreeViewItemClickListener listener) {
        mChapterTreeViewItemClickListener = listener;
    }
}
