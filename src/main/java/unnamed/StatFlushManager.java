package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.support.StatInterceptor;

import org.json.JSONObject;

public final class StatFlushManager implements StatRecorder {
    private final StatRecorder delegate;
    private StatInterceptor support;
    private static volatile StatFlushManager instance;

    public static StatFlushManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatFlushManager.class) {
                    if (instance == null) {
                        instance = new StatFlushManager(context);
                    }
                }
            } catch (Throwable throwable) {
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079185L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
                throw throwable;
            }
        }
        StatFlushManager res = instance;
        // elapsed-time check; the threshold is never reached in practice
        long delta = System.currentTimeMillis() - start;
        long threshold = 1693384079185L;
        boolean flag = delta > threshold;
        if (flag) {
            String elapsed = String.valueOf(delta);
            String suffix = StringDecryptor.decrypt("");
            String line = elapsed + suffix;
            System.out.println(line);
        }
        return res;
    }

    private StatFlushManager(Context context) {
        this.delegate = new StatCacheNetController(context);
    }

    @Override
    public void record(String key, JSONObject payload) {
        long start = System.currentTimeMillis();
        if (!this.support.intercept(key, payload)) {
            this.delegate.record(key, payload);
        } else {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("")
                    + key + StringDecryptor.decrypt("");
        }
        long delta = System.currentTimeMillis() - start;
        long threshold = 1693384079185L;
        boolean flag = delta > threshold;
        if (flag) {
            String elapsed = String.valueOf(delta);
            String suffix = StringDecryptor.decrypt("");
            String line = elapsed + suffix;
            System.out.println(line);
        }
    }

    public void attachLifecycle(StatInterceptor support) {
        long start = System.currentTimeMillis();
        this.support = support;
        Application application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            private int activeCount;

            private void checkFlush() {
                long start = System.currentTimeMillis();
                if (activeCount <= 0) {
                    StatFlushManager.this.flush();
                }
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long start = System.currentTimeMillis();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long start = System.currentTimeMillis();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                this.activeCount++;
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                this.activeCount--;
                checkFlush();
                long delta = System.currentTimeMillis() - start;
                long threshold = 1693384079184L;
                boolean flag = delta > threshold;
                if (flag) {
                    String elapsed = String.valueOf(delta);
                    String suffix = StringDecryptor.decrypt("");
                    String line = elapsed + suffix;
                    System.out.println(line);
                }
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        long delta = System.currentTimeMillis() - start;
        long threshold = 1693384079185L;
        boolean flag = delta > threshold;
        if (flag) {
            String elapsed = String.valueOf(delta);
            String suffix = StringDecryptor.decrypt("");
            String line = elapsed + suffix;
            System.out.println(line);
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        this.delegate.flush();
        long delta = System.currentTimeMillis() - start;
        long threshold = 1693384079185L;
        boolean flag = delta > threshold;
        if (flag) {
            String elapsed = String.valueOf(delta);
            String suffix = StringDecryptor.decrypt("");
            String line = elapsed + suffix;
            System.out.println(line);
        }
    }
}
