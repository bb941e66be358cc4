package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringDecryptor;

import java.util.HashMap;

import unnamed.AnService;
import unnamed.BnService;
import unnamed.CnService;
import unnamed.DnService;
import unnamed.EnService;
import unnamed.FnService;
import unnamed.GnService;
import unnamed.HnService;
import unnamed.InService;
import unnamed.JnService;
import unnamed.RequestInterceptor;

/**
 *   Router管理器
 */
public class RouterServiceManager {

    private static volatile RouterServiceManager INSTANCE;

    public static RouterServiceManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RouterServiceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RouterServiceManager();
                }
            }
        }
        return INSTANCE;
    }

   private HashMap<String , IProvider> providers = new HashMap<>();

    @Nullable
    public AnService getAnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public FnService getFnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public GnService getGnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public HnService getHnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public CnService getCnService(){
        CnService cnService = getProvider(StringDecryptor.decrypt(""));
        if(cnService != null){
            return cnService;
        }
        // No-op fallback when the provider is not registered
        return new CnService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void configure(Context context, RequestInterceptor interceptor) {

            }

            @Override
            public void reset() {

            }
        };
    }

    @Nullable
    public InService getInService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public JnService getJnService(){
        JnService jnService = getProvider(StringDecryptor.decrypt(""));
        if(jnService != null){
            return jnService;
        }
        // No-op fallback when the provider is not registered
        return new JnService() {
            @Override
            public void init(Context context) {

            }

            @Override
            public void open(Context context) {

            }
        };
    }
    @Nullable
    public DnService getDnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    @Nullable
    public EnService getEnService(){
        return getProvider(StringDecryptor.decrypt(""));
    }

    public <T extends IProvider> T getProvider(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        if(providers.containsKey(path)){
            return (T) providers.get(path);
        }
        T provider = null;
        try {
            provider = (T) ARouter.getInstance().build(path).navigation();
            providers.put(path,provider);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }

    @Nullable
    public BnService getBnService() {
        return getProvider(StringDecryptor.decrypt(""));
    }
}
