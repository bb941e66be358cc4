/*
 * Shows a simple confirm/cancel dialog whose content comes from the setters. The setters must run
 * before the dialog is first shown, since onCreate reads the fields once when it builds the view.
 * Each button dismisses the dialog and then calls the matching DialogListener method, if a
 * listener is set.
 */
package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

import unnamed.DialogListener;

/**
 * A centred dialog with an optional picture, a title, a text, and cancel/confirm buttons.
 */
public class NormalDialog extends Dialog {

    private int imageRes;
    private String title;
    private String content;
    private String confirmText;
    private DialogListener dialogListener;

    public NormalDialog(Activity activity, String from) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own shape visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView image = findViewById(R.id.iv_dialog_image);
        // Zero means no picture, and the image is then left as the layout declares it. Only a
        // non-zero resource is set and made visible.
        if (imageRes != 0) {
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        if (confirmText != null && !confirmText.isEmpty()) {
            confirm.setText(confirmText);
        }
        confirm.setOnClickListener(v -> {
            // Dismissing first lets the listener open another dialog or page without this one
            // still on top. With no listener, the click only closes the dialog.
            dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        });
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
