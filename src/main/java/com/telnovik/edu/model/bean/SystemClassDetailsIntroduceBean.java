/*
 * Carries the introduction data for one commodity, including text, teacher details, several prices
 * and purchase figures, as serializable fields with plain getters and setters. Nothing here
 * chooses between the prices or formats any value; each setter stores its argument and each getter
 * returns it.
 */
package com.telnovik.edu.model.bean;

import java.io.Serializable;

public class SystemClassDetailsIntroduceBean implements Serializable {

    private String introduce;
    /**
     * price, promotionPrice and favouredPrice are binary doubles, so a value such as 0.1 is held
     * only approximately; rounding or formatting to two places before display or comparison keeps
     * a figure like 19.9 from showing extra digits.
     */
    private double price;
    private String remark;
    private String teacherName;
    private String headImageUrl;
    private String mottoInfo;
    private double promotionPrice;
    /**
     * commodityId and teacherId are Strings while sourceId is an int, so ids from this bean must
     * be compared in the type they are stored in.
     */
    private String commodityId;
    private int purchaseNumber;
    private String commodityName;
    private int sourceId;
    private String pcIconInfo;
    private String pcDetailIconInfo;
    private String teacherId;
    private double favouredPrice;
    /**
     * Unset, it reads 0; the class attaches no unit or time zone to it.
     */
    private long promotionDate;// 促销日期

    /**
     * minPrice is text, unlike the double price fields, and is not derived from them; price 100.0
     * and promotionPrice 80.0, for instance, leave minPrice as whatever string was set.
     */
    private String minPrice;
    /**
     * Stored as given and read back unchanged; no comparison against any other version value
     * happens in this class.
     */
    private String currentVersion;

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public long getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(long promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public double getFavouredPrice() {
        return favouredPrice;
    }

    public void setFavouredPrice(double favouredPrice) {
        this.favouredPrice = favouredPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(int purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getPcIconInfo() {
        return pcIconInfo;
    }

    public void setPcIconInfo(String pcIconInfo) {
        this.pcIconInfo = pcIconInfo;
    }

    public String getPcDetailIconInfo() {
        return pcDetailIconInfo;
    }

    public void setPcDetailIconInfo(String pcDetailIconInfo) {
        this.pcDetailIconInfo = pcDetailIconInfo;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getMottoInfo() {
        return mottoInfo;
    }

    public void setMottoInfo(String mottoInfo) {
        this.mottoInfo = mottoInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }
}
