package galdenex.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Pairs a refund amount with a list of CardRefundInfo records, on top of BaseFeed.
 */
public class CardRefundBean extends BaseFeed {
    /**
     * The amount is text, so callers must parse it before any arithmetic; nothing here checks its
     * format.
     */
    private String cardRefundMoney;
    /*记录*/
    private List<CardRefundInfo> cardRefundList;

    public String getCardRefundMoney() {
        return cardRefundMoney;
    }

    public void setCardRefundMoney(String cardRefundMoney) {
        this.cardRefundMoney = cardRefundMoney;
    }

    public List<CardRefundInfo> getCardRefundList() {
        return cardRefundList;
    }

    public void setCardRefundList(List<CardRefundInfo> cardRefundList) {
        this.cardRefundList = cardRefundList;
    }
}
