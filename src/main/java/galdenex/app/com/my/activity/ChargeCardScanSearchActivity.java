/*
 * Collects a six-digit password for a card number passed in the launching Intent and submits the
 * pair to bind the card. The six one-character boxes act as one PIN field. showSoftInputFromWindow
 * leaves only one box focusable and highlighted, text watchers move focus forward as each box
 * fills, and a shared key listener moves it back on delete. Filling the last box or pressing enter
 * joins the digits and calls getComfirmBind, which hands parameters to the presenter. succeed
 * opens the bind-success screen, and showErrorMsg empties every box for a retry.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import business.com.commonutils.StringUtils;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardScanSearchActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {
    /**
     * These view fields are package-private so the generated ViewBinder in this package can assign
     * and null them.
     */
    LinearLayout ll_titile_vive;
    EditText et_pwd_1;
    EditText et_pwd_2;
    EditText et_pwd_3;
    EditText et_pwd_4;
    EditText et_pwd_5;
    EditText et_pwd_6;
    /**
     * Read once in initView from the "cardNo" extra. When it is null or empty, each submit attempt
     * shows a toast instead of sending a request.
     */
    private String cardNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are already
        // non-null for whatever the base class runs during its own onCreate.
        setContentView(R.layout.activity_charge_scan_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen re-applies the title bar and moves focus to the first box,
        // even if later boxes still hold digits.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        showSoftInputFromWindow(et_pwd_1);
    }
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        // The same listener instance serves all six boxes and tells them apart by view id.
        cardNo = getIntent().getStringExtra("cardNo");
        //设置键盘监听
        et_pwd_1.setOnKeyListener(onKeyListener);
        et_pwd_2.setOnKeyListener(onKeyListener);
        et_pwd_3.setOnKeyListener(onKeyListener);
        et_pwd_4.setOnKeyListener(onKeyListener);
        et_pwd_5.setOnKeyListener(onKeyListener);
        et_pwd_6.setOnKeyListener(onKeyListener);
        //用户监听编辑框内容,切换焦点
        et_pwd_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text advances focus. This matters because the setText("") calls
                // in the delete handling and in showErrorMsg also fire these watchers, and without
                // the check they would push focus forward again.
                if(!TextUtils.isEmpty(s.toString())){
                    showSoftInputFromWindow(et_pwd_2);
                }
            }
        });
        et_pwd_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    showSoftInputFromWindow(et_pwd_3);
                }
            }
        });
        et_pwd_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    showSoftInputFromWindow(et_pwd_4);
                }
            }
        });
        et_pwd_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    showSoftInputFromWindow(et_pwd_5);
                }
            }
        });
        et_pwd_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    showSoftInputFromWindow(et_pwd_6);
                }
            }
        });
        et_pwd_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    // The first five boxes are read directly and joined with this one. For
                    // example, boxes holding 1, 2, 3, 4 and 5, then 6 typed here, give "123456".
                    String pwd_six = et_pwd_1.getText().toString() + et_pwd_2.getText().toString() + et_pwd_3.getText().toString() + et_pwd_4.getText().toString() + et_pwd_5.getText().toString() + s.toString();
                    // The request goes out only when a card number is present and the joined text
                    // is exactly six characters. Otherwise a toast is shown and nothing is sent.
                    if (!StringUtils.isEmpty(cardNo) && pwd_six.length() == 6) {
                        getComfirmBind(cardNo, pwd_six);
                    }else{
                        UIToast2.showToast(context,"\u5361\u53f7\u5f02\u5e38,\u8bf7\u91cd\u65b0\u626b\u63cf\u7ed1\u5b9a");
                    }
                }
            }
        });

    }

    /**
     * Reads the session id from stored preferences, puts the card number and password into a map,
     * and turns map and session id into request parameters through SignUtils.getParams. It then
     * asks the presenter to post them to the relative bind path. The screen acts on the outcome
     * through succeed and showErrorMsg.
     */
    private void getComfirmBind(String cardNo, String pwd_six){
        DataManagementCenter center = new DataManagementCenter(this);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params;
        HashMap<String, String> mapPams = new HashMap<>();
        mapPams.put("cardNo", cardNo);
        mapPams.put("cardPassword", pwd_six);
        params = SignUtils.getParams(mapPams, sessionId);
        String url = "rest/app/v3/prePaidCard/saveCard";
        getMvpPresenter().getCardBind(url, params);
    }

    /**
     * Only the back view is wired here by the ViewBinder. It closes the screen with the same exit
     * animation used after a successful bind.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            default:
                break;
        }
    }
    //设置键盘响应事件，主要是监听回退按键 切换EditText焦点
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        // The back key closes the screen on any action. Other keys are handled only on key-up and
        // return true there. Key-down events fall through to false, so the EditText still inserts
        // typed digits and applies its default delete.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            }else if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL: //监听删除按键

                        // Delete steps back one box. For example, delete in box 4 clears box 3 and
                        // focuses it. Boxes 1 and 2 both clear and focus box 1.
                        switch (v.getId()) {
                            case R.id.et_pwd_1:
                            case R.id.et_pwd_2: //这2个输入框都回退到第一个输入框
                                et_pwd_1.setText("");
                                showSoftInputFromWindow(et_pwd_1);
                                break;
                            case R.id.et_pwd_3:
                                et_pwd_2.setText("");
                                showSoftInputFromWindow(et_pwd_2);
                                break;
                            case R.id.et_pwd_4:
                                et_pwd_3.setText("");
                                showSoftInputFromWindow(et_pwd_3);
                                break;
                            case R.id.et_pwd_5:
                                et_pwd_4.setText("");
                                showSoftInputFromWindow(et_pwd_4);
                                break;
                            case R.id.et_pwd_6:
                                et_pwd_5.setText("");
                                showSoftInputFromWindow(et_pwd_5);
                                break;
                        }

                        break;
                    case KeyEvent.KEYCODE_ENTER: //监听回车按键
                        // Any empty box stops submission with a toast. Returning false leaves the
                        // key-up event unhandled.
                        if(StringUtils.isEmpty(et_pwd_1.getText().toString()) || StringUtils.isEmpty(et_pwd_2.getText().toString()) || StringUtils.isEmpty(et_pwd_3.getText().toString()) || StringUtils.isEmpty(et_pwd_4.getText().toString())|| StringUtils.isEmpty(et_pwd_5.getText().toString())|| StringUtils.isEmpty(et_pwd_6.getText().toString())){
                            UIToast2.showToast(context,"\u8bf7\u8f93\u51656\u4f4d\u6570\u5bc6\u7801");
                            return false;
                        }
                        String pwd_six = et_pwd_1.getText().toString() + et_pwd_2.getText().toString() + et_pwd_3.getText().toString() + et_pwd_4.getText().toString() + et_pwd_5.getText().toString() + et_pwd_6.getText().toString();
                        // Checked after the digits are joined. A missing card number shows a toast
                        // and sends nothing.
                        if(StringUtils.isEmpty(cardNo)){
                            UIToast2.showToast(context,"\u5361\u53f7\u5f02\u5e38,\u8bf7\u91cd\u65b0\u626b\u63cf\u7ed1\u5b9a");
                            return false;
                        }
                        getComfirmBind(cardNo, pwd_six);
                        break;
                    default:
                        break;
                }
                // Reached for every key-up that does not return early, including keys other than
                // delete and enter.
                return true;
            }
            return false;
        }
    };

    @Override
    public void close() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String loadingText, int tag) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Shows the server message, then clears all six boxes. Because the text is empty, the
        // watchers do not advance focus, and the final call puts focus back on box 1 for re-entry.
        UIToast2.showToast(context,msg);
        et_pwd_1.setText("");
        et_pwd_2.setText("");
        et_pwd_3.setText("");
        et_pwd_4.setText("");
        et_pwd_5.setText("");
        et_pwd_6.setText("");
        showSoftInputFromWindow(et_pwd_1);
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The feed is cast to Feed, and only non-null data counts as success. The card number is
        // forwarded to the success screen and this screen is closed. When data is null, the screen
        // stays as it is and nothing is shown.
        Feed bindRefresh = (Feed) feed;
        if(bindRefresh.getData() != null){
            Intent intent = new Intent(context, ChargeCardBindSuccessActivity.class);
            intent.putExtra("cardNo",cardNo);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }



    /**
     * Turns off focusability and sets the normal background on all six boxes, then enables focus
     * and the selected background only on the given box. This keeps a single box able to take
     * input, so taps cannot move the cursor into another box.
     */
    public void showSoftInputFromWindow( EditText editText) {
        et_pwd_1.setFocusable(false);
        et_pwd_1.setFocusableInTouchMode(false);
        et_pwd_1.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_2.setFocusable(false);
        et_pwd_2.setFocusableInTouchMode(false);
        et_pwd_2.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_3.setFocusable(false);
        et_pwd_3.setFocusableInTouchMode(false);
        et_pwd_3.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_4.setFocusable(false);
        et_pwd_4.setFocusableInTouchMode(false);
        et_pwd_4.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_5.setFocusable(false);
        et_pwd_5.setFocusableInTouchMode(false);
        et_pwd_5.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_6.setFocusable(false);
        et_pwd_6.setFocusableInTouchMode(false);
        et_pwd_6.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setBackground(getResources().getDrawable(R.drawable.btn_select));
        // Puts the cursor after any existing character, so a box reached again by delete or
        // onResume can be edited from its end.
        if (editText.getText().toString().length() > 0) {
            editText.setSelection(editText.getText().toString().length());
        }
        // Sets the window's soft input mode to keep the keyboard visible while focus moves between
        // boxes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
