/*
 * Collects a name, an ID number and both sides of the card, and sends them for review on the
 * shared photo screen. onCreate binds the shared views and its own two fields before
 * super.onCreate. initData requests the saved record, and responseSucceed fills the fields and
 * both photo slots from it. The save tap checks the name, the ID pattern and both uploaded URLs,
 * then sends them through getVerifyRealname.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.util.SignUtils;

import java.util.HashMap;

/**
 * Real-name verification: the name, the ID card number and both sides of the card. Reads the
 * record (auth/getUserAuthInfo) and saves it (auth/saveUserAuthInfo) for review.
 */
@CreatePresenter(UserPresenter.class)
public class VerifyRealnameActivity extends VerifyPhotoActivity {
    EditText edt_name;
    EditText edt_idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_realname);
        // bindViews comes first so the shared views and their click listeners exist before the
        // base onCreate.
        bindViews();
        edt_name = findViewById(R.id.edt_name);
        edt_idcard = findViewById(R.id.edt_idcard);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("实名认证");
    }

    @Override
    protected void initView() {
        super.initView();
        cbLogin.setEditText(edt_name, edt_idcard);
    }

    @Override
    protected void initData() {
        // No form values are sent, only the signed session; responseSucceed reads the reply's data
        // as a VerifyRealnameBean.
        getMvpPresenter().getVerifyRealnameInfo("rest/app/v3/auth/getUserAuthInfo", SignUtils.getParams(null, sessionId));
    }

    @Override
    protected String productType() {
        // The base class sends this as the productType of every photo upload from this screen.
        return "2";
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled here, and the photo taps go to the base class.
        if (view.getId() == R.id.cb_login) {
            if (isAllow() && photosAllowed()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("realName", edt_name.getText().toString().trim());
                params.put("idCardNo", edt_idcard.getText().toString().trim());
                // Slot 1 holds the front of the card and slot 2 the back.
                params.put("idCardFrontUrl", photoUrls[1]);
                params.put("idCardBackUrl", photoUrls[2]);
                getMvpPresenter().getVerifyRealname("rest/app/v3/auth/saveUserAuthInfo", SignUtils.getParams(params, sessionId));
            }
        } else {
            super.onClick(view);
        }
    }

    private boolean isAllow() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
            return false;
        }
        // matches needs the whole string to fit: seventeen digits, then a digit, X or x, which is
        // 18 characters in all. Seventeen digits followed by "x" pass, while a 15-digit number or
        // an X anywhere else fails.
        if (!edt_idcard.getText().toString().trim().matches("\\d{17}[\\dXx]")) {
            ToastUtil.showShort(this, "请输入正确的身份证号");
            return false;
        }
        return true;
    }

    @Override
    public void responseSucceed(Feed feed) {
        VerifyRealnameBean bean = (VerifyRealnameBean) feed.getData();
        if (bean != null) {
            edt_name.setText(bean.getRealName());
            edt_idcard.setText(bean.getIdCardNo());
            // showRecord stores both card URLs, so a record that was read back can be saved again
            // as it is.
            showRecord(bean.getIdCardFrontUrl(), bean.getIdCardBackUrl(), bean.getRemark());
        }
    }
}
