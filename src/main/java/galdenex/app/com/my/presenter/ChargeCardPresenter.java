/*
 * Presents the charge-card screens. Each request method passes the path and parameters to a model
 * call and registers an ApiCallBack through the inherited addSubscription. Card requests use the
 * model from getE(), and the user-info request uses the one from getT(). Each success callback
 * ignores a null feed, passes code "0" to a view method and shows the feed's message for any other
 * code; only the refund call also accepts "2". Only the card list keeps state between calls, in
 * listCall.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.model.ChargeCardAbstractModel;
import galdenex.app.com.my.model.ChargeCardModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;

import java.util.Map;

public class ChargeCardPresenter extends ChargeCardAbstractPresenter {
    /**
     * The manager is built from one UserInfoModel and two ChargeCardModel instances, in that
     * order; every card request in this class goes through getE() and the user-info request
     * through getT().
     */
    private ModelManager<UserInfoAbstractModel, ChargeCardAbstractModel, ChargeCardAbstractModel> modelManager = new ModelManager(new UserInfoModel(), new ChargeCardModel(), new ChargeCardModel());

    /**
     * Left empty, so attaching starts no request; each request runs only when its method is
     * called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void getCardBind(String path, Map<String, String> paramsMap) {
        // The whole feed goes to succeed, which also receives the user-info, refund-list and
        // pay-result replies, so that one view method gets feeds of several types.
        addSubscription(modelManager.getE().getCardBind(path, paramsMap), new ApiCallBack<Feed<ChargeCardEntity>>() {
            @Override
            public void onSuccess(Feed<ChargeCardEntity> feed) {
                if (feed != null) {
                    // The code is compared as a string, so only the text "0" counts as success; a
                    // code such as "1" takes the error branch.
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        // The same server message fills both arguments of showErrorMsg.
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            // Empty here, so this callback makes no view call for a failed request.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            // Unlike the user-info, agree, refund, refund-rule and pay-result calls, this request
            // does not hide the loading indicator when it ends.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getAgreementUrl(String path, Map<String, String> paramsMap) {
        // On code "0" the whole feed, not just its data, goes to the view's getAgreementUrl.
        addSubscription(modelManager.getE().getAgreementUrl(path, paramsMap), new ApiCallBack<Feed<ChargeCardAgreementUrl>>() {
            @Override
            public void onSuccess(Feed<ChargeCardAgreementUrl> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().getAgreementUrl(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getPaidCardRule(String path, Map<String, String> paramsMap) {
        // On code "0" the whole feed goes to the view's getPaidCardRule.
        addSubscription(modelManager.getE().getPaidCardRule(path, paramsMap), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().getPaidCardRule(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getCardDetail(String path, Map<String, String> paramsMap) {
        addSubscription(modelManager.getE().getCardDetail(path, paramsMap), new ApiCallBack<Feed<ChargeCardDetailFeed>>() {
            @Override
            public void onSuccess(Feed<ChargeCardDetailFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // Only getData() goes to the view, so it gets the detail object without
                        // code or message; the data is not null-checked here.
                        getMvpView().getCardDetail(feed.getData());
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getUserInfo(String path, Map<String, String> paramsMap) {
        // The one request in this class that uses the user-info model from getT().
        addSubscription(modelManager.getT().getUserInfo(path, paramsMap), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onFinished() {
                // The loading indicator is hidden here, in onFinished, and not on the success or
                // error branch.
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(Feed<UserInfoBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void getCardRecharge(String path, Map<String, String> paramsMap) {
        // Recharge replies go to responseSucceed, the same view method used by the agree, refund,
        // refund-rule and scan-check calls.
        addSubscription(modelManager.getE().getCardRecharge(path, paramsMap), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getAgreeCard(String path, Map<String, String> paramsMap) {
        // The reply is a BaseFeed with only a code and message, so nothing from it is passed on
        // when the call succeeds.
        addSubscription(modelManager.getE().getAgreeCard(path, paramsMap), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // The view receives a new, empty Feed rather than the server reply, so it
                        // can learn only that the call succeeded.
                        getMvpView().responseSucceed(new Feed());
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                // Hides the loading indicator when the request ends.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardRefund(String path, Map<String, String> paramsMap) {
        // The refund reply is read as a ChargeCardAgreementUrl feed, the same bean type the
        // agreement-URL request uses.
        addSubscription(modelManager.getE().getCardRefund(path, paramsMap), new ApiCallBack<Feed<ChargeCardAgreementUrl>>() {
            @Override
            public void onSuccess(Feed<ChargeCardAgreementUrl> feed) {
                if (feed != null) {
                    // Code "0" (refund applied) and code "2" (an order is still open) go to the
                    // view's reply handler; any other code is an error.
                    if ("0".equals(feed.getCode()) || "2".equals(feed.getCode())) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        // Reached for any other code; the server message is shown.
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                // Hides the loading indicator for both accepted codes and for errors alike.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardRefundRule(String path, Map<String, String> paramsMap) {
        // The refund rule arrives as plain text in the feed's data; the whole feed goes to
        // responseSucceed.
        addSubscription(modelManager.getE().getCardRefundRule(path, paramsMap), new ApiCallBack<Feed<String>>() {
            @Override
            public void onSuccess(Feed<String> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override

            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardRefundList(String path, Map<String, String> paramsMap) {
        // The refund list goes to succeed as the whole feed, not as unwrapped data.
        addSubscription(modelManager.getE().getCardRefundList(path, paramsMap), new ApiCallBack<Feed<CardRefundBean>>() {
            @Override
            public void onSuccess(Feed<CardRefundBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }

        });
    }


    @Override
    public void getPayResult(String path, Map<String, String> paramsMap) {
        // The pay result is a BaseFeed, and on code "0" that base feed itself goes to succeed.
        addSubscription(modelManager.getE().getPayResult(path, paramsMap), new ApiCallBack<BaseFeed>() {
            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed != null) {
                    if (baseFeed.getCode().equals("0")) {
                        getMvpView().succeed(baseFeed);
                    } else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(), baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * The card list request still running. A newer one cancels it, so its reply reaches no other
     * tab.
     */
    private ApiCallBack<Feed<ChargeCardListFeed>> listCall;

    @Override
    public void getChargeCardList(String path, Map<String, String> paramsMap) {
        // Null only before the first list request; after that it holds the last callback made.
        if (listCall != null) {
            // The previous callback is unsubscribed before the new request starts. For example, if
            // tab A asks for its list and tab B asks before A's reply arrives, A's callback is
            // dropped and only B's list reaches the view.
            listCall.unsubscribe();
        }
        // The new callback is stored in listCall in the same expression that registers it, so the
        // next call can cancel it.
        addSubscription(modelManager.getE().getChargeCardList(path, paramsMap), listCall = new ApiCallBack<Feed<ChargeCardListFeed>>() {
            @Override
            public void onSuccess(Feed<ChargeCardListFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // Only the unwrapped list data goes to the view, without a null check on
                        // getData().
                        getMvpView().getChargeCardList(feed.getData());
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getbindScan(String path, Map<String, String> paramsMap) {
        // Checks a typed card number before binding; reports success through responseSucceed
        // instead of succeed so the view can tell it from the bind itself.
        addSubscription(modelManager.getE().getBindScan(path, paramsMap), new ApiCallBack<Feed<ChargeCardEntity>>() {
            @Override
            public void onSuccess(Feed<ChargeCardEntity> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
