package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altanor.Authantication.LoginActivity;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.singleton.Singleton;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import shopserver.ShopServer;

/**
 * Each test runs the app on a fresh shop server stand-in and a fresh Singleton.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static final String MOBILE = "03001234567";
    protected static final String PASSWORD = "secret1";
    protected ShopServer server;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private MockWebServer front;

    @Before
    public void startServer() throws Exception {
        Singleton.setInstance(null);
        server = ShopServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        if (front != null) {
            front.shutdown();
        }
    }

    /**
     * From now on the server answers these paths with HTTP 500 and no body, and the others as the
     * shop server does.
     */
    protected void failing(String... paths) throws IOException {
        failing.clear();
        failing.addAll(Arrays.asList(paths));
        if (front == null) {
            server.stop();
            front = new MockWebServer();
            front.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return failing.contains(request.getRequestUrl().encodedPath().substring(1))
                            ? new MockResponse().setResponseCode(500) : server.dispatch(request);
                }
            });
            front.start(InetAddress.getByName("127.0.0.1"), URI.create(Constant.Base_Url).getPort());
        }
    }

    /**
     * The order lines that the server stand-in has stored.
     */
    protected JsonArray orderLines() {
        return server.data().getAsJsonArray("OrderLines");
    }

    /**
     * Runs the main looper until the condition holds, as server answers arrive.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper for a while, for answers that are to change nothing.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
    }

    /**
     * Waits until the activity starts another one, and returns the started Intent.
     */
    protected static Intent nextStarted(Activity activity, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * The item view at the position of a RecyclerView, scrolled to once the list has it.
     */
    protected static View row(Activity activity, int recyclerViewId, int position) {
        waitFor(() -> items(activity, recyclerViewId) > position);
        ((RecyclerView) activity.findViewById(recyclerViewId)).scrollToPosition(position);
        waitFor(() -> ((RecyclerView) activity.findViewById(recyclerViewId)).findViewHolderForAdapterPosition(position) != null);
        return ((RecyclerView) activity.findViewById(recyclerViewId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The number of items that a RecyclerView shows, 0 while it or its adapter is missing.
     */
    protected static int items(Activity activity, int recyclerViewId) {
        RecyclerView list = activity.findViewById(recyclerViewId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The quantity of the product's cart row in the database, or null without one.
     */
    protected static String cartQuantity(String productId) {
        try (Cursor cursor = new AddToCartDataBase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select quantity from Cart where product_id=?", new String[]{productId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Adds the product at the position of the most viewed list to the cart and goes on to checkout.
     */
    protected static void checkout(MainActivity main, int position) {
        click(row(main, R.id.mostViewsRecyclerView, position), R.id.AddToCart);
        click(main, R.id.nav_cart);
        row(main, R.id.cartRecyclerView, 0);
        click(main, R.id.next);
        waitFor(() -> main.findViewById(R.id.order_submit) != null);
    }

    /**
     * Starts the login screen and waits for the app details that it asks for on start.
     */
    protected static LoginActivity startLogin() {
        Singleton.Free_Delivery_Limit = 0;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> Singleton.Free_Delivery_Limit > 0);
        return login;
    }

    /**
     * Logs in as the stored active member on the login screen and returns the started main screen.
     */
    protected static MainActivity login() {
        LoginActivity login = startLogin();
        type(login, R.id.mobile, MOBILE);
        type(login, R.id.loginPassword, PASSWORD);
        click(login, R.id.loginbtn);
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login, MainActivity.class)).setup().get();
    }
}
