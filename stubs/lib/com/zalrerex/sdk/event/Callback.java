// Stand-in for the live SDK (com.zalrerex.sdk): the answer to a client's request.
package com.zalrerex.sdk.event;

public interface Callback<T> {
    void success(T t);

    void failed(String message);
}
