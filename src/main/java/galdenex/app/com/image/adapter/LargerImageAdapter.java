/*
 * Serves a list of image entries to a ViewPager, one full-size zoomable page per entry.
 * instantiateItem builds a PhotoViewWrapper for the entry's URL and adds it to the container, and
 * destroyItem removes it again. isViewFromObject matches by identity because the page view itself
 * is the key object. Each time the pager reports its primary page, the registered listener hears
 * that position.
 */
package galdenex.app.com.image.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import galdenex.app.com.image.bean.ImageBean;

import java.util.List;

public class LargerImageAdapter extends PagerAdapter {
	protected final Context mContext;

	public interface OnItemChangeListener {
		void onItemChange(int currentPosition);
	}

	protected OnItemChangeListener mOnItemChangeListener;
	/**
	 * The list is kept as passed in, so getCount and instantiateItem read whatever it holds at
	 * call time.
	 */
	private List<ImageBean> imgUrls;

	public LargerImageAdapter(final Context context, List<ImageBean> imgUrls) {
		super();
		mContext = context;
		this.imgUrls = imgUrls;
	}

	@Override
	public int getCount() {
		return imgUrls.size();
	}


	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The pager may call this again for the same position, so the listener can hear one
		// position several times in a row.
		super.setPrimaryItem(container, position, object);
		if (mOnItemChangeListener != null)
			mOnItemChangeListener.onItemChange(position);
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		final PhotoViewWrapper view = new PhotoViewWrapper(this.mContext);
		view.setImageByUrl(imgUrls.get(position).getImgUrl());
		view.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		// The view itself is returned as the page key, which isViewFromObject then compares by
		// reference.
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void setOnItemChangeListener(
			OnItemChangeListener onItemChangeListener) {
		mOnItemChangeListener = onItemChangeListener;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
