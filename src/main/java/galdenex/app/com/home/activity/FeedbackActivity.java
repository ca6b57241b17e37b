/*
 * Collects one feedback entry for a station or order. Four star bars set an overall score and
 * price, service and environment grades, and a text box takes the description. A flow layout shows
 * tags fetched for the current overall score, and a grid holds up to four uploaded images. Images
 * from the camera, the gallery or a multi-image picker are compressed with Luban and sent through
 * the presenter's submitCertifications; each uploaded path comes back through getFilepath.
 * Submitting posts every field with the chosen tag ids and image paths joined by commas. Replies
 * reach succeed, where a TagFeed rebuilds the tags and any other feed closes the screen.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

@CreatePresenter(UserPresenter.class)
public class FeedbackActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, StarLayoutOld.IStarOnclick, GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClicTakePhotookListener {


    /**
     * These fields have no access modifier so FeedbackActivity$$ViewBinder can assign them; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    TitleView title;

    LinearLayout ll_titile_vive;

    /**
     * Star bars that initView registers with positions 0 (overall), 1 (price), 2 (service) and 3
     * (environment); starNumber uses that position to route the chosen number.
     */
    StarLayoutOld ll_stars_totalpoints;

    StarLayoutOld ll_stars_price;

    StarLayoutOld ll_stars_server;

    StarLayoutOld ll_stars_env;

    EditText edt_feedback;

    /**
     * Shows how many characters remain out of 200; afterTextChanged keeps it updated.
     */
    TextView tv_content_sum;

    /**
     * Shows imgQianshouCount, the free image slots, which getFilepath lowers and deleteLine
     * raises.
     */
    TextView tv_img_sum;

    TextView tv_stars_totalpoints;

    TextView tv_stars_server;

    TextView tv_stars_price;

    TextView tv_stars_env;

    LinearLayout ll_tag;

    /**
     * Submit button; its click reaches onClick through the binder's debouncing listener.
     */
    CheckEditTextEmptyButton cbLogin;
    GridView gv_signfor_bills;

    private FlowLayout serviceFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;


    private List<String> servicelist;

    private GridViewUploadBillsAdapter signforAdapter;
    /**
     * imgCount is the image limit of 4. imgQianshouCount starts equal to it and counts the slots
     * still free.
     */
    private int imgCount = 4;
    private int imgQianshouCount = 4;
    /**
     * Uploaded paths in arrival order, shared with signforAdapter through setData and joined into
     * the imgUrls field on submit.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * uploadingCount is how many picker images are still expected to finish compressing, and a
     * failure lowers it. uploadingCountTemp counts uploads not yet confirmed; the progress dialog
     * closes when it reaches 0.
     */
    private int uploadingCount = 0;
    private int uploadingCountTemp = 0;


    /**
     * fileUri is the camera output file created in autoObtainCameraPermission, and imageUri is the
     * Uri handed to the camera for it. When the camera returns, onActivityResult compresses
     * fileUri.
     */
    private Uri imageUri;
    private File fileUri = null;

    private int TAKE_PHOTO_TYPE = 0;
    /**
     * The gallery and camera codes are matched in onActivityResult, and the two permission codes
     * in doNext. Any other result code, such as imgType 0 from addImage, goes to
     * case_select_result.
     */
    private final static int CODE_GALLERY_REQUEST = 0XA0;
    private final static int CODE_CAMERA_REQUEST = 0XA1;
    private final static int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private final static int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private boolean isDontAskagain = true;
    private static final String TAG = "PhotoDialogFragment";

    /**
     * Set by deleteLine from the adapter. addImage uses it as its request code and as the
     * condition for capping the selection count.
     */
    private int imgType = 0;

    private boolean isOperatePicture = true;
    /**
     * Paths being compressed right now. The single-image branches reset it to one path, and
     * case_select_result replaces it with the picker's list.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();


    private String operatorId;
    private String stationId;
    private String orderId = "";

    /**
     * Tags from the last TagFeed. Each TagBean's selected flag is toggled in the flow layout and
     * read by saveComment.
     */
    private List<TagBean> mList = new ArrayList<>();
    /**
     * Records the last request made: 0 is the tag list and 1 is the feedback post. succeed() tells
     * the replies apart by their feed type, so a late tag reply is not taken for the submit reply.
     */
    private int netType = 0;


    /**
     * Request values. Each grade is a string from "1" to "5" set in starNumber, and it stays ""
     * until that star bar is used.
     */
    private String tagType = "2";
    private String score = "";
    private String priceGrade = "";
    private String serverGrade = "";
    private String envGrade = "";
    private String content = "";
    private String tagIds = "";
    private String imgUrls = "";

    /**
     * params is the upload map filled by the compression callbacks, and filePath is the last
     * compressed file. In a picker batch, index counts finished compressions and gives the next
     * map key.
     */
    HashMap<String, String> params = null;
    String filePath = "";
    int index = 0;


    /**
     * ImmersionBar pads the title container ll_titile_vive below the status bar. onResume repeats
     * this call so the padding is applied again when the screen returns to the front.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    /**
     * The layout and binding come before super.onCreate, so the view fields are already set when
     * BaseActivity's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void responseSucceed(Feed response) {

    }

    /**
     * The dialog is dismissed only while the activity is alive and the dialog is showing, then the
     * error text appears. Both activity and dialog come from BaseActivity.
     */
    @Override
    public void showErrorMsg(String msg, String status) {
        if (null != activity && !activity.isFinishing() && null!= dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(FeedbackActivity.this, msg);
    }

    /**
     * Runs once for each uploaded image. The free-slot and pending counts each drop by one but
     * never below 0. When pending reaches 0, the dialog closes and a success toast shows; for a
     * picker batch of 3 the toast comes on the third call. The path is appended even when no slot
     * was free.
     */
    @Override
    public void getFilepath(String filepath) {
        if (imgQianshouCount > 0) {
            imgQianshouCount = imgQianshouCount - 1;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        if (uploadingCountTemp > 0) {
            uploadingCountTemp = uploadingCountTemp - 1;
        }
        if (uploadingCountTemp == 0) {
            if (null != activity && !activity.isFinishing() && null!= dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            ToastUtil.showShort(FeedbackActivity.this, "上传成功");
        }
        imageList.add(filepath);
        signforAdapter.setData(imageList);
    }


    /**
     * A TagFeed shows the tag row only when its list has entries; a null or empty list hides it.
     * Any other feed counts as the feedback post reply: its message is shown and the screen
     * finishes.
     */
    @Override
    public void succeed(BaseFeed feed) {
        if (feed instanceof TagFeed) {
            TagFeed tagFeed = (TagFeed) feed;
            mList = tagFeed.getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    onRefreshView();
                } else {
                    ll_tag.setVisibility(View.GONE);

                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }


        } else {
            ToastUtil.showShort(FeedbackActivity.this, feed.getMsg());
            finish();
        }

    }

    @Override
    public void close() {

    }

    @Override
    public void takeClose() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String mobile, int sendCodeType) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initTitle() {
        setTitle("问题反馈");
    }


    /**
     * Every star bar starts at "0" with the same scale and model. The second argument to
     * starOnclickListener is the position that starNumber receives later.
     */
    @Override
    protected void initView() {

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

            }

            // The remainder is 200 minus the length, so 150 characters shows 50. Clearing the text
            // skips the branch, so the counter and content keep their last values.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int surplusContent = 200 - s.length();
                    tv_content_sum.setText(String.valueOf(surplusContent));
                    content = edt_feedback.getText().toString();
                }
            }
        });


    }

    /**
     * getStringExtra returns null for a missing extra, so these can be null, and orderId then
     * loses its "" default. saveComment sends them as they are.
     */
    @Override
    protected void initData() {
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Fetches tags for the starting empty score, then sets up the image grid.
     */
    @Override
    protected void setData() {
        getData();
        billsHandle();

    }

    /**
     * Only the submit button is handled, and it posts only after isAllow passes.
     */
    public void onClick(View view) {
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
     * Returns false, with a toast, only when the description box is empty. If the check throws,
     * the exception is logged and submitting goes ahead.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_feedback.getText().toString())) {
                Toast.makeText(FeedbackActivity.this, "请描述您的问题!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Fetches tags for tagType "2" and the current overall score. That score is "" until the first
     * overall star pick and "1" to "5" after it. The session id read through DataManagementCenter
     * is passed to SignUtils.getParams together with the map.
     */
    private void getData() {
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");


        HashMap<String, String> map = new HashMap<>();
        map.put("tagType", tagType);
        map.put("tagGrade", String.valueOf(score));
        String url = "rest/app/v3/common/getTagList";
        getMvpPresenter().getTagList(url, SignUtils.getParams(map, sessionId));
    }


    private void saveComment() {
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        map.put("orderId", orderId);
        map.put("content", content);
        map.put("score", score);
        map.put("priceGrade", priceGrade);
        map.put("serverGrade", serverGrade);
        map.put("envGrade", envGrade);
        // Selected ids are joined with a trailing comma, so ids 3 and 7 give "3,7,". trim()
        // removes only whitespace, so the comma stays. A null or empty tag list sends "".
        tagIds = "";
        if (mList != null && mList.size() > 0) {
            for (TagBean tagBean : mList) {
                if (tagBean.isSelected()) {
                    tagIds = tagIds + tagBean.getTagId() + ",";
                }
            }
        }

        map.put("tagIds", tagIds.trim());

        // This local shadows the imgUrls field, which stays "". Paths are joined the same way as
        // the tags, so two paths a and b give "a,b,".
        String imgUrls = "";
        if (imageList != null && imageList.size() > 0) {
            for (String imgspath : imageList) {
                imgUrls = imgUrls + imgspath + ",";
            }
        }

        map.put("imgUrls", imgUrls);

        String url = "rest/app/v3/station/feedback";

        getMvpPresenter().post(url, SignUtils.getParams(map, sessionId));
    }


    /**
     * A number from 1 to 5 gets a label with the score in brackets. Any other number leaves the
     * label empty, but the grade still stores the number. Position 0 also fetches the tags again,
     * because the tag list depends on tagGrade.
     */
    @Override
    public void starNumber(int number, int position) {
        String stars = "";
        if (number == 1) {
            stars = "很差" + "(" + number + "分" + ")";
        } else if (number == 2) {
            stars = "差" + "(" + number + "分" + ")";
        } else if (number == 3) {
            stars = "一般" + "(" + number + "分" + ")";
        } else if (number == 4) {
            stars = "好" + "(" + number + "分" + ")";
        } else if (number == 5) {
            stars = "很好" + "(" + number + "分" + ")";
        }

        if (position == 0) {
            tv_stars_totalpoints.setText(stars);
            score = String.valueOf(number);
            getData();
        } else if (position == 1) {
            tv_stars_price.setText(stars);
            priceGrade = String.valueOf(number);
        } else if (position == 2) {
            tv_stars_server.setText(stars);
            serverGrade = String.valueOf(number);
        } else if (position == 3) {
            tv_stars_env.setText(stars);
            envGrade = String.valueOf(number);
        }
    }


    /**
     * Each TagFeed rebuilds the names and the adapter from mList. Selection lives on the TagBean
     * objects, so a new list starts with whatever flags those objects carry.
     */
    private void onRefreshView() {
        servicelist = new ArrayList();
        for (TagBean tagBean : mList) {
            servicelist.add(tagBean.getTagName());
        }


        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String s) {
                holder.setText(R.id.tv, s);
            }

            @Override
            public void onItemClick(int position, String s) {
                // Toggles the tag's selected flag and recolours the tapped chip directly: green
                // text and background when selected, grey when not.
                TagBean tagBean = mList.get(position);
                if (tagBean.isSelected()) {
                    tagBean.setSelected(false);
                    TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    textView.setTextColor(0xff666666);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {
                    tagBean.setSelected(true);
                    TextView textView = (TextView) serviceFlowLayout.getChildAt(position).findViewById(R.id.tv);
                    textView.setTextColor(0xff5FAD4A);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }
            }

            @Override
            public int getItemLayoutID(int position, String s) {
                return R.layout.flowlayout_item_layout;
            }
        };

        // The same view is looked up twice; onItemClick reads it through serviceFlowLayout.
        FlowLayout flowLayout = findViewById(R.id.fl_service);
        flowLayout.setAdapter(flowLayoutServiceAdapter);

        serviceFlowLayout = findViewById(R.id.fl_service);

    }


    /**
     * The grid shows imageList through signforAdapter with a capacity of imgQianshouCount, and
     * deletions come back through deleteLine. Fast double taps are ignored.
     */
    private void billsHandle() {
        tv_img_sum.setText(String.valueOf(imgCount));
        signforAdapter = new GridViewUploadBillsAdapter(this, imageList, imgQianshouCount, 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        signforAdapter.setDeleteCallBack(this);
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // With all four slots filled, any tap opens the large-image viewer on a copy of
                // imageList wrapped in a single BillInfoBean.
                if (imageList.size() == imgCount) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (String str : FeedbackActivity.this.imageList) {
                        imageList.add(str);
                    }

                    List<BillInfoBean> billInfoBeanList = new ArrayList<>();
                    BillInfoBean billInfoBean = new BillInfoBean();
                    billInfoBean.setBillCount(String.valueOf(imageList.size()));
                    billInfoBean.setImages(imageList);
                    billInfoBean.setBillName("图片浏览");
                    billInfoBeanList.add(billInfoBean);

                    final ArrayList<String> imageLists = new ArrayList<>();
                    imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

                    List<BillInfoBean> billInfoBeanList2 = new ArrayList<>();
                    BillInfoBean billInfoBean2 = new BillInfoBean();
                    billInfoBean2.setBillCount("2");
                    billInfoBean2.setImages(imageList);
                    billInfoBean2.setBillName("test02");
                    billInfoBeanList2.add(billInfoBean2);

                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> bill = new ArrayList<>();
                    bill.addAll(billInfoBeanList);
                    billInfoResult.setBills(bill);
                    Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                    intent.putExtra("imgType", "2");
                    intent.putExtra("certificateType", "1");
                    intent.putExtra("billInfoResult", billInfoResult);
                    intent.putExtra("imgPath", "");
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {

                    // With slots free, position 0 opens the photo source dialog, or shows the
                    // limit toast if the list is already full. Any other position opens the viewer
                    // at the first image.
                    if (position == 0) {
                        if (imageList.size() < imgCount) {
                            PhotoDialogFragment.newInStance().setClicTakePhotookListener(FeedbackActivity.this).show(getSupportFragmentManager(), TAG);
                        } else {
                            ToastUtil.showShort(FeedbackActivity.this, "最多只能上传" + imgCount + "张照片!");
                        }
                    } else {
                        ArrayList<String> imageList = new ArrayList<>();
                        for (String str : FeedbackActivity.this.imageList) {
                            imageList.add(str);
                        }

                        List<BillInfoBean> billInfoBeanList = new ArrayList<>();
                        BillInfoBean billInfoBean = new BillInfoBean();
                        billInfoBean.setBillCount(String.valueOf(imageList.size()));
                        billInfoBean.setImages(imageList);
                        billInfoBean.setBillName("图片浏览");
                        billInfoBeanList.add(billInfoBean);

                        final ArrayList<String> imageLists = new ArrayList<>();
                        imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                        imageLists.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

                        List<BillInfoBean> billInfoBeanList2 = new ArrayList<>();
                        BillInfoBean billInfoBean2 = new BillInfoBean();
                        billInfoBean2.setBillCount("2");
                        billInfoBean2.setImages(imageList);
                        billInfoBean2.setBillName("test02");
                        billInfoBeanList2.add(billInfoBean2);

                        BillInfoResult billInfoResult = new BillInfoResult();
                        List<BillInfoBean> bill = new ArrayList<>();
                        bill.addAll(billInfoBeanList);
                        billInfoResult.setBills(bill);
                        Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                        intent.putExtra("imgType", "2");
                        intent.putExtra("certificateType", "1");
                        intent.putExtra("billInfoResult", billInfoResult);
                        intent.putExtra("imgPath", "");
                        intent.putExtra("position", 0);
                        startActivity(intent);

                    }
                }

            }
        });
    }


    /**
     * The adapter passes the tapped position. The free-slot count rises by one but never above
     * imgCount, and the path is removed only if the position is inside the list.
     */
    @Override
    public void deleteLine(int position, int imgType) {
        this.imgType = imgType;
        if (isOperatePicture && imgType == 0) {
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

    /**
     * Camera path, reached from the photo dialog.
     */
    @Override
    public void takePhoto() {
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }

    /**
     * When PermissionHelper reports the camera and both storage permissions as held, the gallery
     * opens. Otherwise it requests them with the storage code, and the answer arrives in doNext.
     */
    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        if (PermissionHelper.checkingPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            autoObtainStoragePermission();
        } else {
            PermissionHelper.requestPermissions(this, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }

    /**
     * For the camera code, only grantResults[0], the camera permission, is checked. If it is
     * granted and storage is mounted, the camera opens on fileUri, which was set before the
     * request. For the storage code, read access is checked again and the gallery opens.
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 检查SD卡是否存在
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.getInstance(this).show("请允许打开相机！！");
                }
                break;

            case STORAGE_PERMISSIONS_REQUEST_CODE://调用系统相册申请Sdcard权限回调
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    autoObtainStoragePermission();
                } else {
                    ToastUtils.getInstance(this).show("请允许打操作SDCard！！");
                }
                break;

        }
    }


    /**
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * fileUri is set before the permission check, so it is ready if the answer arrives later in
     * doNext. The name comes from getNowTime and sits in the external storage root.
     */
    private void autoObtainCameraPermission() {
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {

                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);

            } else {
                ToastUtils.getInstance(this).show("设备没有SD卡！");
            }
        } else {
            // This returns true after an earlier denial without "don't ask again", so a note is
            // shown. The request is made in either case.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ToastUtils.getInstance(this).show("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , CAMERA_PERMISSIONS_REQUEST_CODE);//自己申请权限

        }

    }

    /**
     * Requests all three permissions when read access is missing; otherwise it opens the gallery
     * under CODE_GALLERY_REQUEST.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , STORAGE_PERMISSIONS_REQUEST_CODE);//自己申请权限

        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);

        }

    }


    /**
     * Month, day, hour, minute and second, then milliseconds. SS prints at least two digits
     * without cutting any off, so 5 ms gives "05" and 123 ms gives "123". There is no year in the
     * name.
     */
    private String getNowTime() {
        long nowTime = System.currentTimeMillis();
        Date date = new Date(nowTime);
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssSS");
        String isTime = sdf.format(date);
        return isTime;
    }


    /**
     * Opens the picker without a camera tile. When imgType is 0, the selection is capped at the
     * free slots, so 2 free slots allow 2 images. The request code is imgType, so the result lands
     * in the default branch of onActivityResult.
     */
    public void addImage() {
        ArrayList<String> imageLists = new ArrayList<String>();
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        if (imgType == 0) {
            intent.putExtra("max_select_count", imgQianshouCount);
        }


        intent.putExtra("select_count_mode", 1);
        intent.putStringArrayListExtra("default_list", imageLists);
        startActivityForResult(intent, imgType);
    }


    /**
     * Only RESULT_OK is handled; a cancelled pick or photo does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理resultCode
        if (resultCode == RESULT_OK) {
            // 选择图片

            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Resolves the gallery Uri to a file path. If that fails, the dialog closes
                    // and a toast shows before anything is compressed.
                    String fileString = getPhotoFromPhotoAlbum.getRealPathFromUri(this,
                            data.getData());
                    if (fileString == null) {
                        dialog.dismiss();
                        ToastUtil.showShort(FeedbackActivity.this, "图片读取失败");
                        break;
                    }

                    final File file = new File(fileString);
                    // Luban leaves files under 100 KB uncompressed and writes its output to
                    // getPath().
                    Luban.with(this)
                            .load(file)                     //传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getPath())                        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File files) {
                                    //压缩成功后调用，返回压缩后的图片文件
                                    filePath = files.getAbsolutePath();


                                    // A single image leaves one path in the list, so
                                    // uploadingCountTemp becomes 1 and the next getFilepath closes
                                    // the dialog.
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
                                    //当压缩过程出现问题时调用
                                    compressFailed(false);
                                }
                            }).launch();    //启动压缩

                    break;
                case CODE_CAMERA_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Same steps as the gallery branch, but the input is the camera file chosen
                    // before the camera opened.
                    final File filePath1 = fileUri;

                    Luban.with(this)
                            .load(filePath1)                     //传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(getPath())                        //设置压缩后文件存储位置
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File files) {
                                    //压缩成功后调用，返回压缩后的图片文件
                                    filePath = files.getAbsolutePath();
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
                                    //当压缩过程出现问题时调用
                                    compressFailed(false);
                                }
                            }).launch();    //启动压缩


                    break;
                default:
                    case_select_result(data);
                    break;
            }

        }
    }

    /**
     * mkdirs also returns false when the folder already exists, so the path is returned in both
     * cases.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * multi is true for picker batches: pending drops by one, and the dialog closes only when none
     * remain. For a single image the dialog closes at once. The toast shows in both cases.
     */
    private void compressFailed(boolean multi) {
        if (multi && uploadingCountTemp > 0) {
            uploadingCountTemp = uploadingCountTemp - 1;
        }
        if ((!multi || uploadingCountTemp == 0) && null != activity && !activity.isFinishing() && null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(FeedbackActivity.this, "图片压缩失败");
    }

    /**
     * Compresses every picked path in parallel and sends all results in one upload.
     */
    private void case_select_result(Intent data){
        dialog = initProgressDialog(activity, "正在上传...");
        dialog.show();
        index = 0;
        final List<String> pathList = data.getStringArrayListExtra("select_result");
        if (pathList != null && pathList.size() > 0) {

            if (imageOperatePictureList.size() > 0) {
                imageOperatePictureList.clear();
            }
            // From here the field refers to the picker's own list object.
            imageOperatePictureList = pathList;
            uploadingCount = pathList.size();
            uploadingCountTemp = pathList.size();
            params = new HashMap<>();
            for (int i = 0; i < pathList.size(); i++) {
                String strs = pathList.get(i).toString();
                final File file = new File(strs);
                Luban.with(this)
                        .load(file)                     //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .setTargetDir(getPath())                        //设置压缩后文件存储位置
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File files) {
                                //压缩成功后调用，返回压缩后的图片文件
                                filePath = files.getAbsolutePath();

                                // Keys follow completion order: "1", "2", .... The shared map is
                                // sent once, after every compression has answered, because each
                                // call cancels the uploads still running from the previous one.
                                params.put("" + (index + 1), filePath);
                                index = index + 1;
                                // With 3 picks that all succeed, the third success sends keys "1"
                                // to "3".
                                if (index == uploadingCount) {
                                    getMvpPresenter().submitCertifications("666", "66", params);
                                }
                            }

                            // A failure lowers the expected total so that the successes can still
                            // trigger the upload. If one of 3 fails after two have succeeded, 2
                            // equals 2 and the map is sent here. If it fails first, index is 0 and
                            // the second success sends. index > 0 stops an empty map from being
                            // sent when every file fails.
                            @Override
                            public void onError(Throwable e) {
                                //当压缩过程出现问题时调用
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

}
