package business.com.uicomponent.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top, shown while a page loads and hidden when it is
 * done. A chrome client set by the screen still gets its progress and title calls; the bar follows
 * the progress either way.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;
    private WebChromeClient mChromeClient;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        mProgressBar.setVisibility(View.GONE);
        super.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            if (mChromeClient != null) {
                mChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mChromeClient != null) {
                mChromeClient.onReceivedTitle(view, title);
            }
        }
    }
}
