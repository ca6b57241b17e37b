/*
 * Confirmation screen shown after a card is bound. It displays the number passed in and, once
 * created, broadcasts the action ChargeCardBindActivity listens for, so that screen finishes. Both
 * buttons simply close this screen.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

/**
 * Tells the user that the card in extra "cardNo" is bound. Closes the bind and scan screens left
 * behind, so "done" returns to the card list, which reloads itself.
 */
public class ChargeCardBindSuccessActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> implements View.OnClickListener {
    LinearLayout ll_titile_vive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_card_bind_success);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        ((TextView) findViewById(R.id.tv_card_no)).setText(getIntent().getStringExtra("cardNo"));
        findViewById(R.id.rl_back_left).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate, so the bind screen closes while this one is already showing;
        // every receiver registered for this action finishes.
        sendBroadcast(new Intent(ChargeCardNumberScanActivity.MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    @Override
    public void onClick(View v) {
        // Back and done share this handler and both close the screen with the slide-out animation.
        finish();
        overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
    }
}
