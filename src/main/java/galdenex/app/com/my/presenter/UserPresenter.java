/*
 * Drives the user account screens: each request method passes a route and parameter map to a model
 * call and registers it with addSubscription, and an anonymous ApiCallBack turns the response into
 * a view call. Most callbacks treat server code "0" as success and pass the feed to succeed,
 * responseSucceed or a view-specific method; otherwise they send the server message to
 * showErrorMsg. The refund calls accept "1", "2" or "3" instead of "0". Most calls end loading in
 * onFinished, while fewer show it in onStart. Batch certification uploads run on this class's own
 * SubscriptionList instead, and UploadCallBack handles each result.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;
import galdenex.app.com.my.model.ChargeCardAbstractModel;
import galdenex.app.com.my.model.ChargeCardModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.my.view.IUserMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Inherits addSubscription, getMvpView and mMvpView from UserAbstractPresenter; the request
 * methods below report to the view through getMvpView or mMvpView.
 */
public class UserPresenter extends UserAbstractPresenter {
    /**
     * One ModelManager built from a CommonModel, a UserInfoModel and a ChargeCardModel backs every
     * request, and each method reaches its model through getT, getE or getK. A new endpoint has to
     * use the getter whose model declares that call.
     */
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, ChargeCardAbstractModel> modelManager = new ModelManager<>(
            new CommonModel(), new UserInfoModel(), new ChargeCardModel());
    /**
     * Used only by submitCertifications. Calling clear() at the start of each batch unsubscribes
     * everything from the previous batch and keeps the list usable for new entries.
     */
    private SubscriptionList mSubscriptions = new SubscriptionList();

    /**
     * Starts one upload per map entry: the key becomes uploadFile's second argument and the value
     * its fourth. For example, {"a": p1, "b": p2} starts two uploads, and each success calls
     * getFilepath once with its own image URL, in whatever order the uploads finish.
     */
    @Override
    public void submitCertifications(String userId, String token, Map<String,String> map) {
        // The key set is copied into a list so it can become an array for Observable.from. toArray
        // yields Object[], which is why each key is cast back to String inside map.
        List<String> keyArr = new ArrayList(map.keySet());
        List<String> list1 = new ArrayList();
        // Unsubscribing the previous batch first means a repeated submission stops delivery from
        // uploads still in flight, so their results do not reach the view alongside the new ones.
        mSubscriptions.clear();
        // The loading indicator is shown once for the whole batch, before any key is emitted.
        mMvpView.showLoading();

        // one upload per map entry; each inner upload subscription is tracked as well
        Subscription subscription = Observable.from(keyArr.toArray()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(
                        key->modelManager.getE().uploadFile(userId, (String) key,token,map.get(key)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UploadCallBack(this))
                ).subscribe(subscription1 -> {
                // Each emitted item is the Subscription of an upload that was already started
                // inside map. Keeping it here lets a later call's clear() unsubscribe that upload.
                mSubscriptions.add((Subscription) subscription1);
        });
        // The outer subscription over the keys is added as well, so clear() also stops keys that
        // have not been mapped yet.
        mSubscriptions.add(subscription);

    }

    /**
     * Overrides the base presenter's hook and does no work.
     */
    @Override
    public void subscribe() {
    }

    /**
     * Goes through getK; on code "0" the whole feed goes to succeed. Unlike most methods here,
     * onFinished hides nothing and failures produce no view call.
     */
    @Override
    public void getPaidCardRule(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getK().getPaidCardRule(urlRouter,map), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> chargeCardRuleFeed) {
                // A null feed makes no view call at all; only non-null feeds are checked for code
                // "0".
                if (chargeCardRuleFeed!=null){
                    if (chargeCardRuleFeed.getCode().equals("0")){
                        getMvpView().succeed(chargeCardRuleFeed);
                    }else {
                        getMvpView().showErrorMsg(chargeCardRuleFeed.getMsg(),chargeCardRuleFeed.getMsg());
                    }
                }
            }

            // Transport failures arrive in this empty hook, so the view gets no message for them
            // from this request.
            @Override
            public void onFailure(String errorCode) {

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
    public void getUserInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getUserInfo(urlRouter,map), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onSuccess(Feed<UserInfoBean> feed) {
                if (feed!=null){
                    // On code "0" the feed goes to getUser, which is reached only after casting
                    // the view to IUserMvpView. A view that does not implement that interface
                    // throws ClassCastException here.
                    if (feed.getCode().equals("0")){
                        ((IUserMvpView)getMvpView()).getUser(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {

            }

            // Loading ends here rather than in onSuccess, so the null-feed path, which makes no
            // other view call, is covered as well as the success and error-code paths.
            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Balance, card-balance and pay-info requests differ only in the model method. Each passes a
     * Feed<CommonFeed> with code "0" to responseSucceed and ends loading in onFinished without
     * showing it in onStart, so showing the indicator is up to the caller.
     */
    @Override
    public void getUserBalance(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getUserBalance(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Same flow as getUserBalance, using the card-balance model call.
     */
    @Override
    public void getCardBalance(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getCardBalance(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Same flow as getUserBalance, using the pay-info model call.
     */
    @Override
    public void getPayInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getPayInfo(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Pay results arrive as a BaseFeed rather than a Feed, and code "0" is reported through
     * succeed instead of responseSucceed.
     */
    @Override
    public void getPayResult(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getPayResult(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().succeed(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(),baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * BalanceDetailFeed carries its own code and message, which are checked the same way as a
     * Feed's; success goes to succeed.
     */
    @Override
    public void getBalanceDetailList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getBalanceDetailList(urlRouter,map), new ApiCallBack<BalanceDetailFeed>() {
            @Override
            public void onSuccess(BalanceDetailFeed balanceDetailFeed) {
                if (balanceDetailFeed!=null){
                    if (balanceDetailFeed.getCode().equals("0")){
                        getMvpView().succeed(balanceDetailFeed);
                    }else {
                        getMvpView().showErrorMsg(balanceDetailFeed.getMsg(),balanceDetailFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * As in getUserInfo, success needs the view cast to IUserMvpView, here to call getBaozhuang.
     */
    @Override
    public void getBaozhuang(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getBaozhuang(urlRouter,map), new ApiCallBack<Feed<BaozhuangBean>>() {
            @Override
            public void onSuccess(Feed<BaozhuangBean> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        ((IUserMvpView)getMvpView()).getBaozhuang(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Single-image certification. The model call takes userId, token, driverId and imgType in that
     * order, which differs from this method's parameter order. onSuccess ignores the response, so
     * the view only sees loading shown and hidden.
     */
    @Override
    public void submitCertification(String userId, String driverId, String token, String imgType) {
        addSubscription(modelManager.getE().submitCertification(userId,token,driverId,imgType), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                // This call shows and hides loading through mMvpView directly, as
                // submitCertifications does, while the other methods go through getMvpView().
                mMvpView.showLoading();
            }

            @Override
            public void onFinished() {
                mMvpView.hideLoading();
            }
        });
    }

    /**
     * Any non-null response, whatever its code, is passed to succeed, which leaves the code check
     * to the view. Loading is shown in onStart and hidden in onFinished.
     */
    @Override
    public void resetPassword(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().resetPassword(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    getMvpView().succeed(baseFeed);
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Unlike resetPassword, a non-zero code goes to showErrorMsg here. Loading spans the whole
     * request, from onStart to onFinished.
     */
    @Override
    public void updatePassword(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().updatePassword(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().succeed(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(),baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Same pass-through handling as resetPassword: any non-null response goes to succeed without a
     * code check.
     */
    @Override
    public void updateUsername(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().updateUsername(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    getMvpView().succeed(baseFeed);
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Same pass-through handling as resetPassword and updateUsername, with loading shown in
     * onStart.
     */
    @Override
    public void updateUser(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().updateUser(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    getMvpView().succeed(baseFeed);
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * The view's logout runs only after the server returns code "0". Any other code leaves the
     * view showing the server message.
     */
    @Override
    public void logout(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().logout(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().logout(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(),baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * Goes through getE and, like updatePassword, brackets the request with showLoading and
     * hideLoading. The result arrives as a Feed<CommonFeed> that goes to responseSucceed on code
     * "0".
     */
    @Override
    public void getAvatar(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getAvatar(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> commonFeedFeed) {
                if (commonFeedFeed!=null){
                    if (commonFeedFeed.getCode().equals("0")){
                        getMvpView().responseSucceed(commonFeedFeed);
                    }else {
                        getMvpView().showErrorMsg(commonFeedFeed.getMsg(),commonFeedFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

            }

            @Override
            public void onStart() {
                getMvpView().showLoading();

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();

            }
        });
    }

    /**
     * On code "0" a Feed<VerifyRealnameBean> goes to responseSucceed; loading is hidden but not
     * shown here.
     */
    @Override
    public void getVerifyRealnameInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getVerifyRealnameInfo(urlRouter,map), new ApiCallBack<Feed<VerifyRealnameBean>>() {
            @Override
            public void onSuccess(Feed<VerifyRealnameBean> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Replies with a BaseFeed, so success goes to succeed rather than to responseSucceed as in
     * getVerifyRealnameInfo.
     */
    @Override
    public void getVerifyRealname(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getVerifyRealname(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().succeed(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(),baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Generic status-only call on the model reached by getT, where the caller chooses the route.
     * Code "0" goes to succeed.
     */
    @Override
    public void post(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getT().post(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    if (baseFeed.getCode().equals("0")){
                        getMvpView().succeed(baseFeed);
                    }else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(),baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Counterpart of post for routes that return a Feed<CommonFeed>, which goes to responseSucceed
     * on code "0".
     */
    @Override
    public void commonPost(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getT().commonPost(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Same code "0" handling as getVerifyRealnameInfo, with a Feed<VerifyCarTypeBean>.
     */
    @Override
    public void getVerifyCarTyInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getVerifyCarTyInfo(urlRouter,map), new ApiCallBack<Feed<VerifyCarTypeBean>>() {
            @Override
            public void onSuccess(Feed<VerifyCarTypeBean> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Handled like getVerifyCarTyInfo, with a Feed<VerifyTaxiBean>.
     */
    @Override
    public void getVerifyTaxiInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getVerifyTaxiInfo(urlRouter,map), new ApiCallBack<Feed<VerifyTaxiBean>>() {
            @Override
            public void onSuccess(Feed<VerifyTaxiBean> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * The company list comes back as its own TaxiCompanyFeed type, so success goes to succeed
     * rather than responseSucceed.
     */
    @Override
    public void getTaxiCompanyList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getTaxiCompanyList(urlRouter,map), new ApiCallBack<TaxiCompanyFeed>() {
            @Override
            public void onSuccess(TaxiCompanyFeed taxiCompanyFeed) {
                if (taxiCompanyFeed!=null){
                    if (taxiCompanyFeed.getCode().equals("0")){
                        getMvpView().succeed(taxiCompanyFeed);
                    }else {
                        getMvpView().showErrorMsg(taxiCompanyFeed.getMsg(),taxiCompanyFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * On code "0" a Feed<PersonalInfoBean> goes to responseSucceed.
     */
    @Override
    public void getPersonalInfo(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getPersonalInfo(urlRouter,map), new ApiCallBack<Feed<PersonalInfoBean>>() {
            @Override
            public void onSuccess(Feed<PersonalInfoBean> feed) {
                if (feed!=null){
                    if (feed.getCode().equals("0")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * The city list comes from the model reached by getT, the same getter used by post, commonPost
     * and getTagList.
     */
    @Override
    public void getCityList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getT().getCityList(urlRouter,map), new ApiCallBack<CityFeed>() {
            @Override
            public void onSuccess(CityFeed cityFeed) {
                if (cityFeed!=null){
                    if (cityFeed.getCode().equals("0")){
                        getMvpView().succeed(cityFeed);
                    }else {
                        getMvpView().showErrorMsg(cityFeed.getMsg(),cityFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * IntegralFeed list; code "0" goes to succeed and any other code shows the server message.
     */
    @Override
    public void getIntegralList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getIntegralList(urlRouter,map), new ApiCallBack<IntegralFeed>() {
            @Override
            public void onSuccess(IntegralFeed integralFeed) {
                if (integralFeed!=null){
                    if (integralFeed.getCode().equals("0")){
                        getMvpView().succeed(integralFeed);
                    }else {
                        getMvpView().showErrorMsg(integralFeed.getMsg(),integralFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Coupon list. Unlike most list calls here, transport failures are also shown to the view.
     */
    @Override
    public void getCouponList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getCouponList(urlRouter,map), new ApiCallBack<CouponBeanFeed>() {
            @Override
            public void onSuccess(CouponBeanFeed couponBeanFeed) {
                if (couponBeanFeed!=null){
                    if (couponBeanFeed.getCode().equals("0")){
                        getMvpView().succeed(couponBeanFeed);
                    }else {
                        getMvpView().showErrorMsg(couponBeanFeed.getMsg(),couponBeanFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {
                // The failure code fills both showErrorMsg arguments, the same way server messages
                // are passed elsewhere in this class.
                getMvpView().showErrorMsg(errorCode,errorCode);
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

    /**
     * Tag list through getT; a TagFeed with code "0" goes to succeed.
     */
    @Override
    public void getTagList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getT().getTagList(urlRouter,map), new ApiCallBack<TagFeed>() {
            @Override
            public void onSuccess(TagFeed tagFeed) {
                if (tagFeed!=null){
                    if (tagFeed.getCode().equals("0")){
                        getMvpView().succeed(tagFeed);
                    }else {
                        getMvpView().showErrorMsg(tagFeed.getMsg(),tagFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * CommentFeed list, handled with the usual code "0" check and passed to succeed.
     */
    @Override
    public void getCommentList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getCommentList(urlRouter,map), new ApiCallBack<CommentFeed>() {
            @Override
            public void onSuccess(CommentFeed commentFeed) {
                if (commentFeed!=null){
                    if (commentFeed.getCode().equals("0")){
                        getMvpView().succeed(commentFeed);
                    }else {
                        getMvpView().showErrorMsg(commentFeed.getMsg(),commentFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Any non-null response goes to the view's getCancelAccountCheck without a code check, which
     * leaves interpretation of the code to the view.
     */
    @Override
    public void getCancelAccountCheck(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getCommentList(urlRouter,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed!=null){
                    getMvpView().getCancelAccountCheck(baseFeed);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                // Transport failures are reported to the view, with the error code as both
                // arguments.
                getMvpView().showErrorMsg(errorCode,errorCode);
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

    /**
     * FeedbackFeed list; code "0" goes to succeed and loading ends in onFinished.
     */
    @Override
    public void getFeedbackList(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getFeedbackList(urlRouter,map), new ApiCallBack<FeedbackFeed>() {
            @Override
            public void onSuccess(FeedbackFeed feedbackFeed) {
                if (feedbackFeed!=null){
                    if (feedbackFeed.getCode().equals("0")){
                        getMvpView().succeed(feedbackFeed);
                    }else {
                        getMvpView().showErrorMsg(feedbackFeed.getMsg(),feedbackFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Refund responses count as successful on code "1", "2" or "3", not "0". All three go to
     * succeed, so the view tells them apart by reading the feed's code.
     */
    @Override
    public void getRefund(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().getRefund(urlRouter,map), new ApiCallBack<RefundFeed>() {
            @Override
            public void onSuccess(RefundFeed refundFeed) {
                if (refundFeed!=null){
                    // For example, a response with code "3" reaches succeed, while one with code
                    // "0" is shown as an error with its server message.
                    if (refundFeed.getCode().equals("1")||refundFeed.getCode().equals("2")||refundFeed.getCode().equals("3")){
                        getMvpView().succeed(refundFeed);
                    }else {
                        getMvpView().showErrorMsg(refundFeed.getMsg(),refundFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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

    /**
     * Same success codes as getRefund, but the result is a Feed<CommonFeed> passed to
     * responseSucceed.
     */
    @Override
    public void judgeRefund(String urlRouter, Map<String, String> map) {
        addSubscription(modelManager.getE().judgeRefund(urlRouter,map), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed!=null){
                    // A feed with code "2", for example, reaches responseSucceed, while code "0"
                    // or any code outside "1", "2" and "3" goes to showErrorMsg.
                    if (feed.getCode().equals("1")||feed.getCode().equals("2")||feed.getCode().equals("3")){
                        getMvpView().responseSucceed(feed);
                    }else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode) {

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
}
