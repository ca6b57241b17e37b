/*
 * Lets the user search for stations near a location, merging two sources into one list: stations
 * from the app's backend and places from AMap POI search. initData reads the start coordinates
 * from the Intent, and setData runs a 3000 m around search. Each change to edt_keyword then picks
 * a keyword POI search, a backend search or an around search, depending on the text length. POI
 * results fill mPoiData and backend results fill mbData; refreshStationData rebuilds mData, the
 * list the adapter shows, from both. Tapping a row opens SearchSiteActivity with the origin and
 * the chosen station's coordinates.
 */
package galdenex.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.adapter.MapSiteAdapter;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.bean.StationInfoBean;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.SignUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索站点
 */
@CreatePresenter(MapListPresenter.class)
public class SearchSiteByMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener {
    @Bind(R.id.rl_back_left)
    RelativeLayout rl_back_left;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Bind(R.id.edt_keyword)
    EditText edt_keyword;
    @Bind(R.id.rl_clear_right)
    RelativeLayout rl_clear_right;

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    /***适配器*/
    private MapSiteAdapter mAdapter;
    /***数据*/
    private List<StationInfoBean> mData = new ArrayList<>();

    /***线上数据*/
    private List<StationInfoBean> mbData = new ArrayList<>(); //后台

    /**
     * Filled only from accepted onPoiSearched results and tagged type 1, while backend entries in
     * mbData are tagged type 0.
     */
    private List<StationInfoBean> mPoiData = new ArrayList<>(); //高德

    private PoiSearch poiSearch;
    /**
     * Holds the latest POI query sent. onPoiSearched compares each result's query with it, so
     * replacing it causes results of older searches to be dropped.
     */
    private PoiSearch.Query query;
    /***高德*/
    private PoiResult poiResult;// poi返回的结果

    private String keyWord = "";
    /**
     * Reset to 0 before every search and used as the page number, so only the first page of at
     * most 20 items is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数


    private LinearLayoutManager mLayoutManager;

    //中心点坐标类，设置要搜索点的维度和经度
    private LatLonPoint lp=null;

    /**
     * Kept as the strings read from the Intent so they can be passed on unchanged to
     * SearchSiteActivity.
     */
    private String latitude = "";//维度
    private String longitude = "";// 经度
    private String cityCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled if the base class uses them while it is being created.
        setContentView(R.layout.activity_search_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }


    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);

        // RecyclerView 设置 LayoutManager , 如 LinearLayoutManager、GridLayoutManager、StaggeredGridLayoutManager
        // 此处以 LinearLayoutManager 为例
        mRecyclerView.setLayoutManager(mLayoutManager);

        // RecyclerView的增加和删除动画。
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter is built on mData, which refreshStationData refills before notifying, so the
        // item click below reads the bean at the clicked position from mData.
        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                StationInfoBean stationInfoBean = mData.get(position);

                Intent intent = new Intent(SearchSiteByMapActivity.this, SearchSiteActivity.class);
                // The origin goes out as the strings read from the Intent, and the destination as
                // the bean's string coordinates, which both sources fill.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("destinationLat", stationInfoBean.getStationLat());
                intent.putExtra("destinationLng", stationInfoBean.getStationLng());
                intent.putExtra("stationName",stationInfoBean.getStationName());
                startActivity(intent);
            }
        });

        TextWatcher cancelTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                keyWord = s.toString();
                // The searches are started on the main thread per keystroke and run asynchronously, so
                // several can be in flight; only the POI result whose query equals the latest one is shown.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // s is read on the main thread before afterTextChanged returns, so it
                        // reflects the text at the keystroke.
                        if (s.length() >= 3) {
                            doSearchQuery();

                            getData();
                        } else if (TextUtils.isEmpty(s)) {

                            // Clearing mbData does not redraw the list by itself;
                            // refreshStationData is called only from the backend and POI result
                            // handlers.
                            mbData.clear();
                            doAroundSearchQuery();
                        }else{
                            mbData.clear();
                            doSearchQuery();
                        }

                    }
                });

                thread.run();
            }
        };

        edt_keyword.addTextChangedListener(cancelTextWatcher);
    }

    protected void doSearchQuery() {
        currentPage = 0;

        // Reads MainActivity.cityCode at call time, not the cityCode field, and sets no bound, so
        // this is a plain keyword search.
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        query.setPageSize(20);// 设置每页最多返回多少条poiitem

        query.setPageNum(currentPage);// 设置查第一页

        // The query field is replaced before the search starts, which is what makes results from
        // earlier searches fail the equality check in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    /**
     * 开始进行poi搜索
     */
    protected void doAroundSearchQuery() {
        currentPage = 0;

        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        query.setPageSize(20);// 设置每页最多返回多少条poiitem

        query.setPageNum(currentPage);// 设置查第一页

        // query is replaced even when lp is null. A pending result from an earlier search then no
        // longer matches and is discarded, while no new search starts, so the list keeps its last
        // contents.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));
            // 设置搜索区域为以lpPoint为圆心，其周围3000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Runs before setData, which relies on lp being set here.
        try {
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");

            // Double.parseDouble throws on a missing (null) or non-numeric extra. The catch then
            // leaves lp null, which turns off every around search, and leaves cityCode unassigned.
            lp = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));

            cityCode = MainActivity.cityCode;
        }catch (Exception e){

        }
    }

    @Override
    protected void setData() {
        // Without a location the list stays empty until the user types.
        if (lp != null) {
            doAroundSearchQuery();
        }
    }

    @OnClick({R.id.rl_back_left, R.id.rl_clear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.rl_clear_right:
                // setText("") also fires afterTextChanged with empty text, which already clears
                // mbData and starts an around search; the lines below then repeat both steps.
                edt_keyword.setText(""); //清空。
                hideSoftInput(view);
                mbData.clear();
                doAroundSearchQuery();
                break;

        }
    }

    private void refreshStationData() {

        // The list is emptied and the adapter notified before refilling, then notified again once
        // both sources are added.
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();


        //先添加线上的
        if (mbData.size() > 0) {
            mData.addAll(mbData);
        }

        //在添加线下
        if (mPoiData.size() > 0) {
            mData.addAll(mPoiData);
        }

        // The empty view and keyboard hiding apply only when both sources are empty, not when just
        // one of them is.
        if (mPoiData.size() == 0 && mbData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            hideSoftInput(edt_keyword);
        }else{
            ll_empty.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void addStationData(final StationFeed feed) {
        // mbData is cleared even when the feed has no data, but the list is refreshed only when
        // data is non-null. In that case the old backend rows stay on screen until the next POI
        // result.
        mbData.clear();

        if (feed.getData() != null) {
            // subscribeOn and observeOn both use the main thread, so the copy and then
            // refreshStationData, via onCompleted, run there in that order. onNext is never
            // emitted.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {

                    if (feed.getData().size() > 0) {
                        for (StationInfoBean li : feed.getData()) {
                            // Type 0 marks backend entries, matching the type 1 given to POI
                            // places in onPoiSearched.
                            li.setType(0);//一个是0
                        }
                        mbData.addAll(feed.getData());
                    }

                    subscriber.onCompleted();
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            refreshStationData();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean value) {
                        }
                    });
        }
    }


    private void getData() {

        HashMap<String, String> maps = new HashMap<>();
        // keyWord holds the text from the last keystroke and is sent as the stationName filter.
        maps.put("stationName", keyWord);

        // The request parameters are built by SignUtils.getParams from this map.
        getMvpPresenter().getStationList("rest/app/v3/common/getStationList", SignUtils.getParams(maps, ""));


    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A result is used only when the call succeeded, the result carries its query, and that
        // query equals the one in the query field.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;

                    Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            // Because currentPage is always 0, this is the first page, so at most
                            // 20 items.
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                            mPoiData.clear();

                            if (poiItems != null && poiItems.size() > 0) {

                                for (PoiItem poiItem : poiItems) {

                                    StationInfoBean siteInfoBean = new StationInfoBean();
                                    siteInfoBean.setStationName(poiItem.getTitle());
                                    // The address joins the area name, business area and snippet
                                    // with no separator between them.
                                    siteInfoBean.setAddress(poiItem.getAdName() + poiItem.getBusinessArea() + poiItem.getSnippet());
                                    siteInfoBean.setStationLng(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                                    siteInfoBean.setStationLat(String.valueOf(poiItem.getLatLonPoint().getLatitude()));

                                    // Type 1 marks entries from AMap, kept apart from the backend
                                    // entries with type 0.
                                    siteInfoBean.setType(1);
                                    mPoiData.add(siteInfoBean);

                                }
                            }

                            subscriber.onCompleted();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onCompleted() {
                                    refreshStationData();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean value) {
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void addData(MapFeed feed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showErrorMsg(String errorCode, String detailMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void showMsg(String msgCode) {

    }


    @Override
    public void showLoading(String tag, int code) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed basefeed) {

    }
}
