/*
 * Concrete account model in which most methods pass the url and parameter map straight to one
 * service and return its Observable unchanged. The two image methods are different: each builds an
 * OkHttp multipart request from a local file path, wrapping one string as a text body and the file
 * as an image part. They pass both parts to the service together with an empty extra map. Nothing
 * is validated, cached or retried here, so errors reach subscribers exactly as the service reports
 * them.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.interfaces.IUserInfoService;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserInfoModel extends UserInfoAbstractModel {
    /**
     * Created once by the constructor and shared by every method; no method checks it for null.
     */
    private IUserInfoService service;

    /**
     * createService, inherited from BaseMvpModel, supplies the service implementation for the
     * given interface.
     */
    public UserInfoModel() {
        service = createService(IUserInfoService.class);
    }

    @Override
    public Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> map) {
        return service.submitNightRegesterInfo(url, map);
    }

    @Override
    public Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> map) {
        return service.getNightRegesterInfo(url, map);
    }

    @Override
    public Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> map) {
        return service.getUserInfo(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> map) {
        return service.getUserBalance(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> map) {
        return service.getCardBalance(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> map) {
        return service.getPayInfo(url, map);
    }

    /**
     * List endpoints such as this one return their own feed type directly rather than a Feed
     * wrapper, and the result is passed on without unwrapping.
     */
    @Override
    public Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> map) {
        return service.getBalanceDetailList(url, map);
    }

    @Override
    public Observable<Feed<BaozhuangBean>> getBaozhuang(String url, Map<String, String> map) {
        return service.getBaozhuang(url, map);
    }

    /**
     * Returns RefundFeed directly and is independent of judgeRefund, which yields a
     * Feed<CommonFeed>. This model does not chain the two calls.
     */
    @Override
    public Observable<RefundFeed> getRefund(String url, Map<String, String> map) {
        return service.getRefund(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> map) {
        return service.judgeRefund(url, map);
    }

    @Override
    public Observable<BaseFeed> getPayResult(String url, Map<String, String> map) {
        return service.getPayResult(url, map);
    }

    /**
     * Builds a two-part upload, a text body from userToken and a file part from imagePath, then
     * hands both to the service and returns its Observable.
     */
    @Override
    public Observable<BaseFeed> submitCertification(String url, String userToken, String mobile, String imagePath) {
        //text属性
        RequestBody strBody = RequestBody.create(MediaType.parse("multipart/form-data"), userToken);
        // The path is not checked here; OkHttp opens the file only when the request body is
        // written, so a nonexistent file fails during the request rather than at this line.
        File file = new File(imagePath);
        //文件属性
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is named picture and uses the file's last path segment as its filename; for
        // example, /sdcard/DCIM/a.jpg is sent with the filename a.jpg.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("picture", file.getName(), imgBody);
        HashMap<String, Object> map = new HashMap<>();
        return service.submitCertification("rest/app/v3/common/uploadImg",strBody,imgPart,map);
    }

    /**
     * Same multipart build as submitCertification, with the text part carrying productType and the
     * result typed as Feed<CommonFeed>, so the caller can read data back from the upload.
     */
    @Override
    public Observable<Feed<CommonFeed>> uploadFile(String url, String userToken, String productType, String imagePath) {
        //text属性
        RequestBody strBody = RequestBody.create(MediaType.parse("multipart/form-data"), productType);
        File file = new File(imagePath);
        //文件属性
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Same part name and filename rule as above; a bare name such as photo.png is sent with
        // the filename photo.png.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("picture", file.getName(), imgBody);
        HashMap<String, Object> map = new HashMap<>();
        return service.uploadFile("rest/app/v3/common/uploadImg",strBody,imgPart,map);
    }

    @Override
    public Observable<BaseFeed> resetPassword(String url, Map<String, String> map) {
        return service.resetPassword(url, map);
    }

    @Override
    public Observable<BaseFeed> updatePassword(String url, Map<String, String> map) {
        return service.updatePassword(url, map);
    }

    @Override
    public Observable<BaseFeed> updateUsername(String url, Map<String, String> map) {
        return service.updateUsername(url, map);
    }

    @Override
    public Observable<BaseFeed> updateUser(String url, Map<String, String> map) {
        return service.updateUser(url, map);
    }

    /**
     * Only returns the service Observable; nothing local is cleared in this model.
     */
    @Override
    public Observable<BaseFeed> logout(String url, Map<String, String> map) {
        return service.logout(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> map) {
        return service.getAvatar(url, map);
    }

    @Override
    public Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> map) {
        return service.getVerifyRealnameInfo(url, map);
    }

    @Override
    public Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> map) {
        return service.getVerifyRealname(url, map);
    }

    @Override
    public Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> map) {
        return service.getVerifyCarTyInfo(url, map);
    }

    @Override
    public Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> map) {
        return service.getVerifyTaxiInfo(url, map);
    }

    @Override
    public Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> map) {
        return service.getTaxiCompanyList(url, map);
    }

    @Override
    public Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> map) {
        return service.getPersonalInfo(url, map);
    }

    @Override
    public Observable<IntegralFeed> getIntegralList(String url, Map<String, String> map) {
        return service.getIntegralList(url, map);
    }

    @Override
    public Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> map) {
        return service.getCouponList(url, map);
    }

    @Override
    public Observable<CommentFeed> getCommentList(String url, Map<String, String> map) {
        return service.getCommentList(url, map);
    }

    @Override
    public Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> map) {
        return service.getFeedbackList(url, map);
    }

    @Override
    public Observable<BaseFeed> submitCertifications(String url, String userToken, List<Map<String, String>> mapList) {
        return null;
    }
}
