/*
 * Serializable detail record for one site: name, address, coordinates, score, hours, charger
 * counts and flags, plus lists of suggested sites, comments, labels and demon labels. Every scalar
 * is a String, including coordinates and counts, so parsing and number checks fall to whoever
 * reads them. Fields are reached only through getters and setters that store and return the same
 * reference. Nothing gets a default, so any field not filled stays null.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

public class SiteDetailBean implements Serializable {

    private String stationName;
    private String address;
    /**
     * Longitude and latitude are strings; a caller building a map point must parse both and handle
     * null or malformed text.
     */
    private String stationLng;
    private String stationLat;
    /**
     * The underscore name is kept in both the field and its accessors, getPosition_type and
     * setPosition_type, unlike the camel-case names around it.
     */
    private String position_type;
    private String commentScore;
    private String siteGuide;
    private String distance;
    private String stationImg;
    private String busineHour;
    /**
     * Direct and alternating totals and available counts are four separate strings, each set on
     * its own, so a total and its available count agree only as far as the supplied values do.
     */
    private String directTotal;
    private String directAvaliable;
    private String alternatingTotal;
    private String alternatingAvaliable;
    private String wanderingStation;
    private String operatorName;
    /**
     * Both flags are Strings, not booleans, so their meaning rests on the text that is stored.
     */
    private String favoriteFlag;
    private String commentableFlag;


    /**
     * Each list stays null until its setter runs, so code that loops over one needs a null check
     * first.
     */
    private List<RecommendSiteBean> suggStations;
    private List<CommentsBean> comments;
    /**
     * labels and demonLabels are reached through getLstLablesBean and getListDemonLablesBean,
     * whose names do not follow the fields. Code that maps by field sees labels and demonLabels,
     * while code that maps by accessor sees lstLablesBean and listDemonLablesBean.
     */
    private List<LablesBean> labels;
    private List<DemonLablesBean> demonLabels;


    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getSiteGuide() {
        return siteGuide;
    }

    public void setSiteGuide(String siteGuide) {
        this.siteGuide = siteGuide;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStationImg() {
        return stationImg;
    }

    public void setStationImg(String stationImg) {
        this.stationImg = stationImg;
    }

    public String getBusineHour() {
        return busineHour;
    }

    public void setBusineHour(String busineHour) {
        this.busineHour = busineHour;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public void setDirectTotal(String directTotal) {
        this.directTotal = directTotal;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public void setDirectAvaliable(String directAvaliable) {
        this.directAvaliable = directAvaliable;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public void setAlternatingTotal(String alternatingTotal) {
        this.alternatingTotal = alternatingTotal;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public void setAlternatingAvaliable(String alternatingAvaliable) {
        this.alternatingAvaliable = alternatingAvaliable;
    }

    public String getWanderingStation() {
        return wanderingStation;
    }

    public void setWanderingStation(String wanderingStation) {
        this.wanderingStation = wanderingStation;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public List<RecommendSiteBean> getSuggStations() {
        return suggStations;
    }

    public void setSuggStations(List<RecommendSiteBean> suggStations) {
        this.suggStations = suggStations;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getCommentableFlag() {
        return commentableFlag;
    }

    public void setCommentableFlag(String commentableFlag) {
        this.commentableFlag = commentableFlag;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object
     * too.
     */
    public List<LablesBean> getLstLablesBean() {
        return labels;
    }

    public void setLstLablesBean(List<LablesBean> labels) {
        this.labels = labels;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return demonLabels;
    }

    public void setListDemonLablesBean(List<DemonLablesBean> demonLabels) {
        this.demonLabels = demonLabels;
    }
}
