/*
 * Builds a text body from a message and the contents of log files and sends it by HTTP POST to the
 * report URL in ToolCore's config. With sync true it runs on the calling thread; otherwise a new
 * thread is started and send returns at once.
 */
package unnamed;

import com.blankj.utilcode.util.FileIOUtils;
import com.obraren.tool.bucket.ToolCore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a log message and the given log files to the config's report URL.
 */
public final class LogSender {
    public static void send(String message, String[] files, boolean sync) {
        Runnable upload = () -> post(message, files);
        if (sync) {
            upload.run();
        } else {
            new Thread(upload).start();
        }
    }

    private static void post(String message, String[] files) {
        // With no config, or a null or empty report URL, nothing is read or sent.
        String url = ToolCore.getConfig() == null ? null : ToolCore.getConfig().getReportUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        StringBuilder body = new StringBuilder(message);
        // Each file's text is joined after a newline, so the message stays the first line; files
        // must not be null.
        for (String file : files) {
            body.append('\n').append(FileIOUtils.readFile2String(file));
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code makes the request go out and waits for the server's
            // answer; the code itself is not checked.
            connection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // connection stays null when the URL cannot be opened, so disconnect runs only for an
            // opened connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
