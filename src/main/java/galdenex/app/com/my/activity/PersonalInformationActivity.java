/*
 * Form for viewing and editing the user's base profile. initData asks for the current values;
 * responseSucceed stores the reply in info and fills the fields, and the save button builds the
 * update from the fields plus the area values kept in info. The date picker writes the birth date
 * into its text view, and that text is what gets sent. The session id is read once in initView and
 * signs both requests.
 */
package galdenex.app.com.my.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Personal information: name, gender ("1" man, "2" woman), birth date, area and address. Reads
 * them (user/getBaseInfo) and saves them (user/updateBaseInfo); the area is kept as read.
 */
@CreatePresenter(UserPresenter.class)
public class PersonalInformationActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_name;
    RadioButton rb_man;
    RadioButton rb_woman;
    TextView tv_birth;
    TextView tv_area;
    EditText edt_address;
    /**
     * Starts as a new object, so a save before the read arrives still has an info to take the area
     * fields from.
     */
    private PersonalInfoBean info = new PersonalInfoBean();
    /**
     * Set in initView; both the read and the save are signed with it.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_information);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        edt_name = findViewById(R.id.edt_name);
        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);
        tv_birth = findViewById(R.id.tv_birth);
        tv_area = findViewById(R.id.tv_area);
        edt_address = findViewById(R.id.edt_address);
        // Both clickable views share onClick, which tells them apart by id.
        tv_birth.setOnClickListener(this::onClick);
        findViewById(R.id.cb_login).setOnClickListener(this::onClick);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("个人信息");
    }

    @Override
    protected void initView() {
        sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    @Override
    protected void initData() {
        // Nothing but the session id is supplied for the read.
        getMvpPresenter().getPersonalInfo("rest/app/v3/user/getBaseInfo", SignUtils.getParams(null, sessionId));
    }

    @Override
    protected void setData() {
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_birth) {
            Calendar now = Calendar.getInstance();
            // Opens on today's date, not the stored birth date. Calendar months start at 0, hence
            // month + 1: picking 5 March 1990 writes "1990-03-05".
            new DatePickerDialog(this, (picker, year, month, day) ->
                    tv_birth.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view.getId() == R.id.cb_login) {
            // Only the name is required; an unset gender, date or address is still sent, as an
            // empty string where unset.
            if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入姓名");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", edt_name.getText().toString().trim());
            // With neither button checked "" is sent, so no gender is chosen rather than a
            // default.
            params.put("gender", rb_man.isChecked() ? "1" : rb_woman.isChecked() ? "2" : "");
            params.put("bornDate", tv_birth.getText().toString());
            // The area cannot be edited here; the values read into info are sent back unchanged.
            params.put("curProvinceId", info.getCurProvinceId());
            params.put("curCityId", info.getCurCityId());
            params.put("curAreaId", info.getCurAreaId());
            params.put("curAreaName", info.getCurAreaName());
            params.put("curAddress", edt_address.getText().toString().trim());
            getMvpPresenter().updateUser("rest/app/v3/user/updateBaseInfo", SignUtils.getParams(params, sessionId));
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // A reply without data leaves the fields and info as they were.
        if (feed.getData() != null) {
            info = (PersonalInfoBean) feed.getData();
            edt_name.setText(info.getUserName());
            // Each button follows its own code, so any value other than "1" or "2" leaves both
            // unchecked.
            rb_man.setChecked("1".equals(info.getGender()));
            rb_woman.setChecked("2".equals(info.getGender()));
            tv_birth.setText(info.getBornDate());
            tv_area.setText(info.getCurAreaName());
            edt_address.setText(info.getCurAddress());
        }
    }

    /** The save reply; updateUser passes on every code. */
    @Override
    public void succeed(BaseFeed baseFeed) {
        // Success toasts and closes; any other code keeps the form open and shows the server's
        // message.
        if ("0".equals(baseFeed.getCode())) {
            ToastUtil.showShort(this, "保存成功");
            finish();
        } else {
            ToastUtil.showShort(this, baseFeed.getMsg());
        }
    }

    @Override
    public void getFilepath(String data) {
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
