/*
 * Adapts an RxJava Subscriber to four callbacks: each emitted reply goes to onSuccess, an error
 * becomes a message for onFailure, and either end of the stream calls onFinished.
 */
package business.com.lib_base.network;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * A request's subscriber: onStart before it goes, onSuccess with the reply, onFailure with an
 * error text, and onFinished once either way.
 */
public abstract class ApiCallBack<T> extends Subscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    public abstract void onFinished();

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        if (e instanceof HttpException) {
            // A 404 reply gives "网络错误(404)"; any IOException, such as a lost connection, gives the
            // connection-failed text.
            msg = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败";
        } else {
            // String.valueOf turns a null message into the text "null".
            msg = String.valueOf(e.getMessage());
        }
        onFailure(msg);
        // Rx ends a stream with either onError or onCompleted, never both, so onFinished runs
        // once.
        onFinished();
    }

    @Override
    public void onCompleted() {
        onFinished();
    }
}
