/*
 * Launches the app's launcher activity under Robolectric with native graphics, while the API
 * server from ApiServer.startForApp runs for the whole class. main resolves the launcher activity
 * through the package manager and builds it. It then pumps the main looper for about two seconds.
 * Finally it prints each visible view with its id, text and bounds through dump, and writes a PNG
 * of the decor view.
 */
package com.quavafen.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import wallpaperapi.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: "runs the app". Not matched by surefire's default includes (*Test, Test*),
 * so it only runs when selected:  mvn -q test -Dtest=RunApp
 * Starts the wallpaper API stand-in, then the launcher activity with the real Application,
 * prints the view tree and saves target/screenshots/run-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
  /**
   * Started once before the class and stopped once after it; its only test shares it.
   */
  private static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ApiServer.startForApp();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void main() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
    // Takes the first resolved launcher activity; an empty list fails here with an index error.
    String cls = ri.get(0).activityInfo.name;
    System.out.println("== launching " + cls);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
    Activity a;
    try {
      // setClassName pins the launch intent to the resolved class, so the activity receives the
      // same intent a launcher would send it.
      a = Robolectric.buildActivity(c, launch.setClassName(RuntimeEnvironment.getApplication(), cls)).setup().get();
    } catch (Throwable t) {
      // Prints the trace before rethrowing, so the failure shows in the console output next to the
      // other printed lines.
      System.out.println("== the activity threw:");
      t.printStackTrace(System.out);
      throw t;
    }
    // Twenty rounds of a 100 ms sleep and a main-looper idle give background work about two
    // seconds to post its results before the snapshot.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    View root = a.getWindow().getDecorView();
    dump(root, 0);
    // The bitmap takes the decor view's laid-out size; a width or height of zero would make
    // createBitmap throw.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File("target/screenshots/run-app.png");
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fos); }
    System.out.println("== screenshot " + out.getAbsolutePath());
  }

  /**
   * Prints one line per visible view, indented two spaces per level, then recurses into its
   * children; a view that is not visible is skipped together with its whole subtree.
   */
  static void dump(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      // An id with no resource entry name throws; the line is then printed without the id.
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
