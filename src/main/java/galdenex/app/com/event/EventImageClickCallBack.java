/*
 * Event object carrying whether a button should be shown.
 */
package galdenex.app.com.event;

public class EventImageClickCallBack {
public boolean isShowButton=true;

    public EventImageClickCallBack(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }
}
