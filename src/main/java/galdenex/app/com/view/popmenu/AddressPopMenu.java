/*
 * The constructor builds a full-screen popup around a RecyclerView of CityBean rows once; setData
 * swaps the rows and showAsDropDown opens it under a view. Every dismissal, whether from a pick,
 * the outer area or the back key, goes through one listener that calls windowOutClick.
 */
package galdenex.app.com.view.popmenu;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import business.com.lib_base.view.recyclerview.OnItemClick;

import galdenex.app.com.R;
import galdenex.app.com.common.bean.CityBean;
import galdenex.app.com.home.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of areas. Picking one marks it selected and reports its name through rightClick;
 * a touch outside the list closes it and reports windowOutClick.
 */
public class AddressPopMenu {
    private PopupWindow popupWindow;
    private CityAdapter mAdapter;
    /**
     * Handed to the adapter at construction; the click handler reads the picked row from this same
     * list by position.
     */
    private List<CityBean> mData = new ArrayList<>();
    private DialogTwoButtonCallBack dialogTwoButtonCallBack;

    public AddressPopMenu(Activity activity, DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        View view = LayoutInflater.from(activity).inflate(R.layout.popmenu_address_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.address_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CityAdapter(activity, mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // Every mark is cleared first so only one row is selected at a time.
                for (CityBean bean : mData) {
                    bean.setSelected(false);
                }
                CityBean bean = mData.get(position);
                bean.setSelected(true);
                mAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                // Passes the area name first and the row position as text second; for the third
                // row that is "2".
                AddressPopMenu.this.dialogTwoButtonCallBack.rightClick(bean.getAreaName(), String.valueOf(position));
            }
        });
        view.findViewById(R.id.ll_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area around the list closes the popup, which also reports
                // windowOutClick through the dismiss listener.
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Being focusable with a background drawable lets the popup take the back key and close on
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one after a pick, so a pick also reports
                // windowOutClick.
                AddressPopMenu.this.dialogTwoButtonCallBack.windowOutClick();
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Replaces the areas shown.
     */
    public void setData(List<CityBean> data) {
        mAdapter.clear();
        // Copies the given list first; a null argument throws here, after the old rows were
        // already cleared.
        mAdapter.addAll(new ArrayList<>(data));
    }

    public interface DialogTwoButtonCallBack {
        void rightClick(String stationLat, String stationLng);

        void leftClick();

        void windowOutClick();

        void hideSerchIcon(boolean isshow);
    }
}
