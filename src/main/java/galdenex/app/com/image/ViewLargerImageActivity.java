/*
 * Shows a bill set's images full screen in a ViewPager, with a title of the form index/total
 * counted within the current bill type. initView flattens the intent's billInfoResult into mList,
 * one ImageBean per image. initGalleryViewPager then gives mList to LargerImageAdapter, moves to
 * the start page and derives countIndex. While swiping, onPageScrolled writes offsets into offset
 * through index, and onPageSelected compares the first two to find the direction before stepping
 * countIndex. download fetches a URL with Glide on a background thread and copies the file into
 * public picture storage with copyToFile.
 */
package galdenex.app.com.image;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.image.adapter.LargerImageAdapter;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.image.bean.ImageBean;
import galdenex.app.com.my.bean.UserInfoBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CreatePresenter(LoginPresenter.class)
public class ViewLargerImageActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView,View.OnClickListener{
    /**
     * ViewLargerImageActivity$$ViewBinder assigns these during ButterKnife.bind, which is why the
     * three fields are package-visible rather than private.
     */
    TextView title_text;
    RelativeLayout title_left;
    LinearLayout ll_titile_vive;

    private ViewPager mViewPager;

    private int position;

    private BillInfoResult billInfoResult;
    private String imgPath = "";
    private int certificateType = 1;
    private int imgType = 0;    //影像类型  1：bill
    private List<ImageBean> mList = new ArrayList<>();//保存原始数据对象
    /**
     * Holds the positionOffset of successive onPageScrolled calls within one swipe, with index as
     * the next slot. onPageSelected compares only slots 0 and 1, and calls past slot 99 are not
     * recorded.
     */
    private float[] offset = new float[100];

    private List<String> imgUrls;
    private String currentImageURL = "";

    private TextView tv_re_upload;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the ButterKnife binding come before super.onCreate, so the bound fields
        // are already set when the base class's onCreate runs.
        setContentView(R.layout.activity_viewlargerimage);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives ll_titile_vive to ImmersionBar as the title bar. onResume repeats the same setup
        // each time the screen returns.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

        //点击返回
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void initView() {

        Intent intent = getIntent();
        try {
            position = intent.getIntExtra("position", 0);
            imgType = intent.getIntExtra("imgType", 0);
            certificateType = intent.getIntExtra("certificateType", 1);
            imgPath = intent.getStringExtra("imgPath");

            // If this extra is absent the value is null and getBills() throws. Any exception stops
            // the build at that point, and mList keeps the ImageBeans already added, so it may be
            // empty.
            billInfoResult = (BillInfoResult) intent.getSerializableExtra("billInfoResult");

            for (int i = 0; i < billInfoResult.getBills().size(); i++) {
                BillInfoBean billInfoBean = billInfoResult.getBills().get(i);
                // billCount is a string parsed here; a non-numeric value throws and ends the loop
                // at this bill.
                int count = Integer.valueOf(billInfoBean.getBillCount());
                for (int j = 0; j < count; j++) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setGroupId(i);
                    // Bill 0 numbers its images 0, 1, ... with low 0. Later bills use the 1-based
                    // list position as id, and low is that id for the group's first image and 101
                    // otherwise. With counts 2 and 3 the ids are 0 and 1 (low 0, 0), then 3, 4 and
                    // 5 (low 3, 101, 101).
                    if (i != 0) {
                        imageBean.setId(mList.size() + 1);
                        if (j == 0) {
                            imageBean.setLow(mList.size() + 1);
                        } else {
                            imageBean.setLow(101);
                        }

                    } else {
                        imageBean.setId(j);
                        imageBean.setLow(0);
                    }

                    imageBean.setCount(count);
                    // Needs at least count image URLs for the bill; if there are fewer, this
                    // throws into the catch below.
                    imageBean.setImgUrl(billInfoBean.getImages().get(j));
                    imageBean.setType(billInfoBean.getBillName());
                    mList.add(imageBean);
                }
            }
        } catch (Exception e) {


        }

        tv_re_upload = findViewById(R.id.tv_re_upload);
        initViewEvent();
        initGalleryViewPager();

        tv_re_upload.setOnClickListener(this);
    }
    private void initGalleryViewPager(){

        LargerImageAdapter adapter = new LargerImageAdapter(this, mList);
        adapter.setOnItemChangeListener(new LargerImageAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                // Only page 0 updates the title here, as 1/count. Other pages depend on the
                // start-page code and on onPageSelected.
                if (currentPosition == 0) {
                    ImageBean imageBean = mList.get(currentPosition);
                    title_text.setText((currentPosition + 1) + "/" + imageBean.getCount());
                    currentImageURL = imageBean.getImgUrl();
                }
            }
        });


        mViewPager = findViewById(R.id.viewer);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // Page 0 is left to the adapter callback, and an out-of-range position sets no title.
        // Otherwise countIndex counts back over earlier pages of the same type. With types
        // A,A,B,B,B and position 3, index 2 is B and index 1 is A, so the title is 2/3.
        if (position > 0 && position < mList.size()) {
            ImageBean startBean = mList.get(position);
            countIndex = 1;
            for (int k = position - 1; k >= 0 && TextUtils.equals(mList.get(k).getType(), startBean.getType()); k--) {
                countIndex++;
            }
            title_text.setText(countIndex + "/" + startBean.getCount());
            currentImageURL = startBean.getImgUrl();
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("onPageScrolled", "position：" + position);
                Log.d("onPageScrolled", "positionOffset：" + positionOffset);
                Log.d("onPageScrolled", "positionOffsetPixels：" + positionOffsetPixels);
                // 记录本次滑动过程中的偏移量，用于在 onPageSelected 中判断滑动方向
                if (index < offset.length) {
                    offset[index] = positionOffset;
                }
                // A zero offset means the pager is resting on a page, so the next swipe starts
                // filling at slot 0 again.
                if (positionOffset == 0) {
                    index = 0;
                } else {
                    index++;
                }
            }

            @Override
            public void onPageSelected(int position) {

                // An exception in the lookups below leaves the title and countIndex unchanged.
                try {

                    ImageBean imageBean = mList.get(position);
                    // If offset[0] > offset[1], the offset fell during the swipe, which means a
                    // move back to a lower page; otherwise the move counts as forward. Going back,
                    // the next page's type decides between stepping down and jumping to the last
                    // index of the new group. Going forward, the previous page's type decides
                    // between stepping up and restarting at 1. With A,A,B,B,B, moving from page 2
                    // to page 1 gives 2/2, and moving from 1 to 2 gives 1/3.
                    if (offset[0] > offset[1]) {
                        ImageBean imageBeanNext = mList.get(position + 1);
                        if (imageBean.getType().equals(imageBeanNext.getType())) {
                            countIndex -= 1;
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        } else {
                            countIndex = imageBean.getCount();
                            title_text.setText(countIndex + "/" + imageBean.getCount());
                        }
                    } else {

                        ImageBean imageBeanPre = mList.get(position - 1);
                        //向右滑动
                        if (imageBean.getType().equals(imageBeanPre.getType())) {
                            countIndex += 1;
                            title_text.setText(countIndex + "/" + imageBean.getCount());

                        } else {
                            countIndex = 1;
                            title_text.setText(countIndex + "/" + imageBean.getCount());

                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    int prevPosition = 0;
    int prevCount = 1;
    int index = 0;
    /**
     * This is the 1-based index within the current bill type shown in the title; it is set for
     * the start page and then kept by the swipe logic above.
     */
    int countIndex = 1;
    int currentImgSize = 0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 下载图片
     *
     */
    public void download(final String url) {
        //使用 glide 执行下载（glide下载需要在子线程）
        new AsyncTask<Void, Integer, File>() {


            @Override
            protected File doInBackground(Void... params) {
                File result = null;
                try {
                    // downloadOnly with SIZE_ORIGINAL yields Glide's cached file of the full-size
                    // image, which is then copied rather than moved.
                    result = Glide.with(ViewLargerImageActivity.this)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();

                    // The copy goes into a Beauty folder under the public Pictures directory,
                    // which is created with its parents when missing.
                    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File extDir = new File(appDir, "Beauty");
                    if (!extDir.exists()) {
                        extDir.mkdirs();
                    }

                    // The current time in milliseconds gives the file name, always with a .jpg
                    // suffix whatever format was downloaded.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File destFile = new File(extDir, fileName);

                    copyToFile(result, destFile);

                    // The media scanner broadcast lets gallery apps index the new file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(destFile.getPath())));
                    sendBroadcast(intent);
                } catch (Exception e) {
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(File result) {
                // result is null when the download or copy failed.
                if (result == null) {
                    ToastUtil.showShort(ViewLargerImageActivity.this, "保存失败");
                } else {
                    ToastUtil.showShort(ViewLargerImageActivity.this, "保存成功");
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    /**
     * Copies source to target through FileChannels in chunks of at most 2 MiB and returns the
     * elapsed wall-clock milliseconds. Each pass sizes a fresh direct buffer to the bytes still
     * unread, then reads, flips and writes it. For a 5,000,000-byte file the chunks are 2,097,152,
     * 2,097,152 and 805,696 bytes. An empty source ends the loop at once and leaves an empty
     * target.
     */
    public long copyToFile(File source, File target) throws Exception {
        Date date = new Date();
        long before = date.getTime();

        FileInputStream fileInputStream = new FileInputStream(source);
        FileOutputStream fileOutputStream = new FileOutputStream(target);
        int BUFFER = 1024 * 2048;

        FileChannel inputChannel = fileInputStream.getChannel();
        FileChannel outputChannel = fileOutputStream.getChannel();

        while (true) {
            // The loop ends when the read position reaches the file size; a short read leaves the
            // rest for the next pass.
            if (inputChannel.position() == inputChannel.size()) {
                break;
            }

            if (inputChannel.size() - inputChannel.position() < BUFFER) {
                BUFFER = (int) (inputChannel.size() - inputChannel.position());
            } else {
                BUFFER = 1024 * 2048;
            }

            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(BUFFER);
            inputChannel.read(byteBuffer);
            byteBuffer.flip();
            outputChannel.write(byteBuffer);
            // force(false) pushes the written content to the storage device after every chunk,
            // without forcing metadata.
            outputChannel.force(false);
        }

        inputChannel.close();
        outputChannel.close();

        date = new Date();
        long after = date.getTime();
        return after - before;
    }

    @Override
    public void showErrorMsg(String errorMsg, String msgCode) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void showLoading(String loadingMsg, int timeOut) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    private void initViewEvent() {

    }

    @Override
    public void login(Feed<LoginFeed> data) {

    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> data) {

    }

    @Override
    public void getPaidCardRule(BaseFeed data) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> data) {

    }

}
