/*
 * Robolectric tests of MainContent, each launched through ServerRule against StubServer with its
 * sample data. launch() builds the activity and lets requests settle. shown() finds the fragment
 * now in flContent or in Home's tabs. Each test drives the UI and then checks the screen, the
 * local SQLiteHandler rows or the intents started, from start-up on Today with pruning of old rows
 * to the bottom bar, leaving Top Tips early, the menu items and the registrationComplete
 * broadcast. store() also seeds rows for SQLiteHandlerTest.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.shown;
import static soccer.stubs.StubServer.day;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

@RunWith(RobolectricTestRunner.class)
public class MainContentTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Only id, date and favorite vary. Team names come from the id, e.g. "Home kept", and the
     * outcome is "_-_" with NOT PLAYED. The next-to-last "0" is the golden flag that
     * SQLiteHandlerTest queries.
     */
    static void store(SQLiteHandler db, String id, String date, String favorite) {
        db.addPrediction(id, "England", "Premier League", date, "12:00", "Home " + id, "Away " + id, "1",
                "1.50", "_-_", "NOT PLAYED", "0", favorite);
    }

    @Test
    public void startOpensHomeOnTodayCountsFavouritesAndDropsOldPredictions() {
        SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());
        // Rows are written before launch so that start-up pruning sees them; SQLiteHandlerTest
        // shows that a prediction two days old is dropped and yesterday's is kept.
        store(db, "old", day(-2), "1");
        store(db, "kept", day(-1), "1");

        MainContent activity = launch();

        ViewPager tabs = shown(activity, MainActivity.class).getView().findViewById(R.id.viewpager);
        // Home opens its pager on index 1, the tab titled Today.
        assertEquals(1, tabs.getCurrentItem());
        assertEquals("Today", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        assertTrue(db.getFavDetail("old").isEmpty());
        assertEquals("1", db.getFavDetail("kept").get("favorite"));
        // Only the kept favourite survives pruning, so the My Games badge reads 1.
        assertEquals("1", TodayTest.badge(activity));
    }

    @Test
    public void bottomBarSwitchesScreenAndTitle() {
        MainContent activity = launch();
        ViewGroup bottomBar = activity.findViewById(R.id.bottom_navigation);

        // Bottom bar children 2, 1 and 0 lead to Top Tips, My Games and the Today list, each
        // checked by fragment type and title; settle() lets the fragment load first.
        bottomBar.getChildAt(2).performClick();
        settle();
        shown(activity, GoldenTips.class);
        assertEquals("Top Tips", activity.getTitle().toString());

        bottomBar.getChildAt(1).performClick();
        settle();
        shown(activity, Favorites.class);
        assertEquals("My Games", activity.getTitle().toString());

        bottomBar.getChildAt(0).performClick();
        settle();
        shown(activity, LiveActivity.class);
        assertEquals("Soccer Predictions", activity.getTitle().toString());
    }

    @Test
    public void topTipsLeftBeforeItsAnswerComesBackKeepsTheAppRunning() throws Exception {
        MainContent activity = launch();
        for (JSONObject prediction : serverRule.server.getPredictions()) {
            // Every prediction on the server is redated five days back before Top Tips asks for
            // them.
            prediction.put("date", day(-5));
        }
        ViewGroup bottomBar = activity.findViewById(R.id.bottom_navigation);
        bottomBar.getChildAt(2).performClick();
        // Only the transaction and one idle pass run, so Top Tips has sent its request but not had
        // its answer when the bar switches away. The later settle() delivers that answer after the
        // fragment is gone, and the test passes if nothing throws.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        bottomBar.getChildAt(0).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        settle();
        shown(activity, LiveActivity.class);
    }

    @Test
    public void shareAndPrivacyPolicySendTheirIntents() {
        MainContent activity = launch();

        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("football predictions"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        settle();
        // The item is expected to open a view intent whose link contains app_policy.
        shadowOf(activity).clickMenuItem(R.id.menu_privacy_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getData().toString().contains("app_policy"));
    }

    @Test
    public void registrationCompleteSubscribesToGlobal() {
        MainContent activity = launch();

        // Sends the broadcast through LocalBroadcastManager, and the test expects a subscription
        // to the global topic once it is handled.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("registrationComplete"));
        settle();

        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("global"));
    }
}
