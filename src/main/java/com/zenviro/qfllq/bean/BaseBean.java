/*
 * Holds the fields every API answer shares: a status code, a message and the server's processing
 * time in milliseconds.
 */
package com.zenviro.qfllq.bean;

/**
 * 接口返回的公共字段
 */
public class BaseBean {
    private int code;
    private String message;
    private long executeTime;//服务器处理时长（毫秒）

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getExecuteTime() {
        return executeTime;
    }
}
