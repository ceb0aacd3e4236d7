package yzx;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevio.platfrom.net.http.core.RequestManager;

import yzxserver.PlatformServer;

/** What Android and the network do between steps, for tests and the launcher. */
public final class Host {

    static {
        // the server stand-in restarts between tests; no pooled connection may outlive it
        System.setProperty("http.keepAlive", "false");
    }

    public static PlatformServer server;

    /** The platform server address from the app's own setting. */
    public static String serverUrl() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/yzx_config.properties")) {
            settings.load(in);
        }
        return settings.getProperty("YZX_SERVER_URL");
    }

    /** (Re)starts the server stand-in with this data and www folder. */
    public static PlatformServer startServer(String data, File www) throws IOException {
        stopServer();
        server = new PlatformServer(data, www);
        server.start(serverUrl());
        return server;
    }

    public static PlatformServer startServer() throws IOException {
        return startServer(PlatformServer.defaultData(), new File("stubs/yzxserver/www"));
    }

    /** The stand-in's own data with one game, 6001, changed by edit. */
    public static String data(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(PlatformServer.defaultData()).getAsJsonObject();
        edit.accept(data.getAsJsonObject("games").getAsJsonObject("6001"));
        return data.toString();
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper and waits for background work until both are quiet. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ThreadPoolExecutor requests = requestPool();
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = busy(pool) || busy(requests);
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
    }

    private static boolean busy(ThreadPoolExecutor pool) {
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** The pool the SDK's HTTP requests run on. */
    private static ThreadPoolExecutor requestPool() {
        try {
            Field field = RequestManager.class.getDeclaredField("executorService");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(RequestManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets this much time pass on the main looper, settling before and after. */
    public static void advance(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }
}
