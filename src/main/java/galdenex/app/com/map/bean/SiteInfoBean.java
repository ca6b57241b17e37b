/*
 * Serializable record of one charging station's details: ids, name, distance, available and total
 * DC and AC connector counts, fees and prices, parking rule, operator, coordinates, comment score
 * and two label lists. Every field except the two lists is a String, so distance, prices, counts
 * and the score reach callers unparsed. MapListModel.getSiteInfo returns it wrapped in Feed.
 */
package galdenex.app.com.map.bean;

import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;

import java.io.Serializable;
import java.util.List;

/**
 * 充电站信息
 */

public class SiteInfoBean implements Serializable {

    /**
     * Operator and station ids are opaque strings; nothing in this class checks or combines them.
     */
    private String operatorId;

    private String stationId;

    //电站名称
    private String stationName;

    //距离
    private String distance;

    //直流可用桩数
    private String directAvaliable;

    //交流可用桩数
    private String alternatingAvaliable;

    //停车间费用
    private String parkFee;

    //详细地址
    private String position;

    //总价
    private String totalPrice;

    //本站是否允许停车免费
    private String isParkingFree;

    //运营商名称
    private String operatorName;

    private String operatorLogo;

    //折扣后总价
    private String discountTotalPrice;

    //专用类型描述
    private String specialPurposeDesc;

    /**
     * Coordinates are strings; callers must parse them before numeric use.
     */
    private String stationLat;

    private String stationLng;
    /**
     * 评论分数
     */
    private String commentScore;
    /**
     * 直流桩总数
     */
    private String directTotal;

    /**
     * 交流桩总数
     */
    private String alternatingTotal;

    /**
     * 标签名称描述Lable
     */
    private List<LablesBean> labels;

    /**
     * 标签名称描述DemonLable
     */
    private List<DemonLablesBean> demonLabels;


    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The available counts sit beside directTotal and alternatingTotal, so free versus total can
     * be shown from one object; comparing them needs parsing first.
     */
    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public void setDirectAvaliable(String directAvaliable) {
        this.directAvaliable = directAvaliable;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public void setAlternatingAvaliable(String alternatingAvaliable) {
        this.alternatingAvaliable = alternatingAvaliable;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * A String rather than a boolean; its accepted values depend on whoever fills the object.
     */
    public String getIsParkingFree() {
        return isParkingFree;
    }

    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    /**
     * Kept separately from totalPrice; this class does not derive either one from the other.
     */
    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public String getSpecialPurposeDesc() {
        return specialPurposeDesc;
    }

    public void setSpecialPurposeDesc(String specialPurposeDesc) {
        this.specialPurposeDesc = specialPurposeDesc;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    /**
     * The score is a String; parse it before any arithmetic or sorting.
     */
    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    /**
     * The accessor name differs from the field it reads, labels. The stored list is returned as
     * is, so callers share it and can change it.
     */
    public List<LablesBean> getLstLablesBean() {
        return labels;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setLstLablesBean(List<LablesBean> lstLablesBean) {
        this.labels = lstLablesBean;
    }

    /**
     * Reads demonLabels under a different name and returns the stored list, not a copy.
     */
    public List<DemonLablesBean> getListDemonLablesBean() {
        return demonLabels;
    }

    public void setListDemonLablesBean(List<DemonLablesBean> listDemonLablesBean) {
        this.demonLabels = listDemonLablesBean;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public void setDirectTotal(String directTotal) {
        this.directTotal = directTotal;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public void setAlternatingTotal(String alternatingTotal) {
        this.alternatingTotal = alternatingTotal;
    }
}
