/*
 * Each method is a Retrofit form-encoded POST to the path passed as url, with params sent as form
 * fields and the reply parsed into the stated type. Most replies come wrapped as Feed of a bean,
 * while getPayResult and getAgreeCard return only the base reply. Each call returns an Observable,
 * so the request is made when it is subscribed, and each new subscription sends it again.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Prepaid cards: agreement, list, binding, rule, detail, top-up, pay result and refunds.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IChargeCardService {

    /**
     * The params map must hold no null key or value, because Retrofit rejects them with
     * IllegalArgumentException when it builds the request.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardListFeed>> getChargeCardList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardEntity>> getBindScan(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardDetailFeed>> getCardDetail(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardEntity>> getCardBind(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCardRecharge(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getPayResult(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getAgreeCard(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CardRefundBean>> getCardRefundList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The rule arrives as plain text inside Feed, with no bean around it.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<String>> getCardRefundRule(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The refund request replies with the ChargeCardAgreementUrl type, as getAgreementUrl does, so
     * both replies are read the same way.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(@Url String url, @FieldMap Map<String, String> params);
}
