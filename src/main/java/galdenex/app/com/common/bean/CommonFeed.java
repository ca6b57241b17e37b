/*
 * Many calls in the service interfaces share this one reply type as the payload of
 * Feed<CommonFeed>, so any single reply fills only a few of its fields and leaves the rest null.
 * Every field has a getter and no setter, so values are filled when the reply is parsed and
 * callers only read them. Numbers such as amount, balance and discount arrive as text, so the
 * reader must parse them and must handle null or non-numeric text.
 */
package galdenex.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

/**
 * Reply data shared by many calls; each call fills the few fields that concern it (amounts,
 * urls, order numbers, the tips notice, the update address ...). Every value is text.
 */
public class CommonFeed extends BaseFeed {
    private String agreementUrl;
    private String amount;
    private String balance;
    private String chargeSeq;
    private String content;
    private String discount;
    /**
     * "1" when the mobile number is already registered.
     */
    private String ifExist;
    /**
     * Filled by the reply of IUserInfoService.uploadFile.
     */
    private String imgUrl;
    private String integralRuleUrl;
    private String orderInfo;
    private String orderNo;
    private String tips;
    private String title;
    private String updateUrl;
    /**
     * The latest version, with the update address.
     */
    private String version;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getContent() {
        return content;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Compare with "1".equals(getIfExist()) so that a null value counts as not registered and does
     * not throw.
     */
    public String getIfExist() {
        return ifExist;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntegralRuleUrl() {
        return integralRuleUrl;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersion() {
        return version;
    }
}
