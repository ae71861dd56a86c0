package com.elroro.ailotto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the app as Android does and follows the activities it starts. */
final class AppRun {

    private static final ProxySelector NETWORK = ProxySelector.getDefault();
    private static HttpServer fake;

    private AppRun() {
    }

    /** No network until {@link #online()}: every connection goes through a proxy that isn't there. */
    static void offline() {
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1)));
    }

    /** Until {@link #online()}, the app's calls whose path holds {@code endpoint} ("" for all) get this reply. */
    static void answer(String endpoint, int code, String body) throws IOException {
        online();
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fake.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, fake.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(uri.getPath().contains(endpoint) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** The stand-in server answers every call again. */
    static void online() {
        ProxySelector.setDefault(NETWORK);
        if (fake != null) {
            fake.stop(0);
            fake = null;
        }
    }

    /** Launcher activity from the manifest, splash timer run out, MainActivity shown. */
    static MainActivity startMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle(6000);
        return next(splash, MainActivity.class);
    }

    /** Runs the main looper's tasks due within the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles in 50 ms steps, drawing the window after each, so animations that advance on draw (drawer slide) run. */
    static void frames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 50) {
            idle(50);
            root.draw(canvas);
        }
    }

    /** Starts the activity that {@code from} asked for, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /** Hands the result {@code child} finished with back to {@code from}, which started it for a result. */
    static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(500);
    }

    /** Every visible text under the view, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
