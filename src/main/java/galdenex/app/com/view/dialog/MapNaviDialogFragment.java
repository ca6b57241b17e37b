/*
 * Wires three map rows and cancel to one onClick, which always dismisses first and then turns the
 * clicked view's id into a callback.
 */
package galdenex.app.com.view.dialog;

import android.os.Bundle;
import android.view.View;

import galdenex.app.com.R;

/**
 * 描述： 地图导航选择
 * Picks the map app to navigate with: rows report 0 AMap, 1 Baidu, 2 Tencent; cancel reports
 * onClose. The host hands the station's coordinates to the chosen app.
 */
public class MapNaviDialogFragment extends BaseDialogFragment {

    /**
     * Null until set; with none, a click only dismisses.
     */
    private onClicMyListener onClicMyListener = null;

    /**
     * Returns this so the call can be chained after newInStance().
     */
    public MapNaviDialogFragment setClicTakePhotookListener(MapNaviDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_map_navi;
    }

    @Override
    protected void initView(View view) {
        // All four views share this fragment as their listener, so onClick tells them apart by id.
        view.findViewById(R.id.tv_gaode_map).setOnClickListener(this);
        view.findViewById(R.id.ll_baidu_map).setOnClickListener(this);
        view.findViewById(R.id.ll_tengxun_map).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Dismissal has already happened, so the sheet never stays open after a click, listener or
        // not.
        if (onClicMyListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_gaode_map:
                onClicMyListener.onSelectMap(0);
                break;
            case R.id.ll_baidu_map:
                onClicMyListener.onSelectMap(1);
                break;
            case R.id.ll_tengxun_map:
                onClicMyListener.onSelectMap(2);
                break;
            // Covers tv_cancel and any other view later given this listener, so a new view reports
            // onClose unless it gets its own case.
            default:
                onClicMyListener.onClose();
                break;
        }
    }

    public interface onClicMyListener {
        void onSelectMap(int index);

        void onClose();
    }

    public static MapNaviDialogFragment newInStance() {
        MapNaviDialogFragment fragment = new MapNaviDialogFragment();
        // This sheet reads no arguments, but it still gets a non-null bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
