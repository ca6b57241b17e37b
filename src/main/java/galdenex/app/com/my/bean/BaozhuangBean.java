/*
 * Carries the single value of that reply, reportUrl, through its getter only; nothing in this
 * class sets it.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the pile install request: the page to open.
 */
public class BaozhuangBean implements Serializable {
    private String reportUrl;

    public String getReportUrl() {
        return reportUrl;
    }
}
