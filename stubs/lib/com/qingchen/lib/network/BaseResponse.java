// Stand-in for the qingchen network library's reply envelope {"flag":1,"message":"...","data":...};
// flag 1 is success.
package com.qingchen.lib.network;

public class BaseResponse<T> {
    public int flag;
    public String message;
    public T data;
}
