/*
 * Robolectric tests of the Today list (LiveActivity) with StubServer's sample data. They check the
 * rows and counter it shows, the day menu items and search filter, and starring a game that My
 * Games lists and the badge counts. They also cover an offline start from stored rows, and that no
 * per-fixture poll runs while Today is hidden. rows() reads the visible row texts after a short
 * idle.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.rows;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.shown;
import static soccer.stubs.StubServer.day;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void todayListsPredictionsWithScoresAndOutcomes() {
        MainContent activity = launch();
        LiveActivity today = shown(activity, LiveActivity.class);

        List<String> rows = rows(today);
        // The sample data gives four games for today, with the PSG row first and Liverpool's last;
        // the counter matches.
        assertEquals(4, rows.size());
        assertTrue(rows.toString(), rows.get(3).contains("Liverpool Everton FT : 3-0 1 1.40 WON"));
        assertTrue(rows.toString(), rows.get(0).contains("PSG Lyon FT : 0-0 Over 2.5 1.90 LOST"));
        assertEquals("Games: 4", ((TextView) today.getView().findViewById(R.id.counter)).getText().toString());
    }

    @Test
    public void dayItemsSwitchTheListAndSearchFiltersIt() {
        MainContent activity = launch();
        LiveActivity today = shown(activity, LiveActivity.class);

        shadowOf(activity).clickMenuItem(R.id.yesterday);
        settle();
        List<String> rows = rows(today);
        assertEquals(3, rows.size());
        // Yesterday's sample has three games, Arsenal's last.
        assertTrue(rows.toString(), rows.get(2).contains("Arsenal Chelsea FT : 2-1 1 1.85 WON"));
        assertEquals("Games: 3", ((TextView) today.getView().findViewById(R.id.counter)).getText().toString());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // The uppercase query still finds "Sevilla", so the filter ignores case; the query is set
        // without being submitted.
        search.setQuery("SEVILLA", false);
        rows = rows(today);
        assertEquals(1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Barcelona Sevilla"));

        shadowOf(activity).clickMenuItem(R.id.tomorrow);
        settle();
        // Tomorrow's sample gives two rows.
        assertEquals(2, rows(today).size());
    }

    @Test
    public void starTogglesAFavouriteThatMyGamesListsAndTheBadgeCounts() {
        MainContent activity = launch();
        LiveActivity today = shown(activity, LiveActivity.class);
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        // rows() idles and lays the list out so that child 3, the Liverpool row, exists to be
        // clicked; getRowCount("1") counts starred predictions.
        rows(today);
        list.getChildAt(3).findViewById(R.id.favImageView).performClick();
        assertEquals(1, new SQLiteHandler(activity).getRowCount("1"));
        assertEquals("1", badge(activity));

        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        settle();
        List<String> favourites = rows(shown(activity, Favorites.class));
        assertEquals(1, favourites.size());
        assertTrue(favourites.toString(), favourites.get(0).contains("Liverpool Everton"));

        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0).performClick();
        settle();
        // The list is looked up again from the fragment shown after switching back; the same star
        // then unstars the game and the badge goes blank.
        list = shown(activity, LiveActivity.class).getView().findViewById(R.id.recyclerView);
        rows(shown(activity, LiveActivity.class));
        list.getChildAt(3).findViewById(R.id.favImageView).performClick();
        assertEquals(0, new SQLiteHandler(activity).getRowCount("1"));
        assertEquals("", badge(activity));
    }

    @Test
    public void offlineTodayShowsTheStoredGamesAtOnce() {
        launch();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second MainContent is expected to show the four games the
        // first launch stored, after a single idle and with a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainContent offline = Robolectric.buildActivity(MainContent.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, rows(shown(offline, LiveActivity.class)).size());
        assertTrue(ShadowToast.showedToast("No internet connection"));
    }

    @Test
    public void noPollRunsWhileTodayIsHiddenEvenAfterRepeatedLoads() {
        MainContent activity = launch();
        // Refreshes and day switches are each done twice before Home's pager moves to index 2 and
        // hides Today.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        shadowOf(activity).clickMenuItem(R.id.yesterday);
        shadowOf(activity).clickMenuItem(R.id.yesterday);
        settle();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        settle();
        serverRule.server.requests.clear();
        // Clears the logged requests, then runs two minutes of looper time; a path with /fixtures/
        // followed by a digit would mean a poll ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        settle();
        String requests = serverRule.server.requests.toString();
        assertFalse(requests, requests.matches(".*/fixtures/\\d.*"));
    }

    /** The count the bottom bar shows on My Games, or "" for none. */
    static String badge(MainContent activity) {
        ViewGroup myGames = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(1);
        // The My Games item has a second child only when it shows a count.
        return myGames.getChildCount() > 1 ? ((TextView) myGames.getChildAt(1)).getText().toString() : "";
    }
}
