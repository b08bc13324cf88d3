/*
 * Drives AddPrediction, Fixtures and CalendarClass under Robolectric against the server held by
 * ServerRule. Each screen is built from the intent the previous screen started, so each step also
 * checks the extras passed along. Server effects are checked by reading the stored predictions,
 * and waitFor polls where the POST completes asynchronously.
 */
package soccer.app.soccerpredictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static soccer.app.soccerpredictions.ServerRule.launch;
import static soccer.app.soccerpredictions.ServerRule.rows;
import static soccer.app.soccerpredictions.ServerRule.settle;
import static soccer.app.soccerpredictions.ServerRule.waitFor;
import static soccer.stubs.StubServer.day;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** AddPrediction from the add button and from Fixtures, Fixtures and CalendarClass. */
@RunWith(RobolectricTestRunner.class)
public class AddPredictionTest {

    /**
     * JUnit creates a new test instance for every test, and with it a new ServerRule.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Selects value by its adapter position, then settles so the spinner's item listener has run
     * before the next step.
     */
    static void choose(Activity form, int spinner, String value) {
        Spinner view = form.findViewById(spinner);
        view.setSelection(((ArrayAdapter<CharSequence>) view.getAdapter()).getPosition(value));
        settle();
    }

    /**
     * Sets the text directly without key events, which is enough for a form that reads its fields
     * only on click.
     */
    static void type(AddPrediction form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    @Test
    public void blankFormStoresThePredictionAndAnEmptyFieldSendsNothing() {
        MainContent main = launch();
        main.findViewById(R.id.fab).performClick();
        AddPrediction form = Robolectric.buildActivity(AddPrediction.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        type(form, R.id.game_date, day(1));
        type(form, R.id.game_time, "18:30");
        choose(form, R.id.spinnerCountry, "England");
        type(form, R.id.etCompetition, "FA Cup");
        type(form, R.id.etTeamOne, "Leeds");
        type(form, R.id.etTeamTwo, "Hull");
        choose(form, R.id.spinnerPredictionType, "Over 0.5 HT");
        choose(form, R.id.spinnerGolden, "golden_tip");

        // Odds is still empty, so the form must refuse: the toast and the unchanged count of nine
        // stored predictions show that nothing was posted.
        form.findViewById(R.id.bAddPrediction).performClick();
        settle();
        assertEquals("Please fill all field!", ShadowToast.getTextOfLatestToast());
        assertEquals(9, serverRule.server.getPredictions().size());

        type(form, R.id.etOdds, "1.80");
        // This time odds is set but the time is blank: one more toast, and the form not finishing,
        // show that a blank time is refused as well.
        type(form, R.id.game_time, "");
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.bAddPrediction).performClick();
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());

        type(form, R.id.game_time, "18:30");
        form.findViewById(R.id.bAddPrediction).performClick();
        // With nine predictions already stored, the new one is found as id 10; waitFor polls until
        // the asynchronous POST lands.
        waitFor(() -> serverRule.server.getPrediction("10") != null);
        JSONObject stored = serverRule.server.getPrediction("10");
        // The 18:30 that was typed is stored three hours earlier. On the next line, golden_tip is
        // checked as golden "1".
        assertEquals("15:30", stored.optString("game_time"));
        assertEquals(day(1), stored.optString("date"));
        assertEquals("England Leeds Hull FA Cup Over 0.5 HT 1.80 1", stored.optString("country") + " " + stored.optString("team_one")
                + " " + stored.optString("team_two") + " " + stored.optString("competition") + " "
                + stored.optString("prediction_type") + " " + stored.optString("odds") + " " + stored.optString("golden"));
        assertEquals(MainContent.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fixturesListsADayOverAllPagesAndATapAddsAPredictionForIt() {
        MainContent main = launch();
        shadowOf(main).clickMenuItem(R.id.fixtures);
        Fixtures fixtures = Robolectric.buildActivity(Fixtures.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView list = fixtures.findViewById(R.id.recyclerView);
        // Laying out the list creates its row views, so rows can be clicked later; five is the
        // day's full list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        assertEquals(5, list.getAdapter().getItemCount());

        SearchView search = (SearchView) ((Toolbar) fixtures.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Search filters the list in place and ignores case: "madrid" matches only the Real Madrid
        // fixture.
        search.setQuery("madrid", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out again so that child 0 is the filtered row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        list.getChildAt(0).performClick();

        Intent prefilled = shadowOf(fixtures).getNextStartedActivity();
        // The tap passes the fixture's id and details to the form, and the stored prediction keeps
        // that id as fixture_id.
        assertEquals("2002", prefilled.getStringExtra("id"));
        AddPrediction form = Robolectric.buildActivity(AddPrediction.class, prefilled).setup().get();
        assertEquals("Real Madrid", ((EditText) form.findViewById(R.id.etTeamOne)).getText().toString());
        choose(form, R.id.spinnerPredictionType, "1");
        type(form, R.id.etOdds, "2.00");
        form.findViewById(R.id.bAddPrediction).performClick();
        waitFor(() -> serverRule.server.getPrediction("10") != null);
        JSONObject stored = serverRule.server.getPrediction("10");
        assertEquals("2002 Spain Real Madrid Valencia " + day(0) + " 12:00", stored.optString("fixture_id") + " "
                + stored.optString("country") + " " + stored.optString("team_one") + " " + stored.optString("team_two")
                + " " + stored.optString("date") + " " + stored.optString("game_time"));
    }

    @Test
    public void fixturesClosesItsLoadingDialogWhenTheServerCannotBeReached() {
        MainContent main = launch();
        // The server is stopped after launch, so MainContent loads normally and only the Fixtures
        // request fails.
        serverRule.server.stop();
        shadowOf(main).clickMenuItem(R.id.fixtures);
        Robolectric.buildActivity(Fixtures.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        assertEquals("Please check your connection", ShadowToast.getTextOfLatestToast());
        // On failure, Fixtures must both show the toast and dismiss its loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void calendarReopensFixturesOnTheChosenDay() {
        MainContent main = launch();
        shadowOf(main).clickMenuItem(R.id.fixtures);
        Fixtures fixtures = Robolectric.buildActivity(Fixtures.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        shadowOf(fixtures).clickMenuItem(R.id.calender);
        Intent calendarIntent = shadowOf(fixtures).getNextStartedActivity();
        assertEquals(day(0), calendarIntent.getStringExtra("date"));

        CalendarClass calendar = Robolectric.buildActivity(CalendarClass.class, calendarIntent).setup().get();
        android.widget.CalendarView view = calendar.findViewById(R.id.calendarView);
        // a tap on a day reaches the listener through the view's delegate
        android.widget.CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        assertNotNull(listener);
        // CalendarView months count from zero, so 11 is December, and CalendarClass's month + 1
        // gives 12 in the extra checked below.
        listener.onSelectedDayChange(view, 2026, 11, 19);

        Intent reopened = shadowOf(calendar).getNextStartedActivity();
        assertEquals("2026-12-19", reopened.getStringExtra("date"));
        Fixtures onThatDay = Robolectric.buildActivity(Fixtures.class, reopened).setup().get();
        settle();
        // The reopened Fixtures shows the chosen day in its date header.
        assertEquals("2026-12-19", ((TextView) onThatDay.findViewById(R.id.tvDate)).getText().toString());
    }
}
