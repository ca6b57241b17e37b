// Stand-in for DSBridge (wendu.dsbridge), which no registry here serves. The app uses only the
// WebView underneath, so this is a plain WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that in the library also carries a JavaScript bridge, which the app never calls.
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
