package soccer.app.soccerpredictions;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import soccer.stubs.StubServer;

/**
 * Starts the stand-in server from stubs/ with its sample data on a free port and points the app
 * at it through the soccer.server setting; waits for what the app's requests bring back.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0, "stubs/data/fixtures.json", "stubs/data/predictions.json");
        System.setProperty("soccer.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("soccer.server");
    }

    /** Runs the main looper, delayed tasks included, until condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's pending requests and delayed tasks run for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
