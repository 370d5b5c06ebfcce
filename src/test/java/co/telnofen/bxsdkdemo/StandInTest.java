/*
 * Base for the app tests: each test runs under Robolectric with an HttpServer from StubServer
 * serving stubs/data, started before the test and stopped after it. Static helpers launch
 * activities, poll for a condition, and read started intents and view text.
 */
package co.telnofen.bxsdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs against the stand-in server with the data under stubs/data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(new File("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper, with background work going on, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms real sleep, for background threads, plus 50 ms of
        // main-looper time, so about 10 s of real waiting.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    public static Intent started(Activity activity) {
        // Removes the intent from the queue; returns null when no activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
