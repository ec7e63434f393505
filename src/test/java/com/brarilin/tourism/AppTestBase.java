package com.brarilin.tourism;

import android.os.Looper;

import com.brarilin.stubserver.CoreRoutes;
import com.brarilin.stubserver.StubServer;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.google.gson.Gson;
import com.test.IMManager;
import com.test.UserManager;
import com.test.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process (once per JVM, on a free port) and
 * the app's host points at it before the app is created; each test starts with the server config
 * loaded, as the app has it after its start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;
    protected TeApplication app;

    /** Runs before Robolectric creates the application. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(0, new File("stubs/server-data.json")).start();
        }
        System.setProperty("tourism.host", server.baseUrl());
        ApiConstants.BASE_URL = server.baseUrl();
    }

    @Before
    public void loadConfig() {
        app = (TeApplication) RuntimeEnvironment.getApplication();
        IMManager.getInstance().logout();
        await(() -> !app.getLanguageList().isEmpty());
    }

    /**
     * Lets requests still in flight answer before Robolectric clears the main looper, so that no
     * answer meant for this test's screens reaches the next test.
     */
    @After
    public void settle() throws InterruptedException {
        Thread.sleep(500);
    }

    /** Runs the main looper until the condition holds or about 10 s pass; returns the condition. */
    protected static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Signs in the first user of the server's data (core.users) and returns it. */
    protected UserBean signIn() {
        UserBean user = new Gson().fromJson(CoreRoutes.hosted(server, server.data.getAsJsonObject("core").getAsJsonArray("users").get(0)), UserBean.class);
        UserManager.getInstance(app).saveUser(user);
        return user;
    }
}
