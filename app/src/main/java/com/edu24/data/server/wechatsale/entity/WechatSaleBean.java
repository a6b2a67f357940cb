/*
 * A sales contact card behind ISaleBean, with the teacher's name, avatar and account number, code
 * type flags, and the course and goods it is for. getJsonString serializes the bean's current
 * fields, and wechatFromBeikao and wechatFromWechat test originType. getPllUpMiniPramaPath builds
 * a mini program page path from addTeacherPathUrl and the call's arguments.
 */
package com.edu24.data.server.wechatsale.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class WechatSaleBean implements Serializable, ISaleBean {
    public String title;
    public String name;
    public String description;
    public boolean headMaster;
    public String goodsID;
    public long id;
    /**
     * QRCodeType, QQCodeType, codeType and originCodeType are separate fields; nothing here
     * derives one from another.
     */
    public int QRCodeType;
    public String secondCategoryName;
    public int courseID;
    public String courseCategory;
    public String courseName;
    public String goodsCategory;
    public String goodsTitle;
    public boolean QQCodeType;
    /** The number is a teacher's own WeChat (not an account or a QQ group). */
    public boolean wechatPerson;
    public String weChatNo;
    public String addTeacherPathString;
    public boolean officialAccount;
    public String qrCodeUrl;
    /**
     * fromPage is only stored; the path builder takes its own from argument instead.
     */
    public int fromPage;
    public String avatar;
    public String remark;
    public String secondCategory;
    public int codeType;
    public int addTeacherPathType;
    public String addTeacherPathUrl;
    public String saleIcon;
    public String saleIconDescription;
    public int bindCount;
    public int originCodeType;
    /**
     * wechatFromBeikao checks for 1 and wechatFromWechat for 2. Any other value, 0 included, makes
     * both return false.
     */
    public int originType;
    public String entranceDescription;

    /** The bean as it stands now (callers change a field, then hand the JSON on). */
    public String getJsonString() {
        // Gson writes every non-static, non-transient field, public or not, uses the field names
        // as JSON keys and by default leaves out null fields, so renaming a field changes the
        // output. A new Gson is built on each call.
        return new Gson().toJson(this);
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public int getQRCodeType() {
        return QRCodeType;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getCourseID() {
        return courseID;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public boolean isWechatPerson() {
        return wechatPerson;
    }

    public boolean isQQCodeType() {
        return QQCodeType;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public String getAddTeacherPathString() {
        return addTeacherPathString;
    }

    public boolean isOfficialAccount() {
        return officialAccount;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getEntranceDescription() {
        return entranceDescription;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeadMaster(boolean headMaster) {
        this.headMaster = headMaster;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setAddTeacherPathType(int addTeacherPathType) {
        this.addTeacherPathType = addTeacherPathType;
    }

    public void setAddTeacherPathUrl(String addTeacherPathUrl) {
        this.addTeacherPathUrl = addTeacherPathUrl;
    }

    public void setSaleIcon(String saleIcon) {
        this.saleIcon = saleIcon;
    }

    public void setSaleIconDescription(String saleIconDescription) {
        this.saleIconDescription = saleIconDescription;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public void setOriginCodeType(int originCodeType) {
        this.originCodeType = originCodeType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    /** Source 1: the user's exam-prep tutor. */
    public boolean wechatFromBeikao() {
        return originType == 1;
    }
    
    /** Source 2: a course adviser. */
    public boolean wechatFromWechat() {
        return originType == 2;
    }
    
    /** The mini program page that adds this teacher, with the user's token and where the user came from. */
    public String getPllUpMiniPramaPath(long goodsId, boolean officialAccount, String token) {
        // Passes from as 0, so the from and buyOrderId parameters are left out of the path.
        return getPllUpMiniPramaPath(goodsId, officialAccount, token, 0, 0L);
    }
    
    /**
     * The officialAccount argument, not the field of that name, sets the official value. Example:
     * addTeacherPathUrl "p/add", id 7, goodsId 3, officialAccount true, token "t", from 2 and
     * buyOrderId 9 give "p/add?id=7&goodsId=3&official=1&token=t&from=2&buyOrderId=9".
     */
    public String getPllUpMiniPramaPath(long goodsId, boolean officialAccount, String token, int from, long buyOrderId) {
        // A null addTeacherPathUrl starts the path empty, so the result then begins with "?id=".
        StringBuilder path = new StringBuilder(addTeacherPathUrl == null ? "" : addTeacherPathUrl);
        // A base that already holds a query gets "&" instead, so "p/add?x=1" becomes
        // "p/add?x=1&id=...".
        path.append(path.indexOf("?") >= 0 ? "&" : "?");
        // id is this bean's own field, while goodsId comes from the caller.
        path.append("id=").append(id);
        path.append("&goodsId=").append(goodsId);
        // true becomes 1 and false becomes 0.
        path.append("&official=").append(officialAccount ? 1 : 0);
        // A null token gives an empty value, "token=", rather than the text null that
        // StringBuilder would append.
        path.append("&token=").append(token == null ? "" : token);
        // Only a positive from adds from and buyOrderId. A from of 0 or below leaves both out,
        // whatever buyOrderId is.
        if (from > 0) {
            path.append("&from=").append(from).append("&buyOrderId=").append(buyOrderId);
        }
        return path.toString();
    }
}
