/*
 * Hosts one PhotoView that fills a RelativeLayout and loads remote images into it with Glide. Both
 * constructors run init, which creates the PhotoView, enables it and adds it at full size, so
 * setUrl and setImageByUrl can target it as soon as construction ends. Glide is started with
 * App.app rather than with this view's own context.
 */
package galdenex.app.com.image.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import galdenex.app.com.R;
import galdenex.app.com.image.view.PhotoView;
import galdenex.app.com.main.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PhotoViewWrapper extends RelativeLayout {
	protected PhotoView photoView;
	protected Context mContext;
	protected View loadingDialog;

	public PhotoViewWrapper(final Context context) {
		super(context);
		mContext = context;
		init();
	}

	public PhotoViewWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public PhotoView getImageView() {
		return photoView;
	}

	protected void init() {
		photoView = new PhotoView(this.mContext);
		photoView.enable();
		RelativeLayout.LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		photoView.setLayoutParams(params);
		addView(photoView);
		photoView.setVisibility(VISIBLE);

	}

	public void setUrl(String url){
		// Shows the default image both while loading and when loading fails, then cross-fades to
		// the loaded picture.
		Glide.with(App.app).load(url).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).crossFade().into(photoView);
	};

	public void setImageByUrl(String url) {
		// Unlike setUrl, this caches the downloaded source data on disk, sets no error image and
		// no cross-fade.
		Glide.with(App.app)
				.load(url)
				.placeholder(R.mipmap.default_img)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.listener(new RequestListener<String, GlideDrawable>() {
					@Override
					public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
						// Returning false leaves the failure to Glide's default handling instead
						// of consuming it here.
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
						// Returning false lets Glide put the drawable into photoView itself.
						return false;
					}
				})
				.into(photoView);


	}
}
