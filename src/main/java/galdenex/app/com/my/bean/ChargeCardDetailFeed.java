/*
 * Extends BaseFeed, so the card's fields sit beside the reply's own fields rather than under a
 * data member, as they do in the list feeds. Every value is text with a getter only, and no setter
 * exists here.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * A prepaid card's detail with its consumption records, which may be null.
 */
public class ChargeCardDetailFeed extends BaseFeed {
    private String cardNo;
    private String cardName;
    private String cardType;
    private String cardBalance;
    private String cardReceiveDate;
    private String cardExpirationDate;
    private String cardUrl;
    private List<ChargeCardDetailEntity> cardConsumeDetails;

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

    public String getCardReceiveDate() {
        return cardReceiveDate;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show through, and a caller
     * must test it for null before iterating.
     */
    public List<ChargeCardDetailEntity> getCardConsumeDetails() {
        return cardConsumeDetails;
    }
}
