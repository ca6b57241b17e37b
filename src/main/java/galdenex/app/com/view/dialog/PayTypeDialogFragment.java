/*
 * Lets the user pick one of four payment rows and then confirm the choice. A tap on a row swaps
 * all four check icons so that only that row shows checked, and stores its code in payType (alipay
 * 0, weixin 3, uppay 9, bocpay 8). The confirm button then dismisses the dialog and passes payType
 * to the listener's onSelectType, while the close row dismisses and calls onClose. Two labels are
 * built as two-line spannable strings whose second line is recoloured and shrunk. payType starts
 * at 0, so confirming without tapping any row reports the same code as the alipay row.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdenex.app.com.R;

import java.util.List;

public class PayTypeDialogFragment extends BaseDialogFragment {

    private TextView tv_bocText;
    private TextView tv_uppayText;
    private ImageView iv_alipay;
    private RelativeLayout rl_alipay;
    private ImageView iv_weipay;
    private RelativeLayout rl_weixin;
    private ImageView iv_uppay;
    private RelativeLayout rl_uppay;
    private ImageView iv_bocpay;
    private RelativeLayout rl_bocpay;
    private LinearLayout ll_delete;
    private TextView tv_confirm;
    private ImageView iv_delete;
    /**
     * Holds the selected method code. Only the four row listeners write it, and confirm reads it.
     * Java's default of 0 applies until a row is tapped.
     */
    private int payType;

    /**
     * While this is null, confirm does nothing and the dialog stays open, whereas the close row
     * still dismisses.
     */
    private onClicMyListener onClicMyListener = null;

    public PayTypeDialogFragment setClicTakePhotookListener(onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_paytype_layout;
    }

    @Override
    protected void initView(View view) {
        /** 交通银行支付 */
        tv_bocText = view.findViewById(R.id.tv_bocText);
        // The span start of 6 equals the length of the six-character first line, so styling begins
        // at the newline and covers the whole second line. Editing the first line means updating
        // that index in both setSpan calls.
        String alipayText = "交通银行支付" + "\n" + "支持上海新能源充电补贴";
        SpannableString spannableString = new SpannableString(alipayText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F54511")), 6, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing dip=true makes 10 a density-independent size, so the second line renders at 10dp
        // on any screen.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bocText.setText(spannableString);
        /** 云闪付 */
        tv_uppayText = view.findViewById(R.id.tv_uppayText);
        // Here the first line has three characters, which is why both spans below start at index
        // 3.
        String cloudText = "云闪付" + "\n" + "支持上海新能源充电补贴(需绑定指定交行卡)";
        SpannableString cloudSpan = new SpannableString(cloudText);
        cloudSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#F54511")), 3, cloudSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cloudSpan.setSpan(new AbsoluteSizeSpan(10, true), 3, cloudSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_uppayText.setText(cloudSpan);

        iv_alipay = view.findViewById(R.id.iv_alipay);
        iv_weipay = view.findViewById(R.id.iv_weipay);
        iv_bocpay = view.findViewById(R.id.iv_bocpay);
        iv_uppay = view.findViewById(R.id.iv_uppay);

        // 支付宝支付
        rl_alipay = view.findViewById(R.id.rl_alipay);
        rl_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row sets all four icons, not only its own, which keeps exactly one shown as
                // checked. Adding a fifth row would mean updating every listener.
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                payType = 0;
            }
        });

        // 微信支付
        rl_weixin = view.findViewById(R.id.rl_weixin);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                payType = 3;
            }
        });
        // 云闪付
        rl_uppay = view.findViewById(R.id.rl_uppay);
        rl_uppay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);
                // The code values do not follow the row order: uppay uses 9 here, while bocpay
                // below uses 8.
                payType = 9;
            }
        });
        // 交通银行支付
        rl_bocpay = view.findViewById(R.id.rl_bocpay);
        rl_bocpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.checked_icon_big);
                payType = 8;
            }
        });

        // 关闭
        ll_delete = view.findViewById(R.id.ll_delete);
        // Closing leaves payType as it was, and it dismisses even when no listener is set.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClicMyListener != null) {
                    onClicMyListener.onClose();
                }
            }
        });
        // 确定
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports whatever payType holds at tap time. Repeated row taps overwrite
                // it, so the last tap wins.
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onSelectType(payType);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
    }

    public interface onClicMyListener {
        void onClose();

        void onSelectType(int payType);
    }

    /**
     * An empty arguments Bundle keeps getArguments() non-null in onCreate.
     */
    public static PayTypeDialogFragment newInStance() {
        PayTypeDialogFragment rawFragment = new PayTypeDialogFragment();
        Bundle bundle = new Bundle();
        rawFragment.setArguments(bundle);
        return rawFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for isInstalled. The host context must be an Activity, or this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
        }
    }

    /**
     * Compares the name against every installed package, queried with flags 0. Returns false when
     * the list is null or nothing matches.
     */
    private boolean isInstalled(String packageName) {
        Context context = mActivity.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pakageInfos = pm.getInstalledPackages(0);
        if (pakageInfos != null) {
            for (PackageInfo pakageInfo : pakageInfos) {
                if (pakageInfo.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }
}
