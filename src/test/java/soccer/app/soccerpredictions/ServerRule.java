package soccer.app.soccerpredictions;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import soccer.stubs.StubServer;

/**
 * Starts the stand-in server from stubs/ with its sample data on a free port and points the app
 * at it through the soccer.server setting; waits for what the app's requests bring back.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;
    private final String fixtures;
    private final String predictions;

    /** The sample data that stubs/ ships. */
    public ServerRule() {
        this("stubs/data/fixtures.json", "stubs/data/predictions.json");
    }

    public ServerRule(String fixtures, String predictions) {
        this.fixtures = fixtures;
        this.predictions = predictions;
    }

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0, fixtures, predictions);
        // The app's AsyncTasks read the database that Volley's responses write on the main thread,
        // each closing it after use; running them on the main thread keeps the two apart here.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("soccer.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("soccer.server");
    }

    /** Starts the app as the launcher does and lets Today load. */
    public static MainContent launch() {
        MainContent activity = Robolectric.buildActivity(MainContent.class).setup().get();
        settle();
        return activity;
    }

    /** The fragment of that type that the screen shows now, in flContent or in Home's tabs. */
    public static <T extends Fragment> T shown(AppCompatActivity activity, Class<T> type) {
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        if (type.isInstance(content)) {
            return type.cast(content);
        }
        for (Fragment tab : content.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The texts of the rows a fragment's list shows in its window, laid out at the screen's size. */
    public static List<String> rows(Fragment fragment) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getGlobalVisibleRect(new Rect())) {
                rows.add(texts(row));
            }
        }
        return rows;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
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
