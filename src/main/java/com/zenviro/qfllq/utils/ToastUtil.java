/*
 * Shows a short toast through the application instance, so no activity is needed.
 */
package com.zenviro.qfllq.utils;

import android.widget.Toast;

import com.zenviro.qfllq.ui.MyApp;

public class ToastUtil {
    public static void showMessage(String message) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
