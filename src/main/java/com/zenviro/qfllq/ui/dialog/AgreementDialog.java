/*
 * Builds the first-launch privacy dialog. It cannot be cancelled, its text holds a tappable link
 * that opens AgreementActivity, and its two buttons decide the outcome. Agree stores Agreement=1
 * through SpUtils and calls sure. Disagree leaves the flag unset, calls colse and finishes the
 * hosting activity. setDialogListener has to be called before either button is pressed, because
 * both click handlers call the listener.
 */
package com.zenviro.qfllq.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenviro.qfllq.R;
import com.zenviro.qfllq.ui.AgreementActivity;
import com.zenviro.qfllq.utils.SpUtils;

/**
 * 首次启动的隐私协议弹窗
 */
public class AgreementDialog extends Dialog {

    private DialogListener dialogListener;

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        // Back presses and outside taps do nothing, so the user has to choose one of the two
        // buttons.
        setCancelable(false);

        //协议链接，点击打开协议界面
        String text = context.getString(R.string.agreement_text);
        String link = context.getString(R.string.agreement_link);
        SpannableString content = new SpannableString(text);
        // The span covers the first place the link text appears in the full text; a link of six
        // characters found at index 10 makes characters 10 to 15 tappable.
        int start = text.indexOf(link);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, AgreementActivity.class));
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView contentView = findViewById(R.id.content);
        contentView.setText(content);
        // LinkMovementMethod routes taps to the span; without it the link would show but not
        // react.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the dialog closes, so the next launch reads 1 and
                // skips the dialog, as LaunchTest checks.
                SpUtils.putInt(context, "Agreement", 1);
                dismiss();
                dialogListener.sure();
            }
        });

        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context has to be an Activity, because this path casts it in order to finish
                // the screen.
                dismiss();
                dialogListener.colse();
                ((Activity) context).finish();
            }
        });
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void sure();

        void colse();
    }
}
