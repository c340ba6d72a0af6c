/*
 * Generic envelope for every response. isSuccess compares code with "200" as strings, so a null
 * code counts as failure.
 */
package com.obnovia.networker.callback;

/**
 * 后台统一返回结构：{"code":"200","msg":"...","data":...}
 */
public class BaseResult<T> {

    /** 成功 */
    public static final String SUCCESS = "200";
    /** 登录令牌无效 */
    public static final String TOKEN_INVALID = "401";

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
