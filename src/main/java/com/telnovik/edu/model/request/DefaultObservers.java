package com.telnovik.edu.model.request;

import android.text.TextUtils;
import android.widget.Toast;

import com.qingchen.lib.network.BaseResponse;
import com.telnovik.edu.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app's requests. A reply whose flag is 1 goes to onResponse; a reply with
 * another flag goes to onFailure(false, message); a network or parse error goes to
 * onFailure(true, message). The default onFailure shows the message.
 */
public abstract class DefaultObservers<T> implements Observer<T> {

    public abstract void onResponse(T response);

    /**
     * @param isNetWorkError true when the request itself failed, false when the server refused it
     * @return true when the failure was shown to the user
     */
    public boolean onFailure(boolean isNetWorkError, String msg) {
        String text = isNetWorkError ? "网络连接失败，请稍后重试" : msg;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
        return true;
    }

    public void onSpecial() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse) t).flag != 1) {
            onFailure(false, ((BaseResponse) t).message);
        } else {
            onResponse(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(true, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
