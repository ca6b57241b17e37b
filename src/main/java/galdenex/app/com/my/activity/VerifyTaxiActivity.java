/*
 * Lets a taxi driver fill in a record, pick a company from a list and send it for review on the
 * shared photo screen. initData sends two requests. The company list comes back through succeed
 * and is kept in companies. The saved record comes back through responseSucceed and fills the
 * fields, companyId and both photo slots. Once a withdraw is sent, the cancelling flag makes
 * responseSucceed close the screen instead of filling it. A save needs a name, a chosen company, a
 * 17-character VIN and both uploaded URLs.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.TaxiCompanyBean;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.VerifyTaxiBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Taxi driver verification: the name, the taxi company (from common/getTaxiCompanys), the plate,
 * the VIN, the driving licence and the service certificate. Reads the record
 * (auth/getDriverAuthInfo), saves it (auth/saveDriverAuthInfo) and, once sent (extra authStatus
 * not empty), can withdraw it (auth/cancelTaxiDriverInfo).
 */
@CreatePresenter(UserPresenter.class)
public class VerifyTaxiActivity extends VerifyPhotoActivity {
    EditText edt_name;
    TextView tv_company;
    EditText edt_card_no;
    EditText edt_chejiahao;
    TextView tv_cancel;
    /**
     * Starts empty and is replaced only by a non-null list from the company reply, and the
     * picker's rows index into it.
     */
    private List<TaxiCompanyBean> companies = new ArrayList<>();
    /**
     * Set by the picker or the loaded record, and sent as is; isAllow refuses a save while it is
     * null or empty.
     */
    private String companyId;
    /**
     * Never reset once set, so any responseSucceed after a withdraw tap is taken as the end of the
     * withdraw.
     */
    private boolean cancelling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_taxi);
        bindViews();
        edt_name = findViewById(R.id.edt_name);
        tv_company = findViewById(R.id.tv_company);
        edt_card_no = findViewById(R.id.edt_card_no);
        edt_chejiahao = findViewById(R.id.edt_chejiahao);
        tv_cancel = findViewById(R.id.tv_cancel);
        // These two are not in the bindViews list, so they are wired here to reach onClick.
        tv_company.setOnClickListener(this::onClick);
        tv_cancel.setOnClickListener(this::onClick);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("出租车司机认证");
    }

    @Override
    protected void initView() {
        super.initView();
        cbLogin.setEditText(edt_name, edt_card_no, edt_chejiahao);
        String authStatus = getIntent().getStringExtra("authStatus");
        // The withdraw link is hidden when authStatus is missing, empty or "0"; any other value,
        // such as "1", shows it.
        tv_cancel.setVisibility(TextUtils.isEmpty(authStatus) || "0".equals(authStatus) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Both requests go out together and may come back in either order, since each reply has
        // its own callback.
        getMvpPresenter().getTaxiCompanyList("rest/app/v3/common/getTaxiCompanys", SignUtils.getParams(null, sessionId));
        getMvpPresenter().getVerifyTaxiInfo("rest/app/v3/auth/getDriverAuthInfo", SignUtils.getParams(null, sessionId));
    }

    @Override
    protected String productType() {
        return "3";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                // The names come from the list at tap time, so before the company reply arrives
                // the dialog has no rows.
                String[] names = new String[companies.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = companies.get(i).getCompanyName();
                }
                new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
                    // which is the tapped row: its id is what gets saved, and its name is only
                    // shown.
                    companyId = companies.get(which).getCompanyId();
                    tv_company.setText(names[which]);
                }).show();
                break;
            case R.id.tv_cancel:
                // Flags the next responseSucceed as the withdraw reply.
                cancelling = true;
                getMvpPresenter().commonPost("rest/app/v3/auth/cancelTaxiDriverInfo", SignUtils.getParams(null, sessionId));
                break;
            case R.id.cb_login:
                if (isAllow() && photosAllowed()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("realName", edt_name.getText().toString().trim());
                    // isAllow has already made sure this is not empty.
                    params.put("companyId", companyId);
                    params.put("carNo", edt_card_no.getText().toString().trim());
                    params.put("vin", edt_chejiahao.getText().toString().trim());
                    // Slot 1 holds the driving licence and slot 2 the service certificate.
                    params.put("driverLicenseUrl", photoUrls[1]);
                    params.put("certificateUrl", photoUrls[2]);
                    getMvpPresenter().post("rest/app/v3/auth/saveDriverAuthInfo", SignUtils.getParams(params, sessionId));
                }
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Runs in order, with name, then company, then a trimmed VIN of exactly 17 characters; the
     * first failing check shows its toast and returns false.
     */
    private boolean isAllow() {
        if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtil.showShort(this, "请选择出租车公司");
            return false;
        }
        if (edt_chejiahao.getText().toString().trim().length() != 17) {
            ToastUtil.showShort(this, "请输入17位车架号");
            return false;
        }
        return true;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Company list replies stop here and never reach super.succeed, which would close the
        // screen, and a null list keeps the one already held.
        if (baseFeed instanceof TaxiCompanyFeed) {
            if (((TaxiCompanyFeed) baseFeed).getData() != null) {
                companies = ((TaxiCompanyFeed) baseFeed).getData();
            }
        } else {
            super.succeed(baseFeed);
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // The withdraw reply has no record to show, so the screen just closes.
        if (cancelling) {
            ToastUtil.showShort(this, "已取消认证");
            finish();
            return;
        }
        VerifyTaxiBean bean = (VerifyTaxiBean) feed.getData();
        if (bean != null) {
            edt_name.setText(bean.getRealName());
            // Taking the id from the record lets a loaded form be saved again without opening the
            // company picker.
            companyId = bean.getCompanyId();
            tv_company.setText(bean.getCompanyName());
            edt_card_no.setText(bean.getCarNo());
            edt_chejiahao.setText(bean.getVin());
            showRecord(bean.getDriverLicenseUrl(), bean.getCertificateUrl(), bean.getRemark());
        }
    }
}
