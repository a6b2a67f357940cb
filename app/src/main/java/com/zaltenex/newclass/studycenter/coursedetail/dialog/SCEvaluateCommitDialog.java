/*
 * Shows a course evaluation dialog with a star rating bar, a text field with a length counter, and
 * a commit button that is enabled only when the rating, cut to an int, is at least 1 and the text
 * is not empty. Callers use setData to store the evaluated object, then showCenter to register a
 * listener and show the dialog centered. On commit, onClick checks the input again, submitComment
 * reads the goods group id from the local user-goods table and calls the study center API off the
 * main thread behind a progress dialog, and commitRessult reports the outcome. The listener hears
 * about every dismiss and about each successful submission.
 */
package com.zaltenex.newclass.studycenter.coursedetail.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.response.SubmitEvaluateRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ScEvaluateCommitDialogBinding;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 学习中心-课程服务-课程评价，课程评论对话框
 *
 */

public class SCEvaluateCommitDialog extends BaseBottomDialog implements View.OnClickListener {
    // 录播商品
    public final static int PRODUCT_RECORD_TYPE = 0;
    // 直播商品
    public final static int PRODUCT_LIVE_TYPE = 1;
    public final static int PRODUCT_COMMIT_CSPRO_TYPE = 3;
    private String[] mTypeArray;//评价类型

    /**
     * Created in onCreate, so methods that touch views (isCommitContentNotNull,
     * setCommitViewEnableView, submitComment) work only after the dialog has been created.
     */
    private ScEvaluateCommitDialogBinding mBinding;

    /**
     * Set only by showCenter; if the dialog is shown through plain show() it stays null and both
     * callbacks are skipped.
     */
    private EvaluateCommitListener mEvaluateCommitListener;

    /**
     * Filled by setData, except mGoodsGroupId, which submitComment overwrites from the database;
     * if no row matches, it keeps its earlier value (0 at first).
     */
    protected int mObjId;
    protected int mObjType;//评价对象类型
    protected String mObjName;
    protected int mGoodsGroupId;
    protected int mGoodsId;
    protected int mProductId;
    protected int teacherId = 0;//教师ID
    protected String teacherName;//教师名字
    private int resourceVideoId;

    public SCEvaluateCommitDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After inflating with no parent, the window is sized to wrap its content.
        mBinding = ScEvaluateCommitDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        //输入上限字数监听
        mBinding.etEvaluateContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows current length over the field's maximum, e.g. 12 characters
                // with a maximum of 200 shows "12/200".
                int StringLength = s.length();
                mBinding.tvEvaluateContentLimit.setText(StringLength+"/"+mBinding.etEvaluateContent.getMaxLength());
                // Re-checks the button after every edit, so clearing the text disables commit even
                // when a rating is set.
                setCommitViewEnableView();
            }
        });

        //禁用EditText长按复制粘贴
        mBinding.etEvaluateContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }
            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }
            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });
        mBinding.etEvaluateContent.setLongClickable(false);

        mBinding.rbCourseEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 0 disables commit at once; a positive rating defers to
                // setCommitViewEnableView, which also needs non-empty text.
                if(rating <=0){
                    mBinding.tvCommit.setEnabled(false);
                }else{
                    setCommitViewEnableView();
                }
            }
        });
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.closeView.setOnClickListener(this);
    }

    /**
     * The listener is told before the dialog closes; this runs for the close button, after a
     * successful submit, and for any other dismiss call.
     */
    @Override
    public void dismiss() {
        if (mEvaluateCommitListener != null) {
            mEvaluateCommitListener.dismissDialog(this);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_view) {
            dismiss();
        } else if (view.getId() == R.id.tv_commit) {
            // Checks repeat here to give the user a toast, even though the button state already
            // follows the same rules.
            float numStars = mBinding.rbCourseEvaluate.getRating();
            if(numStars<=0){
                ToastUtil.showMessage(mContext, "星星数不能为0");
                return;
            }
            boolean isNotNull = isCommitContentNotNull();
            if(!isNotNull){
                ToastUtil.showMessage(mContext, "评论内容不能为空");
                return;
            }

            //评价课程 点击确定
            StatAgent.onEvent(mContext, "Evaluate_clickPublic");
            submitComment();
        }

    }

    private void submitComment() {
        IStudyCenterApi api = DataApiFactory.getInstance().getStudyCenterApi();
        // The cast drops any fraction, so a rating of 4.5 is sent as 4.
        int ratingBar = (int)mBinding. rbCourseEvaluate.getRating();
        // Finds rows for this goods id and the current account's uid whose goods type is not 4;
        // the first row's safe goods group id is used for the request.
        List<DBUserGoods> userGoodsList = DaoFactory.getInstance().getDBUserGoodsDao()
                .queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)
                        , new WhereCondition[]{DBUserGoodsDao.Properties.GoodsType.notEq(4)
                        , DBUserGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().getUid())})
                .list();
        if (userGoodsList!=null&&userGoodsList.size()>0){
            DBUserGoods userGoods = userGoodsList.get(0);
            mGoodsGroupId = userGoods.getSafeGoodsGroupId();
        }

        Observable<SubmitEvaluateRes> observable;
        // Sends the stored ids, the typed text, the truncated rating, the object name and the
        // account's token; the last four arguments are passed as null.
        observable = api.submitEvaluate(mObjId
                , mObjType, mGoodsGroupId, mGoodsId, mProductId
                , mBinding.etEvaluateContent.getText().toString(), ratingBar,
                mObjName, ServiceFactory.getAccountService().getHqToken(),
                null, null,null,
                null);

        // In RxJava 1 the request runs on the io scheduler, while the later
        // subscribeOn(mainThread) makes the doOnSubscribe action, and so the progress dialog, run
        // on the main thread; results are delivered on the main thread.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(mContext);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitEvaluateRes>() {
                    // Nothing happens on completion, because the progress dialog is closed in
                    // onError or in commitRessult.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(mContext, "评价失败");
                    }

                    @Override
                    public void onNext(SubmitEvaluateRes submitEvaluateRes) {
                        commitRessult(submitEvaluateRes);
                    }
                });

    }

    /**
     * Success needs both a successful response and a true data flag; any other result shows the
     * same failure toast and leaves the dialog open for another try.
     */
    private void commitRessult(SubmitEvaluateRes submitEvaluateRes) {
        ProgressDialogUtil.dismiss();
        if (submitEvaluateRes.isSuccessful()) {
            if (submitEvaluateRes.data) {
                ToastUtil.showMessage(mContext, "评价成功");
                sendCommitEvaluateSuccessEvent();
                dismiss();
            } else {
                ToastUtil.showMessage(mContext, "评价失败");
            }
        } else {
            ToastUtil.showMessage(mContext, "评价失败");
        }
    }

    /**
     * 设置数据
     */
    public void setData(int objId, int objType, int goodsId,int productId, String objName, int teacherId,String teacherName,int resourceVideoId) {
        // Must be called before commit, since submitComment sends these fields; the goods group id
        // is not a parameter because submitComment looks it up.
        this.mObjId= objId;
        this.mObjType = objType;
        this.mGoodsId = goodsId;
        this.mProductId = productId;
        this.mObjName = objName;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.resourceVideoId = resourceVideoId;
    }

    /**
     * Stores the listener, then sets the window gravity to center before show().
     */
    public void showCenter(EvaluateCommitListener listener) {
        this.mEvaluateCommitListener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        show();
    }


    /**
     * onCommitSuccess fires only after a successful response with data true, and always before
     * dismissDialog, which fires on every dismiss.
     */
    public interface EvaluateCommitListener {
        void dismissDialog(Dialog dialog);

        void onCommitSuccess();
    }

    protected boolean isCommitContentNotNull() {
        // TextUtils.isEmpty is true for null or zero-length text, so text made only of spaces
        // still counts as content.
        return !TextUtils.isEmpty(mBinding.etEvaluateContent.getText());
    }

    protected void setCommitViewEnableView() {
        // The rating is cut to an int before the check, so a rating of 0.5 with text present still
        // leaves commit disabled.
        int ratingBar = (int)mBinding. rbCourseEvaluate.getRating();
        if (ratingBar <= 0) {
            mBinding.tvCommit.setEnabled(false);
        } else {
            if (isCommitContentNotNull()) {
                mBinding.tvCommit.setEnabled(true);
            } else {
                mBinding.tvCommit.setEnabled(false);
            }
        }
    }


    private void sendCommitEvaluateSuccessEvent() {
        // The check covers a dialog that was shown without showCenter.
        if (mEvaluateCommitListener != null) {
            mEvaluateCommitListener.onCommitSuccess();
        }
    }
}
