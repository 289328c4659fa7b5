/*
 * Plain data holder for one service call's result: parsed payload, raw response text, method name
 * and status fields, with msg and errorCode preset to failure values.
 */
package com.caldazo.pay.android.service;

public class Response<T> {

    public String status;

    /**
     * 有错误时所传送的错误信息
     */
    public String msg = "请求失败";
    /**
     * 错误代码
     */
    public int errorCode = -1;

    public int statusCode;

    public T data;

    public String response;
    public String method;

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", errorCode=" + errorCode +
                ", statusCode=" + statusCode +
                ", data=" + data +
                ", response='" + response + '\'' +
                ", method='" + method + '\'' +
                '}';
    }
}
