/*
 * Drives CrashManager's crash screen under Robolectric by calling its private launchCrashScreen
 * through reflection. setUp gives the singleton a log folder in the app's files dir, a fixed
 * report and a stored restart time of zero. It also clears Robolectric's record of killed
 * processes, so each test starts with no rate limit and no kill. One test checks that debug mode
 * opens CrashActivity showing the report and logs nothing to statistics. The other runs four
 * crashes in a row against a local HTTP server set as the report URL, checking the restart, the
 * process kill, the log upload at the limit and the two-minute reporting window.
 */
package com.obraren.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolCore;
import com.obraren.tool.utils.DebugUtil;
import com.obraren.tool.utils.PrefsUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * CrashManager with a crash report. CrashLogger can't initialize (its separator is a hidden
 * system-property key), so CrashManager.init, which reads that separator, can't run: the report,
 * the log folder and the restart intent that init would set are set here directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {
    /**
     * Fixed report text: the crash screen must show exactly this, and the upload must contain it.
     */
    private static final String REPORT = "java.lang.IllegalStateException: boom";
    private Application app;
    /**
     * Folder whose files CrashManager counts and uploads; addLogs fills it with temp files.
     */
    private File logDir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        logDir = new File(app.getFilesDir(), "crash");
        logDir.mkdirs();
        CrashManager.INSTANCE.setLogDir(logDir.getPath() + File.separator);
        CrashManager.INSTANCE.setCrashInfo(REPORT);
        // A restart time of zero lies far more than two minutes in the past, so the first crash in
        // a test is always reported.
        PrefsUtils.putLong(CrashConstants.restartTimeKey, 0L);
        // Forgets kills recorded by earlier tests, so wasKilled sees only this test's crash.
        ShadowProcess.clearKilledProcesses();
    }

    @After
    public void tearDown() {
        // Debug mode is a global flag; resetting it keeps the debug test from turning the next
        // test's crashes into crash-screen launches.
        DebugUtil.setDebug(false);
    }

    /**
     * Calls the private launchCrashScreen with the application as context; anything it throws
     * arrives wrapped in InvocationTargetException.
     */
    private void crash() throws Exception {
        Method launch = CrashManager.class.getDeclaredMethod("launchCrashScreen", Context.class);
        launch.setAccessible(true);
        launch.invoke(CrashManager.INSTANCE, app);
    }

    /**
     * Writes a private field by reflection; a null target sets a static field, as is done for
     * restartIntent.
     */
    private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Counts log lines under the StatisticsHelper tag; the tests treat each one as a sent crash
     * report.
     */
    private int reports() {
        return ShadowLog.getLogsForTag("StatisticsHelper").size();
    }

    /**
     * createTempFile gives each file a unique name, so files add up across calls: 9 and then 1
     * makes 10.
     */
    private void addLogs(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            assertTrue(File.createTempFile("crash", ".log", logDir).exists());
        }
    }

    @Test
    public void debugCrashOpensCrashScreenWithReport() throws Exception {
        DebugUtil.setDebug(true);
        crash();
        // In debug mode the next started activity must be the crash screen, and no report is
        // logged.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, reports());

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The report text is the first child of the first child of the content view, so a layout
        // change in CrashActivity breaks this lookup.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(REPORT, text.getText().toString());
    }

    @Test
    public void crashOutsideDebugRestartsUploadsDayLogsAtLimitAndReportsOncePerTwoMinutes() throws Exception {
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back to build the report URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request body is queued so the test thread can wait for the upload; the reply is 200
        // with no body (-1).
        server.createContext("/", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            setField(ToolConfig.class, ToolCore.getConfig(), "reportUrl",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/logs");
            // The package's launcher intent serves as the restart intent, and every restart below
            // is compared against it.
            Intent restart = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            setField(CrashManager.class, null, "restartIntent", restart);

            // the crash happens while an activity is shown (CrashManager restarts from the top one)
            Robolectric.buildActivity(Activity.class).setup();
            // below the limit: restarted and reported, the logs stay
            addLogs(9);
            crash();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(restart.getComponent(), started.getComponent());
            // Only the two task flags are checked; any other flags on the intent are masked away.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            assertEquals(1, reports());
            // Nine logs is below the limit, so nothing is uploaded or deleted.
            assertEquals(9, logDir.listFiles().length);

            // at the limit, within two minutes: uploaded and deleted, restarted, not reported again
            addLogs(1);
            crash();
            assertNotNull(shadowOf(app).getNextStartedActivity());
            // The upload runs off the test thread; poll waits up to ten seconds for it to arrive.
            String upload = uploads.poll(10, TimeUnit.SECONDS);
            assertNotNull(upload);
            assertTrue(upload.contains(ToolCore.getConfig().getProductIdPrefix()) && upload.contains(REPORT));
            assertEquals(0, logDir.listFiles().length);
            assertEquals(1, reports());

            // more than two minutes later: reported again
            PrefsUtils.putLong(CrashConstants.restartTimeKey, System.currentTimeMillis() - 121_000L);
            // The stored time is 121 000 ms back, just past the 120 000 ms window, so this crash
            // is reported.
            crash();
            assertEquals(2, reports());
            // The folder was emptied by the upload, so no new upload should come; a short poll is
            // enough to show that.
            assertNull(uploads.poll(200, TimeUnit.MILLISECONDS));

            // no activity shown: restarted from the application
            ActivityUtils.finishAllActivities();
            // With every activity finished, the restart must still start the launcher intent.
            crash();
            assertEquals(restart.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        } finally {
            // Stopping with delay 0 closes the server at once, even after a failed assertion.
            server.stop(0);
        }
    }
}
