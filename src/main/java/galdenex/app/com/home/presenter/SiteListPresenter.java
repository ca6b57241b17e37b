/*
 * Carries out site requests for ISiteListMvpView. Each public method takes an Observable from one
 * of the models held by modelManager and hands it to the inherited addSubscription together with
 * an ApiCallBack. That callback checks the feed's code: "0" sends the feed to a view method, and
 * any other code sends msg to showErrorMsg. Most results reach the view through succeed, while
 * list, city and query-condition results each have their own view method. All requests share
 * modelManager, and none starts until its method is called.
 */
package galdenex.app.com.home.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.home.model.SiteAbstractModel;
import galdenex.app.com.home.model.SiteModel;

import java.util.Map;

public class SiteListPresenter extends SiteListAbstractPresenter {

    /**
     * Holds one CommonModel and two separate SiteModel instances. getT() gives the common model,
     * used only for the city list, and getE() gives a SiteAbstractModel that serves every other
     * request.
     */
    private ModelManager<CommonAbstractModel, SiteAbstractModel, SiteAbstractModel> modelManager =
            new ModelManager<>(new CommonModel(), new SiteModel(), new SiteModel());

    @Override
    public void getList(String url, Map<String, String> params) {
        // addSubscription, inherited from BaseMvpPresenter, subscribes the Observable and drives
        // the callback methods below.
        addSubscription(modelManager.getE().getList(url, params), new ApiCallBack<SiteListFeed>() {
            @Override
            public void onFailure(String error) {


            }

            @Override
            public void onSuccess(SiteListFeed feed) {

                // A null feed is skipped, so the view gets neither data nor an error message for
                // it.
                if (feed != null) {
                    // Code "0" is the success value in every callback of this class. For example,
                    // a feed with code "0" goes to addData, and one with code "1" goes to
                    // showErrorMsg.
                    if (feed.getCode().equals("0")) {
                        getMvpView().addData(feed);

                    } else {
                        // The same msg is passed as both arguments, here and in every other error
                        // branch of this class.
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFinished() {

                // The view may already be detached when the request finishes, so getMvpView() is
                // checked before hideLoading is called.
                if (getMvpView() != null){
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getCityList(String url, Map<String, String> params) {
        // The only request that goes through getT(), the common model, instead of the site model.
        addSubscription(modelManager.getT().getCityList(url, params), new ApiCallBack<CityFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(CityFeed feed) {

                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().addCityData(feed);

                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });

    }

    @Override
    public void getSiteDetailInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getSiteDetailInfo(url, params), new ApiCallBack<Feed<SiteDetailBean>>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(Feed<SiteDetailBean> feed) {
                if (feed != null){
                    if (feed.getCode().equals("0")){
                        // Detail, equipment, fee, service, Dianjia, use-info and collect results
                        // all reach the view through the same succeed call, each with its own feed
                        // type.
                        getMvpView().succeed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }


    @Override
    public void getEquipmentsList(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getEquipmentsList(url, params), new ApiCallBack<DianliuFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(DianliuFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);

                    }
                    else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });

    }

    @Override
    public void getFeiyongInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getFeiyongInfo(url, params), new ApiCallBack<Feed<FeiyongInfoBean>>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(Feed<FeiyongInfoBean> feed) {
                if (feed != null){
                    if (feed.getCode().equals("0")){
                        getMvpView().succeed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getServiceInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getServiceInfo(url, params), new ApiCallBack<Feed<ServiceInfoBean>>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(Feed<ServiceInfoBean> feed) {
                if (feed != null){
                    if (feed.getCode().equals("0")){
                        getMvpView().succeed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }


    @Override
    public void getDianjiaList(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getDianjiaList(url, params), new ApiCallBack<DianjiaFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(DianjiaFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);

                    }
                    else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getSiteUseinfoList(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getSiteUseinfoList(url, params), new ApiCallBack<SiteUseinfoFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(SiteUseinfoFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);

                    }
                    else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getQueryConditionList(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getQueryConditionList(url, params), new ApiCallBack<ConditionsFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(ConditionsFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // Query conditions go to their own view method, initQueryConditons,
                        // instead of succeed.
                        getMvpView().initQueryConditons(feed);

                    }
                    else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {
                // Besides getList, only this callback hides the loading indicator when the request
                // finishes.
                getMvpView().hideLoading();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void sitCollect(String url, Map<String, String> params) {
        // Sends a collect request. The reply is a plain BaseFeed, so on success the view receives
        // a feed with no payload beyond code and msg.
        addSubscription(modelManager.getE().sitCollect(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);

                    }
                    else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Nothing is requested when the presenter subscribes; each fetch runs only when its own method
     * is called.
     */
    @Override
    public void subscribe() {

    }
}
