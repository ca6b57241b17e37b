/*
 * A Retrofit interface for account screens. Most methods are form-encoded POSTs to the given path,
 * with params sent as form fields. The two upload methods instead build a multipart body from one
 * named text part, one file part and a map of extra parts. Replies take three shapes: the bare
 * base reply, Feed wrapping a bean for single results, and list feeds parsed straight into their
 * own types. Nothing is sent until the returned Observable is subscribed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The account: user info, balance, refunds, verification, uploads, passwords, points, coupons,
 * comments and feedback.
 * Every call posts the signed form fields to the given path, relative to URLRoot.API_PATH.
 */
public interface IUserInfoService {

    /**
     * Only the base reply comes back, with no data to read.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> forgetPassword(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The submit reply is NightSubmitRegisterInfoFeed inside Feed.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The fetch reply is NightRegisterInfoBean, a different bean from the submit reply, so the two
     * cannot be read with the same code.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Has the same call shape and reply type as ILoginService.getUserInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<UserInfoBean>> getUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getUserBalance, getCardBalance and getPayInfo all wrap CommonFeed, so each reply fills only
     * its own fields and leaves the rest null.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getUserBalance(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCardBalance(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPayInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BalanceDetailFeed> getBalanceDetailList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<BaozhuangBean>> getBaozhuang(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Refunds come back as a list feed, while judgeRefund returns a CommonFeed for the check.
     */
    @FormUrlEncoded
    @POST
    Observable<RefundFeed> getRefund(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> judgeRefund(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Has the same call shape as IChargeCardService.getPayResult and returns only the base reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getPayResult(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A certification image: the text part "userToken", the image part the caller names, and any
     * further parts of the map.
     */
    @Multipart
    @POST
    Observable<BaseFeed> submitCertification(@Url String url, @Part("userToken") RequestBody userToken,
                                             @Part MultipartBody.Part image, @PartMap Map<String, Object> params);

    /**
     * An image upload: the text part "productType", the image part the caller names, and any
     * further parts of the map; the reply's imgUrl names the stored image.
     */
    @Multipart
    @POST
    Observable<Feed<CommonFeed>> uploadFile(@Url String url, @Part("productType") RequestBody productType,
                                            @Part MultipartBody.Part image, @PartMap Map<String, Object> params);

    /**
     * resetPassword, updatePassword, updateUsername, updateUser and logout all return only the
     * base reply, with no data payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> resetPassword(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updatePassword(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUsername(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUser(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> logout(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The avatar reply wraps CommonFeed, as the reply of uploadFile does.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAvatar(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getVerifyRealnameInfo returns a VerifyRealnameBean, while getVerifyRealname returns only the
     * base reply.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getVerifyRealname(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The car type and taxi checks each have their own bean, VerifyCarTypeBean and VerifyTaxiBean.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Parsed straight into TaxiCompanyFeed rather than wrapped in Feed.
     */
    @FormUrlEncoded
    @POST
    Observable<TaxiCompanyFeed> getTaxiCompanyList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<PersonalInfoBean>> getPersonalInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Points, coupons, comments and feedback are list feeds parsed straight into their own types.
     * getCommentList reuses CommentFeed from the home package, so its data can be null.
     */
    @FormUrlEncoded
    @POST
    Observable<IntegralFeed> getIntegralList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CouponBeanFeed> getCouponList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommentFeed> getCommentList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<FeedbackFeed> getFeedbackList(@Url String url, @FieldMap Map<String, String> params);
}
