/*
 * Robolectric tests of UpdatePrediction, the form that edits or deletes a prediction on
 * StubServer. openFromToday long-presses a Today row, expects MainContent to finish and builds the
 * form from the intent that was started. The tests then submit the form and wait for the server's
 * copy or the local SQLiteHandler row to change, or check the toasts for an empty field and a
 * server error.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.rows;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.shown;
import static soccer.app.soccerpredictions.ServerRule.waitFor;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

@RunWith(RobolectricTestRunner.class)
public class UpdatePredictionTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /** Long-presses the Today row that shows teamOne and opens UpdatePrediction as the app does. */
    private UpdatePrediction openFromToday(MainContent main, String teamOne) {
        LiveActivity today = shown(main, LiveActivity.class);
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        // rows() lays the list out so its children exist; every row whose teamOne text matches is
        // long-pressed.
        rows(today);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.teamOne)).getText().toString().equals(teamOne)) {
                list.getChildAt(i).performLongClick();
            }
        }
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(UpdatePrediction.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void updateOfAGameNotYetPlayedChangesItsOddsAndKeepsThePlaceholderOutcome() {
        UpdatePrediction form = openFromToday(launch(), "Juventus");
        // A game not yet played has "_-_" stored but shows an empty outcome field; after the
        // update the server's copy still holds "_-_".
        assertEquals("", ((EditText) form.findViewById(R.id.etOutcome)).getText().toString());

        ((EditText) form.findViewById(R.id.etOdds)).setText("2.50");
        form.findViewById(R.id.bUpdatePrediction).performClick();

        // The update goes over the network, so waitFor idles until prediction 6 on the server has
        // the new odds; the other fields joined below must be unchanged.
        waitFor(() -> serverRule.server.getPrediction("6").optString("odds").equals("2.50"));
        JSONObject stored = serverRule.server.getPrediction("6");
        assertEquals("_-_ X or 2 0 15:00 Juventus", stored.optString("outcome") + " " + stored.optString("prediction_type")
                + " " + stored.optString("golden") + " " + stored.optString("game_time") + " " + stored.optString("team_one"));
        // A successful update returns to MainContent.
        assertEquals(MainContent.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesThePredictionThereAndLocally() {
        MainContent main = launch();
        SQLiteHandler db = new SQLiteHandler(main);
        // Prediction 5, the Real Madrid game, is stored locally before the form deletes it.
        assertEquals("0", db.getFavDetail("5").get("favorite"));
        UpdatePrediction form = openFromToday(main, "Real Madrid");

        form.findViewById(R.id.bDeletePrediction).performClick();

        // Both waits must pass: the server drops prediction 5 and the local row goes too.
        waitFor(() -> serverRule.server.getPrediction("5") == null);
        waitFor(() -> db.getFavDetail("5").isEmpty());
    }

    @Test
    public void anEmptyFieldSendsNothingAndAServerErrorShowsItsTitle() {
        launch();
        Intent intent = new Intent();
        for (String extra : new String[]{"country", "competition", "game_date", "team_one", "team_two", "outcome_type"}) {
            intent.putExtra(extra, "x");
        }
        // The intent is built by hand with the extras the form is opened with here, odds left
        // empty; the sample data has no prediction 99, as the last toast shows.
        intent.putExtra("id", "99").putExtra("game_time", "10:00").putExtra("prediction", "1").putExtra("odds", "")
                .putExtra("outcome", "1-0").putExtra("golden", "0");
        UpdatePrediction form = Robolectric.buildActivity(UpdatePrediction.class, intent).setup().get();

        form.findViewById(R.id.bUpdatePrediction).performClick();
        settle();
        // An empty odds field only shows a toast and starts nothing.
        assertEquals("Please fill all field!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.etOdds)).setText("1.50");
        form.findViewById(R.id.bUpdatePrediction).performClick();
        // With odds filled the request goes out, and the server's error title comes back as a
        // toast.
        waitFor(() -> "No prediction with id 99".equals(ShadowToast.getTextOfLatestToast()));
    }
}
