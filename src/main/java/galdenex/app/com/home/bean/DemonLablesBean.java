/*
 * Serializable pair of a label code and a label name. The accessors spell the property lableCode
 * and lableName, while the fields are labelCode and labelName.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class DemonLablesBean implements Serializable {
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
