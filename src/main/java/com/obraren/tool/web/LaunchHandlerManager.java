package com.obraren.tool.web;

import android.content.Context;

import com.quavafen.template.StringDecryptor;

import java.util.Iterator;
import java.util.ServiceLoader;

import unnamed.ProtocolLauncher;

public class LaunchHandlerManager extends ProtocolLauncher {

    private static LaunchHandler firstHandler;

    public static void loadHandlers(Context context) {
        try {
            //load with SPI
            ServiceLoader<BaseModuleProtocolHandle> loadedHandlers = ServiceLoader.load(
                    BaseModuleProtocolHandle.class, context.getClassLoader());
            Iterator<BaseModuleProtocolHandle> handlersIterator = loadedHandlers.iterator();
            LaunchHandler preHandle = null;
            while (handlersIterator.hasNext()) {
                LaunchHandler handle = handlersIterator.next();
                // the decoded tag and the handler name are computed but not used
                StringDecryptor.decrypt("");
                handle.getClass().getSimpleName();
                if (firstHandler == null) {
                    firstHandler = handle;
                } else if (preHandle != null) {
                    preHandle.setNextLaunchHandle(handle);
                }
                preHandle = handle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean launch(Context context, String url) {
        if (firstHandler == null) {
            return false;
        }
        return firstHandler.doLaunch(context, url);
    }
}
