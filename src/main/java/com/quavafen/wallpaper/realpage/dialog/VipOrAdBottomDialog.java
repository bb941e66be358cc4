/*
 * Offers three choices at the bottom of the screen. Confirm, the extra action and cancel each
 * dismiss the dialog, then call onConfirm, onExtraAction or onCancel on the DialogListener when
 * one is set. The title comes from the constructor. The subtitle and listener come from setters
 * that must run before the dialog is first shown, because onCreate reads them once.
 */
package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

import unnamed.DialogListener;

/**
 * A dialog at the bottom of the page offering to unlock through an ad (confirm) or to become a
 * member (extra action).
 */
public class VipOrAdBottomDialog extends Dialog {

    private final String title;
    private String subTitle;
    private DialogListener dialogListener;

    public VipOrAdBottomDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_or_ad_bottom);
        if (getWindow() != null) {
            // The window gets a clear background, is pinned to the bottom edge and spans the full
            // width, with a height that follows its content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        TextView sub = findViewById(R.id.tv_dialog_sub_title);
        // The subtitle view is made visible only for a non-empty subtitle; otherwise it stays as
        // the layout declares it.
        if (subTitle != null && !subTitle.isEmpty()) {
            sub.setText(subTitle);
            sub.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
        });
        findViewById(R.id.tv_dialog_extra).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onExtraAction();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        });
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
