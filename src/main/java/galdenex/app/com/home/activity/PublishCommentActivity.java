/*
 * Collects a rating, review text, optional tags and up to four photos for a station or operator,
 * and submits them in one request whose parameters SignUtils.getParams builds with the stored
 * session id. Each star row reports through starNumber, which stores a 1–5 grade string and shows
 * its label. A new total score also requests the tag list for that grade, and succeed either
 * rebuilds the tag flow layout or, for any other response, closes the screen. Photos from the
 * camera, the gallery or the multi-image selector are compressed with Luban into getPath() and
 * handed to the presenter's submitCertifications. getFilepath and deleteLine keep imageList, the
 * grid and the remaining-slot count imgQianshouCount in step, and the submit click passes isAllow
 * before saveComment joins grades, content, selected tag ids and image paths.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.PermissionHelper;
import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.ToastUtils;
import business.com.commonutils.Tools;
import business.com.commonutils.getPhotoFromPhotoAlbum;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.adapter.GridViewUploadBillsAdapter;
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.StarLayoutOld;
import galdenex.app.com.view.dialog.PhotoDialogFragment;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for rating a station or operator: four star rows set the grade strings, up to imgCount
 * photos are compressed and uploaded, and saveComment posts everything. netType records
 * whether the last request was the tag list (0) or the save (1).
 */
@CreatePresenter(UserPresenter.class)
public class PublishCommentActivity extends BaseActivity<IUserMvpView , UserPresenter>
                implements  IUserMvpView, StarLayoutOld.IStarOnclick , GridViewUploadBillsAdapter.DeleteCallBackQianShou , PhotoDialogFragment.OnClicTakePhotookListener{
    /**
     * Used only as the fragment tag when billsHandle shows PhotoDialogFragment.
     */
    private static final String TAG = "PhotoDialogFragment";

    /**
     * These sixteen fields are written by PublishCommentActivity$$ViewBinder during
     * ButterKnife.bind and cleared by its unbind. They stay package-private so the binder, in the
     * same package, can assign them.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    StarLayoutOld ll_stars_totalpoints;
    StarLayoutOld ll_stars_price;
    StarLayoutOld ll_stars_server;
    StarLayoutOld ll_stars_env;
    EditText edt_feedback;
    TextView tv_content_sum;
    TextView tv_img_sum;
    TextView tv_stars_totalpoints;
    TextView tv_stars_server;
    TextView tv_stars_price;
    TextView tv_stars_env;
    LinearLayout ll_tag;
    CheckEditTextEmptyButton cbLogin;
    GridView gv_signfor_bills;
    /**
     * Fixed photo cap. It is shown as the starting remaining count and compared with
     * imageList.size() to decide whether a grid tap previews or adds. deleteLine also uses it as
     * the ceiling when it gives a slot back.
     */
    private int imgCount = 4;
    /**
     * Remaining photo slots, shown in tv_img_sum. getFilepath lowers it to no less than 0, and
     * deleteLine raises it to no more than imgCount. It also caps how many images addImage lets
     * the selector return. Example: after three uploaded paths it is 1, and deleting one makes it
     * 2.
     */
    private int imgQianshouCount = 4;
    private GridViewUploadBillsAdapter signforAdapter;
    /**
     * Uploaded image paths, in arrival order. The grid adapter is built on this same list and
     * refreshed with it after each change, and saveComment joins it into imgUrls.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Number of compressions in the current multi-select batch that can still succeed. Each
     * failure lowers it so the send check can match the success count.
     */
    private int uploadingCount = 0;
    /**
     * Number of results still awaited before the progress dialog closes. It is set to the batch
     * size when a batch starts and decremented by getFilepath and by compressFailed(true).
     */
    private int uploadingCountTemp = 0;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Camera and gallery request codes. They must differ from imgType, the request code addImage
     * uses, because onActivityResult sends every other code to the multi-select branch.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * Capture target. It is created in autoObtainCameraPermission before the permission check, so
     * doNext can reuse the same file once permission arrives, and the CODE_CAMERA_REQUEST branch
     * reads it again for compression.
     */
    private File fileUri = null;
    private int TAKE_PHOTO_TYPE = 0;
    private boolean isDontAskagain = true;
    private Uri imageUri;
    /**
     * Type last passed to deleteLine. addImage uses it as its request code and applies the
     * selector's count limit only when it is 0.
     */
    private int imgType = 0;
    private boolean isOperatePicture = true;
    /**
     * Paths of the batch being compressed. A single camera or gallery image resets it to one
     * entry, so uploadingCountTemp becomes 1.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    private FlowLayout serviceFlowLayout;
    private List<String> servicelist;
    /**
     * Tags from the latest tag response. Flow layout position i stands for mList.get(i), and
     * saveComment reads each bean's selected flag. succeed replaces the whole list on each tag
     * response, so selections made on the old beans no longer count.
     */
    private List<TagBean> mList = new ArrayList<TagBean>();
    private int netType = 0;
    //评价类型(0：站点，1：运营商)	默认为1
    private String tagType = "1";
    // 综合评分 (1-5)
    private String score = "";
    // 价格评分 (1-5)
    private String priceGrade = "";
    // 服务评分 (1-5)
    private String serverGrade = "";
    // 环境评分 (1-5)
    private String envGrade = "";
    // 评论内容
    private String content = "";
    // 标签ID (多个逗号分隔)
    private String tagIds = "";
    // 评论图片 (多个逗号分隔)
    private String imgUrls = "";


    private String operatorId;
    private String stationId;
    /**
     * initData overwrites orderId and vcTitle with intent extras. getStringExtra returns null for
     * a missing key, so these empty defaults do not last past initData.
     */
    private String orderId = "";
    private String vcTitle = "";
    /**
     * Set to "0" in initView and to "1" once a non-tag response reaches succeed.
     */
    private String isSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set and the views bound before super.onCreate. The fields are then already
        // assigned if the base class's onCreate reaches the init hooks overridden here, such as
        // initImmersionBar, which uses ll_titile_vive.
        setContentView(R.layout.activity_publishcomment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar makes ImmersionBar offset ll_titile_vive by the status bar height, so the title
        // sits below the status bar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, including returns from the camera, gallery, selector and
        // preview screens started here.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    @Override
    public void close() {

    }

    @Override
    public void takeClose() {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // The dialog is dismissed only while the activity is alive; the empty branch skips that
        // when it is gone or finishing. The toast is shown either way, so any pending upload
        // dialog also ends on an error.
        if (activity == null || activity.isFinishing()) {
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        ToastUtil.showShort(PublishCommentActivity.this, msg);
    }

    @Override
    public void getUser(Feed<UserInfoBean> data) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> data) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        // One succeed() callback serves both requests, so each response is told apart by its
        // type rather than by which request was sent last.
        if(feed instanceof TagFeed){
            TagFeed tagFeed = (TagFeed) feed;
            // A null or empty tag list hides the tag area; otherwise the area is shown and rebuilt
            // from the new list.
            mList = tagFeed.getData();
            if(mList!=null){
                if(mList.size()>0){
                    ll_tag.setVisibility(View.VISIBLE);
                    onRefreshView();
                }else{
                    ll_tag.setVisibility(View.GONE);
                }
            }else{
                ll_tag.setVisibility(View.GONE);
            }
        }else{
            // Every response that is not a TagFeed is handled as the save result: the server
            // message is toasted and the screen closes.
            isSave = "1";
            ToastUtil.showShort(PublishCommentActivity.this,feed.getMsg());
            finish();
        }
    }

    @Override
    public void getCancelAccountCheck(BaseFeed data) {

    }

    @Override
    public void logout(BaseFeed data) {

    }


    @Override
    protected void initTitle() {
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        // The left title button closes the screen without saving.
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        isSave = "0";
        // Every row starts at "0" and reports to this activity with its own type: 0 total, 1
        // price, 2 server, 3 environment. starNumber uses that type to choose the label view and
        // the grade field.
        ll_stars_totalpoints.setStarNumber("0", 100);
        ll_stars_totalpoints.setStarModel(2);
        ll_stars_totalpoints.starOnclickListener(this, 0);

        ll_stars_price.setStarNumber("0", 100);
        ll_stars_price.setStarModel(2);
        ll_stars_price.starOnclickListener(this, 1);

        ll_stars_server.setStarNumber("0", 100);
        ll_stars_server.setStarModel(2);
        ll_stars_server.starOnclickListener(this, 2);

        ll_stars_env.setStarNumber("0", 100);
        ll_stars_env.setStarModel(2);
        ll_stars_env.starOnclickListener(this, 3);

        edt_feedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content tracks the text on every change, so saveComment reads the latest input
                // without touching the view.
                content = edt_feedback.getText().toString();
                // The counter shows 200 minus the current length: 30 characters show 170, and an
                // empty field shows 200.
                if(s.length()>0){
                    int curCount  = 200 - s.length();
                    tv_content_sum.setText(String.valueOf(curCount));
                }else{
                    tv_content_sum.setText("200");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    @Override
    protected void initData() {
        // Extras are read by key from the launching intent: operatorId, stationId, orderId and
        // title. A missing one is null, and saveComment puts it into the request map as it is.
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
        vcTitle = getIntent().getStringExtra("title");
        title.setTitle(this.vcTitle);
    }

    @Override
    protected void setData() {
        // Only the photo grid needs setup here. Tags load later, after the first total score is
        // tapped.
        billsHandle();
    }

    public void onClick(View view) {
        // The view binder wires only cb_login to this method; any other id falls through to the
        // empty default.
        switch (view.getId()) {
            case R.id.cb_login:
                if (isAllow()) {
                    saveComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the total score is required; price, service, environment, text, tags and photos may all
     * be empty. If anything inside the try throws, the trace is printed and the method still
     * returns true.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(score)) {
                Toast.makeText(this, "请为此站点打分", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取标签列表
     */
    private void getData() {
        // The tag request sends tagType and the current score as tagGrade, so tapping four stars
        // on the total row asks for grade "4" tags. The answer arrives in succeed as a TagFeed.
        netType = 0;
        DataManagementCenter center = new DataManagementCenter(this);
        // The session id is read from shared preferences through DataManagementCenter. It is
        // passed with the map to SignUtils.getParams, which builds the request parameters.
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap();
        paramsMap.put("tagType", this.tagType);/*评价类型(0：站点，1：运营商)	默认为1*/
        paramsMap.put("tagGrade", String.valueOf(this.score));/*评价等级(0-5)*/
        getMvpPresenter().getTagList("rest/app/v3/common/getTagList",SignUtils.getParams(paramsMap,sessionId));
    }

    /**
     * 新增评论
     */
    private void saveComment() {
        netType = 1;
        DataManagementCenter center = new DataManagementCenter(this);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("operatorId", operatorId);/*运营商id*/
        paramsMap.put("stationId", stationId);/*电站id*/
        paramsMap.put("orderId",orderId);
        paramsMap.put("score",score);/*综合评分 (1-5)*/
        paramsMap.put("priceGrade",priceGrade);/*价格评分 (1-5)*/
        paramsMap.put("serverGrade",serverGrade);/*服务评分 (1-5)*/
        paramsMap.put("envGrade",envGrade);/*环境评分 (1-5)*/
        paramsMap.put("content",content);/*评论内容*/
        // The map is filled before this check, but nothing is sent when all five inputs are empty.
        // When the call comes through onClick, isAllow has already required score, so the check
        // passes there.
        if(TextUtils.isEmpty(score)&&TextUtils.isEmpty(priceGrade)&&TextUtils.isEmpty(serverGrade)&&TextUtils.isEmpty(envGrade)&&TextUtils.isEmpty(content)){
            return;
        }
        // tagIds is rebuilt on every call, so repeated taps do not append the same ids twice. Each
        // selected id is followed by a comma: ids 3 and 7 give "3,7,". trim() removes only
        // whitespace, so the trailing comma is sent.
        tagIds = "";
        if(mList!=null&&mList.size()>0){
            for(TagBean bean : mList){
                if(bean.isSelected()){
                    tagIds += (bean.getTagId()+",");
                }
            }
        }
        paramsMap.put("tagIds",tagIds.trim());/*标签ID(多个使用逗号分隔)*/
        // This local hides the imgUrls field, which keeps its empty value. Paths are joined the
        // same way as tags: a.jpg and b.jpg give "a.jpg,b.jpg,", and no photos give "".
        String imgUrls = "";
        if(imageList!=null && imageList.size()>0){
            for (String url : imageList){
                imgUrls += (url+",");
            }
        }
        paramsMap.put("imgUrls",imgUrls);
        // The reply reaches the non-tag branch of succeed, which toasts the message and closes the
        // screen.
        getMvpPresenter().post("rest/app/v3/station/saveComment",SignUtils.getParams(paramsMap,sessionId));
    }

    @Override
    public void getFilepath(String imgPath) {
        // Each path uses one slot. The count stops at 0, but the path is still added below.
        if (imgQianshouCount > 0) {
            imgQianshouCount = imgQianshouCount - 1;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        // The dialog closes and the success toast appears once per batch, when the last awaited
        // result arrives. A batch of three lowers uploadingCountTemp 3→2→1→0 and toasts on the
        // third; a call made while it is already 0 also toasts.
        if (uploadingCountTemp > 0) {
            uploadingCountTemp--;
        }
        if (uploadingCountTemp == 0) {
            if (activity == null || activity.isFinishing()) {

            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            ToastUtil.showShort(PublishCommentActivity.this, "上传成功");
        }
        // imageList grows on every call, independent of the slot count. The adapter is given the
        // same list to redraw.
        imageList.add(imgPath);
        signforAdapter.setData(imageList);
    }

    @Override
    public void starNumber(int startNum, int type) {
        // Counts 1 to 5 get a label with the score in parentheses. Any other count leaves the
        // label empty but still stores the number; for example, 0 becomes grade "0".
        String grade = "";
        if (startNum == 1) {
            grade = "很差(" + startNum + "分)";
        } else if (startNum == 2) {
            grade = "差(" + startNum + "分)";
        } else if (startNum == 3) {
            grade = "一般(" + startNum + "分)";
        } else if (startNum == 4) {
            grade = "好(" + startNum + "分)";
        } else if (startNum == 5) {
            grade = "很好(" + startNum + "分)";
        }
        if(type==0){
            tv_stars_totalpoints.setText(grade);
            // Only the total row reloads tags, and only after score is updated, so getData sends
            // the new grade.
            score = String.valueOf(startNum);
            getData();// 获取标签
        }else if(type==1){
            tv_stars_price.setText(grade);
            priceGrade = String.valueOf(startNum);
        }else if(type==2){
            tv_stars_server.setText(grade);
            serverGrade = String.valueOf(startNum);
        }else if(type==3){
            tv_stars_env.setText(grade);
            envGrade = String.valueOf(startNum);
        }
    }

    /**
     * 增加商品服务标签
     */
    private void onRefreshView() {
        // Tag names are copied in mList order, so a flow layout position indexes straight into
        // mList.
        servicelist = new ArrayList<>();
        for (TagBean bean : mList) {
            servicelist.add(bean.getTagName());
        }
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String item) {
                holder.setText(R.id.tv, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                // Each tap flips the bean's selected flag and restyles the matching child to the
                // selected or unselected look. This relies on the child index being equal to the
                // adapter position.
                TagBean bean = mList.get(position);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    TextView tv = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    tv.setTextColor(0xff666666);
                    tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {
                    bean.setSelected(true);
                    TextView tv = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    tv.setTextColor(0xff5fad4a);
                    tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.flowlayout_item_layout;
            }
        };
        ((FlowLayout) findViewById(R.id.fl_service)).setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = findViewById(R.id.fl_service);

    }

    private void billsHandle() {
        // The counter starts at imgCount and the adapter at imgQianshouCount; both are 4 here.
        // From then on, only the slot count changes the counter.
        tv_img_sum.setText(String.valueOf(imgCount));
        // The adapter shares imageList and reports deletions to deleteLine through the callback
        // registered next. deleteLine acts only on type 0.
        signforAdapter = new GridViewUploadBillsAdapter(PublishCommentActivity.this, imageList, imgQianshouCount , 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        signforAdapter.setDeleteCallBack(PublishCommentActivity.this);
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that Tools.isFastDoubleClick reports as a fast double click are ignored.
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // With all imgCount photos present, every cell opens the preview. Otherwise
                // position 0 opens the photo dialog and other positions open the preview.
                if (imageList.size() == imgCount) {
                    // The preview gets a copy of imageList wrapped in one BillInfoBean inside a
                    // BillInfoResult. ViewLargerImageActivity is given position 0, whichever cell
                    // was tapped.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String url : imageList) {
                        imgList.add(url);
                    }
                    List<BillInfoBean> listone = new ArrayList<>();
                    BillInfoBean billInfoBean = new BillInfoBean();
                    billInfoBean.setBillCount(String.valueOf(imgList.size()));
                    billInfoBean.setImages(imgList);
                    billInfoBean.setBillName("图片浏览");
                    listone.add(billInfoBean);

                    ArrayList<String> imageLists = new ArrayList<>();
                    imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

                    List<BillInfoBean> listone1 = new ArrayList<>();
                    BillInfoBean billInfoBean1 = new BillInfoBean();
                    billInfoBean1.setBillCount("2");
                    billInfoBean1.setImages(imgList);
                    billInfoBean1.setBillName("test02");
                    listone1.add(billInfoBean1);

                    BillInfoResult result = new BillInfoResult();
                    List<BillInfoBean> list = new ArrayList<>();
                    list.addAll(listone);
                    result.setBills(list);
                    Intent intentsss = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
                    intentsss.putExtra("imgType", "2");
                    intentsss.putExtra("certificateType", "1");
                    intentsss.putExtra("billInfoResult", result);
                    intentsss.putExtra("imgPath", "");
                    intentsss.putExtra("position", 0);
                    startActivity(intentsss);
                } else {
                    if (position == 0) {
                        if (imageList.size() < imgCount) {
                            // PhotoDialogFragment gets this activity as its listener; takePhoto
                            // and checkPhoto here start the camera and gallery paths.
                            PhotoDialogFragment.newInStance().setClicTakePhotookListener(PublishCommentActivity.this).show(getSupportFragmentManager(), TAG);
                        } else {
                            ToastUtil.showShort(PublishCommentActivity.this, "最多只能上传" + imgCount + "张照片!");
                        }
                    } else {
                        ArrayList<String> imgList = new ArrayList<>();
                        for (String url : imageList) {
                            imgList.add(url);
                        }
                        List<BillInfoBean> listone = new ArrayList<>();
                        BillInfoBean billInfoBean = new BillInfoBean();
                        billInfoBean.setBillCount(String.valueOf(imgList.size()));
                        billInfoBean.setImages(imgList);
                        billInfoBean.setBillName("图片浏览");
                        listone.add(billInfoBean);
                        ArrayList<String> imageLists = new ArrayList<>();
                        imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                        imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                        List<BillInfoBean> listone1 = new ArrayList<>();
                        BillInfoBean billInfoBean1 = new BillInfoBean();
                        billInfoBean1.setBillCount("2");
                        billInfoBean1.setImages(imgList);
                        billInfoBean1.setBillName("test02");
                        listone1.add(billInfoBean1);
                        BillInfoResult result = new BillInfoResult();
                        List<BillInfoBean> list = new ArrayList<>();
                        list.addAll(listone);
                        result.setBills(list);
                        Intent intentsss = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
                        intentsss.putExtra("imgType", "2");
                        intentsss.putExtra("certificateType", "1");
                        intentsss.putExtra("billInfoResult", result);
                        intentsss.putExtra("imgPath", "");
                        intentsss.putExtra("position", 0);
                        startActivity(intentsss);
                    }
                }
            }
        });
    }

    @Override
    public void deleteLine(int position, int type) {
        // Deleting gives a slot back, up to imgCount, and removes the path if position is inside
        // the list; the slot is returned before that range check. Example: three photos with 1
        // slot left, delete position 1 → 2 slots and two photos.
        imgType = type;
        if (isOperatePicture) {
            if (0 == type) {
                if (imageList.size() > 0) {
                    if (imgQianshouCount < imgCount && imgQianshouCount >= 0) {
                        imgQianshouCount = imgQianshouCount + 1;
                        tv_img_sum.setText(String.valueOf(imgQianshouCount));
                    }
                    if (imageList.size() > position) {
                        imageList.remove(position);
                        signforAdapter.setData(imageList);
                    }
                }
            }
        }
    }

    @Override
    public void takePhoto() {
        // Camera path: check permission, then capture into a new timestamped file.
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        // Gallery path: with all three permissions held it goes to autoObtainStoragePermission.
        // Otherwise PermissionHelper requests them, and doNext continues under
        // STORAGE_PERMISSIONS_REQUEST_CODE.
        TAKE_PHOTO_TYPE = 2;
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionHelper.checkingPermission(this, permission)) {
            autoObtainStoragePermission();
        } else {
            PermissionHelper.requestPermissions(this, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // super runs first, then doNext continues whichever flow asked for the permissions.
        super.onRequestPermissionsResult(i, strings, ints);
        doNext(i, strings, ints);
    }

    private void doNext(int requestCode, String[] per, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // Only grantResults[0] is checked, which is CAMERA in the array
                // autoObtainCameraPermission requests. The capture then uses the fileUri created
                // before the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(PublishCommentActivity.this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // The storage case reads the current READ_EXTERNAL_STORAGE state rather than
                // grantResults, so the order of the requested permissions does not matter.
                if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    autoObtainStoragePermission();
                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打操作SDCard！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts; a read-only or absent card returns false.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }
    private void autoObtainCameraPermission() {
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");

        // 0 is PERMISSION_GRANTED. If camera or read-storage permission is missing, all three
        // permissions are requested and doNext resumes the capture. The toast shows only when the
        // camera permission was denied before.
        if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.CAMERA) != 0 || ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(PublishCommentActivity.this, Manifest.permission.CAMERA)) {
                ToastUtils.getInstance(PublishCommentActivity.this).show("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(PublishCommentActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(PublishCommentActivity.this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
            }
        }
    }
    /**
     * 获取当前系统时间
     */
    private String getNowTime() {
        Date now = new Date(System.currentTimeMillis());
        // MMddHHmmssSS gives month, day, hour, minute, second and milliseconds. SS pads
        // milliseconds to two digits but prints three above 99, so 7 ms ends in "07" and 345 ms in
        // "345", making names of 12 or 13 digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return simpleDateFormat.format(now);
    }

    public void addImage() {
        // mSelectPath is empty, so the selector opens with nothing preselected.
        ArrayList<String> mSelectPath = new ArrayList<>();
        //调用系统相册，选择张数
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        if (imgType == 0) {
            // The limit is the number of remaining slots, and it is set only when imgType is 0;
            // otherwise the selector's own default applies.
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, imgQianshouCount);
        }
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectPath);
        // imgType 0 matches neither the camera nor the gallery code, so the result is handled by
        // the default branch of onActivityResult.
        startActivityForResult(intent, imgType);
    }

    private void autoObtainStoragePermission() {
        // Without read-storage permission, all three permissions are requested and doNext comes
        // back here. With it, the gallery opens under CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
            ActivityCompat.requestPermissions(PublishCommentActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled camera, gallery or selector result does nothing,
        // and no dialog has been shown yet.
        if (resultCode == RESULT_OK) {
            String path;
            File file;
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    // The dialog opens before compression and closes in getFilepath once
                    // uploadingCountTemp reaches 0, or in compressFailed.
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // The selected URI is resolved to a file path because Luban loads Files. A
                    // path that cannot be resolved ends the upload with a toast.
                    path = getPhotoFromPhotoAlbum.getRealPathFromUri(PublishCommentActivity.this, data.getData());
                    if (path == null) {
                        dialog.dismiss();
                        ToastUtil.showShort(PublishCommentActivity.this, "图片读取失败");
                        break;
                    }
                    file = new File(path);
                    // ignoreBy(100) leaves files at or below 100 KB uncompressed. Output goes to
                    // the directory getPath creates.
                    Luban.with(this)
                            .load(file)                     //传人要压缩的图片
                            .ignoreBy(100)                  //不压缩的大小
                            .setTargetDir(getPath())        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file is sent alone under key "1". Resetting
                                    // imageOperatePictureList to this one path sets
                                    // uploadingCountTemp to 1, so the next getFilepath call closes
                                    // the dialog.
                                    filePath = file.getAbsolutePath();
                                    if (imageOperatePictureList.size() > 0) {
                                        imageOperatePictureList.clear();
                                    }
                                    imageOperatePictureList.add(filePath);
                                    uploadingCountTemp = imageOperatePictureList.size();
                                    params = new HashMap<>();
                                    params.put("1", filePath);
                                    getMvpPresenter().submitCertifications("6666", "1", params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // false marks a single-image failure, so the dialog closes at
                                    // once.
                                    compressFailed(false);
                                }
                            }).launch();    //启动压缩
                    break;
                case CODE_CAMERA_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // The capture was written to fileUri, so that File is compressed directly;
                    // imageUri was needed only for the camera app.
                    Luban.with(this)
                            .load(fileUri)                     //传人要压缩的图片
                            .ignoreBy(100)                  //不压缩的大小
                            .setTargetDir(getPath())        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    filePath = file.getAbsolutePath();
                                    if (imageOperatePictureList.size() > 0) {
                                        imageOperatePictureList.clear();
                                    }
                                    imageOperatePictureList.add(filePath);
                                    uploadingCountTemp = imageOperatePictureList.size();
                                    params = new HashMap<>();
                                    params.put("1", filePath);
                                    getMvpPresenter().submitCertifications("6666", "1", params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    compressFailed(false);
                                }
                            }).launch();    //启动压缩
                    break;
                default:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // index and params are fields shared by every compression callback in the
                    // batch. Each success adds the next key ("1", "2", …); the map is sent once,
                    // after every compression has answered, since each send cancels the previous.
                    index = 0;
                    List<String> list = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    if (list != null) {
                        if (list.size() > 0) {
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            // The previous list is emptied, then replaced by the selector's list.
                            // Both counters start at the number of images selected.
                            imageOperatePictureList = list;
                            uploadingCount = list.size();
                            uploadingCountTemp = list.size();
                            params = new HashMap<>();
                            // Every selected file starts its own compression. The params keys
                            // follow the order in which callbacks arrive, not the selection order.
                            for (int i = 0; i < list.size(); i++) {
                                String path1 = list.get(i).toString();
                                file = new File(path1);
                                Luban.with(this)
                                        .load(file)                     //传人要压缩的图片
                                        .ignoreBy(100)                  //不压缩的大小
                                        .setTargetDir(getPath())        //设置压缩后文件存储位置
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                filePath = file.getAbsolutePath();
                                                // index counts successes. With three files that all
                                                // succeed, params gets keys "1", "2" and "3" and is
                                                // sent when index reaches 3.
                                                params.put("" + (index + 1), filePath);
                                                index = index + 1;
                                                if (index == uploadingCount) {
                                                    getMvpPresenter().submitCertifications("666", "66", params);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // A failure shrinks the expected total, and the
                                                // batch is sent from here if this failure was the
                                                // last to answer. With three files, a success then
                                                // two failures give uploadingCount 1 and index 1, so
                                                // the second failure sends. If every file fails,
                                                // index stays 0 and nothing is sent.
                                                compressFailed(true);
                                                uploadingCount = uploadingCount - 1;
                                                if (index > 0 && index == uploadingCount) {
                                                    getMvpPresenter().submitCertifications("666", "66", params);
                                                }
                                            }
                                        }).launch();    //启动压缩
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * These fields are shared by all compression callbacks. filePath is the last compressed file,
     * params is the map being built for the next submitCertifications call, and index is the
     * success count in the current batch.
     */
    HashMap<String, String> params = null;
    String filePath = "";
    int index = 0;

    /**
     * Single-image failures (multi false) close the dialog at once. In a batch, each failure
     * lowers uploadingCountTemp and the dialog closes only when it reaches 0; a batch of 3 with
     * one failure leaves 2 awaited. The toast appears on every failure.
     */
    private void compressFailed(boolean multi) {
        if (multi && uploadingCountTemp > 0) {
            uploadingCountTemp--;
        }
        if ((!multi || uploadingCountTemp == 0) && activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(PublishCommentActivity.this, "图片压缩失败");
    }

    private String getPath() {
        // mkdirs returns false when the directory already exists, so its result is ignored. The
        // path, ending in a slash, is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen here, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        // Reports false to any caller of the MVP view's isActive.
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }
}
