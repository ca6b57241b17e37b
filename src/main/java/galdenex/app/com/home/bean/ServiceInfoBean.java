/*
 * Serializable holder for an operator name, a hotline string and five nearby-facility values, each
 * read and written through plain accessors with no checks.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class ServiceInfoBean implements Serializable {

    private String operatorName;
    /**
     * Kept as a String, so leading zeros or separators in the number are stored untouched.
     */
    private String hotline;
    /**
     * The five isNear fields are Strings, not booleans, matching the string filters in
     * FilterParam. Whatever value arrives is stored as-is, and null means the setter was never
     * called.
     */
    private String isNearStore;
    private String isNearToilet;
    private String isNearRestaurant;
    private String isNearLounge;
    private String isNearCanopy;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public void setIsNearStore(String isNearStore) {
        this.isNearStore = isNearStore;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }

    public void setIsNearToilet(String isNearToilet) {
        this.isNearToilet = isNearToilet;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public void setIsNearRestaurant(String isNearRestaurant) {
        this.isNearRestaurant = isNearRestaurant;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public void setIsNearLounge(String isNearLounge) {
        this.isNearLounge = isNearLounge;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public void setIsNearCanopy(String isNearCanopy) {
        this.isNearCanopy = isNearCanopy;
    }
}
