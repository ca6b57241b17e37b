/*
 * A read-only recommended station parsed from the server reply. Distance, price and score stay
 * text, and either label list is null when the reply has none.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended station near the one shown; the labels are kept in labels and demonLabels, as
 * in SiteInfoBean.
 */
public class RecommendSiteBean implements Serializable {
    private String stationId;
    private String operatorId;
    private String stationName;
    private String operatorName;
    private String distance;
    private String totalPrice;
    private String commentScore;
    private List<LablesBean> labels;
    private List<DemonLablesBean> demonLabels;

    public String getStationId() {
        return stationId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getDistance() {
        return distance;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCommentScore() {
        return commentScore;
    }

    /**
     * Returns the labels list itself, not a copy, so changes the caller makes show in this bean.
     * The getter names differ from the field names.
     */
    public List<LablesBean> getLstLablesBean() {
        return labels;
    }

    /**
     * Works like getLstLablesBean, but for demonLabels.
     */
    public List<DemonLablesBean> getListDemonLablesBean() {
        return demonLabels;
    }
}
