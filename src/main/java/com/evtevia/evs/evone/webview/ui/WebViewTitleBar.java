/*
 * Title bar that inflates its own layout into itself and offers setters for the title, left text,
 * right text or icon, close icon, colors and divider. Back and close both finish the host
 * activity; a back listener, once set, replaces only the back behavior. Left text and the back
 * icon take turns, so showing one hides the other. The right text and right icon share one
 * clickable container, so the last listener set applies to both.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.evs.evone.webview.R;

/**
 * 标题栏
 */

public class WebViewTitleBar extends LinearLayout implements View.OnClickListener {

    private TextView tvTitle, tvLeft, tvRight;
    private ImageView ivBack, ivRight,ivClose;
    private ViewGroup layoutRight;
    private OnClickListener backOnClickListener;
    private View mLine;
    /**
     * Set only when the constructor's context is itself an Activity; otherwise back and close do
     * nothing unless a back listener is set.
     */
    private Activity mActivity;


    public WebViewTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public WebViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WebViewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null)
            return;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // A wrapped context is unwrapped one level for inflation but never sets mActivity.
            if (context instanceof Activity) {
                mActivity = (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }


        inflate(context, R.layout.webview_title_bar, this);

        ivBack = $(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvLeft = $(R.id.tvLeft);
        tvTitle = $(R.id.tvTitle);
        layoutRight = $(R.id.layoutRight);
        ivRight = $(R.id.ivRight);
        tvRight = $(R.id.tvRight);
        ivClose = $(R.id.imgClose);
        ivClose.setOnClickListener(this);

        mLine = $(R.id.ivline);

        // White is the default background; setBlackTitleBar and setTransparentBackGrround replace
        // it.
        setBackgroundColor(Color.WHITE);

    }

    @Override
    public void onClick(View v) {
        // Only ivBack and imgClose use this class as their click listener.
        if (v.getId() == R.id.ivBack) {
            if (backOnClickListener != null) {
                backOnClickListener.onClick(v);

            } else {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        } else if (v.getId() == R.id.imgClose) {
            //关闭标题栏的图标
            if (mActivity != null) {
                mActivity.finish();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // Each title setter also turns on fake bold on the title's paint.
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void setTitleBold() {
    	tvTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * 返回按钮设置文字
     */
    public void setLeftText(@StringRes int textResId, OnClickListener clickListener) {
        tvLeft.setText(textResId);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(clickListener);
        // With the back icon hidden, taps go only to tvLeft's own listener and never reach
        // backOnClickListener.
        ivBack.setVisibility(GONE);

    }


    /**
     * 返回按钮设置文字
     */
    public void setLeftText(String text, OnClickListener clickListener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(clickListener);
        ivBack.setVisibility(GONE);
    }

    public void setRightText(@StringRes int textResId, OnClickListener clickListener) {
        tvRight.setText(textResId);
        tvRight.setVisibility(VISIBLE);
        // The listener is placed on the whole right container rather than on the text.
        layoutRight.setOnClickListener(clickListener);
        layoutRight.setVisibility(VISIBLE);
    }


    public void setRightText(String text, OnClickListener clickListener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        layoutRight.setOnClickListener(clickListener);
        layoutRight.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        // Changes only the text; visibility and the click listener stay as they were.
        tvRight.setText(text);
    }

    public void setIvCloseVisible(){
    	ivClose.setVisibility(View.VISIBLE);
    }

    public void setIvCloseInVisible(){
        ivClose.setVisibility(View.GONE);
    }

    public void setIvBackVisible(){
    	ivBack.setVisibility(View.VISIBLE);
    	tvLeft.setVisibility(View.GONE);
    }
    public void setIvBackInVisible(){
        ivBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
    }
    public void setRightIcon(@DrawableRes int imageResId, OnClickListener clickListener) {
        // Shares layoutRight with the right text, so this listener replaces any listener set by
        // setRightText.
        ivRight.setImageResource(imageResId);
        ivRight.setVisibility(VISIBLE);
        layoutRight.setOnClickListener(clickListener);
        layoutRight.setVisibility(VISIBLE);
    }


    public void setBlackTitleBar() {
        setBackgroundColor(Color.BLACK);
        // Swaps in a back icon for dark backgrounds, makes the title white and hides the divider
        // line.
        ivBack.setImageResource(R.drawable.web_icon_back);
        tvTitle.setTextColor(Color.WHITE);
        mLine.setVisibility(View.GONE);

    }

    public void setLineInVisible() {
        mLine.setVisibility(View.GONE);
    }

    public void setTransparentBackGrround() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnBackClickListener(OnClickListener backOnClickListener) {
        this.backOnClickListener = backOnClickListener;
        // Setting a back listener also shows the back icon and hides the left text, which undoes
        // setLeftText.
        ivBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
    }
}
