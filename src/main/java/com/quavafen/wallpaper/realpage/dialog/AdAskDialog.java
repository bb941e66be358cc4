/*
 * Asks the user before playing an ad. setData supplies the texts and onCreate writes them into the
 * layout, so setData must be called before the dialog is first shown. Confirm dismisses the
 * dialog, then loads the scene's ad through AdWorkerFactory and shows it on the activity once
 * loaded; cancel only dismisses.
 */
package com.quavafen.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;

/**
 * A full-screen dialog asking to watch the ad of a scene; confirm loads the ad and shows it.
 */
public class AdAskDialog extends Dialog {

    private final Activity activity;
    private final String scene;
    private String title;
    private String desc;
    private String confirmText;
    private String cancelText;
    private AdWorker adWorker;

    public AdAskDialog(Activity activity, String scene, String from) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.scene = scene;
    }

    public void setData(int type, String title, String desc, String confirmText, String cancelText) {
        this.title = title;
        this.desc = desc;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad_ask);
        // The window is stretched to fill the screen in both directions, matching the full-screen
        // theme passed to the constructor.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(desc);
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        // A null or empty text keeps whatever the layout sets for the button.
        if (confirmText != null && !confirmText.isEmpty()) {
            confirm.setText(confirmText);
        }
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        if (cancelText != null && !cancelText.isEmpty()) {
            cancel.setText(cancelText);
        }
        confirm.setOnClickListener(v -> {
            dismiss();
            // The worker is built on the activity rather than on the dialog, which is already
            // dismissed. It is stored before load so that onAdLoaded can reach it and show it.
            adWorker = AdWorkerFactory.createAdWorker(activity, scene, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad may finish loading after the user has left the page; in that case it
                    // is not shown.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        adWorker.show(activity);
                    }
                }
            });
            adWorker.load();
        });
        cancel.setOnClickListener(v -> dismiss());
    }
}
