/*
 * Adds a typed data payload to the BaseFeed code and message.
 */
package business.com.lib_base.base;

/**
 * A reply envelope that carries data.
 */
public class Feed<T> extends BaseFeed {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
