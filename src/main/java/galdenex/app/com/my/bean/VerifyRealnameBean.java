/*
 * Read-only record of text values as received; nothing here checks the card number or the image
 * addresses, and an absent value comes back as null.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * Reply of the real-name verification info: what was sent and the review remark.
 */
public class VerifyRealnameBean implements Serializable {
    private String realName;
    private String idCardNo;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String remark;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getRemark() {
        return remark;
    }
}
