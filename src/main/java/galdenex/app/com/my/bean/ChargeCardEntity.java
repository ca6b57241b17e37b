/*
 * Holds one card as text with getters only; callers compare cardType as a string and parse the
 * money values before any sums.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * A prepaid card. cardType "1" is a main card; the money values are text.
 */
public class ChargeCardEntity implements Serializable {
    private String cardNo;
    private String cardName;
    private String cardType;
    private String cardBalance;
    private String cardFaceValue;
    private String cardExpirationDate;
    private String cardUrl;
    /**
     * Kept apart from cardFaceValue and cardBalance; all three are text.
     */
    private String cardPayMoney;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardFaceValue() {
        return cardFaceValue;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public String getCardPayMoney() {
        return cardPayMoney;
    }
}
