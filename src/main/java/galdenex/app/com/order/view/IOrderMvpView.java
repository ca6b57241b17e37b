/*
 * Contract the order screen implements so a presenter can hand it a charge-info feed, either to
 * append to the list or to open the order detail page.
 */
package galdenex.app.com.order.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import galdenex.app.com.order.bean.ChargeInfoBean;

public interface IOrderMvpView extends IBaseMvpView {
    void addData(Feed<ChargeInfoBean> listData);
    void toOrderDetailH5(Feed<ChargeInfoBean> chargeResultVoFeed);
}
