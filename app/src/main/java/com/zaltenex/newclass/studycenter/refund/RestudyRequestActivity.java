/*
 * Lets a user attach one photo of a report card, from the camera or the gallery, and submit it as
 * a restudy request for a given goods and order. A chosen photo is shown in a preview and enables
 * the submit button; deleting the photo or a failed request resets the screen to its empty state.
 * After the user confirms, the local file is uploaded through CommonImgFilterView to get a URL,
 * and that URL is then sent with the order fields to the refund restudy API. On success an
 * EventBus message carrying the goods and order IDs is posted and the screen finishes; leaving by
 * the back arrow or the back key always asks for confirmation first.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.refund.IRefundReStudyApi;
import com.edu24.data.server.refund.RefundRestudySubmitRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 重学申请页面
 */

public class RestudyRequestActivity extends AppBasePermissionActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by showActivity, which writes them, and initData, which reads them
     * back.
     */
    private final static String EXTRA_GOODS_ID = "extra_goods_id";
    private final static String EXTRA_ORDER_ID = "extra_order_id";
    private final static String EXTRA_BUY_TYPE = "extra_buy_type";
    private final static String EXTRA_SECONDCATEGORY_ID = "extra_secondcategory_id";

    private TitleBar mTitleBar;
    private TextView mUploadImgView;
    private TextView mUploadNoticeView;
    private TextView mUploadNotice2View;
    private View mUploadSubmitView;
    private ImageView mResultImgView;
    private ImageView mCloseImgView;
    private FilterView mFilterView;
    private CommonImgFilterView mCommonImgFilterView;
    /**
     * Photo list handed to the picker as its current selection and replaced with the new selection
     * on each completed pick.
     */
    private List<String> mPickedPhoto = new ArrayList<>();
    private int mGoodsId;  //商品ID
    private long mOrderId; //订单ID
    private int mBuyType; //商品类型
    private int mSecondCategoryId; //品类ID
    /**
     * Set by the gallery callback or by a camera result, and cleared when the preview is hidden;
     * submitRestudyRequest uploads from this path.
     */
    private String mUploadLocalFilePath; //图片本地路径
    private String mReportUrlFromUpload; //上传电子成绩单后获得的URL

    /**
     * Starts the screen without extras, so initData falls back to defaults: goods ID 0, order ID
     * 0L, buy type 0, category 0, and those zeros are what gets submitted.
     */
    public static void showActivity(Context context){
        Intent intent = new Intent(context, RestudyRequestActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with the four order fields that are later sent to submitReStudyMaterial
     * and put into the success message.
     */
    public static void showActivity(Activity activity, int goodsId, long orderId, int buyType, int secondCategoryId) {
        Intent intent = new Intent(activity, RestudyRequestActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_BUY_TYPE,  buyType);
        intent.putExtra(EXTRA_SECONDCATEGORY_ID,  secondCategoryId);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restudy_request);

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mUploadImgView = (TextView) findViewById(R.id.restudy_upload_report_card_submit_img_view);
        mUploadNoticeView = (TextView) findViewById(R.id.restudy_upload_report_notice_view);
        mUploadNotice2View = (TextView) findViewById(R.id.restudy_upload_report_notice2_view);
        mUploadSubmitView = findViewById(R.id.restudy_upload_report_card_submit_view);
        mResultImgView = (ImageView) findViewById(R.id.restudy_upload_report_card_result_img_view);
        mCloseImgView = (ImageView) findViewById(R.id.restudy_upload_report_card_close_view);
        mFilterView = (FilterView)findViewById(R.id.restudy_report_upload_pic);

        // All three views share the activity's onClick, which tells them apart by view ID.
        mUploadImgView.setOnClickListener(this);
        //提交申请按钮
        mUploadSubmitView.setOnClickListener(this);
        //删除图片按钮
        mCloseImgView.setOnClickListener(this);

        initData();
        initListener();

    }

    /**
     * Reads the launch extras; any missing extra becomes 0.
     */
    private void initData() {
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        mOrderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        mBuyType = getIntent().getIntExtra(EXTRA_BUY_TYPE, 0);
        mSecondCategoryId = getIntent().getIntExtra(EXTRA_SECONDCATEGORY_ID, 0);
    }

    /**
     * Wires the photo-source chooser over mFilterView and routes the title bar's back arrow to the
     * exit confirmation.
     */
    private void initListener() {
        // 通用List"上传图片"
        mCommonImgFilterView = new CommonImgFilterView(this, mFilterView);
        mCommonImgFilterView.setOnFilterViewClickListener(new CommonImgFilterView.OnFilterViewClickListener() {
            @Override
            public void onTakeCameraClick() {
                // Camera option: the capture only starts once the permission helper reports a
                // grant.
                takePhotoByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                    @Override
                    public void onGrant() {
                        readyToPhoto(true);
                    }

                    @Override
                    public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                        return false;
                    }
                });
            }

            @Override
            public void onChooseGalleryClick() {
                // Gallery option: the picker opens only after storage permission is granted.
                rwStorageByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {

                    @Override
                    public void onGrant() {
                        toPhotoPicker();
                    }

                    @Override
                    public boolean onDenied(Boolean shouldShowRequestPermissionRationale) {
                        return false;
                    }
                });
            }

            // Cancel needs no handling here.
            @Override
            public void onCancelClick() {

            }
        });
        //左上角返回
        mTitleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                // Same confirmation as the system back key, so both ways out behave alike.
                noticeReturnDialog();
            }
        });
    }

    //退出提示
    private void noticeReturnDialog() {
        // The dialog cannot be dismissed by tapping outside it; only the right button finishes the
        // activity, and the left button just closes the dialog.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(getString(R.string.restudy_request_cancel_notice))
                .setLeftButton(R.string.cancel, null)
                .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * Toggles the source chooser when asked, then opens the system camera 300 ms later on
     * mFilterView's handler instead of straight away.
     */
    private void readyToPhoto(boolean showNotice) {
        if (showNotice) {
            showImgFilterView();
        }
        //需要延迟
        mFilterView.getHandler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the user has left, so it does nothing
                        // once the activity is finishing.
                        if (RestudyRequestActivity.this.isFinishing()) {
                            return;
                        }
                        jumToSystemCamera();
                    }
                }, 300);
    }

    /**
     * Opens a single-choice picker with its camera entry hidden, pre-selecting the photo chosen
     * last time.
     */
    private void toPhotoPicker() {
        PhotoPicker.instance()
                .setMaxCount(1)
                .setShowCamera(false) // 不显示拍照入口
                .setSelectedList(mPickedPhoto)
                .setCallback(new PhotoPicker.PhotoPickerCallback() {
                    @Override
                    public void onPhotoPick(boolean userCancel, List<String> pathList) {
                        if (!userCancel) {
                            // The list is replaced, not appended to, so it never holds more than
                            // the latest selection.
                            mPickedPhoto.clear();
                            mPickedPhoto.addAll(pathList);
                            // With the max count set to 1, the first path is the chosen photo.
                            mUploadLocalFilePath = pathList.get(0);
                            setSelectImage(mUploadLocalFilePath);
                        }
                    }

                    @Override
                    public void onPhotoCapture(String imgPath) {
                    }
                })
                .startPick(this);
    }

    /**
     * 设置upLoad Img
     * @param path
     */
    public void setSelectImage(String path){
        // An empty or null path hides the preview and, through setResultImgViewVisible(false),
        // also clears the stored path and URL.
        if (!TextUtils.isEmpty(path)) {
            setResultImgViewVisible(true);
            // Loads through the application context, so the image request is not tied to this
            // activity's lifecycle.
            Glide.with(getApplicationContext())
                    .load(path)
                    .into(mResultImgView);

        } else {
            setResultImgViewVisible(false);
        }
    }

    //展示"上传图片"弹窗
    private void showImgFilterView() {
        if (mCommonImgFilterView != null) {
            mCommonImgFilterView.toggleSelectLayout();
        }
    }


    /**
     * Switches between two states: preview shown with the delete icon and the submit button
     * enabled, or the upload prompt shown with the submit button disabled. INVISIBLE keeps each
     * hidden view's space in the layout.
     */
    private void setResultImgViewVisible(boolean isVisible) {
        if (isVisible) {
            mResultImgView.setVisibility(View.VISIBLE);
            mCloseImgView.setVisibility(View.VISIBLE);
            mUploadNoticeView.setVisibility(View.INVISIBLE);
            mUploadNotice2View.setVisibility(View.INVISIBLE);
            mUploadImgView.setVisibility(View.INVISIBLE);
            mUploadSubmitView.setEnabled(true);
        } else {
            mResultImgView.setVisibility(View.INVISIBLE);
            mCloseImgView.setVisibility(View.INVISIBLE);
            mUploadNoticeView.setVisibility(View.VISIBLE);
            mUploadNotice2View.setVisibility(View.VISIBLE);
            mUploadImgView.setVisibility(View.VISIBLE);
            mUploadSubmitView.setEnabled(false);

            // Hiding the preview also drops the stored path and URL, so after a delete or a failed
            // submission the user must pick a photo again before submitting.
            mUploadLocalFilePath = null;
            mReportUrlFromUpload = null;
        }
    }


    /**
     * 提交申请按钮事件
     */
    private void submitRestudyRequest() {
        // Guards against a missing local file before any upload is started.
        if (TextUtils.isEmpty(mUploadLocalFilePath)) {
            ToastUtil.showMessage(getApplicationContext(), "当前所选照片路径异常！");
            return;
        }
        if (mCommonImgFilterView == null) return;
        // The first subscribeOn runs the upload on the IO scheduler, and the later
        // subscribeOn(mainThread) only affects doOnSubscribe, so the progress dialog is shown on
        // the main thread. The result is observed on the main thread. The dialog stays up after a
        // good upload and is dismissed by the final submit.
        mCommonImgFilterView.uploadPic(mUploadLocalFilePath,getApplicationContext())
                .subscribeOn(Schedulers.io())

                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(RestudyRequestActivity.this);
                    }
                })

                .subscribeOn(AndroidSchedulers.mainThread())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(getApplicationContext(), "照片上传失败！");
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty URL counts as a failed upload; a non-empty one goes straight to
                        // the final submit, which keeps the same progress dialog open.
                        if (!TextUtils.isEmpty(s)) {
                            submitTotalRestudyInfo(s);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), "照片上传失败！");
                            ProgressDialogUtil.dismiss();
                        }
                    }
                });
    }

    /**
     * 最终提交操作，使用图片的网络URL
     * @param picUrl  上传完成后返回的URL
     */
    private void submitTotalRestudyInfo(String picUrl) {
        // Sends the order fields, the uploaded image URL and the current authorization to the
        // refund restudy API, handling the reply on the main thread.
        IRefundReStudyApi refundReStudyApi = DataApiFactory.getInstance().getRefundReStudyApi();
        refundReStudyApi.submitReStudyMaterial(mGoodsId, mOrderId, mBuyType, mSecondCategoryId, picUrl
                , StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundRestudySubmitRes>() {
                    @Override
                    public void onCompleted() {
                        // On a normal finish the dialog closes here, after onNext has already run.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(getApplicationContext(), "重学申请提交申请失败，请重试！");
                        // A network or server error resets the screen, so the user has to choose
                        // the photo again.
                        setResultImgViewVisible(false);
                    }

                    @Override
                    public void onNext(RefundRestudySubmitRes refundRestudyUploadRes) {
                        // A reply that arrives but reports failure is treated like an error and
                        // also resets the preview.
                        if (refundRestudyUploadRes.isSuccessful()) {
                            ToastUtil.showMessage(getApplicationContext(), "申请提交成功，请耐心等待！");
                            //只有在用户提交申请成功才会回调
                            requestSubmitSuccess();
                        }else {
                            ToastUtil.showMessage(getApplicationContext(), "重学申请提交失败！");
                            setResultImgViewVisible(false);
                        }
                    }
                });
    }

    /**
     * 提交申请成功回调
     */
    private void requestSubmitSuccess() {
        //发送重学申请成功的消息
        onRequestRestudySuccess();
        // The message is posted before finish, so listeners receive it while this screen is
        // closing.
        finish();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view ID: the upload prompt opens the source chooser, the close icon
        // deletes the photo, and the submit button asks for confirmation; the prompt and submit
        // taps are also sent as stat events.
        int id = v.getId();
        if (id == R.id.restudy_upload_report_card_submit_img_view) {
            //上传照片弹窗
            StatAgent.onEvent(getApplicationContext(), "CourseService_Relearn_clickReport");
            showImgFilterView();
        } else if (id == R.id.restudy_upload_report_card_close_view) {
            //删除照片
            setResultImgViewVisible(false);
        } else if (id == R.id.restudy_upload_report_card_submit_view) {
            StatAgent.onEvent(getApplicationContext(), "CourseService_Relearn_clickSubmit");
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(getString(R.string.restudy_request_sure_notice))
                    .setLeftButton(R.string.cancel, null)
                    .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            // When an uploaded URL is already held, the upload is skipped and only
                            // the final request is sent.
                            if(!TextUtils.isEmpty(mReportUrlFromUpload)){
                                //url非空，直接调用提交requst
                                submitTotalRestudyInfo(mReportUrlFromUpload);
                            }else {
                                //否则调用另一个submit，需要先上传图片获得URL
                                submitRestudyRequest();
                            }

                        }
                    })
                    .setCancelable(false)
                    .create();
            dialog.show();
        }
    }

    /**
     * Handles the camera result: it passes the new photo to the capture manager's galleryAddPic,
     * then uses the manager's current path as the upload source and shows it in the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: 拍照请求
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (getImageCaptureManager() != null) {
                getImageCaptureManager().galleryAddPic();
                String currentPhotoPath = getImageCaptureManager().getCurrentPhotoPath();
                // Without a recorded photo path the result is ignored and the screen is left as it
                // was.
                if (TextUtils.isEmpty(currentPhotoPath)) {
                    return;
                }
                mUploadLocalFilePath = currentPhotoPath;
                setSelectImage(mUploadLocalFilePath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Passes the bundle to the capture manager before the superclass saves, so the manager can
        // keep its state if the activity is recreated while the camera is open.
        if (getImageCaptureManager() != null) {
            getImageCaptureManager().onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Gives the capture manager its saved state back before the superclass restores the views.
        if (getImageCaptureManager() != null) {
            getImageCaptureManager().onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The superclass is not called, so the back key never closes the screen directly; only the
     * dialog's confirm button does.
     */
    public void onBackPressed() {
        noticeReturnDialog();
    }

    /**
     * 通过EventBus发送重学申请成功的消息
     */
    public void onRequestRestudySuccess() {
        // Builds the restudy-success message with a fixed login flag and this screen's goods and
        // order IDs, then posts it on the default EventBus for any subscriber to handle.
        LogicMessage message = LogicMessage.newMessage(LogicType.ON_REQUEST_REFUND_RESTUDY_SUCCESS);
        message.put("isLogin", true);
        message.put("intent_goods_id", mGoodsId);
        message.put("intent_buy_order_id", mOrderId);
        EventBus.getDefault().post(message);
    }
}
