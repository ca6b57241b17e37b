/*
 * Carries one picked image as a content URI, a file and a Base64 string. TakePhotoUtils fills the
 * URI and the Base64 string and leaves the file unset.
 */
package com.evtevia.evs.evone.webview.takephoto;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class TakePhotoReturnBean implements Serializable {
  private Uri    mSelectedUri;
  private File   mSelectedFile;
  private String mSelectedBase64;

  public String getSelectedBase64() {
    return mSelectedBase64;
  }

  public void setSelectedBase64(String selectedBase64) {
    this.mSelectedBase64 = selectedBase64;
  }

  public Uri getSelectedUri() {
    return mSelectedUri;
  }

  public void setSelectedUri(Uri selectedUri) {
    this.mSelectedUri = selectedUri;
  }

  public File getSelectedFile() {
    return mSelectedFile;
  }

  public void setSelectedFile(File selectedFile) {
    this.mSelectedFile = selectedFile;
  }

  @Override
  public String toString() {
    // The string includes the whole Base64 text, so for a photo it can be very long.
    return "TakePhotoReturnBean{" +
        "mSelectedUri=" + mSelectedUri +
        ", mSelectedFile=" + mSelectedFile +
        ", mSelectedBase64='" + mSelectedBase64 + '\'' +
        '}';
  }
}
