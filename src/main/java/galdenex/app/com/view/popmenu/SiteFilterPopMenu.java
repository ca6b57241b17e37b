/*
 * Shows a drop-down filter panel for sites. It has three grid lists of FilterBean items; a tap
 * picks entries by cityid and closes the panel. It also has four chip rows (vehicle type, two
 * location flags, certification levels and service amenities); a tap restyles a chip and writes
 * codes into one shared FilterParam. Every chip handler and setFilterParam read and write that
 * same param field, which reset replaces with a fresh instance and confirm passes to
 * onMultiSelect. The constructor must run first, since it inflates the layout and builds all
 * adapters and the PopupWindow; setData, setFilterParam and showAsDropDown come after it. Every
 * dismissal restores window alpha and reports windowOutClick.
 */
package galdenex.app.com.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.OnItemClick;

import galdenex.app.com.R;
import galdenex.app.com.home.adapter.FilterAdapter;
import galdenex.app.com.home.bean.FilterBean;
import galdenex.app.com.home.bean.FilterParam;
import galdenex.app.com.home.bean.RadioButtonExtensionBean;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class SiteFilterPopMenu implements View.OnClickListener {
    /**
     * Shared filter state changed by every chip handler and by setFilterParam; "-1" marks an unset
     * flag or type, and the reset branch of onClick swaps in a new instance built from these same
     * arguments.
     */
    private FilterParam param = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");
    private FlowLayout serviceFlowLayout;
    private FlowLayout locationFlowLayout;
    private FlowLayout carFlowLayout;
    private FlowLayout levelFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    private FlowLayoutAdapter<String> flowLayoutcarAdapter;
    private FlowLayoutAdapter<String> flowLayoutlocationAdapter;
    private FlowLayoutAdapter<String> flpLayoutlevelAdapter;
    /**
     * Chip label lists; each list's size bounds the loops in resetFlowlayout, and its order fixes
     * the child index each handler passes to getChildAt.
     */
    private List<String> carlist;
    private List<String> locationlist;
    private List<String> levellist;
    private List<String> servicelist;
    /**
     * Selection beans for the vehicle chips, in the same order as carlist; each bean's id equals
     * its chip index and its type is the code written to param.setVehicleType.
     */
    List<RadioButtonExtensionBean> carTepmlist;
    List<RadioButtonExtensionBean> locationTepmlist;
    private RecyclerView filter_recyclerview;
    private FilterAdapter mAdapter;
    private FilterAdapter mlocationAdapter;
    private FilterAdapter mLevelAdapter;
    /**
     * Backing lists for the three grid adapters; the click handlers index into these fields, so
     * after setData replaces them a click position is looked up in the new list.
     */
    private List<FilterBean> mData = new ArrayList<>();
    private List<FilterBean> mlocationData = new ArrayList<>();

    private RecyclerView filter_recyclerview_location;
    private RecyclerView filter_recyclerview_service;
    private RecyclerView fileter_recycleview_level;

    private FilterAdapter mserviceAdapter;
    private List<FilterBean> mserviceData = new ArrayList<>();

    private TextView tv_confirm_sort;
    private TextView tv_reset;
    private RelativeLayout rl_pop;
    private LinearLayout ll_bottom;

    /**
     * Comma-joined level codes, rebuilt on each level chip tap from the four per-level strings
     * below; those keep their values between taps, and empty means that level is not selected.
     */
    private String strLevel = "";
    private String strDemo = "";
    private String strlevel3 = "";
    private String strlevel2 = "";
    private String strlevel1 = "";

    private PopupWindow popupWindow;
    private Context context;
    private LinearLayout ll_filter_up;
    /**
     * Host callbacks; may be null, in which case confirm neither dismisses nor reports, and reset
     * and dismissal skip their notifications.
     */
    DialogTwoButtonCallBack dialogTwoButtonCallBack;

    /**
     * Inflates the panel, wires listeners and builds the PopupWindow; context must be an Activity
     * because backgroundAlpha casts it, so any other Context type throws ClassCastException while
     * constructing.
     */
    public SiteFilterPopMenu(Context context, DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu_sitefilter_layout, null);

        ll_filter_up = view.findViewById(R.id.ll_filter_up);
        // A click on this area closes the panel through the same dismiss path as everything else.
        ll_filter_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
        tv_reset = view.findViewById(R.id.tv_reset);
        rl_pop = view.findViewById(R.id.rl_pop);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        // Builds the chip rows and grid adapters before popupWindow exists; their handlers only
        // reach popupWindow later, through dismiss, when a tap arrives.
        initMainFilter(view);

        // rl_pop's click goes to onClick, whose id checks match neither button, so for this view
        // only the touch listener below has an effect.
        rl_pop.setOnClickListener(this);
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the initial press is checked, so a drag that starts above the bar and ends
                // below it does not close the panel.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();
                    // a touch at or below the bottom bar closes the menu
                    if (y >= ll_bottom.getY()) {
                        dismiss();
                    }
                }
                // Returning false leaves the touch unconsumed, so click handling still receives
                // the gesture even after a dismiss was triggered.
                return false;
            }
        });
        // Lets the root view take focus in touch mode, alongside the focusable popup configured
        // below.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);

        tv_confirm_sort.setOnClickListener(this);
        tv_reset.setOnClickListener(this);

        // Full-width window whose height follows the inflated content.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Starts with the host window fully opaque; the dismiss listener sets the same value again
        // on every close.
        backgroundAlpha(1f);
        // Every close path, including grid taps, the top area, the bottom bar and confirm, ends in
        // this listener.
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Must be called after the constructor, which creates the adapters. Replaces the three grid
     * lists and passes each one to its adapter's addAll; the click handlers then resolve positions
     * in these new lists, so each list's order has to match what its adapter displays.
     */
    public void setData(List<FilterBean> data,List<FilterBean> locationData,List<FilterBean>    serviceData) {
        mData = data;
        mserviceData=serviceData;
        mlocationData=locationData;
        mAdapter.addAll(mData);
        mserviceAdapter.addAll(mserviceData);
        mlocationAdapter.addAll(mlocationData);
    }

    /**
     * Sets up the chip rows, then three five-column grids that share one behaviour: a tap marks
     * each item whose cityid equals the tapped item's as selected, clears the rest, refreshes the
     * grid and closes the panel.
     */
    private void initMainFilter(View view){

        initFlowlayout(view);

        filter_recyclerview = view.findViewById(R.id.filter_recyclerview);
        mAdapter = new FilterAdapter(context, mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        filter_recyclerview.setLayoutManager(gridLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // Selection is by cityid, not by position: if items at positions 0 and 3 share a
                // cityid, tapping either one selects both.
                FilterBean bean = mData.get(position);
                for (FilterBean bsn : mData) {
                    if (bsn.getCityid() == bean.getCityid()) {
                        bsn.setSelected(true);
                    } else {
                        bsn.setSelected(false);
                    }
                }
                // Refreshes every row because any item's selected flag may have changed in the
                // loop above.
                mAdapter.notifyDataSetChanged();

                // Closing fires the dismiss listener, which reports windowOutClick; the grid
                // choice lives only in the FilterBean flags and is not written to param.
                dismiss();
            }
        });

        //地区
        filter_recyclerview_location = view.findViewById(R.id.filter_recyclerview_location);
        // Same single-choice-by-cityid behaviour as the first grid, applied to mlocationData.
        mlocationAdapter = new FilterAdapter(context, mlocationData);
        GridLayoutManager gridLayoutManags = new GridLayoutManager(context, 5);
        filter_recyclerview_location.setLayoutManager(gridLayoutManags);
        filter_recyclerview_location.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_location.setAdapter(mlocationAdapter);
        mlocationAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                FilterBean bean = mlocationData.get(position);
                for (FilterBean bsn : mlocationData) {
                    if (bsn.getCityid() == bean.getCityid()) {
                        bsn.setSelected(true);
                    } else {
                        bsn.setSelected(false);
                    }
                }
                mlocationAdapter.notifyDataSetChanged();

                dismiss();
            }
        });

        //服务
        filter_recyclerview_service = view.findViewById(R.id.filter_recyclerview_service);
        // Same single-choice-by-cityid behaviour, applied to mserviceData.
        mserviceAdapter = new FilterAdapter(context, mserviceData);
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(context, 5);
        filter_recyclerview_service.setLayoutManager(gridLayoutManagers);
        filter_recyclerview_service.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_service.setAdapter(mserviceAdapter);
        mserviceAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                FilterBean bean = mserviceData.get(position);
                for (FilterBean bsn : mserviceData) {
                    if (bsn.getCityid() == bean.getCityid()) {
                        bsn.setSelected(true);
                    } else {
                        bsn.setSelected(false);
                    }
                }
                mserviceAdapter.notifyDataSetChanged();

                dismiss();
            }
        });

    }

    /**
     * Restores chip styling and param from a saved FilterParam. A flag counts as on only when its
     * getter equals "1"; any other value clears it and stores "-1". Each getter read must be
     * non-null because equals is called on it, and each flow layout must already hold its item
     * views because getChildAt results are dereferenced. Certification level is not restored or
     * copied.
     */
    public void setFilterParam(FilterParam param){
        // Codes "1", "2" and "5" are the types of carTepmlist entries 0, 1 and 2; the matching
        // chip and bean become selected, the other two are cleared, and the code is copied into
        // this.param.
        if(param.getVehicleType().equals("1")){
            //出租车
            TextView textView = (TextView) carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(0).setSelected(true);
            this.param.setVehicleType(param.getVehicleType());
            this.param.setSelectedvehicleType(true);

            TextView textView1 = (TextView) carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView1.setTextColor(0xFF666666);
            textView1.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);


            TextView textView2 = (TextView) carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            textView2.setTextColor(0xFF666666);
            textView2.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);
        }else if(param.getVehicleType().equals("2")){
            //物流车
            TextView textView1 = (TextView) carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView1.setTextColor(0xFF5FAD4A);
            textView1.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(1).setSelected(true);
            this.param.setVehicleType(param.getVehicleType());
            this.param.setSelectedvehicleType(true);

            TextView textView = (TextView) carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);

            TextView textView2 = (TextView) carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            textView2.setTextColor(0xFF666666);
            textView2.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);
        }else if(param.getVehicleType().equals("5")){
            //私家车
            TextView textView2 = (TextView) carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            textView2.setTextColor(0xFF5FAD4A);
            textView2.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(2).setSelected(true);
            this.param.setVehicleType(param.getVehicleType());
            this.param.setSelectedvehicleType(true);

            TextView textView1 = (TextView) carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView1.setTextColor(0xFF666666);
            textView1.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);

            TextView textView = (TextView) carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);

        }else{
            //无
            for (int i = 0; i < carTepmlist.size(); i++) {
                // Any other code, such as "-1", clears all three chips and beans and leaves
                // vehicleType at "-1" with its selected flag false.
                TextView textView = (TextView) carFlowLayout.getChildAt(i).findViewById(R.id.tv);
                textView.setTextColor(0xFF666666);
                textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                carTepmlist.get(i).setSelected(false);
                this.param.setVehicleType("-1");
                this.param.setSelectedvehicleType(false);
            }
        }

        // Location chip 0 maps to IsJohnson and chip 1 maps to OperatorDiscountFlag, the same
        // mapping the location chip handler uses.
        if(param.getIsJohnson().equals("1")){
            //强生
            this.param.setSelectedJohnson(true);
            this.param.setIsJohnson("1");
            TextView textView = (TextView) locationFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }else{
            //无
            this.param.setSelectedJohnson(false);
            this.param.setIsJohnson("-1");
            TextView textView = (TextView) locationFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        if(param.getOperatorDiscountFlag().equals("1")){
            this.param.setSelectedOperatorDiscountFlag(true);
            this.param.setOperatorDiscountFlag(param.getOperatorDiscountFlag());

            TextView textView = (TextView) locationFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }else{
            this.param.setSelectedOperatorDiscountFlag(false);
            this.param.setOperatorDiscountFlag("-1");

            TextView textView = (TextView) locationFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        // Service chips map by index: 0 IsParkingFree, 1 IsLimitFree, 2 IsNearToilet, 3
        // IsNearStore, 4 IsNearRestaurant, 5 IsNearLounge, 6 IsNearCanopy; the service chip
        // handler uses the same mapping.
        if (param.getIsParkingFree().equals("1")) {
            this.param.setSelectedParkingFree(true);
            this.param.setIsParkingFree(param.getIsParkingFree());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedParkingFree(false);
            this.param.setIsParkingFree("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(0).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

        }
        if (param.getIsNearToilet().equals("1")) {
            this.param.setSelectedNearToilet(true);
            this.param.setIsNearToilet(param.getIsNearToilet());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(2).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedNearToilet(false);
            this.param.setIsNearToilet("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(2).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (param.getIsNearStore().equals("1")) {
            this.param.setSelectedNearStore(true);
            this.param.setIsNearStore(param.getIsNearStore());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(3).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedNearStore(false);
            this.param.setIsNearStore("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(3).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (param.getIsNearRestaurant().equals("1")) {
            this.param.setSelectedNearRestaurant(true);
            this.param.setIsNearRestaurant(param.getIsNearRestaurant());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(4).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedNearRestaurant(false);
            this.param.setIsNearRestaurant("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(4).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (param.getIsNearLounge().equals("1")) {
            this.param.setSelectedNearLounge(true);
            this.param.setIsNearLounge(param.getIsNearLounge());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(5).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedNearLounge(false);
            this.param.setIsNearLounge("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(5).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        if (param.getIsNearCanopy().equals("1")) {
            this.param.setSelectedNearCanopy(true);
            this.param.setIsNearCanopy(param.getIsNearCanopy());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(6).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedNearCanopy(false);
            this.param.setIsNearCanopy("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(6).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        // LimitFree is handled last here but still targets child 1, following the index mapping
        // above.
        if (param.getIsLimitFree().equals("1")) {
            this.param.setSelectedLimitFree(true);
            this.param.setIsLimitFree(param.getIsLimitFree());
            TextView textView = (TextView) serviceFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView.setTextColor(0xFF5FAD4A);
            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            this.param.setSelectedLimitFree(false);
            this.param.setIsLimitFree("-1");
            TextView textView = (TextView) serviceFlowLayout.getChildAt(1).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

    }

    /**
     * Builds four chip rows. Each adapter renders labels into R.id.tv and reacts to taps by
     * restyling the tapped child and updating param. Each FlowLayout is looked up twice, once to
     * attach the adapter and once to store it in the field the handlers use; the handlers read
     * that field only on taps, which come after it is assigned.
     */
    private void initFlowlayout(View view){

        carlist = new ArrayList<>();
        carlist.add("出租车");
        carlist.add("物流车");
        carlist.add("私家车");
        carTepmlist = new ArrayList<>();
        RadioButtonExtensionBean ex0 = new RadioButtonExtensionBean();
        ex0.setId(0);
        ex0.setType("1");
        ex0.setName("出租车");
        ex0.setSelected(false);
        carTepmlist.add(ex0);
        RadioButtonExtensionBean ex1 = new RadioButtonExtensionBean();
        ex1.setId(1);
        ex1.setType("2");
        ex1.setName("物流车");
        ex1.setSelected(false);
        carTepmlist.add(ex1);
        RadioButtonExtensionBean ex2 = new RadioButtonExtensionBean();
        ex2.setId(2);
        ex2.setType("5");
        ex2.setName("私家车");
        ex2.setSelected(false);
        carTepmlist.add(ex2);
        flowLayoutcarAdapter = new FlowLayoutAdapter<String>(carlist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                // Each chip's text comes straight from its list entry; every row uses
                // flowlayout_item_layout, whose R.id.tv is the view all restyling calls target.
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Single choice with toggle: the tapped bean flips, every other bean is cleared,
                // and each chip is restyled through getChildAt(id), which relies on a bean's id
                // equalling its index.
                RadioButtonExtensionBean ex = carTepmlist.get(position);
                for (RadioButtonExtensionBean radioEx : carTepmlist) {
                    if (ex.getId() == radioEx.getId()) {
                        if (radioEx.isSelected()) {
                            radioEx.setSelected(false);
                            TextView textView = (TextView) carFlowLayout.getChildAt(radioEx.getId()).findViewById(R.id.tv);
                            textView.setTextColor(0xFF666666);
                            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                        } else {
                            radioEx.setSelected(true);
                            TextView textView = (TextView) carFlowLayout.getChildAt(radioEx.getId()).findViewById(R.id.tv);
                            textView.setTextColor(0xFF5FAD4A);
                            textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                        }
                    } else {
                        radioEx.setSelected(false);
                        TextView textView = (TextView) carFlowLayout.getChildAt(radioEx.getId()).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }
                }
                // Derives the code from whichever bean ended up selected. Example: tapping chip 1
                // from a blank state selects it and stores "2"; tapping it again deselects it, the
                // loop finds nothing, and "-1" is stored.
                String strTmp = "-1";
                for (RadioButtonExtensionBean radioEx : carTepmlist) {
                    if (radioEx.isSelected()) {
                        strTmp = radioEx.getType();
                    }
                }
                param.setVehicleType(strTmp);
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout = view.findViewById(R.id.fl_car);
        flowLayout.setAdapter(flowLayoutcarAdapter);
        carFlowLayout = view.findViewById(R.id.fl_car);


        locationlist = new ArrayList<>();
        locationlist.add("强生");
        locationlist.add("网约车特惠");
        flowLayoutlocationAdapter = new FlowLayoutAdapter<String>(locationlist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Two independent toggles: position 0 flips IsJohnson between "1" and "-1", and
                // position 1 does the same for OperatorDiscountFlag, each together with its
                // selected flag; any other position does nothing.
                if (position == 0) {
                    if (param.isSelectedJohnson()) {
                        //取消
                        param.setSelectedJohnson(false);
                        param.setIsJohnson("-1");
                        TextView textView = (TextView) locationFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedJohnson(true);
                        param.setIsJohnson("1");

                        TextView textView = (TextView) locationFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 1) {
                    if (param.isSelectedOperatorDiscountFlag()) {
                        //取消
                        param.setSelectedOperatorDiscountFlag(false);
                        param.setOperatorDiscountFlag("-1");

                        TextView textView = (TextView) locationFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedOperatorDiscountFlag(true);
                        param.setOperatorDiscountFlag("1");

                        TextView textView = (TextView) locationFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }

            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout1 = view.findViewById(R.id.fl_location);
        flowLayout1.setAdapter(flowLayoutlocationAdapter);
        locationFlowLayout = view.findViewById(R.id.fl_location);


        levellist = new ArrayList<>();
        levellist.add("示范站点");
        levellist.add("三星站点");
        levellist.add("二星站点");
        levellist.add("一星站点");
        flpLayoutlevelAdapter = new FlowLayoutAdapter<String>(levellist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Multi-select: each tap flips one level, then the joined string is rebuilt from
                // scratch, so it holds only the codes of levels currently selected.
                strLevel = "";
                if (position == 0) {
                    // Which levels are on is tracked by param flags, while their codes live in the
                    // fields; each branch flips both together so they stay in step.
                    if (param.isDemostatiom()) {
                        //取消
                        param.setisDemostatiom(false);
                        strDemo = "";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setisDemostatiom(true);
                        // Chip 0 carries code "0", and chips 1 to 3 carry "3", "2" and "1" in that
                        // order.
                        strDemo = "0";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 1) {
                    if (param.isLevel3()) {
                        //取消
                        param.setisLevel3(false);
                        strlevel3 = "";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setisLevel3(true);
                        strlevel3 = "3";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 2) {
                    if (param.isLevel2()) {
                        //取消
                        param.setisLevel2(false);
                        strlevel2 = "";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setisLevel2(true);
                        strlevel2 = "2";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 3) {
                    if (param.isLevel1()) {
                        //取消
                        param.setisLevel1(false);
                        strlevel1 = "";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setisLevel1(true);
                        strlevel1 = "1";
                        TextView textView = (TextView) levelFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }

                //将选中的等级用逗号拼接
                if (!strDemo.isEmpty()) {
                    // Joins codes in the fixed order chip 0, 1, 2, 3, regardless of tap order,
                    // adding a comma only when strLevel already has text. Example: select chip 3
                    // (code "1") then chip 1 (code "3") gives "3,1"; selecting chip 0 afterwards
                    // gives "0,3,1".
                    if (strLevel.isEmpty()) {
                        strLevel += strDemo;
                    } else {
                        strLevel += "," + strDemo;
                    }
                }
                if (!strlevel3.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel += strlevel3;
                    } else {
                        strLevel += "," + strlevel3;
                    }
                }
                if (!strlevel2.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel += strlevel2;
                    } else {
                        strLevel += "," + strlevel2;
                    }
                }
                if (!strlevel1.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel += strlevel1;
                    } else {
                        strLevel += "," + strlevel1;
                    }
                }
                // With no level selected this stores an empty string rather than "-1".
                param.setCertificateLevel(strLevel);


            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout2 = view.findViewById(R.id.fl_lelvel);
        flowLayout2.setAdapter(flpLayoutlevelAdapter);
        levelFlowLayout = view.findViewById(R.id.fl_lelvel);


        servicelist = new ArrayList<>();
        servicelist.add("免费停车");
        servicelist.add("限时免费停车");
        servicelist.add("卫生间");
        servicelist.add("便利店");
        servicelist.add("餐厅");
        servicelist.add("休息室");
        servicelist.add("雨棚");
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Seven independent toggles keyed by position, using the index mapping listed in
                // setFilterParam; each flips its selected flag and its "1"/"-1" value together and
                // restyles only the tapped chip.
                if (position == 0) {
                    if (param.isSelectedParkingFree()) {
                        //取消
                        param.setSelectedParkingFree(false);
                        param.setIsParkingFree("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedParkingFree(true);
                        param.setIsParkingFree("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 2) {
                    if (param.isSelectedNearToilet()) {
                        //取消
                        param.setSelectedNearToilet(false);
                        param.setIsNearToilet("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedNearToilet(true);
                        param.setIsNearToilet("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 3) {
                    if (param.isSelectedNearStore()) {
                        //取消
                        param.setSelectedNearStore(false);
                        param.setIsNearStore("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedNearStore(true);
                        param.setIsNearStore("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 4) {
                    if (param.isSelectedNearRestaurant()) {
                        //取消
                        param.setSelectedNearRestaurant(false);
                        param.setIsNearRestaurant("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedNearRestaurant(true);
                        param.setIsNearRestaurant("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 5) {
                    if (param.isSelectedNearLounge()) {
                        //取消
                        param.setSelectedNearLounge(false);
                        param.setIsNearLounge("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedNearLounge(true);
                        param.setIsNearLounge("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 6) {
                    if (param.isSelectedNearCanopy()) {
                        //取消
                        param.setSelectedNearCanopy(false);
                        param.setIsNearCanopy("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedNearCanopy(true);
                        param.setIsNearCanopy("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (position == 1) {
                    // Position 1 is tested last, but the else-if chain still reaches it because no
                    // earlier branch matches 1.
                    if (param.isSelectedLimitFree()) {
                        //取消
                        param.setSelectedLimitFree(false);
                        param.setIsLimitFree("-1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        //选中
                        param.setSelectedLimitFree(true);
                        param.setIsLimitFree("1");
                        TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }


            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout3 = view.findViewById(R.id.fl_service);
        flowLayout3.setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = view.findViewById(R.id.fl_service);
    }

    /**
     * Restyles every chip in all four rows as unselected and clears the vehicle beans and the
     * per-level code strings; it does not touch param, which the reset branch of onClick replaces
     * right after.
     */
    private void resetFlowlayout() {
        for (int i = 0; i < carlist.size(); i++) {
            TextView textView = (TextView) carFlowLayout.getChildAt(i).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        // Clearing these beans stops the next vehicle tap from seeing an old selection and writing
        // that bean's type into param.
        for (RadioButtonExtensionBean radioEx : carTepmlist) {
            radioEx.setSelected(false);
        }

        for (int i = 0; i < locationlist.size(); i++) {
            TextView textView = (TextView) locationFlowLayout.getChildAt(i).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        for (int i = 0; i < levellist.size(); i++) {
            TextView textView = (TextView) levelFlowLayout.getChildAt(i).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        // Clearing the per-level codes stops the next level tap from joining codes of levels that
        // are no longer shown as selected.
        strLevel = "";
        strDemo = "";
        strlevel3 = "";
        strlevel2 = "";
        strlevel1 = "";

        for (int i = 0; i < servicelist.size(); i++) {
            TextView textView = (TextView) serviceFlowLayout.getChildAt(i).findViewById(R.id.tv);
            textView.setTextColor(0xFF666666);
            textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

    }

    @Override
    public void onClick(View view) {
        // Reset clears view state and param but leaves the panel open, then reports the fresh
        // param through leftClick.
        if (view.getId() == R.id.tv_reset) {
            resetFlowlayout();
            // Assigns a new object rather than editing the old one, so an object the host received
            // earlier through onMultiSelect keeps its values.
            param = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");

            if (dialogTwoButtonCallBack != null) {
                dialogTwoButtonCallBack.leftClick(param);
            }
        } else if (view.getId() == R.id.tv_confirm_sort) {
            // Confirm closes the panel and passes the param field itself, so the host holds the
            // same object that later chip taps keep editing.
            if (dialogTwoButtonCallBack != null) {
                // dismiss triggers the dismiss listener, so confirming also restores window alpha
                // and calls windowOutClick.
                dismiss();
                dialogTwoButtonCallBack.onMultiSelect(param);
            }
        }

    }

    /**
     * Gives callers the underlying PopupWindow.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Sets the host Activity window's alpha, where 1f is fully opaque and 0f fully transparent;
     * context must be an Activity for the cast.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Anchors the panel directly below the anchor with no offset; focusable lets the popup take
     * key and touch focus, and update applies these flags to the window that is already showing.
     */
    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setFocusable(true);// 获取焦点
        // Outside touches are set not to close the panel; it closes through its own top area,
        // bottom bar, grid taps and confirm.
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    /**
     * Goes through the dismiss listener, so callers of this method also trigger windowOutClick.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Runs after every close, restoring full opacity and notifying the host when a callback is
     * set.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            if (dialogTwoButtonCallBack != null) {
                dialogTwoButtonCallBack.windowOutClick();
            }
        }
    }


    /**
     * Host callbacks: leftClick receives the fresh param after reset, onMultiSelect receives the
     * current param on confirm, and windowOutClick fires on every close.
     */
    public interface DialogTwoButtonCallBack {
        void rightClick(String valueId, String value);

        void leftClick(FilterParam bean);

        void windowOutClick();

        void hideSerchIcon(boolean isHide);

        void onMultiSelect(FilterParam bean);

    }


}
