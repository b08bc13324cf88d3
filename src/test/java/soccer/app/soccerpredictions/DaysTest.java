/*
 * Checks the Yesterday and Tomorrow pages of the Home pager, and Top Tips and My Games from the
 * bottom navigation, under Robolectric against the server. Pages are switched with setCurrentItem
 * without animation, and settle lets loads finish before rows are counted. My Games is filled
 * directly through SQLiteHandler rather than from the server, and results posted to the server are
 * polled with waitFor.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.rows;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.shown;
import static soccer.app.soccerpredictions.ServerRule.waitFor;
import static soccer.stubs.StubServer.day;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/** Yesterday, Tomorrow, Top Tips and My Games. */
@RunWith(RobolectricTestRunner.class)
public class DaysTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void yesterdayListsItsPredictionsAndPostsTheSettledResults() {
        MainContent activity = launch();
        // Today's day items settle yesterday's games; a refresh records their results
        shadowOf(activity).clickMenuItem(R.id.yesterday);
        settle();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        settle();

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // Without smooth scrolling the page changes at once, so settle is enough for its load to
        // finish.
        settle();
        // Yesterday has three predictions, one of them Arsenal against Chelsea.
        List<String> rows = rows(shown(activity, YesterdayFrag.class));
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("Arsenal Chelsea"));

        shadowOf(activity).clickMenuItem(R.id.action_update_predictions);
        // The update posts the settled results: prediction 1 must become WON with outcome 2-1 and
        // prediction 3 must become LOST, each polled until the server records it.
        waitFor(() -> "WON".equals(serverRule.server.getPrediction("1").optString("outcome_type")));
        assertEquals("2-1", serverRule.server.getPrediction("1").optString("outcome"));
        waitFor(() -> "LOST".equals(serverRule.server.getPrediction("3").optString("outcome_type")));
    }

    @Test
    public void tomorrowListsItsPredictions() {
        MainContent activity = launch();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        settle();

        List<String> rows = rows(shown(activity, TomorrowFrag.class));
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("Leipzig Freiburg"));
        assertTrue(rows.toString(), rows.toString().contains("Marseille Nice"));
        // one request for tomorrow's predictions
        String requests = serverRule.server.requests.toString();
        // The first and last index of tomorrow's date query match only if it appears once or not
        // at all; since rows were listed, it was fetched in a single request.
        assertEquals(requests, requests.indexOf("date=" + day(1)), requests.lastIndexOf("date=" + day(1)));
    }

    @Test
    public void predictionsWhoseCreationTimeDoesNotParseAreListed() throws Exception {
        // Every prediction's created_at is blanked before launch. Each screen must still list as
        // many rows as it does in the other tests.
        for (JSONObject prediction : serverRule.server.getPredictions()) {
            prediction.put("created_at", "");
        }
        MainContent activity = launch();
        assertEquals(4, rows(shown(activity, LiveActivity.class)).size());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        settle();
        assertEquals(3, rows(shown(activity, YesterdayFrag.class)).size());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        settle();
        assertEquals(2, rows(shown(activity, TomorrowFrag.class)).size());
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        // Child 2 of the bottom navigation opens Top Tips.
        settle();
        assertEquals(2, rows(shown(activity, GoldenTips.class)).size());
    }

    @Test
    public void topTipsListsAndSearchesOnlyGoldenPredictionsOfTheChosenDay() {
        MainContent activity = launch();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        settle();
        GoldenTips topTips = shown(activity, GoldenTips.class);

        // With games present the empty panel is hidden, PSG Lyon comes first, and the counter
        // matches the row count.
        assertEquals(View.GONE, topTips.getView().findViewById(R.id.nogames).getVisibility());
        List<String> rows = rows(topTips);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("PSG Lyon") && rows.get(1).contains("Liverpool Everton"));
        assertEquals("Games: 2", ((TextView) topTips.getView().findViewById(R.id.counter)).getText().toString());

        // Switching to tomorrow updates the same fragment instance: the rows drop to tomorrow's
        // single golden tip and the counter follows.
        shadowOf(activity).clickMenuItem(R.id.tomorrow);
        settle();
        rows = rows(topTips);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Leipzig Freiburg"));
        assertEquals("Games: 1", ((TextView) topTips.getView().findViewById(R.id.counter)).getText().toString());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Search narrows the day's golden list, and "freiburg" still matches the one row
        // regardless of case.
        search.setQuery("freiburg", false);
        rows = rows(topTips);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Leipzig Freiburg"));
    }

    @Test
    public void myGamesListsFavouritesSearchesThemAndShowsTheEmptyPanel() {
        SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());
        // Two favourites for today are stored locally before launch; My Games lists them from the
        // database.
        MainContentTest.store(db, "a", soccer.stubs.StubServer.day(0), "1");
        MainContentTest.store(db, "b", soccer.stubs.StubServer.day(0), "1");
        MainContent activity = launch();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        // Child 1 of the bottom navigation is My Games.
        settle();
        Favorites myGames = shown(activity, Favorites.class);

        assertEquals(2, rows(myGames).size());
        // My Games uses the framework's SearchView
        android.widget.SearchView search = (android.widget.SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The query matches "Home b" without regard to case, leaving one of the two rows.
        search.setQuery("home b", false);
        List<String> rows = rows(myGames);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Home b"));

        // After both favourites are cleared, reopening the tab must show the empty panel.
        db.updateFav("a", "0");
        db.updateFav("b", "0");
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        settle();
        myGames = shown(activity, Favorites.class);
        assertEquals(View.VISIBLE, myGames.getView().findViewById(R.id.nogames).getVisibility());

        // a favourite added elsewhere shows on refresh
        db.updateFav("a", "1");
        // Refresh reloads from the database without reopening the tab, so the favourite set again
        // appears in the existing fragment.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(View.GONE, myGames.getView().findViewById(R.id.nogames).getVisibility());
        assertEquals(1, rows(myGames).size());
    }
}
