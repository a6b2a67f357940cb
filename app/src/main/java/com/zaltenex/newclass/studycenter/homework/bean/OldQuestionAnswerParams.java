/*
 * Carries the arguments needed to open the answer, analysis or continue-answering screens. Callers
 * fill it through setters and pass it on as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same sixteen fields in the same order, from productId to objId, so any field that is
 * added or moved must change in both places. questionIds and lesson have setters but are not
 * written to the parcel, so a copy rebuilt from a parcel has them null.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.db.entity.DBLesson;

import java.util.ArrayList;

/**
 * 老的做题、看解析跳转所需要存储的参数
 * <p>
 * 记录跳转到做题，解析，继续做题页面所需要的跳转参数
 **/

public class OldQuestionAnswerParams implements Parcelable {
    private long objId;              //作业或试卷id
    private int productId;       //作业或试卷基础数据来源的课程id
    private int lessonId;        //作业或试卷基础数据来源的课程所对应的课时
    private long paragraphId;    //段落中的paragraphId
    private ArrayList<Long> questionIds; //题目id
    private int currentQuestionPosition;  //跳转到的当前题目位置
    private int openType;       //启动类型 见 QuestionParams 中的 OPEN_TYPE_ 常量
    private int questionType;       //从哪个入口进入的模考
    private int goodsId;
    private int categoryId;
    private DBLesson lesson;
    private boolean isFinishHomework;
    /**
     * Kept boxed so that it can be unset; getDeadline turns null into 0.
     */
    private Long deadline;//单位秒
    private String userAnswerId;
    private int showType;
    private int errorType;
    private int fromPage;
    private int productType;

    public OldQuestionAnswerParams() {
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen here.
     */
    public ArrayList<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(ArrayList<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public long getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(long paragraphId) {
        this.paragraphId = paragraphId;
    }

    public int getCurrentQuestionPosition() {
        return currentQuestionPosition;
    }

    public void setCurrentQuestionPosition(int currentQuestionPosition) {
        this.currentQuestionPosition = currentQuestionPosition;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public DBLesson getLesson() {
        return lesson;
    }

    public void setLesson(DBLesson lesson) {
        this.lesson = lesson;
    }

    public boolean isFinishHomework() {
        return isFinishHomework;
    }

    public void setFinishHomework(boolean finishHomework) {
        isFinishHomework = finishHomework;
    }

    /**
     * Unboxes the deadline and returns 0 when it was never set or was set to null, so neither
     * callers nor writeToParcel ever unbox null.
     */
    public long getDeadline() {
        if(deadline==null){
            return 0;
        }
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public String getUserAnswerId() {
        return userAnswerId;
    }

    public void setUserAnswerId(String userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public static Parcelable.Creator<OldQuestionAnswerParams> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<OldQuestionAnswerParams> CREATOR = new Creator<OldQuestionAnswerParams>() {
        @Override
        public OldQuestionAnswerParams createFromParcel(Parcel in) {
            return new OldQuestionAnswerParams(in);
        }

        @Override
        public OldQuestionAnswerParams[] newArray(int size) {
            return new OldQuestionAnswerParams[size];
        }
    };

    /**
     * 作业班级类型
     */
    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each read must match the type and position of its write; reading an int where a long was
     * written would shift every later field.
     */
    protected OldQuestionAnswerParams(Parcel in) {
        productId = in.readInt();
        lessonId = in.readInt();
        paragraphId = in.readLong();
        currentQuestionPosition = in.readInt();
        openType = in.readInt();
        questionType = in.readInt();
        goodsId = in.readInt();
        categoryId = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isFinishHomework = in.readByte() != 0;
        // Autoboxes the long into deadline, so an unset deadline that was written as 0 comes back
        // as 0, not null.
        deadline = in.readLong();
        // userAnswerId may be null; writeString and readString carry null through.
        userAnswerId = in.readString();
        showType = in.readInt();
        errorType = in.readInt();
        fromPage = in.readInt();
        productType = in.readInt();
        // objId is read last in both methods, even though it is the first field declared.
        objId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(lessonId);
        dest.writeLong(paragraphId);
        dest.writeInt(currentQuestionPosition);
        dest.writeInt(openType);
        dest.writeInt(questionType);
        dest.writeInt(goodsId);
        dest.writeInt(categoryId);
        dest.writeByte((byte) (isFinishHomework ? 1 : 0));
        // Goes through getDeadline so that a null deadline is written as 0 instead of failing on
        // unboxing. For example, calling setDeadline(null) and then doing a round trip gives
        // getDeadline() == 0.
        dest.writeLong(getDeadline());
        dest.writeString(userAnswerId);
        dest.writeInt(showType);
        dest.writeInt(errorType);
        dest.writeInt(fromPage);
        dest.writeInt(productType);
        dest.writeLong(objId);
    }
}
