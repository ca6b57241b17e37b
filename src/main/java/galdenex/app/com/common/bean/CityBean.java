/*
 * Carries one area from the area list reply, plus a selection flag that the screen sets; it is
 * Serializable, so it can travel in a Bundle or Intent.
 */
package galdenex.app.com.common.bean;

import java.io.Serializable;

/**
 * One area of the area filter; isSelected marks the chosen one.
 */
public class CityBean implements Serializable {
    private String areaId;
    private String areaName;
    /**
     * There is no getter, so callers read this field directly; it stays false until setSelected is
     * called.
     */
    public boolean isSelected;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
