/*
 * Turns each order or charging request into a subscription. Every method asks a model held by
 * modelManager for the request built from the URL and parameters, then registers it with an
 * ApiCallBack through the inherited addSubscription. The callbacks read the reply's code field and
 * send the reply either to a view method (responseSucceed, addData, succeed or toOrderDetailH5) or
 * to showErrorMsg. All of them call hideLoading in onFinished. The methods share no state beyond
 * modelManager and the view held by the base presenter, and they need no call order among
 * themselves. Two success rules are in use: most methods accept only code "0", while
 * getOrderCheck, getCheckChargeWait and getChargeInfo accept any code except "-1".
 */
package galdenex.app.com.order.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;
import galdenex.app.com.order.model.OrderAbstractModel;
import galdenex.app.com.order.model.OrderModel;
import galdenex.app.com.order.view.IOrderMvpView;

import java.util.Map;

/**
 * The field is per instance and filled by the constructor with new models, so two presenters never
 * share model objects.
 */
public class OrderPresenter extends OrderAbstractPresenter {
    /**
     * Assigned only in the constructor. Each request picks its model through getE() or getT(), so
     * moving a request to another model means changing which getter it calls.
     */
    private ModelManager<CommonAbstractModel, OrderAbstractModel, OrderAbstractModel> modelManager;

    public OrderPresenter() {
        // The second and third slots get two separate OrderModel instances, matching the two
        // OrderAbstractModel type arguments. The CommonModel fills the CommonAbstractModel slot.
        modelManager = new ModelManager<>(new CommonModel(), new OrderModel(), new OrderModel());
    }

    @Override
    public void getPrintTicket(String url, Map<String, String> parameters) {
        // This request starts the loading indicator itself in onStart, so its showLoading and
        // hideLoading calls come as a pair.
        addSubscription(modelManager.getE().getPrintTicket(url, parameters), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> commonFeedFeed) {
                if (commonFeedFeed != null) {
                    // Only code "0" counts as success here; any other code, including "1", takes
                    // the error branch.
                    if (commonFeedFeed.getCode().equals("0")) {
                        // The server message is shown before the feed is handed to
                        // responseSucceed, so both calls are issued on success, in this order.
                        getMvpView().showMsg(commonFeedFeed.getMsg());
                        getMvpView().responseSucceed(commonFeedFeed);
                    } else {
                        // The same message is passed as both arguments, as in every showErrorMsg
                        // call in this class.
                        getMvpView().showErrorMsg(commonFeedFeed.getMsg(),commonFeedFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure arrives as a plain string and goes to the same error display as a
                // rejected reply.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderCheck(String url, Map<String, String> parameters) {
        // onStart is empty, so this request starts no loading indicator, yet onFinished still
        // calls hideLoading.
        addSubscription(modelManager.getE().getOrderCheck(url, parameters), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> commonFeedFeed) {
                if (commonFeedFeed != null) {
                    // Success is any code but "-1". For example, codes "0" and "2" both reach
                    // responseSucceed, and only "-1" reaches showErrorMsg.
                    if (!commonFeedFeed.getCode().equals("-1")) {
                        getMvpView().responseSucceed(commonFeedFeed);
                    } else {
                        getMvpView().showErrorMsg(commonFeedFeed.getMsg(), commonFeedFeed.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCheckChargeWait(String url, Map<String, String> parameters) {
        // This is the only request that checks getMvpView() for null before each view call. A
        // callback that finds no view does nothing instead of calling through null.
        addSubscription(modelManager.getE().getCheckChargeWait(url, parameters), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> commonFeedFeed) {
                if (commonFeedFeed != null) {
                    // Same rule as getOrderCheck: any code except "-1" is passed on as success.
                    if (!commonFeedFeed.getCode().equals("-1")) {
                        if (getMvpView() != null) {
                            getMvpView().responseSucceed(commonFeedFeed);
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(commonFeedFeed.getMsg(), commonFeedFeed.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(msg, msg);
                }
            }

            @Override
            public void onFinished() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        });
    }


    @Override
    public void getChargeInfo(String url, Map<String, String> parameters) {
        // An accepted reply goes to addData rather than responseSucceed. As with getOrderCheck,
        // any code other than "-1" is accepted.
        addSubscription(modelManager.getE().getChargeInfo(url, parameters), new ApiCallBack<Feed<ChargeInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeInfoBean> chargeInfoBeanFeed) {
                if (chargeInfoBeanFeed != null) {
                    if (!chargeInfoBeanFeed.getCode().equals("-1")) {
                        getMvpView().addData(chargeInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeInfoBeanFeed.getMsg(), chargeInfoBeanFeed.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderDetailH5Info(String url, Map<String, String> parameters) {
        // Uses the same ChargeInfoBean reply type as getChargeInfo, but applies the stricter "0"
        // rule and sends success to toOrderDetailH5.
        addSubscription(modelManager.getE().getOrderDetailH5Info(url, parameters), new ApiCallBack<Feed<ChargeInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeInfoBean> chargeInfoBeanFeed) {

                if (chargeInfoBeanFeed != null) {
                    if (chargeInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().toOrderDetailH5(chargeInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeInfoBeanFeed.getMsg(), chargeInfoBeanFeed.getMsg());
                    }
                }


            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getChargeingInfo(String url, Map<String, String> parameters) {
        // Success goes to responseSucceed, the same view method used by getPrintTicket,
        // getOrderCheck and getCheckChargeWait. A view issuing several of these can tell them
        // apart only by the feed it receives.
        addSubscription(modelManager.getE().getChargeingInfo(url, parameters), new ApiCallBack<Feed<ChargeingInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeingInfoBean> chargeingInfoBeanFeed) {

                if (chargeingInfoBeanFeed != null) {
                    // Here a code of "1" is an error, although getOrderCheck would pass the same
                    // code on as success.
                    if (chargeingInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().responseSucceed(chargeingInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeingInfoBeanFeed.getMsg(), chargeingInfoBeanFeed.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getChargeingStop(String url, Map<String, String> parameters) {
        // The reply is typed as a feed of OrderPayInfoBean. On "0" it goes to succeed rather than
        // responseSucceed.
        addSubscription(modelManager.getE().getChargeingStop(url, parameters), new ApiCallBack<Feed<OrderPayInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<OrderPayInfoBean> orderPayInfoBeanFeed) {

                if (orderPayInfoBeanFeed != null) {
                    if (orderPayInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(orderPayInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(orderPayInfoBeanFeed.getMsg(), orderPayInfoBeanFeed.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    @Override
    public void getOrderDetailInfo(String url, Map<String, String> parameters) {
        // A rejected reply and a failure both end in showErrorMsg, so the view cannot tell them
        // apart by the callback alone.
        addSubscription(modelManager.getE().getOrderDetailInfo(url, parameters), new ApiCallBack<Feed<OrderDetailInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<OrderDetailInfoBean> orderDetailInfoBeanFeed) {

                if (orderDetailInfoBeanFeed != null) {
                    if (orderDetailInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(orderDetailInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(orderDetailInfoBeanFeed.getMsg(), orderDetailInfoBeanFeed.getMsg());

                    }
                }

            }

            @Override
            public void onFailure(String msg) {

                getMvpView().showErrorMsg(msg, msg);

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    @Override
    public void getChargeMerchantList(String url, Map<String, String> parameters) {
        // The callback is typed on OperatorFeed itself rather than on a Feed that wraps a bean.
        // The checks below still rely on its getCode and getMsg.
        addSubscription(modelManager.getE().getChargeMerchantList(url, parameters), new ApiCallBack<OperatorFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OperatorFeed operatorFeedFeed) {

                if (operatorFeedFeed != null) {
                    if (operatorFeedFeed.getCode().equals("0")) {
                        getMvpView().succeed(operatorFeedFeed);
                    } else {
                        getMvpView().showErrorMsg(operatorFeedFeed.getMsg(), operatorFeedFeed.getMsg());

                    }
                }

            }

            @Override
            public void onFailure(String msg) {

                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    @Override
    public void getOrderList(String url, Map<String, String> parameters) {

        // OrderListFeed is likewise the reply type itself. On "0" it reaches succeed, the method
        // that also receives the detail, merchant, tips and coupon feeds.
        addSubscription(modelManager.getE().getOrderList(url, parameters), new ApiCallBack<OrderListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderListFeed orderListFeedFeed) {

                if (orderListFeedFeed != null) {
                    if (orderListFeedFeed.getCode().equals("0")) {
                        getMvpView().succeed(orderListFeedFeed);
                    } else {
                        getMvpView().showErrorMsg(orderListFeedFeed.getMsg(), orderListFeedFeed.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTipsInfo(String url, Map<String, String> parameters) {

        // The only request built from getT() instead of getE(). Like getPrintTicket, it also
        // starts the loading indicator in onStart.
        addSubscription(modelManager.getT().getTipsInfo(url, parameters), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> rentStationFeed) {
                if (rentStationFeed != null) {
                    if (rentStationFeed.getCode().equals("0")) {
                        getMvpView().succeed(rentStationFeed);
                    } else {
                        getMvpView().showErrorMsg(rentStationFeed.getMsg(), rentStationFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCouponSites(String url, Map<String, String> parameters) {

        // The reply type is SiteListFeed from the home package, used directly. On "0" it goes to
        // succeed, and any other code goes to showErrorMsg.
        addSubscription(modelManager.getE().getCouponSites(url, parameters), new ApiCallBack<SiteListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteListFeed siteListFeedFeed) {

                if (siteListFeedFeed != null) {
                    if (siteListFeedFeed.getCode().equals("0")) {
                        getMvpView().succeed(siteListFeedFeed);
                    } else {
                        getMvpView().showErrorMsg(siteListFeedFeed.getMsg(), siteListFeedFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void subscribe() {

    }


}
