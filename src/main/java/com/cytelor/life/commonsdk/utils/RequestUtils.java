package com.cytelor.life.commonsdk.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.calvatra.arms.mvp.IView;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.ServerException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Request helpers: threads and loading view for a server call, unwrapping of the server's
 * envelope, error texts for the user and JSON request bodies.
 */
public class RequestUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Same as {@link #applySchedulers(IView, boolean)} with the loading view shown.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> applySchedulers(IView view) {
        return applySchedulers(view, true);
    }

    /**
     * Requests on the io thread, results on the main thread. The envelope is unwrapped to its
     * data; a code other than success becomes a {@link ServerException} carrying the server's code
     * and message. A success without data completes without an item. With showLoading the view's
     * loading is shown on subscribe and hidden when the call ends.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> applySchedulers(IView view, boolean showLoading) {
        return upstream -> {
            Observable<HttpResult<T>> observable = upstream.subscribeOn(Schedulers.io());
            if (showLoading && view != null) {
                observable = observable
                        .doOnSubscribe(disposable -> view.showLoading())
                        .subscribeOn(AndroidSchedulers.mainThread());
            }
            Observable<T> result = observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(httpResult -> {
                        if (!httpResult.isSuccess()) {
                            return Observable.error(new ServerException(httpResult));
                        }
                        if (httpResult.getData() == null) {
                            return Observable.<T>empty();
                        }
                        return Observable.just(httpResult.getData());
                    });
            if (showLoading && view != null) {
                result = result.doFinally(view::hideLoading);
            }
            return result;
        };
    }

    /**
     * Requests on the io thread, results on the main thread, for answers that are no envelope
     * (downloaded bytes); the view's loading is left alone.
     */
    public static <T> ObservableTransformer<T, T> applyByteSchedulers(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether the envelope is a success; a failure goes to the error handler.
     */
    public static boolean checkResult(RxErrorHandler errorHandler, HttpResult<?> result) {
        if (result.isSuccess()) {
            return true;
        }
        errorHandler.handleError(new ServerException(result));
        return false;
    }

    /**
     * Shows the error's text to the user.
     */
    public static void handleError(Throwable t) {
        ToastUtils.show(Utils.getApp(), getErrorMessage(t));
    }

    /**
     * The text to show for a failed request: the server's own message, or a plain description of
     * the network failure.
     */
    public static String getErrorMessage(Throwable t) {
        if (t instanceof ServerException) {
            String message = t.getMessage();
            return TextUtils.isEmpty(message) ? "请求失败，请稍后再试" : message;
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用，请检查网络后重试";
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        }
        if (t instanceof HttpException) {
            return "服务器异常(" + ((HttpException) t).code() + ")，请稍后再试";
        }
        return "请求失败，请稍后再试";
    }

    /**
     * A request body carrying the given JSON text.
     */
    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(JSON_TYPE, json);
    }
}
