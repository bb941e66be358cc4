/*
 * Checks the SDK state the app's start-up leaves behind, using the Robolectric application made
 * for each test. The API host comes from a system property that is set before the class and
 * restored after it, so the config can be compared against it. The tests cover the built config
 * and the builder's fallbacks, and the router's ECPM service answering from the current config.
 * They also cover URL launching through LaunchHandlerManager, the one-time move and clearing of
 * stored settings, and the saved WeChat account with its sign-out notice on MessageBus.
 */
package com.quavafen.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolCore;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.PrefsUtil;
import com.obraren.tool.web.LaunchHandlerManager;
import com.quavafen.wallpaper.utils.CachePathHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EcpmConfig;
import unnamed.EcpmRouteService;
import unnamed.EcpmService;
import unnamed.LoginState;
import unnamed.PreferenceStore;
import unnamed.WechatAccountStore;

/** The SDK as WallpaperApp starts it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {
    private static final String HOST_PROPERTY = "wallpaper.api.host";
    /**
     * Port 9 on the loopback address; these tests only compare it as a string against the config's
     * value.
     */
    private static final String HOST = "http://127.0.0.1:9/";
    /**
     * The value the property had before the class, or null if it was unset; restoreHost puts it
     * back.
     */
    private static String previousHost;

    @BeforeClass
    public static void setHost() {
        // setProperty returns the previous value, which is kept for restoreHost.
        previousHost = System.setProperty(HOST_PROPERTY, HOST);
    }

    @AfterClass
    public static void restoreHost() {
        // A null previous value means the property was unset; setProperty rejects a null value, so
        // the property is cleared instead.
        if (previousHost == null) {
            System.clearProperty(HOST_PROPERTY);
        } else {
            System.setProperty(HOST_PROPERTY, previousHost);
        }
    }

    @Test
    public void startBuildsTheConfigWithTheApiHost() {
        // The SDK must hold the same application object that Robolectric made for this test.
        assertSame(RuntimeEnvironment.getApplication(), ToolCore.getApplication());
        ToolConfig config = ToolCore.getConfig();
        assertEquals(HOST, config.getApiHost());
        assertEquals("https://test-api.example/", config.getTestApiHost());
        // an empty tag prefix falls back to the source tag
        ToolConfig built = ToolConfig.Builder.newBuilder().setSourceTag("src").setTestApiHost("http://t/")
            .setDebugLogs(true).build();
        assertEquals("src", built.getTagPrefix());
        assertEquals("http://t/", built.getTestApiHost());
        assertTrue(built.isDebugLogs());
    }

    @Test
    public void routerHandsOutTheEcpmService() {
        // The router maps the path /toolecpm/ecpm to EcpmRouteService.
        EcpmService service = RouterServiceManager.getInstance().getProvider("/toolecpm/ecpm");
        assertTrue(service instanceof EcpmRouteService);
        ToolConfig config = ToolCore.getConfig();
        EcpmConfig ecpmConfig = new EcpmConfig() { };
        // The config is changed after the service was handed out and the service still reports it,
        // so it answers from the current config.
        config.setEcpmConfig(ecpmConfig);
        assertSame(ecpmConfig, service.getConfig());
        assertEquals(config.getVersion(), service.getVersion());
        assertEquals(config.isDebugLogs(), service.isLogEnabled());
        // a service whose path is a hidden string falls back to a no-op one
        RouterServiceManager.getInstance().getJnService().open(RuntimeEnvironment.getApplication());
    }

    @Test
    public void urlLaunchedThroughTheChainOrPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchHandlerManager launcher = new LaunchHandlerManager();
        assertTrue(launcher.launch(app, "https://web.example/page"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://web.example/page", started.getDataString());

        // A market url finds no handler in the chain: launch answers false and no activity is
        // started.
        assertFalse(launcher.launch(app, "market://details?id=x"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsSavedReadBackAndCleared() {
        Context app = RuntimeEnvironment.getApplication();
        // the first read moves the old SharedPreferences values over once
        app.getSharedPreferences(PreferenceStore.storeName, Context.MODE_PRIVATE).edit()
            .putInt(PreferenceStore.countKey, 5).commit();
        // The old value 5 comes back, and afterwards the old store is left empty.
        assertEquals(5, PreferenceStore.getCount(app));
        assertTrue(app.getSharedPreferences(PreferenceStore.storeName, Context.MODE_PRIVATE).getAll().isEmpty());

        PreferenceStore.setCount(7, app);
        assertEquals(7, PreferenceStore.getCount(app));
        // After clearAll the count reads 0, the default when nothing is stored.
        PreferenceStore.clearAll(app);
        assertEquals(0, PreferenceStore.getCount(app));

        CachePathHelper.saveCachedPath("/data/wallpaper.mp4");
        assertEquals("/data/wallpaper.mp4", CachePathHelper.getSavedPath());
    }

    @Test
    public void accountSavedReadBackAndCleared() {
        List<String> posts = new ArrayList<>();
        // Records each posted value together with the login state at the moment of posting, for
        // example 0:true.
        Observer<Integer> observer = value -> posts.add(value + ":" + LoginState.isLoggedIn());
        // The account store's login and logout notices are posted on this channel.
        MessageBus.subscribe("CARP_FRUIT_LOGIN", observer);
        try {
            WechatAccountStore.saveAccount("tok", "nick", "http://a/p.png", "open", "uid", "u1");
            assertTrue(WechatAccountStore.isLoggedIn());
            assertEquals("tok", PrefsUtil.getString(WechatAccountStore.TOKEN_KEY));
            assertEquals("u1", PrefsUtil.getString(WechatAccountStore.USER_ID_KEY));
            assertEquals("nick", WechatAccountStore.getNickname());

            // Set by hand, so that clearAll can be seen to reset it.
            LoginState.setLoggedIn(true);
            WechatAccountStore.clearAll();
            assertFalse(WechatAccountStore.isLoggedIn());
            assertFalse(LoginState.isLoggedIn());
            assertEquals("", PrefsUtil.getString(WechatAccountStore.TOKEN_KEY));
            // subscribers hear of the sign-out while the signed-in state still holds
            assertEquals(Arrays.asList("1:false", "0:true"), posts);
        } finally {
            // Unsubscribing keeps this observer from collecting posts made in later tests.
            MessageBus.unsubscribe("CARP_FRUIT_LOGIN", observer);
        }
    }
}
