/*
 * Presents a dialog with three option rows and a cancel row. Each option row dismisses the dialog
 * and reports a fixed integer code (0, 3 or 7) to the registered listener through onSelectType;
 * the cancel row reports onClose instead. Callers build the dialog with newInStance and register
 * the listener through the chaining setter. The host must be an Activity, because onAttach stores
 * the cast context for isInstalled's package lookup.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenex.app.com.R;

import java.util.List;

/**
 * 描述： 充电/支付方式
 */
public class PayActionDialogFragment extends BaseDialogFragment {

    private TextView tv_gaode_map;
    private LinearLayout ll_baidu_map;
    private LinearLayout ll_tengxun_map;
    private TextView tv_cancel;

    /**
     * Null until the setter runs. While it is null, the first row and the cancel row ignore taps,
     * but the other two rows still dismiss the dialog.
     */
    private onClicMyListener onClicMyListener = null;

    /**
     * Returns this so the call can be chained onto newInStance before the dialog is shown.
     */
    public PayActionDialogFragment setClicTakePhotookListener(PayActionDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_pay_action;
    }

    @Override
    protected void initView(View view) {
        tv_gaode_map = view.findViewById(R.id.tv_gaode_map);
        tv_gaode_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here dismiss sits inside the null check, so without a listener this row leaves
                // the dialog open. The ll_baidu_map and ll_tengxun_map rows below dismiss first,
                // whether or not a listener is set.
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onSelectType(0);
                }
            }
        });
        ll_baidu_map = view.findViewById(R.id.ll_baidu_map);
        ll_baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClicMyListener != null) {
                    onClicMyListener.onSelectType(3);
                }
            }
        });
        ll_tengxun_map = view.findViewById(R.id.ll_tengxun_map);
        ll_tengxun_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClicMyListener != null) {
                    onClicMyListener.onSelectType(7);
                }
            }
        });
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClicMyListener != null) {
                    dismiss();
                    onClicMyListener.onClose();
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

        void onSelectType(int method);
    }

    /**
     * Attaching an empty Bundle keeps getArguments() non-null in onCreate.
     */
    public static PayActionDialogFragment newInStance() {
        PayActionDialogFragment postsFragment = new PayActionDialogFragment();
        Bundle bundle = new Bundle();
        postsFragment.setArguments(bundle);
        return postsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isInstalled reads mActivity, so it works only after attach. A context that is not an
        // Activity makes this cast throw ClassCastException.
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
     * Does a linear scan of the installed packages (queried with flags 0), comparing exact package
     * names. A null list or no match yields false.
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
