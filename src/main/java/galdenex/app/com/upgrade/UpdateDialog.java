/*
 * Shows an app-update prompt and, when the user accepts, downloads the new APK on a background
 * thread and then launches the system installer. The caller sets the description, URL and flags,
 * then shows the dialog; onCreate reads those values once to build the views. The download thread
 * never touches views directly. It posts numbered messages (110 start, 111 progress, 112 done, 113
 * error, 114 no space) to mHandler, which updates the layout, records the stage in status and
 * forwards events to the callback. A status-bar notification with id 0 mirrors progress when
 * notifications are enabled.
 */
package galdenex.app.com.upgrade;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.Util;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import galdenex.app.com.R;
import galdenex.app.com.event.EventUpdateUrl;
import galdenex.app.com.main.App;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

/**
 * Call content, configUrl, isForceUpdate and the other setters before the dialog is first shown,
 * because init copies them into the views only once, during onCreate.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener{

	private Context mContext;
	/**
	 * Holds the last handler message code (110, 111, 112 or 113); onClick checks for 112 to decide
	 * between starting a download and installing.
	 */
	private int status;
	private static String TAG = UpdateDialog.class.getName();

	private boolean isDebug;
	private String debugTag = "UPDATE";
	private String description = "";
	private String apkUrl = "";
	private TextView cancle;
	private TextView ok;
	private TextView tv_force_update; //强制更新
	private TextView content;
	private LinearLayout ll_not_force_update;

	/**
	 * Starts as the caller's resume request; the download thread replaces it with whether a
	 * partial file already exists.
	 */
	private boolean isContinue;
	private boolean isNotifyEnable = true;
	private NotificationManager notifyManager;
	private int icon;
	private String versionNew = "";
	private String appVersion= "";
	private TextView title;
	private TextView tv_update_version;
	private LinearLayout update_ll_progress;
	private LinearLayout update_ll_prompt;
	private TextView text_down_already;
	private ProgressBar update_progressBar;
	private TextView text_down_percent;
	private TextView text_down_compare;
	private View up;
	private View down;
	/**
	 * Full response length from the 110 message, used as the denominator for percentages in the
	 * 111 handler; 0 until a download starts.
	 */
	private int totalSize;
	
	private String downloadSuccess = "下载完成";
	private String downloadProcess = "正在下载";
	private NotificationCompat.Builder builder;
	private String appName = "";
	private int appNameRes;
	
	private UpdateCallback callback = UpdateCallback.DEFAULT;
	public static final String DOWNLOAD_SUCCESS = "download_success";
	public static final String DOWNLOAD_PROCESS = "download_process";
	private boolean isForceUpdate;  //是否强制更新
	/**
	 * Installable URI of the finished file; stays null until a download completes, so openAPKFile
	 * does nothing before then.
	 */
	private Uri apkUri;
	private static final int BUFFER_SIZE = 1024;


	public UpdateDialog(final Context mContext) {
		super(mContext, R.style.update_dialog_style);
		 this.mContext = mContext;
	}

	/**
	 * versionNew is kept whenever it is non-empty. An empty description returns early, so
	 * appVersion is then left unchanged and init shows the default prompt text.
	 */
	public void content(String description, String versionNew, String appVersion) {
		if(!TextUtils.isEmpty(versionNew))
			this.versionNew = versionNew;
		if(TextUtils.isEmpty(description))
			return;
		this.description = description;
		this.appVersion = appVersion;
	}

    public void configUrl(String apkUrl){
		this.apkUrl = apkUrl;
	}

	public void isContinue(boolean isContinue){
		 this.isContinue = isContinue;
	}

	public void isNotifyEnable(boolean isNotifyEnable){
		this.isNotifyEnable = isNotifyEnable;
	}

	public void openDebug(){
		isDebug = true;
	}
	
	public void openDebug(String debugTag){
		isDebug = true;
		this.debugTag = debugTag;
	}
	public void isForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public void setCallback(UpdateCallback callback){
		this.callback = callback;
	}

	/**
	 * initView must run first because init and initEvent both use the views it looks up.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_new3);
		initView();
		init();
		initEvent();
    }
	


	private void initView() {
		initTitle();
		initPromptView();
		initProgressView();
	}

	private void initTitle() {
		title = findViewById(R.id.dialog_version_title);
		tv_update_version = findViewById(R.id.tv_update_version);
		up = findViewById(R.id.update_bg_up);
		down = findViewById(R.id.update_bg_down);

	}

	/**
	 * Falls back to "1.0.0" if the package manager lookup throws.
	 */
	public String  getVersion() {
		try {
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = null;
			info = manager.getPackageInfo(mContext.getPackageName(), 0);
			String version = info.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return  "1.0.0";
		}
	}

	private void initPromptView(){
		update_ll_prompt =  findViewById(R.id.update_ll_prompt);
		content = findViewById(R.id.dialog_version_content);
		cancle = findViewById(R.id.text_igoner);
		ll_not_force_update = findViewById(R.id.ll_not_force_update);
		tv_force_update = findViewById(R.id.tv_force_update);

		ok = findViewById(R.id.text_update);
		tv_force_update.setOnClickListener(this);
	}

	private void initProgressView(){
		update_ll_progress =  findViewById(R.id.update_ll_progress);
		text_down_already = findViewById(R.id.text_down_already);
		update_progressBar = findViewById(R.id.update_progressBar);
		text_down_percent =  findViewById(R.id.text_down_percent);
		text_down_compare =  findViewById(R.id.text_down_compare);
	}
	
	/**
	 * Converts "<br>" tags in the description to newlines. The version label is shown only when a
	 * description exists. Force mode hides the cancel row and shows the single force-update
	 * button.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void init() {
		if(!TextUtils.isEmpty(description))
		description = description.replaceAll("<br>","\n");
		content.setText(TextUtils.isEmpty(description) ? "请升级版本":description);
		tv_update_version.setText(TextUtils.isEmpty(description) ? "":("V"+versionNew));
		if (isForceUpdate){
			//强制更新
			cancle.setText("退出");
			cancle.setVisibility(View.GONE);
			ll_not_force_update.setVisibility(View.GONE);
			tv_force_update.setVisibility(View.VISIBLE);
		}else {
			cancle.setText("残忍拒绝");
		}

		content.setMovementMethod(new ScrollingMovementMethod());
		// Each touch asks the parent not to intercept, so the scrollable content text keeps
		// vertical drags. The request is released on ACTION_UP, and returning false lets the
		// TextView still scroll.
		content.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				if (ev.getAction() == MotionEvent.ACTION_UP)
					v.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
	}

	private void initEvent() {
		ok.setOnClickListener(this);
		cancle.setOnClickListener(this);
		up.setOnClickListener(this);
		down.setOnClickListener(this);
	}

   
	private void log(String msg) {
		if (isDebug) {
			Log.e(debugTag, msg);
		}
	}
	
	/**
	 * Returns early when Util.checkQuickClick reports the click. Either update button then
	 * installs if the download has finished, or starts a new download.
	 */
	@Override
	public void onClick(View v) {
		if(Util.checkQuickClick(v))
			return;
		switch (v.getId()) {
		case R.id.text_update:
		case R.id.tv_force_update:
			if (status == 112){
				//已下载完成，安装
				if (v.getId() == R.id.text_update){
					ok.setEnabled(true);
				}
				tv_force_update.setEnabled(true);
				openAPKFile();
				return;
			}
			// The notification texts and builder must be ready before startDownload, because the
			// thread uses them right away.
			checkStrs();
			initNotify();
			startDownload();
			if (v.getId() == R.id.text_update){
				ok.setEnabled(false);
				tv_force_update.setEnabled(false);
			}else {
				tv_force_update.setEnabled(false);
			}

			break;
		case R.id.text_igoner:
			if (isForceUpdate){
				//强制更新
				android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
				System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
			}else {
				//非强制更新
				SharedPreferencesHelper.getInstance(mContext);
				// Records the decline under the "update_dialog" key before closing.
				SharedPreferencesHelper.put("update_dialog","0"); //是否已忽略版本
				dismiss();
			}

			break;
		default:
			// The background views (up and down) close the dialog only when the update is not
			// forced.
			if (!isForceUpdate){
				dismiss();
			}
			break;
		}
	}

	/**
	 *
	 * 功能：安装apk.
	 */
	public void openAPKFile() {
		// Before a download has finished, the update button never reaches this method, because
		// status is not 112.
		if (apkUri == null){
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
				// On Android O and later, if this app may not install packages, the URI is posted
				// on EventBus for a subscriber to handle, and nothing is launched here.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					//去判断app可不可以安装其他应用
					if (!mContext.getPackageManager().canRequestPackageInstalls()) {
						//false 去打开app设置的开关
						EventBus.getDefault().post(new EventUpdateUrl(apkUri));
						return;
					}
				}
			} else {
				intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			// Starts the installer only if some activity resolves the intent. Any failure is
			// caught and printed.
			List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
			if (resInfoList.size()>0){
				mContext.startActivity(intent);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Swallows the back key in force mode so the dialog cannot be dismissed.
		if (keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


    /**
     * Builds the shared notification builder, titled with the application label. It is skipped
     * when notifications are off, so builder and notifyManager stay null, and every later use
     * checks isNotifyEnable first.
     */
    private void initNotify(){
		if(!isNotifyEnable)
			return;
		log("初始化notify");
		notifyManager = (NotificationManager) mContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(mContext);
    	this.appName = mContext.getString(mContext.getApplicationInfo().labelRes);
    	this.appNameRes = mContext.getApplicationInfo().labelRes;
    	this.icon = R.mipmap.app_icon;
		builder.setContentTitle(appName).setSmallIcon(icon);
    }

    private void startDownload(){
		DownloadRunnable dr = new DownloadRunnable(apkUrl);
		dr.start();
    }

	/**
	 * Runs one download per start call. Failures end in a 113 message whose obj is the cause: 10
	 * for a bad status code, 11 for a timeout, 12 for other I/O errors, 13 for anything else.
	 */
	private class DownloadRunnable extends Thread{

		private String apkUrl;

		public DownloadRunnable(String apkUrl){
			this.apkUrl = apkUrl;
		}
		@Override
		public void run() {
			long downloadPoint = 0;
			long totalLen = 0;

			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;

			log("开启下载线程");
			try {
				// A result of -1 from UpdateTools.isSpaceEnable sends 114, whose handler shows the
				// low-storage toast, and aborts before any connection is made.
				int kb = UpdateTools.isSpaceEnable();
				if(kb == -1){
					sendMsg(114, null);
					return;
				}
				// Always the same file, so a file left by an earlier, interrupted run can be
				// resumed.
				File apkFile = createFile(apkUrl,kb);

				URL url =  new URL(apkUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
			    conn.setDoInput(true);
			    conn.setDoOutput(false);
				// 不从缓存中读取
				conn.setUseCaches(false);
			    conn.setConnectTimeout(10*1000);
			    conn.setReadTimeout(10*1000);
			    conn.setRequestProperty("Connection", "Keep-Alive");
			    conn.setRequestProperty("Charset", "UTF-8");
			    conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
				
			    // Resumes only if requested and the file is non-empty; the offset is then the
			    // existing file length.
			    if (isContinue)
			    	isContinue = isContinue(apkFile);
			    
			    if(isContinue)
			    	downloadPoint = apkFile.length();
			    
			    //设置断点下载的起点
			    String startPiont = "bytes=" + downloadPoint + "-";
			    // With no resume the header is "bytes=0-", which asks for the whole file.
			    conn.setRequestProperty("Range",startPiont);
				conn.connect();
			    // 获取返回码., 206-断点续传有效
				int code = conn.getResponseCode();
				log("code = "+code);

				// 206 means the server honoured the range. 200 means it sent the whole file, so
				// the offset is reset and the file is overwritten.
				if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
					if (code == HttpURLConnection.HTTP_OK)
						downloadPoint = 0;
					sendMsg(110, conn.getContentLength());
					if(isNotifyEnable)
				    showNotify(isContinue ? "继续"+UpdateDialog.this.appName+"最新版本下载！" : "开启"+UpdateDialog.this.appName+"最新版本后台下载！");

					// Example: a 400000-byte partial file and a 206 with Content-Length 600000
					// give a total of 1000000.
					totalLen = conn.getContentLength() + downloadPoint;
					is = conn.getInputStream();
					// Appends only for a real 206 resume; any other case truncates the file.
					if (!isContinue || code == HttpURLConnection.HTTP_OK)
						fos = new FileOutputStream(apkFile);
					else
						fos = new FileOutputStream(apkFile,true);

					/** 读取缓冲区 **/
					byte[] buf = new byte[BUFFER_SIZE];

					int len = 0;
					/** 百分比 */
					int count = 0;
					int refreshCount = 0;
					while ((len = is.read(buf)) != -1) {
						/** 累计下载的长度 */

						downloadPoint += len;
						// 写入本地文件
						fos.write(buf, 0, len);

						// Continuing the example, after one more 1024-byte read downloadPoint is
						// 401024, so count is 401024*100/1000000 = 40. The notification is
						// refreshed only when this whole-number percentage changes.
						count = (int)((downloadPoint * 100) / totalLen);
						if(count != refreshCount){
							updateProgress(count);
						}

						refreshCount = count;
						// The UI progress is the on-disk file length, sent after every buffer.
						Long fileLength = (Long) apkFile.length();
						sendMsg(111, fileLength.intValue());
					}

					// Sent before the install intent is built, so the dialog switches to "点击安装"
					// even if launching fails.
					sendMsg(112, null);
					
					if(isNotifyEnable)
					builder.setContentText(downloadSuccess).setProgress(0, 0, false);
					
					Intent i = new Intent(Intent.ACTION_VIEW);
					Uri uri;
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(App.app,"galdenex.app.com.fileprovider", apkFile);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}else {
						// 执行命令加权限
						String command1[] = new String[3];
						// Makes the file world-readable (mode 644) so that the installer, which
						// runs as another app, can open it through a file URI.
						command1[0] = "chmod";
						command1[1] = "644";
						command1[2] = apkFile.toString();

						ProcessBuilder builder = new ProcessBuilder(command1);
						builder.start();
						uri = Uri.fromFile(apkFile);
					}
					// Saved so a later tap on "点击安装" can run openAPKFile with the same file.
					apkUri = getFileUri(apkFile);    //适配7.0
					i.setDataAndType(uri ,
							"application/vnd.android.package-archive");
					
					  if(isNotifyEnable){
					  PendingIntent intent = PendingIntent.getActivity(mContext, 0, i,PendingIntent.FLAG_UPDATE_CURRENT); 
					  builder.setContentIntent(intent);
					  showNotify("下载完毕"); 
					  }

				    // Opens the installer automatically as soon as the download succeeds.
				    mContext.startActivity(i);
				} else {
					// The failure notification is posted and then cancelled at once, since both
					// use id 0.
					if(isNotifyEnable){
					showNotify("下载请求失败！");
					notifyManager.cancel(0);
					}
					sendMsg(113, 10);
					return ;
				}
			} catch (SocketTimeoutException e) {
				if(isNotifyEnable){
				showNotify("下载连接超时,下载失败！");
				notifyManager.cancel(0);
				}
				sendMsg(113, 11);
			} catch (IOException e) {
				if(isNotifyEnable){
					showNotify("下载连接断开，下载失败，等待下一次重新连接!");
					notifyManager.cancel(0);
				}
				sendMsg(113, 12);
				return ;
			} catch (Exception e) {
				e.printStackTrace();
				if(isNotifyEnable){
				showNotify("文件下载出错，下载失败");
				notifyManager.cancel(0);
				}
				sendMsg(113, 13);
			} finally {

				// Runs on every path to close the stream and connection and to flush and close the
				// file.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}

				if (conn != null) {
					conn.disconnect();
				}
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		
		}

		/**
		 * obj is left unset for null, so 112 and 114 carry no payload.
		 */
		private void sendMsg(int what, Object obj){
		    Message msg = mHandler.obtainMessage();
		    msg.what = what;
		    if(obj != null)
		       msg.obj = obj;
		    msg.sendToTarget();
		}

		/**
		 * The authority string must match the FileProvider declared in the app manifest.
		 */
		private Uri getFileUri(File file){
			Uri uri;
			if(Build.VERSION.SDK_INT < 24){
				uri = Uri.fromFile(file);
			} else {
				/*如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装文件*/
				uri = FileProvider.getUriForFile(mContext, "galdenex.app.com.fileprovider", file);
			}
			return uri;
		}
	};


	private File createFile(String url) {
		return createFile(url,-1);
	}
	
	/**
	 * kb is not used; the path is the fixed file in the app's external files directory.
	 */
	private File createFile(String url, int kb) {
        File fileDir;
        	fileDir = mContext.getExternalFilesDir(null);
        return new File(fileDir, "pmsj.apk");
	}

	/**
	 * Reposts notification id 0, replacing any earlier one, with auto-cancel so a tap dismisses
	 * it.
	 */
	private void showNotify(String tickerText){
		if(!isNotifyEnable)
			return;
		Notification notification = builder.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.tickerText = tickerText;
		notifyManager.notify(0, notification);
	}

	/**
	 * Sets the progress text and bar on the shared builder, attaches an empty PendingIntent, and
	 * reposts id 0.
	 */
	protected void updateProgress(int count) {
		if(!isNotifyEnable)
			return;
		Notification notification = builder.build();
        builder.setContentText(downloadProcess).setProgress(100, count, false);
        Intent intent = new Intent(); 
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT); 
		builder.setContentIntent(pendingIntent); 
        notifyManager.notify(0, notification);
	}
	
	private boolean isContinue(File file){
		return file.length() > 0;
	}

	/**
	 * Created with the default constructor, so it is bound to the looper of the thread that
	 * creates the dialog; all view updates from the download thread arrive through it.
	 */
	private Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			int totalLen;
			switch (msg.what) {
			// obj is the response length, which becomes the progress bar maximum and totalSize;
			// the prompt panel is swapped for the progress panel.
			case 110:
				ok.setEnabled(false);
				tv_force_update.setEnabled(false);
				tv_force_update.setText("下载中...");
				ok.setText("下载中...");
				if(update_progressBar == null)
					return;
				totalLen = (Integer) msg.obj;
				totalSize = totalLen;
				update_progressBar.setMax(totalLen);
				log("正在下载，总共  " + (totalLen / 1024) + "kb");
				text_down_percent.setText("0%");
				text_down_compare.setText("0"+"/"+totalLen);
				update_ll_progress.setVisibility(View.VISIBLE);
				update_ll_prompt.setVisibility(View.GONE);
				status = 110;
				if(callback != null)
				 callback.start(totalLen);
				break;
			// Shows the install button in the non-forced row even in force mode, so the user can
			// install after a forced download.
			case 112:
				ok.setEnabled(true);
				tv_force_update.setEnabled(true);
				log("已成功下载");
				content.setText("已成功下载");  //下载完成
				content.setVisibility(View.GONE);
				cancle.setVisibility(View.GONE);
				ok.setText("点击安装");
				tv_force_update.setVisibility(View.GONE);
				ll_not_force_update.setVisibility(View.VISIBLE);
				update_ll_progress.setVisibility(View.GONE);
				update_ll_prompt.setVisibility(View.VISIBLE);
				status = 112;
				if(callback != null)
				callback.over();
				
				break;
			// obj is the current file length in bytes.
			case 111:
				ok.setEnabled(false);
				tv_force_update.setEnabled(false);
				if(update_progressBar == null)
					return;
				totalLen =  (Integer)msg.obj;
				log("已下载"+ (totalLen / 1024) + "kb");
				text_down_already.setText("已下载"+ (totalLen / 1024) + "kb");
				text_down_percent.setText("");
				update_progressBar.setProgress(totalLen);
				if(totalSize != 0){
					// Example: 512000 of 1024000 bytes gives 50%; the totalSize check avoids
					// dividing by zero.
					float total = totalLen / (float)totalSize * 100;
					text_down_percent.setText((int)total+"%");
					text_down_compare.setText(totalLen+"/"+totalSize);
				};
				update_ll_progress.setVisibility(View.VISIBLE);
				update_ll_prompt.setVisibility(View.GONE);
				status = 111;
				if(callback != null)
					callback.refresh(totalLen);
				break;
			// Code 10 only shows a toast and keeps the current panel; other codes restore the
			// prompt panel with a retry message.
			case 113:
				ok.setEnabled(true);
				tv_force_update.setEnabled(true);
				int httpcode = (Integer) msg.obj;
				String error = msg.getData().getString("error");
				if(callback != null)
					callback.error(httpcode);
				if (httpcode == 10) {
					log("更新连接失败");
					Toast.makeText(mContext, "更新请求失败，请确认网络状况", Toast.LENGTH_SHORT).show();
				} else {
					log("其他更新错误");
					content.setText("更新失败，请重新更新");
					update_ll_progress.setVisibility(View.GONE);
					update_ll_prompt.setVisibility(View.VISIBLE);
					status = 113;
				} 
				
				
				break;
			// Re-enables both buttons with their original label so the user can retry after
			// freeing space.
			case 114:
				ok.setEnabled(true);
				tv_force_update.setEnabled(true);
				tv_force_update.setText("立即更新");
				ok.setText("立即更新");
				log("手机内存不足");
				Toast.makeText(mContext, "手机内存不足，请先清理冗余文件", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/**
	 * Passes the current texts to UpdateTools.getStringById with the two public key names, and
	 * stores the results as the notification's progress and completion texts.
	 */
	private void checkStrs(){
		this.downloadSuccess = UpdateTools.getStringById(mContext.getApplicationContext(), UpdateDialog.DOWNLOAD_SUCCESS, this.downloadSuccess);
		this.downloadProcess = UpdateTools.getStringById(mContext.getApplicationContext(), UpdateDialog.DOWNLOAD_PROCESS, this.downloadProcess);
	}


}
