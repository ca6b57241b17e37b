/*
 * Describes one card consumption entry as five strings: a type, a charge sequence, a station name,
 * a date and an amount, each with a plain getter and setter. Since every field is a String, the
 * whole object can go through Java serialization without extra handling.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class ChargeCardDetailEntity implements Serializable {

    private String cardConsumeType;
    private String chargeSeq;
    private String stationName;
    /**
     * The date stays as unparsed text with no format enforced, so sorting or comparing dates needs
     * parsing first.
     */
    private String chargeDate;
    /**
     * The amount is text: as strings, "10" plus "5" gives "105", so parse both before adding.
     */
    private String cardConsumeMoney;

    public String getCardConsumeType() {
        return cardConsumeType;
    }

    public void setCardConsumeType(String cardConsumeType) {
        this.cardConsumeType = cardConsumeType;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }

    public String getCardConsumeMoney() {
        return cardConsumeMoney;
    }

    public void setCardConsumeMoney(String cardConsumeMoney) {
        this.cardConsumeMoney = cardConsumeMoney;
    }
}
