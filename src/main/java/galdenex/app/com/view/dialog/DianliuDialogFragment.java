/*
 * Shows a serializable list from the fragment arguments in a vertical RecyclerView under a title
 * chosen by the type argument, and closes on the cancel view with an onClose call.
 */
package galdenex.app.com.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galdenex.app.com.R;
import galdenex.app.com.home.adapter.DianliuAdapter;
import galdenex.app.com.home.bean.DianliuBean;

import java.util.ArrayList;

/**
 * 描述： 充电枪列表
 * The station's connectors of one kind, type "1" DC or "2" AC, with their power and status.
 */
public class DianliuDialogFragment extends BaseDialogFragment {

    /**
     * Null until set; then cancel only dismisses.
     */
    private onClicMyListener onClicMyListener = null;

    /**
     * Returns this so the call can be chained after newInStance().
     */
    public DianliuDialogFragment setClicTakePhotookListener(DianliuDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_dianliu;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view) {
        // Only newInStance sets arguments, so build the sheet through it. For the title below,
        // only the exact type "1" picks the first label; "2", null or anything else gives the
        // second.
        Bundle bundle = getArguments();
        ArrayList<DianliuBean> list = (ArrayList<DianliuBean>) bundle.getSerializable("list");
        ((TextView) view.findViewById(R.id.tv_title)).setText("1".equals(bundle.getString("type")) ? "直流桩" : "交流桩");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null list becomes an empty one so the adapter always gets a list.
        recyclerView.setAdapter(new DianliuAdapter(getActivity(), list == null ? new ArrayList<DianliuBean>() : list));
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Dismiss comes first, then onClose, so the listener runs with the sheet already closing.
        dismiss();
        if (onClicMyListener != null) {
            onClicMyListener.onClose();
        }
    }

    public interface onClicMyListener {
        void onSelectType(int type);

        void onClose();
    }

    public static DianliuDialogFragment newInStance(ArrayList<DianliuBean> list, String type) {
        DianliuDialogFragment fragment = new DianliuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        // Stored beside the list; both come back with the arguments if the system recreates the
        // fragment.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
