/*
 * Robolectric tests of SQLiteHandler on the app's database: a second write for an id replaces the
 * row but keeps its favourite, the day and golden-flag queries keep to their filters, and
 * deleteOldPredictions prunes by date. Rows come from MainContentTest.store or direct calls.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static soccer.app.soccerpredictions.MainContentTest.store;
import static soccer.stubs.StubServer.day;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHandlerTest {

    private final SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());

    @Test
    public void upsertsKeepTheFavourite() {
        store(db, "1", day(0), "0");
        // The later write for id 1 passes favourite "0", yet the favourite is expected to stay "1"
        // while outcome and time take the new values.
        db.updateFav("1", "1");
        db.addPrediction("1", "Spain", "La Liga", day(0), "13:00", "A", "B", "2", "2.00", "0-1", "WON", "1", "0");

        assertEquals(1, db.getAllData(day(0)).size());
        CompetitionData row = db.getAllData(day(0)).get(0);
        assertEquals("1 WON 13:00", row.getFavorite() + " " + row.getOutcomeType() + " " + row.getGameTime());

        // Live rows follow the same rule: the first write stars id 1, and the second passes "0"
        // with status FT and outcome WON; only the latter two change.
        db.addLivePrediction("1", "9", "Spain", "La Liga", day(0), "13:00", "A", "B", "2", "2.00", "NS", "0", "0", "_-_", "NOT_PLAYED", "0", "1");
        db.addLivePrediction("1", "9", "Spain", "La Liga", day(0), "13:00", "A", "B", "2", "2.00", "FT", "0", "1", "0-1", "WON", "0", "0");
        CompetitionDataLive live = db.getAllLiveData(day(0)).get(0);
        assertEquals("1 FT WON", live.getFavorite() + " " + live.getGame_timer() + " " + live.getOutcomeType());
    }

    @Test
    public void queriesKeepToTheirDayAndGoldenFlag() {
        store(db, "1", day(-1), "0");
        store(db, "2", day(0), "1");
        db.addPrediction("3", "Spain", "La Liga", day(0), "13:00", "A", "B", "2", "2.00", "_-_", "NOT PLAYED", "1", "0");
        db.addLivePrediction("4", "9", "Spain", "La Liga", day(1), "13:00", "A", "B", "2", "2.00", "NS", "0", "0", "_-_", "NOT_PLAYED", "0", "0");

        // Day 0 holds ids 2 and 3, and only 3 is golden. The live row id 4 on day 1 counts only in
        // getAllRowCount, and getRowCount("1") finds the one starred prediction, id 2.
        assertEquals(1, db.getAllData(day(-1)).size());
        assertEquals(2, db.getAllData(day(0)).size());
        assertEquals("3", db.getAllGoldenData(day(0), "1").get(0).getId());
        assertEquals(1, db.getGoldenTipRowCount(day(0)));
        assertEquals(0, db.getGoldenTipRowCount(day(-1)));
        assertEquals(1, db.getAllRowCount(day(1)));
        assertEquals(0, db.getAllRowCount(day(0)));
        assertEquals(1, db.getRowCount("1"));
    }

    @Test
    public void deleteOldPredictionsDropsThoseTwoDaysOldAndKeepsYesterday() {
        store(db, "old", day(-3), "1");
        store(db, "twoDays", day(-2), "0");
        store(db, "yesterday", day(-1), "0");

        db.deleteOldPredictions();

        // Days -3 and -2 are removed whatever their favourite; day -1 stays.
        assertTrue(db.getFavDetail("old").isEmpty());
        assertTrue(db.getFavDetail("twoDays").isEmpty());
        assertEquals("0", db.getFavDetail("yesterday").get("favorite"));
    }
}
