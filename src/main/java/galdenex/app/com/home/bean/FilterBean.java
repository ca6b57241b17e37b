/*
 * Serializable city entry with id, province id, sort key and name, plus a selection flag that
 * starts false.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {
    
    private int cityid;
    private int proID;
    private int citySort;
    private String cityname;
    /**
     * Public and also reachable through isSelected and setSelected, so it can be changed directly
     * or through the setter; both touch the same field, and because it is not transient it is
     * written out with the rest on Java serialization.
     */
    public boolean isSelected = false;

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getProID() {
        return proID;
    }

    public void setProID(int proID) {
        this.proID = proID;
    }

    public int getCitySort() {
        return citySort;
    }

    public void setCitySort(int citySort) {
        this.citySort = citySort;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
