/*
 * Serializable label code and name, the same shape as DemonLablesBean, with accessors spelled
 * getLableCode and getLableName over fields named labelCode and labelName.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class LablesBean implements Serializable {
    private String labelCode;
    private String labelName;


    public String getLableCode() {
        return labelCode;
    }

    public void setLableCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLableName() {
        return labelName;
    }

    public void setLableName(String labelName) {
        this.labelName = labelName;
    }
}
