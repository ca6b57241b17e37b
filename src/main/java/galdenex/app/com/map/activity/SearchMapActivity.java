/*
 * Search screen that merges two sources of places into one list: the app's own backend lookup by
 * name, and AMap POI search. Typing in the keyword box starts a worker thread that, depending on
 * the text length, runs an AMap keyword search, a backend lookup through the presenter, or a 3000
 * m nearby search around coordinates passed in the intent. Results arrive in addStationData and
 * onPoiSearched, which fill mbData (type 0) and mPoiData (type 1) on a new thread.
 * refreshStationData then runs on the main thread and copies both lists, backend first, into
 * mData, which backs the adapter. Tapping a row broadcasts its coordinates and ids and finishes
 * the screen.
 */
package galdenex.app.com.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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

import butterknife.ButterKnife;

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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MapListPresenter is named here as the presenter; getData reaches its getStationList through
 * getMvpPresenter.
 */
@CreatePresenter(MapListPresenter.class)
public class SearchMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener{

    /**
     * These view fields are package-visible so the binder in the same package can assign them
     * directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    RelativeLayout rl_back_left;
    LinearLayout ll_titile_vive;
    //站点
    RecyclerView mRecyclerView;
    //搜索
    EditText edt_keyword;
    RelativeLayout rl_clear_right;
    //缺省页
    LinearLayout ll_empty;

    private MapSiteAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * mData is what the adapter shows and what item clicks index into. It is rebuilt only in
     * refreshStationData.
     */
    private List<StationInfoBean> mData = new ArrayList<StationInfoBean>();
    /**
     * mbData holds backend results (type 0). It is written from worker threads and read on the
     * main thread, so every access synchronizes on the list itself.
     */
    private List<StationInfoBean> mbData =  new ArrayList<StationInfoBean>();
    //高德地图
    private PoiSearch poiSearch;
    /**
     * poiResult keeps the last accepted POI result so the Observable body in onPoiSearched can
     * read it on its own thread.
     */
    private PoiResult poiResult;
    /**
     * query is the most recent POI query; onPoiSearched ignores any result whose query is not
     * equal to it.
     */
    private PoiSearch.Query query;
    //获取站点代码
    private List<StationInfoBean> mPoiData =  new ArrayList<StationInfoBean>();
    /**
     * keyWord is updated on every text change and is read by both search paths when they build
     * their requests.
     */
    private String keyWord = "";
    private int currentPage = 0;//起始页
    /**
     * lp stays null when the intent lacks valid coordinates, and nearby searches then send
     * nothing.
     */
    private LatLonPoint lp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_map);
        //绑定控件
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons are used, and ll_titile_vive is given to ImmersionBar as the title
        // bar so it is offset below the status bar.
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
        // The same settings are reapplied on every resume, so they are restored when the user
        // returns to this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        // 使用线性布局
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);

        //点击条目事件
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row is resolved by position in mData.
                StationInfoBean stationInfoBean = mData.get(pos);
                //回首页
                Intent intent = new Intent("galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED");
                intent.putExtra("code", "0");//标记搜索过来
                intent.putExtra("latitude", stationInfoBean.getStationLat());
                intent.putExtra("longitude", stationInfoBean.getStationLng());
                intent.putExtra("operatorId", stationInfoBean.getOperatorId());
                intent.putExtra("stationId", stationInfoBean.getstationId());
                sendBroadcast(intent);
                finish();
            }
        });

        /**
         * 搜索条件改变事件
         */
        TextWatcher watcher = new TextWatcher() {
            //输入键盘的字符改变前调用的方法，例如如果改变前输入框有3个字符，
            //你输入了一个字符，就会调用这两个方法。
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            //输入键盘的字符改变后调用的方法。
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            //输入键盘的字符改变后后调用的方法。
            public void afterTextChanged(final Editable s) {
                // keyWord is set on the UI thread before the worker thread starts, so the requests
                // built there read the new text.
                keyWord = s.toString();
                // A new thread is started for each text change. The AMap search itself is
                // asynchronous and reports back on onPoiSearched.
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // With "abc" (3 or more characters), both the POI keyword search
                                // and the backend lookup run. With "ab", backend results are
                                // cleared and only the POI keyword search runs. With "", backend
                                // results are cleared and a nearby search around lp runs.
                                if(s.length() >= 3){
                                    //搜索高德地图
                                    doSearchQuery();
                                    //搜索接口
                                    getData();
                                }else{
                                    if(TextUtils.isEmpty(s)){
                                        // Clearing mbData does not redraw the list; the cleared
                                        // state shows when the next POI result reaches
                                        // refreshStationData.
                                        synchronized (mbData) {
                                            mbData.clear();
                                        }
                                        //搜索高德地图
                                        doAroundSearchQuery();
                                    }else {
                                        synchronized (mbData) {
                                            mbData.clear();
                                        }
                                        //搜索高德地图
                                        doSearchQuery();
                                    }
                                }
                            }
                        }
                ).start();
            }
        };
        edt_keyword.addTextChangedListener(watcher);
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // currentPage is only ever set to 0, so only the first page is requested, capped at 20
        // items.
        currentPage = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查第一页
        query.setPageNum(currentPage);
        // A fresh PoiSearch is built for each query; searchPOIAsyn returns at once, and the result
        // comes back on onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 附近poi搜索
     */
    protected void doAroundSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Without coordinates nothing is sent, so earlier POI results stay in mPoiData.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The bound is a circle of 3000 m around lp; passing true asks AMap to sort the
            // results by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));// 设置搜索区域为以lp点为圆心，其周围3000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    protected void initData() {
        // Coordinates arrive as strings. A missing extra or an unparsable value throws inside
        // parseDouble and is swallowed, leaving lp null. For example, "31.2" and "121.5" give a
        // point at latitude 31.2, longitude 121.5.
        try{
            String lat = getIntent().getStringExtra("latitude");
            String lng = getIntent().getStringExtra("longitude");
            lp = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
        }catch (Exception e){ }
    }

    @Override
    protected void setData() {
        // The screen opens with a nearby search using the empty keyWord, so POIs around lp are
        // listed before anything is typed.
        if(lp != null)
            //搜索高德地图
            doAroundSearchQuery();
    }

    /**
     * onClick is reached through the binder's listeners on the back and clear views.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            //清空搜索关键字
            case R.id.rl_clear_right:
                // setText("") also fires the TextWatcher. Its empty branch clears mbData and
                // starts a nearby search on its own thread, in addition to the one started below.
                edt_keyword.setText("");
                hideSoftInput(v);
                synchronized (mbData) {
                    mbData.clear();
                }
                //搜索高德地图
                doAroundSearchQuery();
                break;
        }
    }

    /**
     * 刷新界面
     */
    private void refreshStationData(){
        // mData is rebuilt in order: backend items first, then POI items, so type 0 rows always
        // list above type 1 rows. Each source is copied under its own lock, so a worker refilling
        // that list cannot change it mid-copy.
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        //站点
        synchronized (mbData) {
            if(mbData.size() > 0)
                mData.addAll(mbData);
        }
        synchronized (mPoiData) {
            if(mPoiData.size() > 0)
                mData.addAll(mPoiData);
        }
        // When both sources are empty, ll_empty is shown and the keyboard is hidden; otherwise
        // ll_empty is hidden.
        if(mData.size() == 0){
            ll_empty.setVisibility(View.VISIBLE);
            //隐藏键盘
            hideSoftInput(edt_keyword);
        }else
            ll_empty.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void addData(MapFeed mapFeed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }

    //自己搜索控制台的数据
    @Override
    public void addStationData(final StationFeed feed) {
        // Old backend results are dropped at once. If feed has null data, no refresh is scheduled,
        // and the change shows only after the next POI result.
        synchronized (mbData) {
            mbData.clear();
        }
        if (feed.getData() != null) {
            // onError is empty, so a failure in the tagging step leaves the list as it was.
            final Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    //刷新页面
                    refreshStationData();
                }
                @Override
                public void onError(Throwable throwable) {
                }
                @Override
                public void onNext(Boolean string) {
                }
            };
            Observable.OnSubscribe<Boolean> subscribe = new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(final Subscriber<? super Boolean> subscriber) {
                    // Every backend item is tagged type 0 before it is added, which marks it as
                    // apart from the AMap items tagged 1.
                    if(feed.getData().size() > 0){
                        //0.自己库里的站点 1.高德地图的站点
                        for(StationInfoBean siteInfoBean : feed.getData()){
                            siteInfoBean.setType(0);
                        }
                        synchronized (mbData) {
                            mbData.addAll(feed.getData());
                        }
                    }
                    subscriber.onCompleted();
                }
            };
            // Tagging and copying run on a new thread. observeOn moves onCompleted, and with it
            // refreshStationData, onto the main thread, where the views are touched.
            Observable observable = Observable.create(subscribe)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(subscriber);
        }
    }

    @Override
    public void showErrorMsg(String tips, String errText) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String txt) {

    }

    @Override
    public void showLoading(String loadingStr, int loadingType) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * 控制台数据
     */
    private void getData(){
        // The typed text is sent as stationName, with the parameters prepared by
        // SignUtils.getParams using an empty second argument.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("stationName", keyWord);
        getMvpPresenter().getStationList("rest/app/v3/common/getStationList", SignUtils.getParams(maps, ""));
    }

    /**
     * POI搜索
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only a successful result for the current query is used. Failures and results for other
        // queries are dropped silently, leaving mPoiData unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    //缓存地图站点
                    final Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            //刷新页面
                            refreshStationData();
                        }
                        @Override
                        public void onError(Throwable throwable) {
                        }
                        @Override
                        public void onNext(Boolean string) {
                        }
                    };
                    Observable.OnSubscribe<Boolean> subscribe = new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(final Subscriber<? super Boolean> subscriber) {
                            // Each PoiItem becomes a bean: the title becomes the name; the address
                            // joins district name, business area and snippet with no separator
                            // (for example "A" + "B" + "C" gives "ABC"); the coordinates become
                            // decimal strings; and the type is set to 1.
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            synchronized (mPoiData) {
                            // The list is cleared and refilled inside one lock, so
                            // refreshStationData never copies a half-built list. A null or empty
                            // page leaves it empty.
                            mPoiData.clear();
                            if (poiItems != null && poiItems.size() > 0) {
                                for (PoiItem poi : poiItems) {
                                    StationInfoBean stationInfoBean = new StationInfoBean();
                                    //获取站点名称
                                    stationInfoBean.setStationName(poi.getTitle());
                                    //地址
                                    stationInfoBean.setAddress(poi.getAdName()+poi.getBusinessArea()+poi.getSnippet());
                                    stationInfoBean.setStationLng(String.valueOf(poi.getLatLonPoint().getLongitude()));
                                    stationInfoBean.setStationLat(String.valueOf(poi.getLatLonPoint().getLatitude()));
                                    //类型
                                    stationInfoBean.setType(1);
                                    mPoiData.add(stationInfoBean);
                                }
                            }
                            }
                            // onCompleted fires even when there are no POIs, so the refresh can
                            // show the empty page.
                            subscriber.onCompleted();
                        }
                    };
                    Observable observable = Observable.create(subscribe)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                    observable.subscribe(subscriber);
                }
            }
        }
    }

    /**
     * POI详情搜索
     * @param poiItem
     * @param rCode
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
