/*
 * Tests that Today settles each prediction from its fixture's score and stores the result as live
 * rows. loadToday() launches against the settlement data, lets requests settle and fills rows from
 * SQLiteHandler's live data for day 0; assertSettled then looks each type up and compares its
 * outcome. Later tests change a fixture on StubServer after launch, let the app fetch again and
 * check stored rows, the list on screen and the queued online updates.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.rows;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.shown;
import static soccer.stubs.StubServer.day;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * How Today settles each family of prediction types from its fixture's score. Fixture A ended
 * 2-1, B 1-1, C 0-2, D 0-0, E 1-2 after 90 minutes and 3-2 after extra time, F 1-1 and then
 * penalties; G is live at 55' and H at half time 1-0.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    @Rule
    public ServerRule serverRule = new ServerRule("src/test/resources/settlement/fixtures.json",
            "src/test/resources/settlement/predictions.json");

    /** Fixture letter and prediction type to the row Today stored for it. */
    private final Map<String, CompetitionDataLive> rows = new HashMap<>();

    private MainContent loadToday() {
        MainContent activity = launch();
        // launch() has settled once; a second settle gives the fixture requests more time before
        // the rows are read.
        settle();
        readRows();
        return activity;
    }

    private void readRows() {
        for (CompetitionDataLive row : new SQLiteHandler(RuntimeEnvironment.getApplication()).getAllLiveData(day(0))) {
            // The key joins the home team's first letter, which names the fixture, and the type,
            // e.g. "A 1 or X"; rows sharing a key overwrite each other.
            rows.put(row.getTeamOne().charAt(0) + " " + row.getPrediction(), row);
        }
    }

    /** outcomes: "type=OUTCOME" pairs, for the fixture with that letter */
    private void assertSettled(String fixture, String... outcomes) {
        for (String outcome : outcomes) {
            String[] typeAndOutcome = outcome.split("=");
            // "1 or X=WON" splits into "1 or X" and "WON". The key is the assertion message, and a
            // type with no stored row throws a NullPointerException instead.
            assertEquals(fixture + " " + typeAndOutcome[0], typeAndOutcome[1],
                    rows.get(fixture + " " + typeAndOutcome[0]).getOutcomeType());
        }
    }

    @Test
    public void winnerAndDoubleChance() {
        loadToday();
        // A's 2-1 is a home win, B's 1-1 a draw and C's 0-2 an away win; a double chance wins when
        // either of its results occurred.
        assertSettled("A", "1=WON", "2=LOST", "1 or X=WON", "X or 2=LOST", "1 or 2=WON");
        assertSettled("B", "1=LOST", "2=LOST", "1 or X=WON", "X or 2=WON", "1 or 2=LOST");
        assertSettled("C", "1=LOST", "2=WON", "1 or X=LOST", "X or 2=WON", "1 or 2=WON");
        assertEquals("2-1", rows.get("A 1").getOutcome());
    }

    @Test
    public void drawNoBetCountsADrawAsWon() {
        loadToday();
        assertSettled("A", "1 DNB=WON", "2 DNB=LOST");
        // Draw B settles both draw-no-bet sides as WON.
        assertSettled("B", "1 DNB=WON", "2 DNB=WON");
        assertSettled("C", "1 DNB=LOST", "2 DNB=WON");
    }

    @Test
    public void bothTeamsToScore() {
        loadToday();
        // GG needs both teams to score, as in A's 2-1; C's 0-2 and D's 0-0 make NG win.
        assertSettled("A", "GG=WON", "NG=LOST");
        assertSettled("C", "GG=LOST", "NG=WON");
        assertSettled("D", "GG=LOST", "NG=WON");
    }

    @Test
    public void overAndUnderLines() {
        loadToday();
        // A has 3 goals, so Over wins up to 2.5 and Under from 3.5; D's 0 goals make Under 2.5
        // win.
        assertSettled("A", "Over 1.5=WON", "Over 2.5=WON", "Over 3.5=LOST", "Over 4.5=LOST", "Over 5.5=LOST",
                "Under 1.5=LOST", "Under 2.5=LOST", "Under 3.5=WON", "Under 4.5=WON", "Under 5.5=WON");
        assertSettled("D", "Over 2.5=LOST", "Under 2.5=WON");
    }

    @Test
    public void extraTimeAndPenaltiesSettleAsFullTimeAndLiveGamesShowTheirMinute() {
        loadToday();
        // E stood 1-2 after 90 minutes, so "2" wins despite extra time; F's 1-1 draw loses "1 or
        // 2" though penalties decided it.
        assertSettled("E", "2=WON");
        assertSettled("F", "1 or 2=LOST", "1 or X=WON");
        CompetitionDataLive live = rows.get("G 1");
        assertEquals("55", live.getGame_timer());
        assertEquals("NOT_PLAYED", live.getOutcomeType());
        assertEquals("_-_", live.getOutcome());
    }

    @Test
    public void aScoreThatIsNoNumberSkipsOnlyItsFixture() throws Exception {
        // Fixture 5006 is G. With its home score null, the test expects no row for G while A still
        // settles.
        serverRule.server.fixture("5006").getJSONObject("data").getJSONObject("scores").put("localteam_score", JSONObject.NULL);
        loadToday();
        assertSettled("A", "1=WON");
        assertNull(rows.get("G 1"));
    }

    @Test
    public void aRefreshShowsTheScoresItBrings() throws Exception {
        MainContent activity = loadToday();
        LiveActivity today = shown(activity, LiveActivity.class);
        JSONObject fixture = serverRule.server.fixture("5006").getJSONObject("data");
        // Moves G to minute 70 on the server before the refresh item fetches again; waitFor idles
        // until each stored G row shows 70.
        fixture.getJSONObject("time").put("minute", 70);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());
        ServerRule.waitFor(() -> {
            for (CompetitionDataLive row : db.getAllLiveData(day(0))) {
                if (row.getTeamOne().equals("G home") && !row.getGame_timer().equals("70")) {
                    return false;
                }
            }
            return true;
        });
        // scrolls the list through, as a user looks for the game
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        StringBuilder shownRows = new StringBuilder();
        // Steps three positions at a time because the list window shows only some rows, adding the
        // rows visible after each scroll.
        for (int i = 0; i < list.getAdapter().getItemCount(); i += 3) {
            list.scrollToPosition(i);
            shownRows.append(rows(today));
        }
        assertTrue(shownRows.toString(), shownRows.toString().contains("G home G away 70"));
        assertFalse(shownRows.toString(), shownRows.toString().contains("G home G away 55"));
    }

    @Test
    public void halfTimeLinesAreGradedOnTheRowsAtHalfTime() {
        // Uses launch() alone. The first two rows are H's half-time lines at 1-0: Over 0.5 HT
        // graded WON with the correct icon, and Under 0.5 HT with the wrong one.
        LiveActivity today = shown(launch(), LiveActivity.class);
        List<String> texts = rows(today);
        assertTrue(texts.toString(), texts.get(0).contains("H home H away HT : 1-0 Over 0.5 HT 1.50 WON"));
        assertTrue(texts.toString(), texts.get(1).contains("H home H away HT : 1-0 Under 0.5 HT"));
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        assertEquals(R.drawable.correct, icon(list.getChildAt(0)));
        assertEquals(R.drawable.wrong, icon(list.getChildAt(1)));
    }

    @Test
    public void aHalfTimeLineStaysNotPlayedWhenItsGameEndsAfterOthersAreSettled() throws Exception {
        LiveActivity today = shown(loadToday(), LiveActivity.class);
        JSONObject fixture = serverRule.server.fixture("5007").getJSONObject("data");
        fixture.getJSONObject("time").put("status", "FT");
        // Ends fixture 5007, H, at 2-0 after the other rows were already settled.
        fixture.getJSONObject("scores").put("localteam_score", 2).put("ft_score", "2-0");
        // Advances the main looper's clock by 40 s so that delayed tasks due in that span run;
        // settle() lets the requests they make finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        settle();
        readRows();
        assertSettled("A", "1=WON");
        // The half-time line stays NOT_PLAYED although the game is now full time, and the list
        // shows the FT score beside it.
        assertSettled("H", "Over 0.5 HT=NOT_PLAYED");
        String shownRows = rows(today).toString();
        assertTrue(shownRows, shownRows.contains("H home H away FT : 2-0 Over 0.5 HT 1.50 NOT_PLAYED"));
        OnlinePredictionsUpdateData queued = null;
        // Looks for prediction 99 among the updates queued for day 0; if none is queued, queued
        // stays null and the final assertion throws.
        for (OnlinePredictionsUpdateData update : new SQLiteHandler(RuntimeEnvironment.getApplication()).getAllOnlinePredictionsUpdate(day(0))) {
            if (update.getId().equals("99")) {
                queued = update;
            }
        }
        assertEquals("NOT_PLAYED", queued.getOutcomeType());
    }

    private static int icon(View row) {
        // getCreatedFromResId gives the drawable resource the result icon was set from.
        return shadowOf(((ImageView) row.findViewById(R.id.resultColor)).getDrawable()).getCreatedFromResId();
    }
}
