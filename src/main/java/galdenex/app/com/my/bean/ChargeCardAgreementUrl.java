/*
 * Groups a charge sequence with two link strings, one for card refund rules and one for an
 * agreement, each with a plain getter and setter and no checks.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class ChargeCardAgreementUrl implements Serializable {

    /**
     * Has the same name and String type as chargeSeq in ChargeCardDetailEntity.
     */
    private String chargeSeq;
    private String cardRefundRuleUrl;
    private String agreementUrl;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getCardRefundRuleUrl() {
        return cardRefundRuleUrl;
    }

    public void setCardRefundRuleUrl(String cardRefundRuleUrl) {
        this.cardRefundRuleUrl = cardRefundRuleUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
