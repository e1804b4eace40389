package com.sylanex.dealerapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sylanex.dealerapp.network.ApiClient;
import com.sylanex.dealerapp.sharedprefrence.SharedPrefManager;
import com.sylanex.dealerapp.stub.StubServer;
import com.sylanex.dealerapp.sweetalert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh stub dealer API (seeded from stubs/seed.json) on a free local port, and
 * the app's base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seeded dealer of stubs/seed.json. */
    protected static final int DEALER_ID = 1;
    protected static final String DEALER_PHONE = "9876543210";
    protected static final String DEALER_PASSWORD = "dealer123";

    protected StubServer server;
    protected Application app;

    @Before
    public void startStub() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStub() {
        server.stop();
    }

    /** Points the app at a path of the stub that does not exist, so every request answers 404. */
    protected void everyRequestNotFound() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl() + "gone/");
    }

    /**
     * Points the app at a local server that answers every request with json, once answer is
     * counted down (null: at once).
     */
    protected static HttpServer localServer(String json, CountDownLatch answer) throws IOException {
        HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", exchange -> {
            try {
                if (answer != null) {
                    answer.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        local.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + local.getAddress().getPort() + "/");
        return local;
    }

    /** What LoginActivity stores for the seeded dealer. */
    protected void loggedIn() {
        SharedPrefManager.getInstance(app).saveUserId("Ravi Kumar", DEALER_PHONE, "Ravi Mobiles", DEALER_ID,
                "ravi.mobiles@example.com", "12 MG Road", "Pune", "Maharashtra", "411001");
    }

    /** Runs the main looper until the condition holds; server answers arrive through it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks made a second apart, so that ClickGuard lets the next one through. */
    protected static void click(android.view.View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue(view.performClick());
    }

    /** Does the action and waits for the SweetAlertDialog it leads to. */
    protected static SweetAlertDialog alertAfter(Runnable action) {
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title_text)).getText().toString();
    }

    protected static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_text)).getText().toString();
    }

    protected static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
