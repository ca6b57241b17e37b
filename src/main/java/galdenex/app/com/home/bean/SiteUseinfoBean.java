/*
 * Serializable pair of hour and times strings, stored and returned unchanged; neither is parsed or
 * range-checked, and both stay null until set.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class SiteUseinfoBean implements Serializable {
    private String hour;
    private String times;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
