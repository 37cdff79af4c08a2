/*
 * Callback contract for reporting a failure with a status code and message.
 */
package com.zenviro.qfllq.presenter;

public interface BaseView {
    void fail(int code, String message);
}
