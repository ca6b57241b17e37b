/*
 * Event object carrying the Uri of an APK file, readable and replaceable through its accessors.
 */
package galdenex.app.com.event;

import android.net.Uri;

public class EventUpdateUrl {
    private Uri apkUri;

    public EventUpdateUrl(Uri apkUri) {
        this.apkUri = apkUri;
    }

    public Uri getApkUri() {
        return apkUri;
    }

    public void setApkUri(Uri apkUri) {
        this.apkUri = apkUri;
    }
}
