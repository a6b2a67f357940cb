/*
 * Drives a four-step pager in which the user fills in basic refund details and then attaches a
 * report card, an admission ticket and an identity card image, for either a refund or, when the
 * request type is 3, a scholarship application. Each step is a fragment that the pager adapter
 * finds by its FragmentManager tag. The activity reaches into those fragments to prefill them from
 * the last application in update mode, to hand them photos from the camera or the picker, and to
 * collect their input on submit. Submitting runs in two stages: the three images are uploaded in
 * parallel and zipped, then their results and the form fields go to the refund API. On success the
 * activity posts an EventBus message and finishes.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.refund.ReFundStatusBean;
import com.edu24.data.server.refund.RefundFillInfoBean;
import com.edu24.data.server.refund.RefundRestudySubmitRes;
import com.edu24.data.server.sc.reponse.ExamServiceUserRefundRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.PickedPicAdapter;
import com.zaltenex.newclass.widget.RefundTagView;
import com.zaltenex.newclass.widget.photopicker.PhotoPicker;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class RefundRequestActivity extends AppBasePermissionActivity {

    /**
     * Its title switches to the scholarship title in onCreate when mRequestType is 3, and its left
     * button routes to the leave-confirmation dialog.
     */
    private TitleBar mTitleBar;

    /**
     * Step indicators above the pager, one per page in the same order, restyled by
     * setCheckedTagViewByIndex whenever the page changes.
     */
    private RefundTagView mBasicRefundTagView;
    private RefundTagView mUploadReportCardTagView;
    private RefundTagView mUploadAdmissionTicketTagView;
    private RefundTagView mUploadIdentifyCardTagView;

    /**
     * Holds the four step pages; positions 0 to 3 map to basic info, report card, admission ticket
     * and identity card throughout this class.
     */
    private ViewPager mViewPager;
    private RefundItemPagerAdapter mPagerAdapter;

    // 退款四个fragment
    private RefundFillInBasicInfoFragment mBasicInfoFrg;
    /**
     * These are filled lazily by the adapter's getItem and are not used for lookup; getFragment
     * goes through the FragmentManager tags instead.
     */
    private RefundUploadReportCardFragment mUploadReportCardFrg;
    private RefundUploadAssistCardFragment mUploadAssistCardFrg;
    private RefundIdentifyCardFragment mIdentifyCardFrg;

    private boolean mIsUpdate;//是否更新状态数据

    /**
     * Container view that mCommonImgFilterView wraps; its Handler also schedules the delayed
     * camera launch in readyToPhoto.
     */
    private FilterView mFilterView;
    /**
     * Created in initRefundTagViewData; it shows the camera/gallery choice and also performs the
     * image uploads in uploadRefundMaterialInfo.
     */
    private CommonImgFilterView mCommonImgFilterView;
    /**
     * Reused as the picker's preselected list, so it is cleared before each pick to start the
     * picker with nothing selected.
     */
    private List<String> mPickedPhoto = new ArrayList<>();

    // intent传递过来数据
    private int mGoodsId;
    private long mOrderId;
    private int mBuyType;
    /**
     * Written by uploadRefundMaterialInfo and read by uploadDetailInfo, so it must be set before
     * the second stage of the submit runs.
     */
    private RefundFillInfoBean mRefundFillInfoBean;

    private int mRequestType; // 3 为申请奖学金
    /**
     * After initIntentData this is never null, because getLongExtra yields a primitive that is
     * boxed, with 0 when the extra is absent.
     */
    private Long mServiceId; // 奖学金申请服务的id

    /**
     * Starts the form in non-update mode: extra_update is left out, so initIntentData reads it as
     * false and no previous application is loaded.
     */
    public static void showActivity(Activity activity, int goodsId, long orderId, int buyType,
                                    int requestType, Long serviceId) {
        Intent intent = new Intent(activity, RefundRequestActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_buy_type", buyType);
        intent.putExtra("extra_request_type", requestType);
        // A null serviceId is simply not stored; initIntentData then reads it back as 0.
        if (serviceId != null) {
            intent.putExtra("extra_service_id", serviceId);
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the other overload but also stores isUpdate; true makes onCreate fetch and prefill
     * the user's last application.
     */
    public static void showActivity(Activity activity, int goodsId, long orderId, int buyType,
                                    int requestType, Long serviceId, boolean isUpdate) {
        Intent intent = new Intent(activity, RefundRequestActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_buy_type", buyType);
        intent.putExtra("extra_request_type", requestType);
        if (serviceId != null) {
            intent.putExtra("extra_service_id", serviceId);
        }
        intent.putExtra("extra_update", isUpdate);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_request);
        // Intent data is read before any view work, because the title choice and the update fetch
        // below both depend on it.
        initIntentData();

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mBasicRefundTagView = (RefundTagView) findViewById(R.id.refund_basic_info_tag_view);
        mUploadReportCardTagView = (RefundTagView) findViewById(R.id.refund_upload_report_card_tag_view);
        mUploadAdmissionTicketTagView = (RefundTagView) findViewById(R.id.refund_upload_admission_card_tag_view);
        mUploadIdentifyCardTagView = (RefundTagView) findViewById(R.id.refund_upload_identify_card_tag_view);
        mFilterView = findViewById(R.id.refund_report_upload_pic);
        mViewPager = findViewById(R.id.refund_step_view_pager);

        mPagerAdapter = new RefundItemPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // With only four pages, a limit of 4 keeps every page instantiated and attached, so
        // getFragment can resolve any of positions 0 to 3 once the pager has laid out, not only
        // the pages next to the current one.
        mViewPager.setOffscreenPageLimit(4);

        // This also builds mCommonImgFilterView, which the photo and upload paths use later.
        initRefundTagViewData();
        initListener();

        if (mRequestType == 3) {
            mTitleBar.setTitle("奖学金申请");
        }
        if (mIsUpdate) {
            getServiceData();
        }
    }

    /**
     * Fetches the last refund application for this goods and order, then prefills all four pages
     * from it. The network call runs on the io scheduler because the first subscribeOn is the one
     * that applies to the source. The doOnSubscribe action sits upstream of the second
     * subscribeOn, so it runs on the main thread and can show the loading view safely. Results are
     * delivered on the main thread.
     */
    private void getServiceData() {
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getLastUserRefundApply(StudyCenterUserHelper.getAuthorization(), mGoodsId, mOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamServiceUserRefundRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged only while the activity is active, but the loading
                        // view is hidden in every case, so a failure cannot leave it on screen.
                        if (isActive()) {
                            YLog.error(this, e);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onNext(ExamServiceUserRefundRes userRefundRes) {
                        // A response that is not successful is dropped without a message; only the
                        // loading view is hidden.
                        if (isActive() && userRefundRes.isSuccessful()) {
                            onGetLastUserRefundApplySuccess(userRefundRes.getData());
                        }
                        hideLoading();
                    }
                }));
    }

    /**
     * Does nothing for null data. Otherwise it casts each position to its known fragment type;
     * this relies on the position order fixed in getItem and on every page already having a
     * recorded tag.
     */
    private void onGetLastUserRefundApplySuccess(ReFundStatusBean.ReFundApplyBean data) {
        if (data != null) {
            ((RefundFillInBasicInfoFragment) mPagerAdapter.getFragment(0)).setData(data);
            ((RefundUploadReportCardFragment) mPagerAdapter.getFragment(1)).setData(data);
            ((RefundUploadAssistCardFragment) mPagerAdapter.getFragment(2)).setData(data);
            ((RefundIdentifyCardFragment) mPagerAdapter.getFragment(3)).setData(data);
        }
    }

    /**
     * Missing extras fall back to 0 or false. With request type 0 the activity behaves as a refund
     * request, and the action type sent in uploadDetailInfo stays 1.
     */
    private void initIntentData() {
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        mBuyType = getIntent().getIntExtra("extra_buy_type", 0);
        mRequestType = getIntent().getIntExtra("extra_request_type", 0);
        mServiceId = getIntent().getLongExtra("extra_service_id", 0);
        mIsUpdate = getIntent().getBooleanExtra("extra_update", false);
    }

    /**
     * Does nothing until initRefundTagViewData has created the filter view.
     */
    public void showImgFilterView() {
        if (mCommonImgFilterView != null) {
            mCommonImgFilterView.toggleSelectLayout();
        }
    }

    /**
     * Changing the pager page also fires onPageSelected, so the step indicators stay in sync
     * without extra calls here.
     */
    public void setCurrentIndexFragment(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the step indicators in line with swipes as well as programmatic page
                // changes.
                setCheckedTagViewByIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTitleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                // The title back arrow goes through the same confirmation dialog as the system
                // back key, so both ways of leaving ask the user first.
                noticeReturnDialog();
            }
        });
    }

    /**
     * The initial styling matches page 0: only the basic-info tag shows its checked image and the
     * selected text color.
     */
    private void initRefundTagViewData() {
        // The outer tags differ from the middle ones in their divider flags: the first passes
        // false first, the last passes false second, and the two middle tags pass true twice.
        mBasicRefundTagView.setTagDivideVisible(false, true);
        mUploadReportCardTagView.setTagDivideVisible(true, true);
        mUploadAdmissionTicketTagView.setTagDivideVisible(true, true);
        mUploadIdentifyCardTagView.setTagDivideVisible(true, false);

        mBasicRefundTagView.setTagText("填写基本信息");
        mBasicRefundTagView.setTagTextColor(R.color.common_tab_layout_selected_color);
        mUploadReportCardTagView.setTagText("上传成绩单");
        mUploadAdmissionTicketTagView.setTagText("上传准考证");
        mUploadIdentifyCardTagView.setTagText("上传身份证");

        mBasicRefundTagView.setImageSource(R.mipmap.refund_basic_info_checked);
        mUploadReportCardTagView.setImageSource(R.mipmap.refund_report_card_unchecked);
        mUploadAdmissionTicketTagView.setImageSource(R.mipmap.refund_admission_ticket_unchecked);
        mUploadIdentifyCardTagView.setImageSource(R.mipmap.refund_identify_card_unchecked);

        mCommonImgFilterView = new CommonImgFilterView(this, mFilterView);
        mCommonImgFilterView.setOnFilterViewClickListener(new CommonImgFilterView.OnFilterViewClickListener() {
            @Override
            public void onTakeCameraClick() {
                // 启动相机之前先检测权限
                takePhotoByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                    @Override
                    public void onGrant() {
                        // Passing true toggles the choice layout first, which closes it before the
                        // camera opens.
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
                toPhotoPicker();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * The launch is posted 300 ms later, after the optional toggle of the choice layout. The
     * isFinishing check skips the camera if the activity is closing by the time the delay runs
     * out.
     */
    private void readyToPhoto(boolean tips) {
        if (tips) {
            showImgFilterView();
        }
        mFilterView.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                jumToSystemCamera();
            }
        }, 300);
    }

    /**
     * Opens the gallery picker for exactly one image, with its camera entry hidden. The picked
     * path goes to whichever page is showing when the callback fires, so the user must be on an
     * upload page for it to land anywhere.
     */
    private void toPhotoPicker() {
        if (mPickedPhoto != null) {
            mPickedPhoto.clear();
        }
        PhotoPicker.instance()
                .setMaxCount(1)
                .setShowCamera(false)
                .setSelectedList(mPickedPhoto)
                .setCallback(new PhotoPicker.PhotoPickerCallback() {
                    @Override
                    public void onPhotoPick(boolean userCancel, List<String> photos) {
                        if (userCancel) {
                            return;
                        }
                        // The shared list is refilled from the result. An empty result leaves the
                        // current page's image unchanged.
                        mPickedPhoto.clear();
                        mPickedPhoto.addAll(photos);
                        if (photos.size() > 0) {
                            int index = mViewPager.getCurrentItem();
                            setCurrentPageImgPath(index, photos.get(0));
                        }
                    }

                    @Override
                    public void onPhotoCapture(String photoPath) {
                    }
                })
                .startPick(this);
    }

    /**
     * Returns null, not an empty list, for no arguments or a null array. Otherwise it wraps each
     * path in its own PickedPic in argument order; for example, ("a", "b") yields two entries with
     * paths "a" then "b".
     */
    private List<PickedPicAdapter.PickedPic> pathToPickedPic(String... path) {
        if (path == null || path.length == 0) return null;
        List<PickedPicAdapter.PickedPic> pickedPics = new ArrayList<>();
        for (String p : path) {
            PickedPicAdapter.PickedPic pic = new PickedPicAdapter.PickedPic();
            pic.path = p;
            pickedPics.add(pic);
        }
        return pickedPics;
    }

    /**
     * Marks every step up to and including index as checked and every later step as unchecked. For
     * example, index 2 checks basic info, report card and admission ticket and leaves the identity
     * card unchecked. Indexes outside 0 to 3 leave the indicators unchanged.
     */
    private void setCheckedTagViewByIndex(int index) {
        switch (index) {
            case 0:
                mBasicRefundTagView.setImageSource(R.mipmap.refund_basic_info_checked);
                mBasicRefundTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadReportCardTagView.setImageSource(R.mipmap.refund_report_card_unchecked);
                mUploadReportCardTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);

                mUploadAdmissionTicketTagView.setImageSource(R.mipmap.refund_admission_ticket_unchecked);
                mUploadAdmissionTicketTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);
                mUploadIdentifyCardTagView.setImageSource(R.mipmap.refund_identify_card_unchecked);
                mUploadIdentifyCardTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);
                break;
            case 1:
                mBasicRefundTagView.setImageSource(R.mipmap.refund_basic_info_checked);
                mBasicRefundTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadReportCardTagView.setImageSource(R.mipmap.refund_report_card_checked);
                mUploadReportCardTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadAdmissionTicketTagView.setImageSource(R.mipmap.refund_admission_ticket_unchecked);
                mUploadAdmissionTicketTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);

                mUploadIdentifyCardTagView.setImageSource(R.mipmap.refund_identify_card_unchecked);
                mUploadIdentifyCardTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);
                break;
            case 2:
                mBasicRefundTagView.setImageSource(R.mipmap.refund_basic_info_checked);
                mBasicRefundTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadReportCardTagView.setImageSource(R.mipmap.refund_report_card_checked);
                mUploadReportCardTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadAdmissionTicketTagView.setImageSource(R.mipmap.refund_admission_ticket_checked);
                mUploadAdmissionTicketTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadIdentifyCardTagView.setImageSource(R.mipmap.refund_identify_card_unchecked);
                mUploadIdentifyCardTagView.setTagTextColor(R.color.refund_tag_text_unchecked_color);
                break;
            case 3:
                mBasicRefundTagView.setImageSource(R.mipmap.refund_basic_info_checked);
                mBasicRefundTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadReportCardTagView.setImageSource(R.mipmap.refund_report_card_checked);
                mUploadReportCardTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadAdmissionTicketTagView.setImageSource(R.mipmap.refund_admission_ticket_checked);
                mUploadAdmissionTicketTagView.setTagTextColor(R.color.common_tab_layout_selected_color);

                mUploadIdentifyCardTagView.setImageSource(R.mipmap.refund_identify_card_checked);
                mUploadIdentifyCardTagView.setTagTextColor(R.color.common_tab_layout_selected_color);
                break;
            default:
                break;
        }
    }

    /**
     * Submit entry point. It validates in page order, stopping at the first missing piece with a
     * toast: the basic-info bean, then the report card, admission ticket and identity card paths.
     * It then uploads the three images in parallel. Observable.zip waits for one result from each
     * upload and combines them into one list ordered report card, admission ticket, identity card.
     * If any one upload fails, the whole submit fails.
     */
    public void uploadRefundMaterialInfo() {
        // Kept in a field because uploadDetailInfo reads the form values from it after the uploads
        // finish.
        mRefundFillInfoBean
                = ((RefundFillInBasicInfoFragment) mPagerAdapter.getFragment(0))
                .getRefundFillInfoBean();
        if (mRefundFillInfoBean == null) {
            ToastUtil.showMessage(getApplicationContext(), "填写基本信息异常！");
            return;
        }

        String reportCardPath
                = ((RefundUploadReportCardFragment) mPagerAdapter.getFragment(1)).getSelectImgPath();
        if (TextUtils.isEmpty(reportCardPath)) {
            ToastUtil.showMessage(getApplicationContext(), "成绩单图片路径异常！");
            return;
        }
        String assistCardPath
                = ((RefundUploadAssistCardFragment) mPagerAdapter.getFragment(2)).getSelectImgPath();
        if (TextUtils.isEmpty(assistCardPath)) {
            ToastUtil.showMessage(getApplicationContext(), "准考证图片路径异常！");
            return;
        }
        String identifyCardPath
                = ((RefundIdentifyCardFragment) mPagerAdapter.getFragment(3)).getSelectImgPath();
        if (TextUtils.isEmpty(identifyCardPath)) {
            ToastUtil.showMessage(getApplicationContext(), "身份证图片路径异常！");
            return;
        }
        // Each uploadPic call only builds an observable; nothing uploads until the zip below is
        // subscribed.
        Observable<String> reportCardObservable
                = mCommonImgFilterView.uploadPic(reportCardPath, getApplicationContext());
        Observable<String> assistCardPathObservable
                = mCommonImgFilterView.uploadPic(assistCardPath, getApplicationContext());
        Observable<String> identifyCardPathObservable
                = mCommonImgFilterView.uploadPic(identifyCardPath, getApplicationContext());
        Observable.zip(reportCardObservable, assistCardPathObservable, identifyCardPathObservable,
                new Func3<String, String, String, List<String>>() {
                    @Override
                    public List<String> call(String s, String s2, String s3) {
                        List<String> resultList = new ArrayList<>();
                        resultList.add(s);
                        resultList.add(s2);
                        resultList.add(s3);
                        return resultList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because it sits upstream of the second
                        // subscribeOn; the uploads themselves run on io.
                        ProgressDialogUtil.show(RefundRequestActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(getApplicationContext(), "图片上传失败");
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // The zip function always builds exactly three entries, so a well-formed
                        // result passes this guard and goes on to the form submission.
                        if (strings == null || strings.size() != 3) {
                            return;
                        }
                        uploadDetailInfo(strings);
                    }
                });
    }

    /**
     * Sends the form fields and the three uploaded-image results to the refund API. A plain refund
     * uses action type 1 with no service id. A scholarship request (type 3) uses action type 4 and
     * passes mServiceId. The list arrives as report card, admission ticket, identity card, but the
     * arguments pass it in reverse (index 2, then 1, then 0), so that order must be kept if either
     * side changes.
     */
    private void uploadDetailInfo(List<String> uploadResultStrList) {
        int actionType = 1;
        Long service_id=null;
        if (mRequestType == 3) {
            actionType = 4;
            service_id=mServiceId;
        }

        DataApiFactory.getInstance().getRefundReStudyApi().submitReFundApply(StudyCenterUserHelper.getAuthorization(),
                mGoodsId, mOrderId, mBuyType, mRefundFillInfoBean.applyUserName,
                mRefundFillInfoBean.phone, mRefundFillInfoBean.bankAccount,
                mRefundFillInfoBean.bankAccountUser, mRefundFillInfoBean.bankName,
                mRefundFillInfoBean.bankAreaProvince, mRefundFillInfoBean.bankAreaCity,
                mRefundFillInfoBean.refundRemark, mRefundFillInfoBean.applyRefundMoney,
                uploadResultStrList.get(2), uploadResultStrList.get(1), uploadResultStrList.get(0),
                actionType, service_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundRestudySubmitRes>() {
                    @Override
                    public void onCompleted() {
                        // The dialog shown when the upload began is dismissed here on normal
                        // completion and in onError on failure.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        if (mRequestType == 3) {
                            ToastUtil.showMessage(getApplicationContext(), "奖学金提交失败");
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), "退费申请提交失败");
                        }
                    }

                    @Override
                    public void onNext(RefundRestudySubmitRes refundRestudySubmitRes) {
                        // A delivered response can still be unsuccessful; the activity then stays
                        // open with the form intact so the user can retry.
                        if (refundRestudySubmitRes.isSuccessful()) {
                            if (mRequestType == 3) {
                                ToastUtil.showMessage(getApplicationContext(), "奖学金提交成功");
                            } else {
                                ToastUtil.showMessage(getApplicationContext(), "退费申请提交成功");
                            }
                            // The event is posted before finish, while the activity's fields are
                            // still valid.
                            onRequestRestudySuccess(); // 发送申请退费成功的事件消息
                            finish();
                        } else {
                            if (mRequestType == 3) {
                                ToastUtil.showMessage(getApplicationContext(), "奖学金提交失败");
                            } else {
                                ToastUtil.showMessage(getApplicationContext(), "退费申请提交失败");
                            }
                        }
                    }
                });
    }

    /**
     * Inner, not static, so getItem can cache fragments in the activity's fields and getFragment
     * can use the activity's support FragmentManager.
     */
    public class RefundItemPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps pager position to the tag that FragmentPagerAdapter gave the fragment, so
         * getFragment can find it again.
         */
        private SparseArray<String> mFragmentTags = new SparseArray<>(4);

        public RefundItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Lazily builds each page once and caches it. After the activity is recreated,
         * FragmentPagerAdapter reuses the fragments the FragmentManager restored, so this may not
         * run for them.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    if (mBasicInfoFrg == null) {
                        mBasicInfoFrg = new RefundFillInBasicInfoFragment();
                    }
                    fragment = mBasicInfoFrg;
                    break;
                case 1:
                    if (mUploadReportCardFrg == null) {
                        mUploadReportCardFrg = new RefundUploadReportCardFragment();
                    }
                    fragment = mUploadReportCardFrg;
                    break;
                case 2:
                    if (mUploadAssistCardFrg == null) {
                        mUploadAssistCardFrg = new RefundUploadAssistCardFragment();
                    }
                    fragment = mUploadAssistCardFrg;
                    break;
                case 3:
                    if (mIdentifyCardFrg == null) {
                        mIdentifyCardFrg = new RefundIdentifyCardFragment();
                    }
                    fragment = mIdentifyCardFrg;
                    break;
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The super call either reattaches an existing fragment found by its tag or creates
            // one through getItem; both paths are recorded here.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                // record the fragment tag here.
                Fragment f = (Fragment) obj;
                String tag = f.getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        /**
         * Returns null for a position whose page has not been instantiated yet. Looking up by tag,
         * not by the cached fields, still finds fragments that the FragmentManager restored after
         * recreation.
         */
        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            FragmentManager fm = getSupportFragmentManager();
            return fm.findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            // Fixed at four to match the four tag views and the cases in getItem, so getItem's
            // default branch is never reached through the pager.
            return 4;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The capture manager writes its state into the same bundle before super runs. That lets
        // the photo path read in onActivityResult come back if the activity is recreated while the
        // camera is open.
        if (getImageCaptureManager() != null) {
            getImageCaptureManager().onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (getImageCaptureManager() != null) {
            getImageCaptureManager().onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; other codes and any result other than RESULT_OK are
        // ignored.
        if (requestCode == 1) {
            //拍照回调
            if (resultCode == Activity.RESULT_OK) {
                if (getImageCaptureManager() != null) {
                    // The photo is registered with the gallery before its path is routed to the
                    // page that is currently showing.
                    getImageCaptureManager().galleryAddPic();
                    String path = getImageCaptureManager().getCurrentPhotoPath();
                    if (!TextUtils.isEmpty(path)) {
                        int index = mViewPager.getCurrentItem();
                        setCurrentPageImgPath(index, path);
                    }
                }
            }
        }
    }

    /**
     * Only pages 1 to 3 accept an image; index 0 (basic info) and any other index ignore the path.
     * A page whose fragment cannot be resolved yet is skipped without error.
     */
    private void setCurrentPageImgPath(final int index, String path) {
        switch (index) {
            case 1:
                RefundUploadReportCardFragment reportCardFrag
                        = (RefundUploadReportCardFragment) mPagerAdapter.getFragment(index);
                if (reportCardFrag != null) {
                    reportCardFrag.setSelectImage(path);
                }
                break;
            case 2:
                RefundUploadAssistCardFragment assistCardFrag
                        = (RefundUploadAssistCardFragment) mPagerAdapter.getFragment(index);
                if (assistCardFrag != null) {
                    assistCardFrag.setSelectImage(path);
                }
                break;
            case 3:
                RefundIdentifyCardFragment identifyCardFragment
                        = (RefundIdentifyCardFragment) mPagerAdapter.getFragment(index);
                if (identifyCardFragment != null) {
                    identifyCardFragment.setSelectImage(path);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before leaving; only the right button finishes the activity, and the
     * message text switches for scholarship requests. setCancelable(false) keeps the dialog from
     * being dismissed without a button choice.
     */
    private void noticeReturnDialog() {
        int strId = R.string.refund_request_cancel_notice;
        if (mRequestType == 3) {
            strId = R.string.scholarship_request_cancel_notice;
        }
        new CommonDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(getString(strId))
                .setLeftButton(R.string.cancel, null)
                .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * super is not called, so the back key never closes the activity directly; leaving always
     * needs the dialog's confirmation.
     */
    @Override
    public void onBackPressed() {
        noticeReturnDialog();
    }

    /**
     * Broadcasts a successful submission on the default EventBus, carrying the goods and order ids
     * and an isLogin flag set to true. Any subscriber for this LogicType receives it.
     */
    public void onRequestRestudySuccess() {
        LogicMessage msg = LogicMessage.newMessage(LogicType.ON_REQUEST_REFUND_RESTUDY_SUCCESS);
        msg.put("isLogin", true);
        msg.put("intent_goods_id", mGoodsId);
        msg.put("intent_buy_order_id", mOrderId);
        EventBus.getDefault().post(msg);
    }

    /**
     * Exposes the request type read from the intent; a value of 3 selects the scholarship variant
     * of titles, messages and action type in this class.
     */
    public int getRequestType() {
        return mRequestType;
    }

}
