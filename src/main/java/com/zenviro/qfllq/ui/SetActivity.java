/*
 * Builds a settings screen whose rows are wired in initAction, which BaseActivity.onCreate calls
 * after initView has found the views. Back closes the screen, two rows open the agreement and
 * about screens, one empties the app cache directory and shows a toast, and one asks the app-wide
 * rewarded ad to play. A feed ad and an interstitial are requested at the same point.
 */
package com.zenviro.qfllq.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeView;
import com.zenviro.qfllq.R;
import com.zenviro.qfllq.ui.base.BaseActivity;
import com.zenviro.qfllq.utils.ToastUtil;

import java.io.File;

public class SetActivity extends BaseActivity {

    private ImageView back;
    private LinearLayout clean;
    private LinearLayout about;
    private LinearLayout agreement;
    private LinearLayout look;
    private ATNativeView adsView;

    @Override
    public int setLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        clean = findViewById(R.id.clean);
        about = findViewById(R.id.about);
        agreement = findViewById(R.id.agreement);
        look = findViewById(R.id.look);
        adsView = findViewById(R.id.adsView);

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this,AgreementActivity.class));
            }
        });

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getCacheDir().listFiles() returns null if the directory cannot be listed,
                    // hence the check; the cache directory itself is kept and only its entries are
                    // removed.
                    File[] files = getCacheDir().listFiles();
                    if (files != null) {
                        for (File file : files) {
                            delete(file);
                        }
                    }
                    ToastUtil.showMessage("清理成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetActivity.this,AboutActivity.class));
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAds("1");
            }
        });

        // Both requests read MyApp.systemInfoBean, so before the system info has arrived they do
        // nothing.
        showNativeAds(adsView);
        showInsertAds();
    }

    //删除文件，文件夹连同其内容
    private static void delete(File file) {
        // Depth first: listFiles returns null for a plain file, which ends the recursion, and
        // children go before their parent because File.delete cannot remove a non-empty directory;
        // failed deletes are ignored.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this closes the loading dialog shown at the end of
        // BaseActivity.onCreate.
        DialogDismiss();
    }
}
