/*
 * Shows the about screen: a fixed title, the installed version name read from the package manager,
 * and a back button that closes the screen. The screen is built through the base class hooks.
 * initAttr and initAction use the views that initView finds, so initView has to run before them.
 */
package com.zenviro.qfllq.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviro.qfllq.R;
import com.zenviro.qfllq.ui.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    private ImageView back;
    private TextView title;
    private TextView version;

    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        version = findViewById(R.id.version);
    }

    @Override
    public void initAttr() {
        title.setText("关于我们");
        try {
            // Prefixes the version name with 版本; for a version name of 1.2 the text reads 版本 1.2.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
