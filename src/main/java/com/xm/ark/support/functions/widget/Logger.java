package com.xm.ark.support.functions.widget;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.core.AdCoreHelper;

class Logger {


    static void logDebug(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCoreHelper.isDebug()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1693384079959L) {
                System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
                return;
            }
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void logInfo(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCoreHelper.isDebug()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1693384079959L) {
                System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
                return;
            }
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }

    static void logError(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdCoreHelper.isDebug()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1693384079959L) {
                System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
                return;
            }
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1693384079959L) {
            System.out.println(currentTimeMillis2 + StringDecryptor.decrypt(""));
        }
    }
}
