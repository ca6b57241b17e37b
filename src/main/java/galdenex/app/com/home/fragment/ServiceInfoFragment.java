/*
 * Shows the service details of one station: the operator name, the hotline, and which of five
 * facility rows apply. It also handles taps on the hotline and feedback views. setParmData and
 * setData both lead to getData, which signs the operator and station codes with the stored session
 * id and asks the SiteListPresenter for the service info. The presenter's succeed callback stores
 * the ServiceInfoBean, and onRefreshView writes it into the bound views, so binding must have
 * happened before a response arrives. Helper methods check permissions, explain a missing
 * permission in a dialog, open this app's settings page, or open the dialer for the hotline.
 */
package galdenex.app.com.home.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@CreatePresenter(value = SiteListPresenter.class)
public class ServiceInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView
{
    // 视图由 ServiceInfoFragment$$ViewBinder 绑定
    TextView tv_name;
    TextView tv_tell_value;
    RelativeLayout rl_weishengjian;
    RelativeLayout rl_cangting;
    RelativeLayout rl_bianlidain;
    RelativeLayout rl_xiuxishi;
    RelativeLayout rl_yupeng;
    LinearLayout ll_headmemu;
    TextView tv_null;

    private String operatorId;//运营商代码 operatorId
    private String stationId;//站点代码 stationId

    private int netType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated into rootView, and ButterKnife then fills the view fields from
        // that same tree through ServiceInfoFragment$$ViewBinder before rootView is returned.
        rootView = inflater.inflate(R.layout.fragment_serviceinfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Both codes are stored before getData because they become the request parameters, and each
     * call issues a new request.
     */
    public void setParmData(String operatorId_, String stationId_)
    {
        operatorId = operatorId_;
        stationId = stationId_;
        getData();
    }

    @Override
    public void succeed(BaseFeed result)
    {
        // netType is set only to 0, at its declaration and in getData, so every success result
        // reaches this branch.
        if (netType == 0)
        {
            // The cast assumes result is a Feed whose data is a ServiceInfoBean; any other type
            // throws ClassCastException.
            bean = (ServiceInfoBean) ((Feed) result).getData();
            onRefreshView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void setData()
    {
        getData();
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void initTitle()
    {

    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    private void getData()
    {
        netType = 0;
        // The value saved under "sessionId" in shared preferences is the token that
        // SignUtils.getParams combines with the parameters.
        String accessToken = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");

        // The map holds exactly the two codes, which are sent to the serviceInfo endpoint in
        // signed form.
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        // 调用签名
        ((SiteListPresenter) getMvpPresenter()).getServiceInfo("rest/app/v3/station/serviceInfo", SignUtils.getParams(params, accessToken));
    }

    /**
     * Latest service info, null until the first successful response; onRefreshView, onClick and
     * checkPermissions all read it.
     */
    private ServiceInfoBean bean;

    private void onRefreshView()
    {
        if (bean != null)
        {
            tv_name.setText(bean.getOperatorName());
            tv_tell_value.setText(bean.getHotline());
            // Set to 1 as soon as any facility flag equals "1"; it decides whether the facility
            // rows or the tv_null placeholder is shown.
            int index = 0;
            // Only the exact string "1" shows a row; null, empty or any other value such as "0"
            // sets it to GONE. The same rule holds for each of the five rows.
            if (TextUtils.isEmpty(bean.getIsNearToilet()))
                rl_weishengjian.setVisibility(View.GONE);
            else if (bean.getIsNearToilet().equals("1"))
            {
                index = 1;
                rl_weishengjian.setVisibility(View.VISIBLE);
            } else
                rl_weishengjian.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getIsNearRestaurant()))
                rl_cangting.setVisibility(View.GONE);
            else if (bean.getIsNearRestaurant().equals("1"))
            {
                index = 1;
                rl_cangting.setVisibility(View.VISIBLE);
            } else
                rl_cangting.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getIsNearStore()))
                rl_bianlidain.setVisibility(View.GONE);
            else if (bean.getIsNearStore().equals("1"))
            {
                index = 1;
                rl_bianlidain.setVisibility(View.VISIBLE);
            } else
                rl_bianlidain.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getIsNearLounge()))
                rl_xiuxishi.setVisibility(View.GONE);
            else if (bean.getIsNearLounge().equals("1"))
            {
                index = 1;
                rl_xiuxishi.setVisibility(View.VISIBLE);
            } else
                rl_xiuxishi.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getIsNearCanopy()))
                rl_yupeng.setVisibility(View.GONE);
            else if (bean.getIsNearCanopy().equals("1"))
            {
                index = 1;
                rl_yupeng.setVisibility(View.VISIBLE);
            } else
                rl_yupeng.setVisibility(View.GONE);

            // For example, if all five flags are "0" or empty, index stays 0, so ll_headmemu is
            // hidden and tv_null is shown.
            if (index == 0)
            {
                ll_headmemu.setVisibility(View.GONE);
                tv_null.setVisibility(View.VISIBLE);
            }
        } else
        {
            // With no bean, both text fields show "--"; the visibility of the rows is left as it
            // was.
            tv_name.setText("--");
            tv_tell_value.setText("--");
        }
    }

    @Override
    public void close()
    {

    }

    @Override
    public void addData(SiteListFeed dataBean)
    {

    }

    @Override
    public void addCityData(CityFeed cityBean)
    {

    }

    @Override
    public void responseSucceed(Feed data)
    {

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void showLoading(String message)
    {

    }

    @Override
    public void showLoading(String message, int code)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showErrorMsg(String msg, String data)
    {

    }

    @Override
    public void showMsg(String msg)
    {

    }

    @Override
    public void initQueryConditons(ConditionsFeed queryConditonsFeed)
    {

    }

    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int PERMISSON_REQUESTCODE = 0;
    private String PHONE = "";

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_tell_value:
                // Before the first response there is no hotline, so a tap does nothing.
                if (Objects.isNull(bean))
                    return;
                // The hotline is not dialed here; it is broadcast with code "call" to whichever
                // receiver listens for this action.
                Intent intent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                intent.putExtra("code", "call");
                intent.putExtra("phone", bean.getHotline());
                getActivity().sendBroadcast(intent);
                break;
            case R.id.rl_fankui:
                // The feedback screen receives the same operator and station codes that were used
                // for the service info request.
                Intent intentfankui = new Intent(getActivity(), FeedbackActivity.class);
                intentfankui.putExtra("operatorId", operatorId);
                intentfankui.putExtra("stationId", stationId);
                startActivity(intentfankui);
                break;
        }
    }

    /**
     * Collects each permission that is not granted or for which the platform advises showing a
     * rationale. The list is empty when none of the permissions meets either condition.
     */
    private List<String> findDeniedPermissions(String[] permissions)
    {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions)
        {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm))
            {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults)
    {
        // An empty grantResults array returns true, because no element fails the check.
        for (int result : grantResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog()
    {
        // The dialog cannot be cancelled, so it closes only through its buttons: "取消" does
        // nothing, and "设置" opens this app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");

        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                startAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings()
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings page is addressed as "package:" plus the process name; if no running
        // process matches, the URI is just "package:".
        Uri uri = Uri.parse("package:" + ServiceInfoFragment.getAppProcessName(getActivity()));
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 获取应用进程名
     */
    public static String getAppProcessName(Context context)
    {

        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Matches the entry whose pid is this process's pid and returns "" when no entry matches.
        for (ActivityManager.RunningAppProcessInfo info : infos)
        {

            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 申请未授予的权限，全部已授予时直接拨打客服电话
     */
    private void checkPermissions(String... permissions)
    {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0)
        {
            // The result goes to the activity's permission callback with request code
            // PERMISSON_REQUESTCODE, which is 0.
            ActivityCompat.requestPermissions(getActivity(), needRequestPermissonList.toArray(
                    new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else
        {
            // This branch runs only when nothing needs requesting, and bean must be non-null here
            // or getHotline throws.
            callPhone(bean.getHotline());
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phoneNum)
    {

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phoneNum));
        getActivity().startActivity(phoneIntent);
    }
}
