/*
 * Holds what the verification screens share: two photo slots, their uploads and the review remark.
 * A tap on a photo slot opens a single-image picker whose request code is the slot number. The
 * chosen file is shown at once and uploaded with the screen's productType, and getFilepath then
 * stores the returned URL in photoUrls under that slot. The uploading field carries the slot from
 * the upload to its reply and blocks new picks until that reply or an error clears it. Subclasses
 * read photoUrls[1] and photoUrls[2] when saving, and showRecord fills them from a record read
 * back.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;

import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Shared part of the verification screens: the two photos (picked one at a time, uploaded
 * through common/uploadImg, their URLs kept for saving), the review remark and the view
 * callbacks. A screen reads its record in initData and saves it from its button.
 */
public abstract class VerifyPhotoActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    LinearLayout ll_remark;
    TextView tv_remark;
    ImageView im_idcard01_bg;
    ImageView im_idcard02_bg;
    CheckEditTextEmptyButton cbLogin;
    /** The uploaded URLs of photo 1 and photo 2 (index 0 unused). */
    protected final String[] photoUrls = new String[3];
    /**
     * Read in initView and passed into every signed request a screen sends.
     */
    protected String sessionId;
    /** The photo being uploaded, 1 or 2. */
    private int uploading;

    /** The upload's productType for this screen's photos. */
    protected abstract String productType();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses ll_titile_vive, which only bindViews assigns.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initView() {
        // Subclasses call super.initView before they touch cbLogin, so the session is read first.
        sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    @Override
    protected void setData() {
    }

    /** Finds the shared views and sends the photo and save taps to onClick. */
    protected void bindViews() {
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.tv_remark);
        im_idcard01_bg = findViewById(R.id.im_idcard01_bg);
        im_idcard02_bg = findViewById(R.id.im_idcard02_bg);
        cbLogin = findViewById(R.id.cb_login);
        // All three go to onClick, which subclasses override: the save tap is handled by the
        // subclass, and the photo taps fall through to this class.
        for (int id : new int[]{R.id.im_idnumber_first, R.id.im_idnumber_second, R.id.cb_login}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    /** The photo taps; a screen handles its other taps and passes these on. */
    public void onClick(View view) {
        if (view.getId() == R.id.im_idnumber_first) {
            pickPhoto(1);
        } else if (view.getId() == R.id.im_idnumber_second) {
            pickPhoto(2);
        }
    }

    /** Opens the album for photo 1 or 2. */
    protected void pickPhoto(int photo) {
        // While an upload waits for its reply, taps on either slot are ignored, so one reply
        // cannot land in the slot of a later pick.
        if (uploading != 0) {
            return;
        }
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
        // The slot number doubles as the request code, and onActivityResult maps it back to the
        // slot.
        startActivityForResult(intent, photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or no data leave the slot and its URL as they
        // were.
        if (resultCode != RESULT_OK || data == null || (requestCode != 1 && requestCode != 2)) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Set before the request goes out, so getFilepath knows which slot the returned URL
        // belongs to.
        uploading = requestCode;
        // The local file shows at once, but photoUrls keeps the old URL until the upload reply
        // arrives; a failed upload leaves the new preview beside the old URL.
        showPhoto(requestCode, paths.get(0));
        HashMap<String, String> params = new HashMap<>();
        // The one chosen file's path goes under key "1".
        params.put("1", paths.get(0));
        getMvpPresenter().submitCertifications("rest/app/v3/common/uploadImg", productType(), params);
    }

    /** Shows the file or URL as photo 1 or 2. */
    protected void showPhoto(int photo, String path) {
        if (!TextUtils.isEmpty(path)) {
            // A null or empty path leaves the image unchanged; any slot other than 1 draws into
            // the second image.
            Glide.with(this).load(path).into(photo == 1 ? im_idcard01_bg : im_idcard02_bg);
        }
    }

    /** A record read back: its photos and the review remark, if any. */
    protected void showRecord(String photo1, String photo2, String remark) {
        photoUrls[1] = photo1;
        photoUrls[2] = photo2;
        showPhoto(1, photo1);
        showPhoto(2, photo2);
        // The remark row shows only when the remark is not null or empty.
        ll_remark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        tv_remark.setText(remark);
    }

    /** Both photos must be uploaded before saving. */
    protected boolean photosAllowed() {
        // A slot that was never uploaded, or that came back null or empty from the record, fails
        // the check.
        if (TextUtils.isEmpty(photoUrls[1]) || TextUtils.isEmpty(photoUrls[2])) {
            ToastUtil.showShort(this, "请上传照片");
            return false;
        }
        return true;
    }

    @Override
    public void getFilepath(String data) {
        // The slot saved in onActivityResult picks the entry, and a reply with no upload pending
        // lands in the unused index 0. Resetting to 0 then allows new picks.
        photoUrls[uploading] = data;
        uploading = 0;
        hideLoading();
    }

    /** The record was saved. */
    @Override
    public void succeed(BaseFeed baseFeed) {
        // Any reply that arrives here closes the screen, so a subclass that gets other replies
        // through succeed must filter them first, as the taxi screen does.
        ToastUtil.showShort(this, "提交成功，请等待审核");
        finish();
    }

    @Override
    public void getUser(Feed<UserInfoBean> data) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed data) {
    }

    @Override
    public void logout(BaseFeed data) {
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> data) {
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // An error on any request clears the pending slot so photo taps work again, and photoUrls
        // keeps its earlier URL.
        uploading = 0;
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, int requestCode) {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
