/*
 * One priced time slot of a station's price list. It is read-only and every value is text, so
 * parse the fees before any sum.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

/**
 * The price of one time slot: electricity and service fee per kWh as text, start and end time.
 */
public class DianjiaBean implements Serializable {
    /**
     * To show a single figure, parse both fees first; 0.80 plus 0.40 gives 1.20 per kWh.
     */
    private String elecFee;
    private String endTime;
    private String equipmentType;
    private String servFee;
    private String startTime;

    public String getElecFee() {
        return elecFee;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getServFee() {
        return servFee;
    }

    public String getStartTime() {
        return startTime;
    }
}
