/*
 * Loads and submits night-registration info through the UserInfoAbstractModel returned by getE()
 * from a ModelManager built with one CommonModel and two UserInfoModel instances. Each request
 * registers an ApiCallBack through addSubscription. When the request finishes, onFinished hides
 * the loading indicator. A reply with code "0" goes to the view, and any other code or a failure
 * message is shown as an error. A successful submit first shows the server's message and then
 * calls responseSucceed.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;

import java.util.Map;

import rx.internal.util.SubscriptionList;

public class NightInfosPresenter extends NightInfosAbstractPresenter {
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, UserInfoAbstractModel> modelManager = new ModelManager(new CommonModel(), new UserInfoModel(), new UserInfoModel());
    private SubscriptionList mSubscriptions = new SubscriptionList();

    @Override
    public void subscribe() {

    }

    @Override
    public void getNightRegesterInfo(String path, Map<String, String> paramsMap) {
        // Both requests here go through getE(); the CommonModel given first is not used by this
        // class.
        addSubscription(modelManager.getE().getNightRegesterInfo(path, paramsMap), new ApiCallBack<Feed<NightRegisterInfoBean>>() {
            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(Feed<NightRegisterInfoBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // The whole feed, code and message included, goes to the view's getInfo.
                        getMvpView().getInfo(feed);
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
                // Unlike ChargeCardPresenter, a failed request reaches the view here, with the
                // failure text in both arguments.
                getMvpView().showErrorMsg(message, message);
            }
        });
    }

    @Override
    public void submitNightRegesterInfo(String path, Map<String, String> paramsMap) {
        addSubscription(modelManager.getE().submitNightRegesterInfo(path, paramsMap), new ApiCallBack<Feed<NightSubmitRegisterInfoFeed>>() {
            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onSuccess(Feed<NightSubmitRegisterInfoFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // The message is shown before responseSucceed, so the user sees the
                        // server's text even if the view moves on in that handler.
                        getMvpView().showMsg(feed.getMsg());
                        getMvpView().responseSucceed(feed);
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
                // A failed submit shows the failure text in both arguments, as a failed fetch
                // does.
                getMvpView().showErrorMsg(message, message);
            }
        });
    }
}
