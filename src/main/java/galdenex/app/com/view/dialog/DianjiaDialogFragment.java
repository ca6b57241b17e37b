/*
 * Shows a serializable list passed through the fragment arguments in a vertical RecyclerView, and
 * closes on the cancel view, telling the listener through onClose.
 */
package galdenex.app.com.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import galdenex.app.com.R;
import galdenex.app.com.home.adapter.DianjiaAdapter;
import galdenex.app.com.home.bean.DianjiaBean;

import java.util.ArrayList;

/**
 * 描述： 分时电价
 * The station's price for each period of the day: electricity and service fee.
 */
public class DianjiaDialogFragment extends BaseDialogFragment {

    /**
     * Optional; while it is null, a click only dismisses.
     */
    private onClicMyListener onClicMyListener = null;

    /**
     * Returns this so the call can be chained after newInStance().
     */
    public DianjiaDialogFragment setClicTakePhotookListener(DianjiaDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_dianjia;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view) {
        // Only newInStance sets arguments; a fragment made with the plain constructor has a null
        // bundle here, so always create it through newInStance.
        Bundle bundle = getArguments();
        ArrayList<DianjiaBean> list = (ArrayList<DianjiaBean>) bundle.getSerializable("list");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A missing list shows as an empty one instead of handing null to the adapter.
        recyclerView.setAdapter(new DianjiaAdapter(getActivity(), list == null ? new ArrayList<DianjiaBean>() : list));
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Dismissed before onClose, so the listener runs with the sheet already closing.
        dismiss();
        if (onClicMyListener != null) {
            onClicMyListener.onClose();
        }
    }

    public interface onClicMyListener {
        void onSelectType(int type);

        void onClose();
    }

    public static DianjiaDialogFragment newInStance(ArrayList<DianjiaBean> list) {
        DianjiaDialogFragment fragment = new DianjiaDialogFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the list comes back when the system recreates the fragment; the
        // beans must then be serializable too.
        bundle.putSerializable("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }
}
