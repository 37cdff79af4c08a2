package com.zenviro.qfllq.widget.ads.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 一个广告位的广告，回调中交给调用者
 */
public interface Ad {
    /**
     * 展示广告，viewGroup 为开屏、横幅、信息流的容器，全屏广告不用
     */
    void show(Activity activity, ViewGroup viewGroup);
}
