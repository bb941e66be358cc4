package com.tools.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtils {

    /**
     * Hides the soft keyboard when a touch lands outside the focused input box.
     */
    public static void hideOnTouchOutside(View focused, MotionEvent ev) {
        // Only an EditText counts; any other focused view or a null event leaves the keyboard as
        // it is.
        if (!(focused instanceof EditText) || ev == null) {
            return;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard even when the user opened it explicitly.
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
