package com.galdafen.develop.alcohome;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the backend stand-in for each test and points the JVM's HTTP proxy at it, so that the
 * app's own URLs reach it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new ShopBackend(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void signIn(int id_cliente, String email) {
        context().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"id_cliente\":" + id_cliente + ",\"email\":\"" + email + "\"}")
                .putBoolean("logged", true)
                .commit();
    }

    protected static void storePedido(String json) {
        context().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("pedido", json).commit();
    }

    protected static String pedido() {
        return context().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("pedido", null);
    }

    protected static MenuActivity menu(int position) {
        Intent intent = new Intent(context(), MenuActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    protected static Fragment shown(MenuActivity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the main looper until the condition holds; Volley answers from its own threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Opens the section, whose fragment asks the stand-in as it starts, and replaces it before its answer is handled. */
    protected static void leaveBeforeTheAnswer(int position) throws Exception {
        Intent intent = new Intent(context(), MenuActivity.class).putExtra("position", position);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commitNow();
        runForASecond();
    }

    /** Runs the main looper for a second, long enough for the stand-in to answer. */
    protected static void runForASecond() throws Exception {
        final long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static String text(MenuActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView below root, each followed by '|'. */
    protected static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        for (TextView view : views(root, TextView.class)) {
            texts.append(view.getText()).append('|');
        }
        return texts.toString();
    }

    /** Every view of that type below root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
