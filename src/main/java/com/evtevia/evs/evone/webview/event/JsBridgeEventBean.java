/*
 * Describes one bridge event as read from asset JSON: the API name, the handler class to
 * instantiate and the public flag. Gson fills the fields by name through the no-argument
 * constructor, and the bean can also travel in a Parcel.
 */
package com.evtevia.evs.evone.webview.event;

import android.os.Parcel;
import android.os.Parcelable;

public class JsBridgeEventBean implements Parcelable {

  public static final Creator<JsBridgeEventBean> CREATOR =
      new Creator<JsBridgeEventBean>() {
        @Override
        public JsBridgeEventBean createFromParcel(Parcel in) {
          return new JsBridgeEventBean(in);
        }

        @Override
        public JsBridgeEventBean[] newArray(int size) {
          return new JsBridgeEventBean[size];
        }
      };

  public String bridgeApi;

  public String filePath;

  public boolean isPublic;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.bridgeApi);
    dest.writeString(this.filePath);
    dest.writeByte(this.isPublic ? (byte) 1 : (byte) 0);
  }

  public JsBridgeEventBean() {
  }

  /**
   * Reads in the same order writeToParcel writes: two strings, then one byte where any non-zero
   * value means public.
   */
  protected JsBridgeEventBean(Parcel in) {
    this.bridgeApi = in.readString();
    this.filePath = in.readString();
    this.isPublic = in.readByte() != 0;
  }

}
