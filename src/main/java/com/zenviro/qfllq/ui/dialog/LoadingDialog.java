/*
 * Shows the loading layout in a plain dialog that keeps the default cancelable behaviour.
 */
package com.zenviro.qfllq.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenviro.qfllq.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }
}
