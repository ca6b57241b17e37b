/*
 * Returns a card list together with two totals, one for available and one for disabled cards, on
 * top of BaseFeed.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class ChargeCardListFeed extends BaseFeed {

    /**
     * Both totals are strings set apart from cardList and never recomputed from it, so a list of 3
     * entries can sit beside any total the setters were given.
     */
    private String cardAvailableTotal;
    private String cardDisabledTotal;
    private List<ChargeCardEntity> cardList;

    public String getCardAvailableTotal() {
        return cardAvailableTotal;
    }

    public void setCardAvailableTotal(String cardAvailableTotal) {
        this.cardAvailableTotal = cardAvailableTotal;
    }

    public String getCardDisabledTotal() {
        return cardDisabledTotal;
    }

    public void setCardDisabledTotal(String cardDisabledTotal) {
        this.cardDisabledTotal = cardDisabledTotal;
    }

    public List<ChargeCardEntity> getCardList() {
        return cardList;
    }

    public void setCardList(List<ChargeCardEntity> cardList) {
        this.cardList = cardList;
    }
}
