/*
 * Lets the user fill in a car record and send it for review, using the shared photo screen for its
 * two photo slots. onCreate sets the layout before super.onCreate, and the hooks then set the
 * title, read the session, give the save button its three text fields and request the saved
 * record. responseSucceed fills the fields, the date and both photo slots from that record. A tap
 * on the date row opens a picker. A tap on the save button checks the VIN length, the date and
 * both uploaded URLs, then posts them with photoUrls[1] and photoUrls[2].
 */
package galdenex.app.com.my.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.util.SignUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Car type verification: the model, the plate, the VIN, the purchase date, the driving licence
 * and a photo of the car. Reads the record (auth/getCarAuthInfo) and saves it
 * (auth/saveCarAuthInfo) for review.
 */
@CreatePresenter(UserPresenter.class)
public class VerifyCarTypeActivity extends VerifyPhotoActivity {
    EditText edt_cartype;
    EditText edt_card_no;
    EditText edt_chejiahao;
    TextView tv_buycar_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout goes in before super.onCreate, the same order the other verification screens
        // keep.
        setContentView(R.layout.activity_verify_cartype);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("车辆认证");
    }

    @Override
    protected void initView() {
        super.initView();
        // Calls the base initView first, so sessionId is read before the request in initData; the
        // date and photos are checked apart from these three fields, in isAllow and photosAllowed.
        cbLogin.setEditText(edt_cartype, edt_card_no, edt_chejiahao);
    }

    @Override
    protected void initData() {
        // No form values are sent, only the signed session; responseSucceed reads the reply's data
        // as a VerifyCarTypeBean.
        getMvpPresenter().getVerifyCarTyInfo("rest/app/v3/auth/getCarAuthInfo", SignUtils.getParams(null, sessionId));
    }

    @Override
    protected String productType() {
        // The base class sends this as the productType of every photo upload from this screen.
        return "4";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buycar_date:
                Calendar now = Calendar.getInstance();
                // The picker opens on today, and Calendar months count from 0, so month + 1 is
                // written: month 0 becomes "01", and %02d pads day 7 to "07".
                new DatePickerDialog(this, (picker, year, month, day) ->
                        tv_buycar_date.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.cb_login:
                // isAllow runs first, so a bad VIN or a missing date is reported before a missing
                // photo; && skips photosAllowed and its toast when isAllow fails.
                if (isAllow() && photosAllowed()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("carType", edt_cartype.getText().toString().trim());
                    params.put("carNo", edt_card_no.getText().toString().trim());
                    params.put("vin", edt_chejiahao.getText().toString().trim());
                    // Not trimmed, since only the picker or the loaded record sets this text.
                    params.put("buyCarDate", tv_buycar_date.getText().toString());
                    // Slot 1, the first photo tap, holds the driving licence, and slot 2 holds the
                    // car photo.
                    params.put("drivingLicenseUrl", photoUrls[1]);
                    params.put("carPhotoUrl", photoUrls[2]);
                    getMvpPresenter().post("rest/app/v3/auth/saveCarAuthInfo", SignUtils.getParams(params, sessionId));
                }
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Checks that the trimmed VIN has exactly 17 characters, so 16 or 18 are refused, though any
     * characters are allowed. It then checks that a date has been chosen. The first failing check
     * shows its toast and returns false.
     */
    private boolean isAllow() {
        if (edt_chejiahao.getText().toString().trim().length() != 17) {
            ToastUtil.showShort(this, "请输入17位车架号");
            return false;
        }
        if (TextUtils.isEmpty(tv_buycar_date.getText())) {
            ToastUtil.showShort(this, "请选择购车日期");
            return false;
        }
        return true;
    }

    @Override
    public void responseSucceed(Feed feed) {
        VerifyCarTypeBean bean = (VerifyCarTypeBean) feed.getData();
        // Null data leaves the form as it was.
        if (bean != null) {
            edt_cartype.setText(bean.getCarType());
            edt_card_no.setText(bean.getCarNo());
            edt_chejiahao.setText(bean.getVin());
            tv_buycar_date.setText(bean.getBuyCarDate());
            // showRecord also stores both URLs, so a record that was read back can be saved again
            // without new uploads.
            showRecord(bean.getDrivingLicenseUrl(), bean.getCarPhotoUrl(), bean.getRemark());
        }
    }
}
